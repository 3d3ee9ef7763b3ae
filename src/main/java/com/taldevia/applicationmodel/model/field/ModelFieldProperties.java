/*
 * Groups a field's model, database, display and right properties into one bundle created with the
 * field, and exports each part as a nested JSON object under a fixed key. Subclasses may replace
 * the model part by overriding createModelProperties, while the other three parts are always built
 * with their plain types.
 */
package com.taldevia.applicationmodel.model.field;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelFieldProperties implements Serializable {

  private static final long serialVersionUID   = 1L;

  // Properties
  private final ModelFieldModelProperties modelProperties;
  private final ModelFieldDatabaseProperties databaseProperties;
  private final ModelFieldDisplayProperties displayProperties;
  private final ModelFieldRightProperties rightProperties;

  // Constructor
  public ModelFieldProperties() {
    this.databaseProperties = new ModelFieldDatabaseProperties();
    this.displayProperties = new ModelFieldDisplayProperties();
    this.rightProperties = new ModelFieldRightProperties();
    // createModelProperties runs from this constructor after the other three parts are built, so
    // an override executes before any subclass fields are set.
    this.modelProperties = this.createModelProperties();
  }

  // Create Model Properties
  protected ModelFieldModelProperties createModelProperties() {
    return new ModelFieldModelProperties();
  }

  // Getter Model Properties
  public ModelFieldModelProperties getModelProperties() {
    return this.modelProperties;
  }

  // Getter Database Properties
  public ModelFieldDatabaseProperties getDatabaseProperties() {
    return this.databaseProperties;
  }

  // Getter Display Properties
  public ModelFieldDisplayProperties getDisplayProperties() {
    return this.displayProperties;
  }

  public ModelFieldRightProperties getRightProperties() {
    return this.rightProperties;
  }

  @DartIgnore
  public void export(JsonGenerator aGenerator) throws Exception {
    // The null checks only take effect if a subclass returns null from createModelProperties or
    // overrides a getter. With the base types, every section is written. Sections are written in
    // the order model, database, right, display, which differs from the declaration order, and a
    // reader relying on key order sees this sequence.
    ModelFieldModelProperties aModelProperties = this.getModelProperties();
    if (aModelProperties != null) {
      // Each section opens its own object and closes it again, so each nested export writes only
      // its own fields inside that object.
      aGenerator.writeObjectFieldStart("model-properties");
      aModelProperties.export(aGenerator);
      aGenerator.writeEndObject();
    }
    ModelFieldDatabaseProperties aDatabaseProperties = this.getDatabaseProperties();
    if (aDatabaseProperties != null) {
      aGenerator.writeObjectFieldStart("database-properties");
      aDatabaseProperties.export(aGenerator);
      aGenerator.writeEndObject();
    }
    ModelFieldRightProperties aRightProperties = this.getRightProperties();
    if (aRightProperties != null) {
      aGenerator.writeObjectFieldStart("right-properties");
      aRightProperties.export(aGenerator);
      aGenerator.writeEndObject();
    }
    ModelFieldDisplayProperties aDisplayProperties = this.getDisplayProperties();
    if (aDisplayProperties != null) {
      aGenerator.writeObjectFieldStart("display-properties");
      aDisplayProperties.export(aGenerator);
      aGenerator.writeEndObject();
    }
  }

}
