/*
 * Represents one named value of an enum field with an optional color, unchangeable after
 * construction. The enum field keys these values by name, and each value exports itself as a name
 * and a color.
 */
package com.taldevia.applicationmodel.model.field.enums;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.color.ColorEnum;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelFieldEnumValue implements Serializable {

  private static final long serialVersionUID   = 1L;

  // Properties
  private final String name;
  private final ColorEnum color;

  // Constructor
  public ModelFieldEnumValue(String aName, ColorEnum aColor) {
    this.name = aName;
    this.color = aColor;
  }

  // Getter Name
  public String getName() {
    return this.name;
  }  

  // Getter Color
  public ColorEnum getColor() {
    return this.color;
  }  

  // The field's format prints each value after its name as its color.
  @Override
  public String toString() {
    // String.valueOf makes a missing color print as "null" instead of throwing.
    return String.valueOf(this.getColor());
  }

  @DartIgnore
  public void export(JsonGenerator aGenerator) throws Exception {
    DataTypeToJacksonUtil.setString(aGenerator, "name", this.getName());
    // The name is always passed to the writer, but the color key is written only when a color is
    // set.
    if (this.getColor() != null) {
      DataTypeToJacksonUtil.setColor(aGenerator, "color", this.getColor());
    }
  }

}
