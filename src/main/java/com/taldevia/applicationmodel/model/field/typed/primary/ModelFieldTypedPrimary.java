/*
 * Defines a model field for an entity's primary key. The field is always built with the name "id"
 * and the primary field type, and is flagged as generated and generic. Its format method writes a
 * one-line text description with a fixed "Primary(true)" marker.
 */
package com.taldevia.applicationmodel.model.field.typed.primary;

import com.taldevia.applicationmetamodel.model.field.typed.primary.MetaModelFieldTypedPrimary;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.util.string.StringUtil;

//#############################################################################

public class ModelFieldTypedPrimary extends ModelFieldTyped
{

   private static final long serialVersionUID = 1L;

   //---------------------------------------------------------------------------

   public ModelFieldTypedPrimary(final ModelEntity aParentEntity)
         throws Exception
   {
      super(aParentEntity, 0, "id", MetaModelFieldTypedPrimary.FIELD_TYPE);

      // The flags are set only after the superclass constructor has run, so the properties object
      // built there already exists.
      getProperties().getModelProperties().setGenerated(true);
      getProperties().getModelProperties().setGeneric(true);
   }

   //---------------------------------------------------------------------------

   @Override
   public void format(final StringBuilder buffer, final int aLevel)
   {
      // Each call prepends a newline and leaves none at the end, so repeated calls put each field
      // on its own indented line, e.g. "FIELD-->Name(id), Type(...), Primary(true)".
      buffer.append(new StringBuilder(
            "\n").append(StringUtil.getIndentation(aLevel, 1))
            .append("FIELD-->")
            .append("Name(").append(getName()).append("), ")
            .append("Type(").append(getType()).append("), ")
            .append("Primary").append("(true)")
            .toString());
   }

}
