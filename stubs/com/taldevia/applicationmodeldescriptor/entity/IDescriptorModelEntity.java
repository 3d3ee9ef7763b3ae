// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.entity;

import com.taldevia.applicationmodeldescriptor.field.IDescriptorModelField;
import com.taldevia.applicationmodeldescriptor.json.DescriptorProperties;

public interface IDescriptorModelEntity {

  String getName();

  DescriptorProperties getModelProperties();

  DescriptorProperties getDatabaseProperties();

  DescriptorProperties getDisplayProperties();

  IDescriptorModelField[] getFields();

}
