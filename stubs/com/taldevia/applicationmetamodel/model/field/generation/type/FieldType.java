// Stand-in for the maker's application metamodel library (com.taldevia.applicationmetamodel), not served by any registry.
package com.taldevia.applicationmetamodel.model.field.generation.type;

public enum FieldType {
  TYPED, ENUM, RELATION
}
