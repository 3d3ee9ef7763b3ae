// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.field.typed;

import com.taldevia.datatype.DataType;
import com.taldevia.applicationmodeldescriptor.field.IDescriptorModelField;

public interface IDescriptorModelFieldTyped extends IDescriptorModelField {

  boolean isPrimary();

  DataType getDataType();

}
