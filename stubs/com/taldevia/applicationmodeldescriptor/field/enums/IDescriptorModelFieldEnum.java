// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.field.enums;

import com.taldevia.applicationmodeldescriptor.field.IDescriptorModelField;

public interface IDescriptorModelFieldEnum extends IDescriptorModelField {

  IDescriptorModelFieldEnumValue[] getValues();

  String getSource();

}
