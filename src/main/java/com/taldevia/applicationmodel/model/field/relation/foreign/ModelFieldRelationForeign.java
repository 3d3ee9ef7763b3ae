/*
 * Models a relation of kind FOREIGN to another entity, and building one also records the owning
 * entity in the foreign entity's reverse foreign relations.
 */
package com.taldevia.applicationmodel.model.field.relation.foreign;

import com.taldevia.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;

public class ModelFieldRelationForeign extends ModelFieldRelation {

  private static final long serialVersionUID = 1L;

  public ModelFieldRelationForeign(ModelEntity anEntity,
                                   Integer anOrder,
                                   String aName,
                                   ModelEntity aForeignEntity
                                   )
    throws Exception {

    super(anEntity, anOrder, aName, RelationType.FOREIGN, aForeignEntity);

    // A side effect of every construction; a null foreign entity fails here with
    // NullPointerException.
    getDestinationEntity().getReverseForeignRelations().add(getEntity());
  }

  public ModelEntity getForeignEntity() {
    return getDestinationEntity();
  }
}
