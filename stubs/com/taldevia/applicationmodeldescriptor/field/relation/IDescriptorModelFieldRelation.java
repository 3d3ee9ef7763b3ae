// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.field.relation;

import com.taldevia.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.applicationmodeldescriptor.field.IDescriptorModelField;

public interface IDescriptorModelFieldRelation extends IDescriptorModelField {

  String getDestination();

  RelationType getRelationType();

}
