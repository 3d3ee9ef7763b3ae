// Stand-in for the maker's application metamodel library (com.taldevia.applicationmetamodel), not served by any registry.
package com.taldevia.applicationmetamodel.model.field.typed.primary;

import com.taldevia.datatype.DataType;

public class MetaModelFieldTypedPrimary {

  // The data type of every entity's primary field.
  public static final DataType FIELD_TYPE = DataType.LONG;

}
