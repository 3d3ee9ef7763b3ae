/*
 * Models a relation of kind PARENT that points at the parent entity and uses parent-type
 * properties. It can hold one single and one multiple child relation field from the other side,
 * both null until their setters run. The setters store only this side of the link, because
 * ModelFieldRelationChildSingle and ModelFieldRelationChildMultiple keep their own parentField,
 * which must be set separately.
 */
package com.taldevia.applicationmodel.model.field.relation.parent;

import com.taldevia.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.applicationmodel.model.field.relation.child.single.ModelFieldRelationChildSingle;

public class ModelFieldRelationParent extends ModelFieldRelation {

  private static final long serialVersionUID = 1L;

  /**
   * Set independently of childMultipleField, so a parent may have either, both or neither.
   */
  private ModelFieldRelationChildSingle childSingleField = null;

  private ModelFieldRelationChildMultiple childMultipleField = null;

  public ModelFieldRelationParent(ModelEntity anEntity,
                                  Integer anOrder,
                                  String aName,
                                  ModelEntity aParentEntity
                                  )
    throws Exception {

    super(anEntity, anOrder, aName, RelationType.PARENT, aParentEntity);
  }

  @Override
  protected ModelFieldRelationParentProperties createProperties() {
    return new ModelFieldRelationParentProperties();
  }

  @Override
  public ModelFieldRelationParentProperties getProperties() {
    return (ModelFieldRelationParentProperties) super.getProperties();
  }

  /**
   * Same object as getDestinationEntity, passed as aParentEntity.
   */
  public ModelEntity getParentEntity() {
    return getDestinationEntity();
  }

  public ModelFieldRelationChildMultiple getChildMultipleField() {
    return childMultipleField;
  }

  public void setChildMultipleField(ModelFieldRelationChildMultiple aChildMultipleField) {
    childMultipleField = aChildMultipleField;
  }

  public ModelFieldRelationChildSingle getChildSingleField() {
    return childSingleField;
  }

  public void setChildSingleField(ModelFieldRelationChildSingle aChildSingleField) {
    childSingleField = aChildSingleField;
  }
}
