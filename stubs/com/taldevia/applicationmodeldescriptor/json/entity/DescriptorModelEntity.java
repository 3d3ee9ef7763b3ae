// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.json.entity;

import com.taldevia.applicationmodeldescriptor.entity.IDescriptorModelEntity;
import com.taldevia.applicationmodeldescriptor.field.IDescriptorModelField;
import com.taldevia.applicationmodeldescriptor.json.DescriptorProperties;
import com.taldevia.applicationmodeldescriptor.json.field.DescriptorModelField;

import org.json.JSONObject;

/**
 * An entity of the descriptor. Its three property groups are always there, empty when left out.
 */
public class DescriptorModelEntity implements IDescriptorModelEntity {

  private final JSONObject json;

  public DescriptorModelEntity(JSONObject aJSON) {
    this.json = aJSON;
  }

  @Override
  public String getName() {
    return this.json.optString("name", null);
  }

  @Override
  public DescriptorProperties getModelProperties() {
    return new DescriptorProperties(this.json.optJSONObject("model-properties", new JSONObject()));
  }

  @Override
  public DescriptorProperties getDatabaseProperties() {
    return new DescriptorProperties(this.json.optJSONObject("database-properties", new JSONObject()));
  }

  @Override
  public DescriptorProperties getDisplayProperties() {
    return new DescriptorProperties(this.json.optJSONObject("display-properties", new JSONObject()));
  }

  @Override
  public IDescriptorModelField[] getFields() {
    return DescriptorProperties.getArray(this.json, "fields", DescriptorModelField::new, IDescriptorModelField[]::new);
  }

}
