/*
 * Model properties for parent relation fields, keeping the names of the matching multiple and
 * single child fields as strings that stay null until set.
 */
package com.taldevia.applicationmodel.model.field.relation.parent;

import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelationModelProperties;

public class ModelFieldRelationParentModelProperties extends ModelFieldRelationModelProperties {

  private static final long serialVersionUID = 1L;

  /**
   * A name only, separate from the childMultipleField reference on ModelFieldRelationParent; the
   * setters here do not update that reference.
   */
  private String childMultipleFieldName = null;

  private String childSingleFieldName = null;

  public String getChildMultipleFieldName() {
    return childMultipleFieldName;
  }

  public void setChildMultipleFieldName(String aChildMultipleFieldName) {
    childMultipleFieldName = aChildMultipleFieldName;
  }

  public String getChildSingleFieldName() {
    return childSingleFieldName;
  }

  public void setChildSingleFieldName(String aChildSingleFieldName) {
    childSingleFieldName = aChildSingleFieldName;
  }
}
