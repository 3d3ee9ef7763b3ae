/*
 * Holds whether a field may be edited and whether it may be shown, and on export hands both to
 * DataTypeToJacksonUtil.setBoolean as "editable" then "visible".
 */
package com.taldevia.applicationmodel.model.field;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

/**
 * Two right flags, both true until set.
 */
public class ModelFieldRightProperties implements Serializable {

  private static final long serialVersionUID   = 1L;

  // Properties
  private boolean editable;
  private boolean visible;

  // Constructor
  public ModelFieldRightProperties() {
    this.editable = true;
    this.visible = true;
  }

  public boolean isEditable() {
    return this.editable;
  }

  public void setEditable(boolean anEditable) {
    this.editable = anEditable;
  }

  public boolean isVisible() {
    return this.visible;
  }

  public void setVisible(boolean aVisible) {
    this.visible = aVisible;
  }

  @DartIgnore
  public void export(JsonGenerator aGenerator) throws Exception {
    // ModelTest expects product.internalCode's false editable to come back after Model.export and
    // Model.createModel, so this key is the one read back.
    DataTypeToJacksonUtil.setBoolean(aGenerator, "editable", this.isEditable());
    DataTypeToJacksonUtil.setBoolean(aGenerator, "visible", this.isVisible());
  }

}
