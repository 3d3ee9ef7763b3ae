// Stand-in for the maker's datatype library (com.taldevia.datatype), not served by any registry.
package com.taldevia.datatype.util.json.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.color.ColorEnum;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.password.Password;

import java.io.IOException;

/**
 * Each setter writes one key of the object the generator has open. A null value writes no key.
 */
public class DataTypeToJacksonUtil {

  public static void setString(JsonGenerator aGenerator, String aName, String aValue) throws IOException {
    if (aValue != null) {
      aGenerator.writeStringField(aName, aValue);
    }
  }

  public static void setInteger(JsonGenerator aGenerator, String aName, Integer aValue) throws IOException {
    if (aValue != null) {
      aGenerator.writeNumberField(aName, aValue);
    }
  }

  public static void setBoolean(JsonGenerator aGenerator, String aName, Boolean aValue) throws IOException {
    if (aValue != null) {
      aGenerator.writeBooleanField(aName, aValue);
    }
  }

  // Writes the constant's name.
  public static void setEnum(JsonGenerator aGenerator, String aName, Enum<?> aValue) throws IOException {
    if (aValue != null) {
      aGenerator.writeStringField(aName, aValue.name());
    }
  }

  public static void setColor(JsonGenerator aGenerator, String aName, ColorEnum aValue) throws IOException {
    setEnum(aGenerator, aName, aValue);
  }

  public static void setEmail(JsonGenerator aGenerator, String aName, Email aValue) throws IOException {
    if (aValue != null) {
      setString(aGenerator, aName, aValue.getValue());
    }
  }

  public static void setPassword(JsonGenerator aGenerator, String aName, Password aValue) throws IOException {
    if (aValue != null) {
      setString(aGenerator, aName, aValue.getValue());
    }
  }

  public static void setStringArrayArray(JsonGenerator aGenerator, String aName, String[][] aValue) throws IOException {
    if (aValue != null) {
      aGenerator.writeArrayFieldStart(aName);
      for (String[] anArray : aValue) {
        aGenerator.writeArray(anArray, 0, anArray.length);
      }
      aGenerator.writeEndArray();
    }
  }

}
