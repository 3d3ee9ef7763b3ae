/*
 * Holds two model-level flags for a field, generated and generic, which are both false until set,
 * and writes them as JSON booleans into an object the caller has opened.
 */
package com.taldevia.applicationmodel.model.field;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelFieldModelProperties implements Serializable {

  private static final long serialVersionUID   = 1L;

  // Properties
  private boolean generated;
  private boolean generic;

  // Constructor
  public ModelFieldModelProperties() {
    this.generated = false;
    this.generic = false;
  }

  public boolean isGenerated() {
    return this.generated;
  }

  public void setGenerated(boolean aGenerated) {
    this.generated = aGenerated;
  }

  public boolean isGeneric() {
    return this.generic;
  }

  public void setGeneric(boolean aGeneric) {
    this.generic = aGeneric;
  }

  @DartIgnore
  public void export(JsonGenerator aGenerator) throws Exception {
    // Both flags are written even when false, so a reader sees explicit false values rather than
    // missing keys.
    DataTypeToJacksonUtil.setBoolean(aGenerator, "generated", this.isGenerated());
    DataTypeToJacksonUtil.setBoolean(aGenerator, "generic", this.isGeneric());
  }

}
