/*
 * Parent-level properties: createModelProperties supplies ModelFieldRelationParentModelProperties
 * and getModelProperties casts the base result to it, so the child field name accessors are
 * reachable without a cast.
 */
package com.taldevia.applicationmodel.model.field.relation.parent;

import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelationProperties;

public class ModelFieldRelationParentProperties extends ModelFieldRelationProperties {

  private static final long serialVersionUID = 1L;

  @Override
  protected ModelFieldRelationParentModelProperties createModelProperties() {
    return new ModelFieldRelationParentModelProperties();
  }

  @Override
  public ModelFieldRelationParentModelProperties getModelProperties() {
    return (ModelFieldRelationParentModelProperties) super.getModelProperties();
  }

}
