/*
 * Defines the abstract base for a field of a model entity, holding its entity, position, name,
 * field type and a properties bundle, all fixed at construction. Subclasses supply a text format
 * and may replace the properties bundle by overriding createProperties, which the constructor
 * calls. Fields sort by their order value. Export writes the shared attributes as JSON fields into
 * an object the caller has already opened, then uses ModelFieldChecker to pick the field's kind
 * and add enum values, relation targets or a data type.
 */
package com.taldevia.applicationmodel.model.field;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnum;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnumValue;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.applicationmodel.model.field.relation.child.single.ModelFieldRelationChildSingle;
import com.taldevia.applicationmodel.model.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.datatype.util.checker.IntegerChecker;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.enumtype.EnumUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;

public abstract class ModelField implements Serializable {

  private static final long serialVersionUID   = 1L;

  // Properties
  private final ModelEntity entity;
  private final Integer order;
  private final String name;
  private final FieldType fieldType;
  private final ModelFieldProperties properties;

  // Constructor
  protected ModelField(ModelEntity anEntity,
                       Integer anOrder,
                       String aName,
                       FieldType aFieldType) throws Exception {
    this.entity = anEntity;
    // When no order is given, the field takes the current length of the entity's field list, so it
    // gets 0 when the entity has no fields yet and 3 when three are already present. This requires
    // a non-null entity, since getFields is called on it.
    this.order = (anOrder != null ? anOrder : CollectionUtil.getLength(this.entity.getFields()));
    this.name = aName;
    this.fieldType = aFieldType;
    // createProperties is overridable and runs inside this constructor, so a subclass override
    // executes before the subclass's own fields are assigned and must not read them.
    this.properties = this.createProperties();
  }

  // Create Properties
  protected ModelFieldProperties createProperties() {
    return new ModelFieldProperties();
  }

  // Get Entity
  public ModelEntity getEntity() {
    return this.entity;
  }

  // Get Order
  public Integer getOrder() {
    return this.order;
  }

  // Get Name
  public String getName() {
    return this.name;
  }

  // Get Field Type
  public FieldType getFieldType() {
    return this.fieldType;
  }

  // Get Properties
  public ModelFieldProperties getProperties() {
    return this.properties;
  }

  // Get Full Name
  public String getFullName() {
    // Both parts are lowercased and joined by a dot, so an entity full name "Shop" and a field
    // named "Total" give "shop.total".
    return (new StringBuilder()
      .append(this.getEntity().getFullName().toLowerCase())
      .append(".").append(this.getName().toLowerCase()))
      .toString();
  }

  // Format
  public abstract void format(StringBuilder buffer, int aLevel);

  /**
   * The comparator reads order through getOrder, so fields given no explicit order sort by the
   * field count at the moment each was built.
   */
  public static Comparator<ModelField> getOrderComparator() {
    // Fields sort by ascending order.
    return (aField1,
            aField2) -> IntegerChecker.getInstance().compare(aField1.getOrder(), aField2.getOrder());
  }

  @DartIgnore
  public void export(JsonGenerator aGenerator) throws Exception {
    // Order, name and type come first, then the nested property objects. This method writes no
    // object start or end of its own, so the caller must open and close the enclosing object.
    DataTypeToJacksonUtil.setInteger(aGenerator, "order", this.getOrder());
    DataTypeToJacksonUtil.setString(aGenerator, "name", this.getName());
    DataTypeToJacksonUtil.setEnum(aGenerator, "type", this.getFieldType());
    this.getProperties().export(aGenerator);
    // The primary flag is written only when true, and non-primary fields omit the key rather than
    // writing false.
    if (ModelFieldChecker.isFieldTypedPrimary(this)) {
      DataTypeToJacksonUtil.setBoolean(aGenerator, "primary", true);
    }
    // The kind branches are exclusive: an enum field writes values and source, a relation writes
    // its type and destination, and a typed field writes its data type.
    if (ModelFieldChecker.isFieldEnum(this)) {
      ModelFieldEnum aFieldEnum = (ModelFieldEnum) this;
      // When no explicit values are held, the values come from the constants of the source enum,
      // each written as an object holding only a name. If the source yields no constants, no
      // values array is written at all.
      if (CollectionUtil.isEmptyOrNull(aFieldEnum.getValues())) {
        Enum<?>[] aValues = EnumUtil.getEnumList(aFieldEnum.getSource());
        if (!CollectionUtil.isEmptyOrNull(aValues)) {
          aGenerator.writeArrayFieldStart("values");
          for (Enum<?> aValue : aValues) {
            aGenerator.writeStartObject();
            DataTypeToJacksonUtil.setEnum(aGenerator, "name", aValue);
            aGenerator.writeEndObject();
          }
          aGenerator.writeEndArray();
        }
      } else {
        // Explicit values are read from the TreeMap, so they are exported sorted by name rather
        // than in the order given to the constructor.
        Collection<ModelFieldEnumValue> aValues = aFieldEnum.getValues().values();
        if (!CollectionUtil.isEmptyOrNull(aValues)) {
          aGenerator.writeArrayFieldStart("values");
          for (ModelFieldEnumValue aValue : aValues) {
            aGenerator.writeStartObject();
            aValue.export(aGenerator);
            aGenerator.writeEndObject();
          }
          aGenerator.writeEndArray();
        }
      }
      // Enums defined by explicit values have no source class
      if (aFieldEnum.getSource() != null) {
        DataTypeToJacksonUtil.setString(aGenerator, "source", aFieldEnum.getSource().getName());
      }
    } else if (ModelFieldChecker.isFieldRelation(this)) {
      ModelFieldRelation aFieldRelation = (ModelFieldRelation) this;
      DataTypeToJacksonUtil.setEnum(aGenerator, "relation-type", aFieldRelation.getRelationType());
      DataTypeToJacksonUtil.setString(aGenerator, "destination", aFieldRelation.getDestinationEntity().getName());
      // Child relations name the parent field they point back to. A parent names whichever of its
      // single and multiple child fields are set, so it may write both keys or neither.
      if (ModelFieldChecker.isFieldChildMultiple(aFieldRelation)) {
        ModelFieldRelationChildMultiple aFieldRelationChildMultiple = (ModelFieldRelationChildMultiple) this;
        DataTypeToJacksonUtil.setString(aGenerator, "parent-field", aFieldRelationChildMultiple.getParentField().getName());
      } else if (ModelFieldChecker.isFieldChildSingle(aFieldRelation)) { 
        ModelFieldRelationChildSingle aFieldRelationChildSingle = (ModelFieldRelationChildSingle) this;
        DataTypeToJacksonUtil.setString(aGenerator, "parent-field", aFieldRelationChildSingle.getParentField().getName());
      } else if (ModelFieldChecker.isFieldParent(aFieldRelation)) {
        ModelFieldRelationParent aFieldRelationParent = (ModelFieldRelationParent) this;
        if (aFieldRelationParent.getChildSingleField() != null) {
          DataTypeToJacksonUtil.setString(aGenerator, "child-single-field", aFieldRelationParent.getChildSingleField().getName());
        }
        if (aFieldRelationParent.getChildMultipleField() != null) {
          DataTypeToJacksonUtil.setString(aGenerator, "child-multiple-field", aFieldRelationParent.getChildMultipleField().getName());
        }
      }
    } else if (ModelFieldChecker.isFieldTyped(this)) {
      ModelFieldTyped aFieldTyped = (ModelFieldTyped) this;
      DataTypeToJacksonUtil.setEnum(aGenerator, "data-type", aFieldTyped.getType());
    }
  }

}
