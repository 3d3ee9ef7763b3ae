// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.json.model;

import com.taldevia.applicationmodeldescriptor.entity.IDescriptorModelEntity;
import com.taldevia.applicationmodeldescriptor.json.DescriptorProperties;
import com.taldevia.applicationmodeldescriptor.json.entity.DescriptorModelEntity;

import org.json.JSONObject;

/**
 * Reads a model descriptor in the JSON format that Model.export writes.
 */
public class DescriptorModel {

  private final JSONObject json;

  public DescriptorModel(JSONObject aJSON) {
    this.json = aJSON;
  }

  public String getName() {
    return this.json.optString("name", null);
  }

  public String getPackage() {
    return this.json.optString("package", null);
  }

  public DescriptorProperties getApplicationProperties() {
    return DescriptorProperties.get(this.json, "application-properties");
  }

  public IDescriptorModelEntity[] getEntities() {
    return DescriptorProperties.getArray(this.json, "entities", DescriptorModelEntity::new, IDescriptorModelEntity[]::new);
  }

}
