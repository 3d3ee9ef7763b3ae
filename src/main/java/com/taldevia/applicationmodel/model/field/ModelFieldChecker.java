/*
 * Static, stateless predicates that classify a ModelField by an instanceof test against one of
 * eight field types from the typed, enum and relation packages, so calls may come in any order.
 */
package com.taldevia.applicationmodel.model.field;

import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnum;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.applicationmodel.model.field.relation.child.single.ModelFieldRelationChildSingle;
import com.taldevia.applicationmodel.model.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.applicationmodel.model.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.applicationmodel.model.field.typed.primary.ModelFieldTypedPrimary;

public class ModelFieldChecker {
	/**
	 * Each check also passes for subclasses or implementations of the named type, so one field can
	 * satisfy several checks, and a caller's order of tests decides which branch it takes.
	 */
	public static boolean isFieldTypedPrimary(final ModelField aField) {
		return aField instanceof ModelFieldTypedPrimary;
	}
	/**
	 * A null argument gives false here and in every other check, since instanceof is false for
	 * null, so none of these methods throws.
	 */
	public static boolean isFieldTyped(final ModelField aField) {
		return aField instanceof ModelFieldTyped;
	}
	public static boolean isFieldEnum(final ModelField aField) {
		return aField instanceof ModelFieldEnum;
	}
	public static boolean isFieldRelation(final ModelField aField) {
		return aField instanceof ModelFieldRelation;
	}
	public static boolean isFieldChildMultiple(final ModelField aField) {
		return aField instanceof ModelFieldRelationChildMultiple;
	}
	public static boolean isFieldChildSingle(final ModelField aField) {
		return aField instanceof ModelFieldRelationChildSingle;
	}
	public static boolean isFieldForeign(final ModelField aField) {
		return aField instanceof ModelFieldRelationForeign;
	}
	public static boolean isFieldParent(final ModelField aField) {
		return aField instanceof ModelFieldRelationParent;
	}
}
