// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.field.relation;

public interface IDescriptorModelFieldRelationParent extends IDescriptorModelFieldRelation {

  String getChildSingleFieldName();

  String getChildMultipleFieldName();

}
