/*
 * Models a field of a model entity that points at another entity, with the field type fixed to
 * RELATION and the relation kind and destination entity set once in the constructor and never
 * changed. Subclasses pick the relation kind and may narrow the properties type through covariant
 * overrides of createProperties and getProperties. format writes a one-line description into a
 * shared buffer.
 */
package com.taldevia.applicationmodel.model.field.relation;

import com.taldevia.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.util.string.StringUtil;

public class ModelFieldRelation extends ModelField {

  private static final long serialVersionUID = 1L;

  private final RelationType relationType;

  private final ModelEntity destinationEntity;

  /**
   * Protected, so each relation is built through a subclass or this package, which passes its own
   * RelationType; neither argument is checked for null.
   */
  protected ModelFieldRelation(ModelEntity anEntity,
                               Integer anOrder,
                               String aName,
                               RelationType aRelationType,
                               ModelEntity aDestinationEntity
                               )
    throws Exception {

    super(anEntity, anOrder, aName, FieldType.RELATION);

    relationType = aRelationType;

    destinationEntity = aDestinationEntity;
  }

  @Override
  protected ModelFieldRelationProperties createProperties() {
    return new ModelFieldRelationProperties();
  }

  /**
   * The cast holds only while the base getter returns an object made by createProperties, so a
   * subclass overriding one must override the other.
   */
  @Override
  public ModelFieldRelationProperties getProperties() {
    return (ModelFieldRelationProperties) super.getProperties();
  }

  public RelationType getRelationType() {
    return relationType;
  }

  public ModelEntity getDestinationEntity() {
    return destinationEntity;
  }

  /**
   * Appends a newline, indentation for aLevel, then for example RELATION-->Destination(Order),
   * Name(lines), Type(CHILD_MULTIPLE); a null destination entity throws NullPointerException here.
   */
  @Override
  public void format(StringBuilder buffer, int aLevel) {
    buffer.append("\n")
          .append(StringUtil.getIndentation(aLevel, 1))
          .append("RELATION-->Destination(")
          .append(getDestinationEntity().getName())
          .append("), Name(")
          .append(getName())
          .append("), Type(")
          .append(getRelationType())
          .append(")");
  }
}
