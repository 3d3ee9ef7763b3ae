// Stand-in for the maker's application model descriptor library (com.taldevia.applicationmodeldescriptor), not served by any registry.
package com.taldevia.applicationmodeldescriptor.field;

import com.taldevia.applicationmodeldescriptor.json.DescriptorProperties;

/**
 * A field's property groups are null when the descriptor leaves them out.
 */
public interface IDescriptorModelField {

  Integer getOrder();

  String getName();

  String getType();

  DescriptorProperties getModelProperties();

  DescriptorProperties getDatabaseProperties();

  DescriptorProperties getRightProperties();

  DescriptorProperties getDisplayProperties();

}
