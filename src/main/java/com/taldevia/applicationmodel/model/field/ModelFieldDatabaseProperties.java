/*
 * Holds a field's two database flags and, on export, hands them to
 * DataTypeToJacksonUtil.setBoolean under the keys "nullable" and "unique", in that order.
 */
package com.taldevia.applicationmodel.model.field;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

/**
 * Two database-level flags: nullable until set otherwise, not unique until set.
 */
public class ModelFieldDatabaseProperties implements Serializable {

  private static final long serialVersionUID   = 1L;

  // Properties
  private boolean nullable;
  private boolean unique;

  // Constructor
  public ModelFieldDatabaseProperties() {
    this.nullable = true;
    this.unique = false;
  }

  public boolean isNullable() {
    return this.nullable;
  }

  public void setNullable(boolean aNullable) {
    this.nullable = aNullable;
  }

  public boolean isUnique() {
    return this.unique;
  }

  public void setUnique(boolean aUnique) {
    this.unique = aUnique;
  }

  @DartIgnore
  public void export(JsonGenerator aGenerator) throws Exception {
    // ModelTest expects a false nullable on customer.name to survive Model.export followed by a
    // fresh Model.createModel, so these key names are the ones read back.
    DataTypeToJacksonUtil.setBoolean(aGenerator, "nullable", this.isNullable());
    DataTypeToJacksonUtil.setBoolean(aGenerator, "unique", this.isUnique());
  }

}
