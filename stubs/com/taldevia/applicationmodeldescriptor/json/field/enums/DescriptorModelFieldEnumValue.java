// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.json.field.enums;

import com.taldevia.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnumValue;
import com.taldevia.applicationmodeldescriptor.json.DescriptorProperties;
import com.taldevia.datatype.color.ColorEnum;

import org.json.JSONObject;

public class DescriptorModelFieldEnumValue implements IDescriptorModelFieldEnumValue {

  private final JSONObject json;

  public DescriptorModelFieldEnumValue(JSONObject aJSON) {
    this.json = aJSON;
  }

  @Override
  public String getName() {
    return this.json.optString("name", null);
  }

  @Override
  public ColorEnum getColor() {
    return DescriptorProperties.getEnum(this.json, "color", ColorEnum.class);
  }

}
