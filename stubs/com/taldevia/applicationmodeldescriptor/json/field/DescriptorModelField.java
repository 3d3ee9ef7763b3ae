// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.json.field;

import com.taldevia.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnum;
import com.taldevia.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnumValue;
import com.taldevia.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelationChild;
import com.taldevia.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelationParent;
import com.taldevia.applicationmodeldescriptor.field.typed.IDescriptorModelFieldTyped;
import com.taldevia.applicationmodeldescriptor.json.DescriptorProperties;
import com.taldevia.applicationmodeldescriptor.json.field.enums.DescriptorModelFieldEnumValue;
import com.taldevia.datatype.DataType;

import org.json.JSONObject;

/**
 * A field of the descriptor, of any kind: the model reads it through the interface that its
 * "type" names.
 */
public class DescriptorModelField
  implements IDescriptorModelFieldTyped, IDescriptorModelFieldEnum, IDescriptorModelFieldRelationChild, IDescriptorModelFieldRelationParent {

  private final JSONObject json;

  public DescriptorModelField(JSONObject aJSON) {
    this.json = aJSON;
  }

  @Override
  public Integer getOrder() {
    return this.json.optIntegerObject("order", null);
  }

  @Override
  public String getName() {
    return this.json.optString("name", null);
  }

  @Override
  public String getType() {
    return this.json.optString("type", null);
  }

  @Override
  public DescriptorProperties getModelProperties() {
    return DescriptorProperties.get(this.json, "model-properties");
  }

  @Override
  public DescriptorProperties getDatabaseProperties() {
    return DescriptorProperties.get(this.json, "database-properties");
  }

  @Override
  public DescriptorProperties getRightProperties() {
    return DescriptorProperties.get(this.json, "right-properties");
  }

  @Override
  public DescriptorProperties getDisplayProperties() {
    return DescriptorProperties.get(this.json, "display-properties");
  }

  @Override
  public boolean isPrimary() {
    return this.json.optBoolean("primary", false);
  }

  @Override
  public DataType getDataType() {
    return DescriptorProperties.getEnum(this.json, "data-type", DataType.class);
  }

  // A source enum's values come from its class: the names that Model.export lists beside the
  // source are not read back as explicit values.
  @Override
  public IDescriptorModelFieldEnumValue[] getValues() {
    return this.json.has("source") ? null
      : DescriptorProperties.getArray(this.json, "values", DescriptorModelFieldEnumValue::new, IDescriptorModelFieldEnumValue[]::new);
  }

  @Override
  public String getSource() {
    return this.json.optString("source", null);
  }

  @Override
  public String getDestination() {
    return this.json.optString("destination", null);
  }

  @Override
  public RelationType getRelationType() {
    return DescriptorProperties.getEnum(this.json, "relation-type", RelationType.class);
  }

  @Override
  public String getParentFieldName() {
    return this.json.optString("parent-field", null);
  }

  @Override
  public String getChildSingleFieldName() {
    return this.json.optString("child-single-field", null);
  }

  @Override
  public String getChildMultipleFieldName() {
    return this.json.optString("child-multiple-field", null);
  }

}
