/*
 * Properties shared by single and multiple child relation fields, whose create and get overrides
 * narrow the model properties to ModelFieldRelationChildModelProperties so callers reach
 * getParentFieldName without casting.
 */
package com.taldevia.applicationmodel.model.field.relation.child;

import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelationProperties;

public class ModelFieldRelationChildProperties extends ModelFieldRelationProperties {

  private static final long serialVersionUID = 1L;

  @Override
  protected ModelFieldRelationChildModelProperties createModelProperties() {
    return new ModelFieldRelationChildModelProperties();
  }

  @Override
  public ModelFieldRelationChildModelProperties getModelProperties() {
    return (ModelFieldRelationChildModelProperties) super.getModelProperties();
  }
}
