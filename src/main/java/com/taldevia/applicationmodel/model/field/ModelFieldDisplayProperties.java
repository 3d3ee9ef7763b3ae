/*
 * Holds a field's display label, which export hands to DataTypeToJacksonUtil.setString under the
 * key "label"; ModelTest reads "Label" back for product.label after an export.
 */
package com.taldevia.applicationmodel.model.field;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

/**
 * The display label, null until set.
 */
public class ModelFieldDisplayProperties implements Serializable {

  private static final long serialVersionUID   = 1L;

  // Properties
  private String label;

  // Constructor
  public ModelFieldDisplayProperties() {
    this.label = null;
  }

  public String getLabel() {
    return this.label;
  }

  /**
   * No check is made here, so an empty string or null is stored as given.
   */
  public void setLabel(String aLabel) {
    this.label = aLabel;
  }

  @DartIgnore
  public void export(JsonGenerator aGenerator) throws Exception {
    // A null label writes no key.
    DataTypeToJacksonUtil.setString(aGenerator, "label", this.getLabel());
  }

}
