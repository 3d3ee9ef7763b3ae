/*
 * Models a child relation of kind CHILD_MULTIPLE whose destination is the child entity and whose
 * properties are of the child type. It also holds a reference to the matching parent relation
 * field, which starts null and changes only through setParentField. That setter does not set the
 * parent's childMultipleField, so both sides of the link are set separately.
 */
package com.taldevia.applicationmodel.model.field.relation.child.multiple;

import com.taldevia.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.relation.child.ModelFieldRelationChildProperties;
import com.taldevia.applicationmodel.model.field.relation.parent.ModelFieldRelationParent;

public class ModelFieldRelationChildMultiple extends ModelFieldRelation {

  private static final long serialVersionUID = 1L;

  /**
   * Object reference to the parent field, distinct from the parentFieldName string kept in the
   * child model properties; nothing here keeps the two in step.
   */
  private ModelFieldRelationParent parentField = null;

  public ModelFieldRelationChildMultiple(ModelEntity anEntity,
                                         Integer anOrder,
                                         String aName,
                                         ModelEntity aChildEntity
                                         )
    throws Exception {

    super(anEntity, anOrder, aName, RelationType.CHILD_MULTIPLE, aChildEntity);
  }

  @Override
  protected ModelFieldRelationChildProperties createProperties() {
    return new ModelFieldRelationChildProperties();
  }

  @Override
  public ModelFieldRelationChildProperties getProperties() {
    return (ModelFieldRelationChildProperties) super.getProperties();
  }

  public ModelEntity getChildEntity() {
    return getDestinationEntity();
  }

  public ModelFieldRelationParent getParentField() {
    return parentField;
  }

  public void setParentField(ModelFieldRelationParent aParentField) {
    parentField = aParentField;
  }
}
