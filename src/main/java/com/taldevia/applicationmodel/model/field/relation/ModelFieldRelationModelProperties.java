/*
 * Empty subtype of ModelFieldModelProperties that gives relation fields their own model-properties
 * type to extend.
 */
package com.taldevia.applicationmodel.model.field.relation;

import com.taldevia.applicationmodel.model.field.ModelFieldModelProperties;

public class ModelFieldRelationModelProperties extends ModelFieldModelProperties {

  private static final long serialVersionUID = 1L;

}
