// Stand-in for the maker's application metamodel library (com.taldevia.applicationmetamodel), not served by any registry.
package com.taldevia.applicationmetamodel.model.field.relation;

public enum RelationType {
  PARENT, CHILD_SINGLE, CHILD_MULTIPLE, FOREIGN
}
