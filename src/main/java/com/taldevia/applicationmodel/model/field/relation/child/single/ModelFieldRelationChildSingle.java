/*
 * Models a child relation of kind CHILD_SINGLE that points at the child entity and uses child-type
 * properties, mirroring the multiple variant. The parent relation field reference starts null and
 * changes only through setParentField, which leaves ModelFieldRelationParent.childSingleField
 * untouched, so callers link both sides themselves.
 */
package com.taldevia.applicationmodel.model.field.relation.child.single;

import com.taldevia.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.relation.child.ModelFieldRelationChildProperties;
import com.taldevia.applicationmodel.model.field.relation.parent.ModelFieldRelationParent;

public class ModelFieldRelationChildSingle extends ModelFieldRelation {
  
  private static final long serialVersionUID = 1L;

  private ModelFieldRelationParent parentField = null;

  public ModelFieldRelationChildSingle(ModelEntity anEntity,
                                       Integer anOrder,
                                       String aName,
                                       ModelEntity aChildEntity
                                       )
    throws Exception {

    super(anEntity, anOrder, aName, RelationType.CHILD_SINGLE, aChildEntity);
  }

  /**
   * Returns child properties, so getProperties below can cast the base result to
   * ModelFieldRelationChildProperties.
   */
  @Override
  protected ModelFieldRelationChildProperties createProperties() {
    return new ModelFieldRelationChildProperties();
  }

  @Override
  public ModelFieldRelationChildProperties getProperties() {
    return (ModelFieldRelationChildProperties) super.getProperties();
  }

  /**
   * Same object as getDestinationEntity, the entity passed as aChildEntity.
   */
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
