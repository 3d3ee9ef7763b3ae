/*
 * Models a plain field that carries a DataType, with its field type fixed to TYPED and the data
 * type set once at construction.
 */
package com.taldevia.applicationmodel.model.field.typed;

import com.taldevia.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.datatype.DataType;
import com.taldevia.util.string.StringUtil;

public class ModelFieldTyped extends ModelField {

  private static final long serialVersionUID = 1L;

  private final DataType type;

  public ModelFieldTyped(ModelEntity aParentEntity,
                         Integer anOrder,
                         String aName,
                         DataType aType
                         )
    throws Exception {

    super(aParentEntity, anOrder, aName, FieldType.TYPED);

    type = aType;
  }

  public DataType getType() {
    return type;
  }

  /**
   * Appends a newline, indentation for aLevel, then FIELD-->Name(x), Type(y), where y is the
   * DataType's string form, or null when no type was given.
   */
  @Override
  public void format(StringBuilder buffer, int aLevel) {
    buffer
        .append("\n")
        .append(StringUtil.getIndentation(aLevel, 1))
        .append("FIELD-->Name(")
        .append(getName())
        .append("), Type(")
        .append(getType())
        .append(")");
  }
}
