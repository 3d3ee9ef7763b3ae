/*
 * Model properties for child relation fields, adding a parent field name that stays null until
 * setParentFieldName is called.
 */
package com.taldevia.applicationmodel.model.field.relation.child;

import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelationModelProperties;

public class ModelFieldRelationChildModelProperties extends ModelFieldRelationModelProperties {

  private static final long serialVersionUID = 1L;

  private String parentFieldName = null;

  public String getParentFieldName() {
    return parentFieldName;
  }

  public void setParentFieldName(String aParentFieldName) {
    parentFieldName = aParentFieldName;
  }
}
