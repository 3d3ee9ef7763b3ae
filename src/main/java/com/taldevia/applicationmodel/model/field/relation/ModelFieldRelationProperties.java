/*
 * Relation-level properties whose factory supplies ModelFieldRelationModelProperties and whose
 * getter narrows the base result to that type.
 */
package com.taldevia.applicationmodel.model.field.relation;

import com.taldevia.applicationmodel.model.field.ModelFieldProperties;

public class ModelFieldRelationProperties extends ModelFieldProperties {

  private static final long serialVersionUID = 1L;

  @Override
  protected ModelFieldRelationModelProperties createModelProperties() {
    return new ModelFieldRelationModelProperties();
  }

  /**
   * The cast holds only if the base getter returns what createModelProperties made.
   */
  @Override
  public ModelFieldRelationModelProperties getModelProperties() {
    return (ModelFieldRelationModelProperties) super.getModelProperties();
  }

}
