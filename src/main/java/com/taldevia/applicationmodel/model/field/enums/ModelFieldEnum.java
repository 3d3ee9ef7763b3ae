/*
 * Represents an enum-typed field whose allowed values come either from a Java enum class or from
 * an explicit list of named values. Each constructor sets only one of the two. The source
 * constructor leaves the value map empty, and export reads an empty map as the cue to list the
 * enum's constants instead.
 */
package com.taldevia.applicationmodel.model.field.enums;

import com.taldevia.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.string.StringUtil;

import java.util.ArrayList;
import java.util.TreeMap;

public class ModelFieldEnum extends ModelField {

  private static final long serialVersionUID   = 1L;

  // Properties
  private final Class<? extends Enum<?>> source;
  /**
   * Keyed and sorted by value name, so a later value with the same name replaces an earlier one.
   */
  private final TreeMap<String, ModelFieldEnumValue> values;

  // Constructor
  public ModelFieldEnum(ModelEntity anEntity, Integer anOrder, String aName, Class<? extends Enum<?>> aSource) throws Exception {
    super(anEntity, anOrder, aName, FieldType.ENUM);
    this.source = aSource;
    this.values = new TreeMap<>();
  }

  // Constructor with values
  public ModelFieldEnum(ModelEntity anEntity, Integer anOrder, String aName,
                        ArrayList<ModelFieldEnumValue> aValues) throws Exception {
    super(anEntity, anOrder, aName, FieldType.ENUM);
    this.source = null;
    this.values = new TreeMap<>();
    // A null or empty list leaves the map empty and the source null, so export writes neither
    // values nor source for such a field.
    if (!CollectionUtil.isEmptyOrNull(aValues)) {
      for (ModelFieldEnumValue aValue : aValues) {
        this.values.put(aValue.getName(), aValue);
      }
    }
  }

  // Get Source
  public Class<? extends Enum<?>> getSource() {
    return this.source;
  }

  // Getter Values
  public TreeMap<String, ModelFieldEnumValue> getValues() {
    return this.values;
  }

  @Override
  public void format(StringBuilder buffer, int aLevel) {
    // Values print through the map's toString, which pairs each name with its value's toString,
    // that is, its color. A value named "Open" with no color prints as {Open=null}. A missing
    // source prints as an empty string.
    buffer.append(
      new StringBuilder("\n")
        .append(StringUtil.getIndentation(aLevel, 1))
        .append("FIELD-->Name(").append(this.getName()).append("), Type(ENUM), Values("
                                    ).append(this.values).append("), Source("
                                    ).append(this.source != null ? this.source.getName() : "").append(")"
          )
    );
  }

}
