/*
 * Builds an in-memory application model from a JSON descriptor: the JSON is parsed into a
 * DescriptorModel, and the constructor turns its entities and fields into ModelEntity and
 * ModelField objects stored under lower-cased names. Construction runs in three ordered steps:
 * entities with enum and typed fields first, relation fields second (their destinations must
 * already exist), and a final pass that links each relation field to its reverse field. One shared
 * instance is held in a static field; initialize fills it only once and reload clears it before
 * rebuilding. The built model answers lookups by entity and field name, prints itself as an
 * indented tree and writes itself out through a Jackson generator.
 */
package com.taldevia.applicationmodel.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationmetamodel.model.field.generation.type.FieldType;
import com.taldevia.applicationmetamodel.model.field.relation.RelationType;
import com.taldevia.applicationmodel.model.entity.ModelEntity;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnumValue;
import com.taldevia.applicationmodel.model.field.relation.ModelFieldRelation;
import com.taldevia.applicationmodel.model.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.applicationmodel.model.field.relation.child.single.ModelFieldRelationChildSingle;
import com.taldevia.applicationmodel.model.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.applicationmodel.model.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.applicationmodeldescriptor.entity.IDescriptorModelEntity;
import com.taldevia.applicationmodeldescriptor.field.IDescriptorModelField;
import com.taldevia.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnum;
import com.taldevia.applicationmodeldescriptor.field.enums.IDescriptorModelFieldEnumValue;
import com.taldevia.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelation;
import com.taldevia.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelationChild;
import com.taldevia.applicationmodeldescriptor.field.relation.IDescriptorModelFieldRelationParent;
import com.taldevia.applicationmodeldescriptor.field.typed.IDescriptorModelFieldTyped;
import com.taldevia.applicationmodeldescriptor.json.model.DescriptorModel;
import com.taldevia.datatype.color.ColorEnum;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.JavaInterface;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.util.Util;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.string.StringUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Holds the model name, the package, the application-level properties and the entity map. Entities
 * are created only through the constructor, via createEntity and addEntity.
 */
public class Model
implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Used once per construction to log the whole formatted model, and again when the shared
	 * instance is first set.
	 */
	private static final Logger logger = Util.getLogger(Model.class.getName());

	/**
	 * Shared instance returned by getInstance. It stays null until initialize or reload succeeds,
	 * and createModel and main never touch it.
	 */
	private static Model MODEL = null;

	private final String name;
	private final String packageName;
	private final ModelProperties properties;
	/**
	 * Keyed by the lower-cased entity name, so lookups ignore case and iteration runs in
	 * alphabetical key order. That order drives format, export and getRootEntities.
	 */
	private final TreeMap<String, ModelEntity> entities;

	/**
	 * A failure at any step throws out of the constructor, so a partly built model is never
	 * returned. Examples are an enum field with neither values nor source, an unknown relation
	 * type, or a child relation with no reverse field.
	 */
	private Model(DescriptorModel aDescriptorModel)
	throws Exception
	{
		// Created before anything is copied, so the getters below always find non-null containers
		// to write into.
		this.properties = new ModelProperties();
		this.entities = new TreeMap<String, ModelEntity>();

		this.name = aDescriptorModel.getName();
		this.packageName = aDescriptorModel.getPackage();
		// Without application properties in the descriptor, the admin login, admin password and
		// ports keep whatever defaults ModelProperties provides.
		if (aDescriptorModel.getApplicationProperties() != null)
		{
			this.getProperties().getApplicationProperties().setAdminLogin(aDescriptorModel.getApplicationProperties().getAdminLogin());
			this.getProperties().getApplicationProperties().setAdminPassword(aDescriptorModel.getApplicationProperties().getAdminPassword());
			this.getProperties().getApplicationProperties().setBackendPort(aDescriptorModel.getApplicationProperties().getBackendPort());
			this.getProperties().getApplicationProperties().setFrontendPort(aDescriptorModel.getApplicationProperties().getFrontendPort());
		}

		IDescriptorModelEntity[] aDescriptorEntities = aDescriptorModel.getEntities();
		if (!CollectionUtil.isEmptyOrNull(aDescriptorEntities))
		{
			// First pass: create the entities with their enum and typed fields
			for (IDescriptorModelEntity aDescriptorEntity : aDescriptorEntities)
			{
				String anEntityName = aDescriptorEntity.getName();
				// createEntity registers the entity in the map at once. A later descriptor entity
				// whose name differs only in case replaces the earlier one under the same key.
				ModelEntity anEntity = this.createEntity(anEntityName);

				// Entity-level descriptor properties are dereferenced here without the null checks
				// that the field properties get below, so the descriptor has to supply them for
				// every entity.
				anEntity.getProperties().getModelProperties().setFacade(aDescriptorEntity.getModelProperties().isFacade());
				anEntity.getProperties().getModelProperties().setGenerated(aDescriptorEntity.getModelProperties().isGenerated());
				anEntity.getProperties().getModelProperties().setOwned(aDescriptorEntity.getModelProperties().isOwned());
				anEntity.getProperties().getModelProperties().setEntityType(aDescriptorEntity.getModelProperties().getEntityType());
				anEntity.getProperties().getModelProperties().setDomainName(aDescriptorEntity.getModelProperties().getDomainName());
				anEntity.getProperties().getModelProperties().setServiceName(aDescriptorEntity.getModelProperties().getServiceName());
				anEntity.getProperties().getModelProperties().setControllerName(aDescriptorEntity.getModelProperties().getControllerName());
				anEntity.getProperties().getModelProperties().setDefinitionName(aDescriptorEntity.getModelProperties().getDefinitionName());

				anEntity.getProperties().getDatabaseProperties().setUnicity(aDescriptorEntity.getDatabaseProperties().getUnicity());

				anEntity.getProperties().getDisplayProperties().setDisplayPattern(aDescriptorEntity.getDisplayProperties().getDisplayPattern());
				anEntity.getProperties().getDisplayProperties().setLabel(aDescriptorEntity.getDisplayProperties().getLabel());
				anEntity.getProperties().getDisplayProperties().setPluralLabel(aDescriptorEntity.getDisplayProperties().getPluralLabel());
				anEntity.getProperties().getDisplayProperties().setListType(aDescriptorEntity.getDisplayProperties().getListType());

				// Fields are created in descriptor order, and each carries its descriptor order
				// value. Fields whose type is empty, null, RELATION or anything other than ENUM or
				// TYPED are skipped in this pass.
				IDescriptorModelField[] aDescriptorFields = aDescriptorEntity.getFields();
				if (!CollectionUtil.isEmptyOrNull(aDescriptorFields))
				{
					for (IDescriptorModelField aDescriptorField : aDescriptorFields)
					{
						String aFieldType = aDescriptorField.getType();
						// The type text is upper-cased before comparing with the enum constant
						// name, so "enum", "Enum" and "ENUM" all take this branch.
						if (!StringUtil.isEmptyOrNull(aFieldType) && aFieldType.toUpperCase().equals(FieldType.ENUM.name()))
						{
							IDescriptorModelFieldEnum aDescriptorFieldEnum = (IDescriptorModelFieldEnum) aDescriptorField;
							IDescriptorModelFieldEnumValue[] aValues = aDescriptorFieldEnum.getValues();
							// Explicit values take precedence. The source class is used only when
							// the descriptor lists no values, and having neither aborts
							// construction.
							if (!CollectionUtil.isEmptyOrNull(aValues))
							{
								ArrayList<ModelFieldEnumValue> aModelFieldEnumValues = new ArrayList<ModelFieldEnumValue>();
								for (IDescriptorModelFieldEnumValue aValue : aValues)
								{
									String aValueName = aValue.getName();
									ColorEnum aValueColor = aValue.getColor();

									// Each value keeps its descriptor name and color, and the list
									// preserves descriptor order.
									ModelFieldEnumValue aFieldEnumValue = new ModelFieldEnumValue(aValueName, aValueColor);

									aModelFieldEnumValues.add(aFieldEnumValue);
								}

								// The same four optional property groups (model, rights, database,
								// display) are copied after each field is created. Each group is
								// copied only if the descriptor has it, otherwise the field keeps
								// its defaults.
								ModelField aField = anEntity.createFieldEnum(aDescriptorField.getOrder(), aDescriptorField.getName(), aModelFieldEnumValues);
								if (aDescriptorField.getModelProperties() != null)
								{
									aField.getProperties().getModelProperties().setGenerated(aDescriptorField.getModelProperties().isGenerated());
									aField.getProperties().getModelProperties().setGeneric(aDescriptorField.getModelProperties().isGeneric());
								}
								if (aDescriptorField.getRightProperties() != null)
								{
									aField.getProperties().getRightProperties().setEditable(aDescriptorField.getRightProperties().isEditable());
									aField.getProperties().getRightProperties().setVisible(aDescriptorField.getRightProperties().isVisible());
								}
								if (aDescriptorField.getDatabaseProperties() != null)
								{
									aField.getProperties().getDatabaseProperties().setNullable(aDescriptorField.getDatabaseProperties().isNullable());
									aField.getProperties().getDatabaseProperties().setUnique(aDescriptorField.getDatabaseProperties().isUnique());
								}
								if (aDescriptorField.getDisplayProperties() != null)
								{
									aField.getProperties().getDisplayProperties().setLabel(aDescriptorField.getDisplayProperties().getLabel());
								}
							}
							else if (!StringUtil.isEmptyOrNull(aDescriptorFieldEnum.getSource()))
							{
								// The source is a fully qualified class name loaded through the
								// reflection interface and cast, unchecked, to an enum class.
								Class<? extends Enum<?>> aSource = !StringUtil.isEmptyOrNull(aDescriptorFieldEnum.getSource())? (Class<? extends Enum<?>>)
										JavaInterface.getInstance().getReflectionInterface().loadClass(aDescriptorFieldEnum.getSource()): null;

								ModelField aField = anEntity.createFieldEnum(aDescriptorField.getOrder(), aDescriptorField.getName(), aSource);
								if (aDescriptorField.getModelProperties() != null)
								{
									aField.getProperties().getModelProperties().setGenerated(aDescriptorField.getModelProperties().isGenerated());
									aField.getProperties().getModelProperties().setGeneric(aDescriptorField.getModelProperties().isGeneric());
								}
								if (aDescriptorField.getRightProperties() != null)
								{
									aField.getProperties().getRightProperties().setEditable(aDescriptorField.getRightProperties().isEditable());
									aField.getProperties().getRightProperties().setVisible(aDescriptorField.getRightProperties().isVisible());
								}
								if (aDescriptorField.getDatabaseProperties() != null)
								{
									aField.getProperties().getDatabaseProperties().setNullable(aDescriptorField.getDatabaseProperties().isNullable());
									aField.getProperties().getDatabaseProperties().setUnique(aDescriptorField.getDatabaseProperties().isUnique());
								}
								if (aDescriptorField.getDisplayProperties() != null)
								{
									aField.getProperties().getDisplayProperties().setLabel(aDescriptorField.getDisplayProperties().getLabel());
								}
							}
							else
							{
								// Names both the entity and the field, so a faulty descriptor
								// entry can be found directly.
								throw new Exception("Missing source or values for entity(" + anEntity.getName() + ") and field enum(" + aDescriptorField.getName() + ")");
							}
						}
						else if (!StringUtil.isEmptyOrNull(aFieldType) && aFieldType.toUpperCase().equals(FieldType.TYPED.name()))
						{
							// Cast on the strength of the declared type text, so a descriptor
							// object that does not implement the typed interface throws
							// ClassCastException here.
							IDescriptorModelFieldTyped aDescriptorFieldTyped = (IDescriptorModelFieldTyped) aDescriptorField;
							// Primary fields are not created from the descriptor
							if (!aDescriptorFieldTyped.isPrimary())
							{
								// The data type comes straight from the descriptor. Only
								// non-primary typed fields reach this call.
								ModelField aField = anEntity.createFieldTyped(aDescriptorField.getOrder(), aDescriptorField.getName(), aDescriptorFieldTyped.getDataType());
								if (aDescriptorField.getModelProperties() != null)
								{
									aField.getProperties().getModelProperties().setGenerated(aDescriptorField.getModelProperties().isGenerated());
									aField.getProperties().getModelProperties().setGeneric(aDescriptorField.getModelProperties().isGeneric());
								}
								if (aDescriptorField.getRightProperties() != null)
								{
									aField.getProperties().getRightProperties().setEditable(aDescriptorField.getRightProperties().isEditable());
									aField.getProperties().getRightProperties().setVisible(aDescriptorField.getRightProperties().isVisible());
								}
								if (aDescriptorField.getDatabaseProperties() != null)
								{
									aField.getProperties().getDatabaseProperties().setNullable(aDescriptorField.getDatabaseProperties().isNullable());
									aField.getProperties().getDatabaseProperties().setUnique(aDescriptorField.getDatabaseProperties().isUnique());
								}
								if (aDescriptorField.getDisplayProperties() != null)
								{
									aField.getProperties().getDisplayProperties().setLabel(aDescriptorField.getDisplayProperties().getLabel());
								}
							}
						}
					}
				}
			}

			// Second pass: create the relation fields once all entities exist
			for (IDescriptorModelEntity aDescriptorEntity : aDescriptorEntities)
			{
				String anEntityName = aDescriptorEntity.getName();
				// Found by name among the entities created in the first pass, through the same
				// lower-cased key.
				ModelEntity anEntity = this.getEntity(anEntityName);

				IDescriptorModelField[] aDescriptorFields = aDescriptorEntity.getFields();
				if (!CollectionUtil.isEmptyOrNull(aDescriptorFields))
				{
					for (IDescriptorModelField aDescriptorField : aDescriptorFields)
					{
						String aFieldType = aDescriptorField.getType();
						// Only RELATION fields are handled in this pass, and they are matched
						// case-insensitively just as in the first pass.
						if (!StringUtil.isEmptyOrNull(aFieldType) && aFieldType.toUpperCase().equals(FieldType.RELATION.name()))
						{
							IDescriptorModelFieldRelation aDescriptorFieldRelation = (IDescriptorModelFieldRelation) aDescriptorField;

							String aDestination = aDescriptorFieldRelation.getDestination();
							RelationType aRelationType = aDescriptorFieldRelation.getRelationType();

							// The descriptor owner of a child relation is the parent side and the
							// destination is the child. For PARENT it is the reverse, as the local
							// names below show.
							if (aRelationType == RelationType.CHILD_MULTIPLE)
							{
								IDescriptorModelFieldRelationChild aDescriptorFieldRelationChild = (IDescriptorModelFieldRelationChild) aDescriptorFieldRelation;

								ModelEntity aParentEntity = anEntity;
								ModelEntity aChildEntity = this.getEntity(aDestination);

								ModelFieldRelationChildMultiple aFieldRelation = aParentEntity.createFieldRelationChildMultiple(aDescriptorField.getOrder(), aDescriptorField.getName(), aChildEntity);
								// Only the name of the reverse parent field is stored here. The
								// field object itself is resolved in the linking pass once every
								// relation field exists.
								aFieldRelation.getProperties().getModelProperties().setParentFieldName(aDescriptorFieldRelationChild.getParentFieldName());

								if (aDescriptorField.getModelProperties() != null)
								{
									aFieldRelation.getProperties().getModelProperties().setGenerated(aDescriptorField.getModelProperties().isGenerated());
									aFieldRelation.getProperties().getModelProperties().setGeneric(aDescriptorField.getModelProperties().isGeneric());
								}
								if (aDescriptorField.getRightProperties() != null)
								{
									aFieldRelation.getProperties().getRightProperties().setEditable(aDescriptorField.getRightProperties().isEditable());
									aFieldRelation.getProperties().getRightProperties().setVisible(aDescriptorField.getRightProperties().isVisible());
								}
								if (aDescriptorField.getDatabaseProperties() != null)
								{
									aFieldRelation.getProperties().getDatabaseProperties().setNullable(aDescriptorField.getDatabaseProperties().isNullable());
									aFieldRelation.getProperties().getDatabaseProperties().setUnique(aDescriptorField.getDatabaseProperties().isUnique());
								}
								if (aDescriptorField.getDisplayProperties() != null)
								{
									aFieldRelation.getProperties().getDisplayProperties().setLabel(aDescriptorField.getDisplayProperties().getLabel());
								}
							}
							else if (aRelationType == RelationType.CHILD_SINGLE)
							{
								IDescriptorModelFieldRelationChild aDescriptorFieldRelationChild = (IDescriptorModelFieldRelationChild) aDescriptorFieldRelation;

								ModelEntity aParentEntity = anEntity;
								ModelEntity aChildEntity = this.getEntity(aDestination);

								ModelFieldRelationChildSingle aFieldRelation = aParentEntity.createFieldRelationChildSingle(aDescriptorField.getOrder(), aDescriptorField.getName(), aChildEntity);
								aFieldRelation.getProperties().getModelProperties().setParentFieldName(aDescriptorFieldRelationChild.getParentFieldName());

								if (aDescriptorField.getModelProperties() != null)
								{
									aFieldRelation.getProperties().getModelProperties().setGenerated(aDescriptorField.getModelProperties().isGenerated());
									aFieldRelation.getProperties().getModelProperties().setGeneric(aDescriptorField.getModelProperties().isGeneric());
								}
								if (aDescriptorField.getRightProperties() != null)
								{
									aFieldRelation.getProperties().getRightProperties().setEditable(aDescriptorField.getRightProperties().isEditable());
									aFieldRelation.getProperties().getRightProperties().setVisible(aDescriptorField.getRightProperties().isVisible());
								}
								if (aDescriptorField.getDatabaseProperties() != null)
								{
									aFieldRelation.getProperties().getDatabaseProperties().setNullable(aDescriptorField.getDatabaseProperties().isNullable());
									aFieldRelation.getProperties().getDatabaseProperties().setUnique(aDescriptorField.getDatabaseProperties().isUnique());
								}
								if (aDescriptorField.getDisplayProperties() != null)
								{
									aFieldRelation.getProperties().getDisplayProperties().setLabel(aDescriptorField.getDisplayProperties().getLabel());
								}
							}
							else if (aRelationType == RelationType.FOREIGN)
							{
								// A foreign relation stores no reverse-field name and is never
								// linked in the final pass. It only records its destination
								// entity.
								ModelEntity aSourceEntity = anEntity;
								ModelEntity aForeignEntity = this.getEntity(aDestination);

								ModelFieldRelationForeign aFieldRelation = aSourceEntity.createFieldRelationForeign(aDescriptorField.getOrder(), aDescriptorField.getName(), aForeignEntity);

								if (aDescriptorField.getModelProperties() != null)
								{
									aFieldRelation.getProperties().getModelProperties().setGenerated(aDescriptorField.getModelProperties().isGenerated());
									aFieldRelation.getProperties().getModelProperties().setGeneric(aDescriptorField.getModelProperties().isGeneric());
								}
								if (aDescriptorField.getRightProperties() != null)
								{
									aFieldRelation.getProperties().getRightProperties().setEditable(aDescriptorField.getRightProperties().isEditable());
									aFieldRelation.getProperties().getRightProperties().setVisible(aDescriptorField.getRightProperties().isVisible());
								}
								if (aDescriptorField.getDatabaseProperties() != null)
								{
									aFieldRelation.getProperties().getDatabaseProperties().setNullable(aDescriptorField.getDatabaseProperties().isNullable());
									aFieldRelation.getProperties().getDatabaseProperties().setUnique(aDescriptorField.getDatabaseProperties().isUnique());
								}
								if (aDescriptorField.getDisplayProperties() != null)
								{
									aFieldRelation.getProperties().getDisplayProperties().setLabel(aDescriptorField.getDisplayProperties().getLabel());
								}
							}
							else
							if (aRelationType == RelationType.PARENT)
							{
								// Declares the reverse names on both child kinds. Either may end
								// up unused, and the linking pass below does not fail for a parent
								// field left without a child link.
								IDescriptorModelFieldRelationParent aDescriptorFieldRelationParent = (IDescriptorModelFieldRelationParent) aDescriptorFieldRelation;

								ModelEntity aChildEntity = anEntity;
								ModelEntity aParentEntity = this.getEntity(aDestination);

								ModelFieldRelationParent aFieldRelation = aChildEntity.createFieldRelationParent(aDescriptorField.getOrder(), aDescriptorField.getName(), aParentEntity);
								// Example: if entity Order has a parent field pointing to Customer
								// and naming childMultipleFieldName "orders", the final pass looks
								// up "orders" in Customer and links it here.
								aFieldRelation.getProperties().getModelProperties().setChildSingleFieldName(aDescriptorFieldRelationParent.getChildSingleFieldName());
								aFieldRelation.getProperties().getModelProperties().setChildMultipleFieldName(aDescriptorFieldRelationParent.getChildMultipleFieldName());

								if (aDescriptorField.getModelProperties() != null)
								{
									aFieldRelation.getProperties().getModelProperties().setGenerated(aDescriptorField.getModelProperties().isGenerated());
									aFieldRelation.getProperties().getModelProperties().setGeneric(aDescriptorField.getModelProperties().isGeneric());
								}
								if (aDescriptorField.getRightProperties() != null)
								{
									aFieldRelation.getProperties().getRightProperties().setEditable(aDescriptorField.getRightProperties().isEditable());
									aFieldRelation.getProperties().getRightProperties().setVisible(aDescriptorField.getRightProperties().isVisible());
								}
								if (aDescriptorField.getDatabaseProperties() != null)
								{
									aFieldRelation.getProperties().getDatabaseProperties().setNullable(aDescriptorField.getDatabaseProperties().isNullable());
									aFieldRelation.getProperties().getDatabaseProperties().setUnique(aDescriptorField.getDatabaseProperties().isUnique());
								}
								if (aDescriptorField.getDisplayProperties() != null)
								{
									aFieldRelation.getProperties().getDisplayProperties().setLabel(aDescriptorField.getDisplayProperties().getLabel());
								}
							}
							else
							{
								// Reached for a null relation type or any constant other than the
								// four handled above.
								throw new Exception("Unhandled relation type(" + aRelationType + ")");
							}
						}
					}
				}
			}
		}

		// Link each relation field to its reverse field in the destination entity
		Collection<ModelEntity> anEntities = this.getEntities().values();
		// Runs even if the descriptor had no entities, in which case the map is empty and nothing
		// happens.
		if (!CollectionUtil.isEmptyOrNull(anEntities))
		{
			for (ModelEntity anEntity : anEntities)
			{
				Collection<ModelField> aFields = anEntity.getFields();
				if (!CollectionUtil.isEmptyOrNull(aFields))
				{
					for (ModelField aField : aFields)
					{
						// Each relation field only looks inside its own destination entity for the
						// reverse field named in its model properties.
						if (ModelFieldChecker.isFieldRelation(aField))
						{
							ModelFieldRelation aFieldRelation = (ModelFieldRelation) aField;
							ModelEntity aDestinationEntity = aFieldRelation.getDestinationEntity();

							if (ModelFieldChecker.isFieldParent(aFieldRelation))
							{
								ModelFieldRelationParent aFieldRelationParent = (ModelFieldRelationParent) aField;

								// Only a link that is still unset is filled, so a link already
								// present on the field is kept.
								if (aFieldRelationParent.getChildSingleField() == null)
								{
									// The named field is cast to the child-single kind, so a name
									// that points to a field of another kind throws
									// ClassCastException.
									aFieldRelationParent.setChildSingleField((ModelFieldRelationChildSingle) aDestinationEntity.getField(aFieldRelationParent.getProperties().getModelProperties().getChildSingleFieldName()));
								}
								if (aFieldRelationParent.getChildMultipleField() == null)
								{
									aFieldRelationParent.setChildMultipleField((ModelFieldRelationChildMultiple) aDestinationEntity.getField(aFieldRelationParent.getProperties().getModelProperties().getChildMultipleFieldName()));
								}
							}
							else
							if (ModelFieldChecker.isFieldChildMultiple(aFieldRelation))
							{
								ModelFieldRelationChildMultiple aFieldRelationChildMultiple = (ModelFieldRelationChildMultiple) aField;

								if (aFieldRelationChildMultiple.getParentField() == null)
								{
									// Uses the parentFieldName stored during the second pass. The
									// named field in the child entity must be a parent relation
									// field.
									aFieldRelationChildMultiple.setParentField((ModelFieldRelationParent) aDestinationEntity.getField(aFieldRelationChildMultiple.getProperties().getModelProperties().getParentFieldName()));
								}

								if (aFieldRelationChildMultiple.getParentField() == null)
								{
									throw new Exception("No reverse field found for field(" + aField.getFullName() + ")");
								}
							}
							else
							if (ModelFieldChecker.isFieldChildSingle(aFieldRelation))
							{
								ModelFieldRelationChildSingle aFieldRelationChildSingle = (ModelFieldRelationChildSingle) aField;

								if (aFieldRelationChildSingle.getParentField() == null)
								{
									aFieldRelationChildSingle.setParentField((ModelFieldRelationParent) aDestinationEntity.getField(aFieldRelationChildSingle.getProperties().getModelProperties().getParentFieldName()));
								}


								// A child relation must end up with a parent field. A missing
								// reverse link on either child kind aborts construction.
								if (aFieldRelationChildSingle.getParentField() == null)
								{
									throw new Exception("No reverse field found for field(" + aField.getFullName() + ")");
								}
							}
						}
					}
				}
			}
		}

		// Logs the full indented tree produced by format, one line per model and per entity.
		Model.logger.info(this.toString());
	}

	@DartIgnore
	public static void reload(InputStream aJSONStream)
	throws Exception
	{
		// Reads the whole stream into a string and parses it as one JSON object before delegating.
		Model.reload(new JSONObject(JavaInterface.getInstance().getIOInterface().getStreamContent(aJSONStream)));
	}

	public static void reload(JSONObject aJSON)
	throws Exception
	{
		// Clearing the shared instance first forces initialize to build again. If the rebuild
		// throws, getInstance returns null afterwards.
		Model.MODEL = null;

		Model.initialize(aJSON);
	}

	@DartIgnore
	public static void initialize(InputStream aJSONStream)
	throws Exception
	{
		Model.initialize(new JSONObject(JavaInterface.getInstance().getIOInterface().getStreamContent(aJSONStream)));
	}

	public static void initialize(JSONObject aJSON)
	throws Exception
	{
		// A second call with different JSON is ignored while an instance exists, so changing the
		// model requires reload.
		if (Model.MODEL == null)
		{
			Model.MODEL = Model.createModel(aJSON);

			Model.logger.info("Model initialized");
		}
	}

	public static Model createModel(JSONObject aJSON)
	throws Exception
	{
		// Creates a fresh, independent model without touching the shared instance.
		DescriptorModel aModelDescriptor = new DescriptorModel(aJSON);

		Model aModel = new Model(aModelDescriptor);

		return aModel;
	}

	public static Model getInstance()
	{
		// Returns null until initialize or reload has completed.
		return Model.MODEL;
	}

	public String getName()
	{
		return this.name;
	}

	public String getPackageName()
	{
		return this.packageName;
	}

	public ModelProperties getProperties()
	{
		return this.properties;
	}

	public Map<String, ModelEntity> getEntities()
	{
		return this.entities;
	}

	public ModelEntity getEntity(String aName)
	{
		// Matches addEntity's lower-cased keys, so "Customer" and "customer" find the same entity.
		// A null name throws NullPointerException, and an unknown name returns null.
		return this.entities.get(aName.toLowerCase());
	}

	protected ModelEntity addEntity(ModelEntity anEntity)
	{
		// The key is lower-cased but the entity keeps its original name. That is why
		// getEntityNames and getRootEntityNames can differ in case.
		this.entities.put(anEntity.getName().toLowerCase(), anEntity);

		return anEntity;
	}

	protected ModelEntity createEntity(String aName)
	throws Exception
	{
		// The entity gets a back-reference to this model before it is registered.
		ModelEntity anEntity = new ModelEntity(this, aName);

		return this.addEntity(anEntity);
	}

	@Override
	public String toString()
	{
		StringBuilder buffer = new StringBuilder();
		// Starts at level 0, so the model line has no indentation and each entity is indented one
		// level deeper.
		this.format(buffer, 0);

		return buffer.toString();
	}

	public void format(StringBuilder buffer, int aLevel)
	{
		// Each entry starts with a newline, so the text begins with a blank line.
		buffer.append("\n" + StringUtil.getIndentation(aLevel, 1) + "MODEL-->Name(" + this.getName() + "), Package(" + this.getPackageName() + ")");

		if (!CollectionUtil.isEmptyOrNull(this.entities))
		{
			for (ModelEntity anEntity : this.entities.values())
			{
				anEntity.format(buffer, aLevel + 1);
			}
		}
	}

	@DartIgnore
	public void export(JsonGenerator aGenerator)
	throws Exception
	{
		// Writes fields directly into the current object, so the caller must have started a JSON
		// object before calling and must end it afterwards.
		DataTypeToJacksonUtil.setString(aGenerator, "name", this.getName());
		DataTypeToJacksonUtil.setString(aGenerator, "package", this.getPackageName());

		this.getProperties().export(aGenerator);

		Collection<ModelEntity> anEntities = this.getEntities().values();
		if (!CollectionUtil.isEmptyOrNull(anEntities))
		{
			// The "entities" array is omitted entirely when there are no entities. Each entity is
			// wrapped in its own object because entity export writes fields only.
			aGenerator.writeArrayFieldStart("entities");

			for (ModelEntity anEntity : anEntities)
			{
				aGenerator.writeStartObject();

				anEntity.export(aGenerator);

				aGenerator.writeEndObject();
			}

			aGenerator.writeEndArray();
		}
	}

	public Set<String> getEntityNames()
	{
		// Returns a sorted copy of the lower-cased keys, so changing the set does not affect the
		// model.
		return new TreeSet<String>(this.entities.keySet());
	}

	public Set<String> getRootEntityNames()
	throws Exception
	{
		// Names come from getName, so they keep their original case, unlike getEntityNames.
		Collection<ModelEntity> aRootEntities = this.getRootEntities();
		if (!CollectionUtil.isEmptyOrNull(aRootEntities))
		{
			Set<String> anEntityNames = new TreeSet<String>();
			for (ModelEntity anEntity : aRootEntities)
			{
				anEntityNames.add(anEntity.getName());
			}

			return anEntityNames;
		}

		// Returns null rather than an empty set when no root entity exists or the model has no
		// entities.
		return null;
	}

	public Collection<ModelEntity> getRootEntities()
	throws Exception
	{
		// Returns null when the model has no entities. Otherwise it returns a list, possibly
		// empty, in alphabetical key order.
		if (!CollectionUtil.isEmptyOrNull(this.entities))
		{
			ArrayList<ModelEntity> anEntities = new ArrayList<ModelEntity>();

			for (ModelEntity anEntity : this.entities.values())
			{
				if (anEntity.isRoot())
				{
					anEntities.add(anEntity);
				}
			}

			return anEntities;
		}

		return null;
	}

	public List<String> getVisibleFieldNames(String anEntityName)
	throws Exception
	{
		// The entity must exist, since an unknown name yields null and the call below then throws
		// NullPointerException.
		ModelEntity anEntity = this.getEntity(anEntityName);

		return anEntity.getVisibleFieldNames();
	}

	public ModelEntity getDestinationEntity(String anEntityName, String aFieldName)
	throws Exception
	{
		ModelEntity anEntity = this.getEntity(anEntityName);

		ModelField aField = anEntity.getField(aFieldName);
		// Any of the four relation kinds, foreign included, passes this check. Example: entity
		// "Order" with foreign field "customer" returns the Customer entity.
		if (ModelFieldChecker.isFieldRelation(aField))
		{
			ModelFieldRelation aModelField = (ModelFieldRelation) aField;

			return aModelField.getDestinationEntity();
		}
		else
		{
			// Typed and enum fields end here, and so does a field name the entity does not have,
			// if getField returns null for it.
			throw new Exception("Field(" + aFieldName + ") of entity(" + anEntityName + ") is not a relation field");
		}
	}

	public String getDestinationEntityName(String anEntityName, String aFieldName)
	throws Exception
	{
		return this.getDestinationEntity(anEntityName, aFieldName).getName();
	}

	public String getChildToParentFieldName(String anEntityName, String aChildFieldName)
	throws Exception
	{
		ModelEntity anEntity = this.getEntity(anEntityName);

		ModelField aField = anEntity.getField(aChildFieldName);
		// The parent field is read from the link set during construction, which guarantees one
		// for both child kinds.
		if (ModelFieldChecker.isFieldChildSingle(aField))
		{
			ModelFieldRelationChildSingle aModelField = (ModelFieldRelationChildSingle) aField;

			// Example: a child-multiple field "lines" in Invoice linked to parent field "invoice"
			// in InvoiceLine returns "invoice".
			return aModelField.getParentField().getName();
		}
		else
		if (ModelFieldChecker.isFieldChildMultiple(aField))
		{
			ModelFieldRelationChildMultiple aModelField = (ModelFieldRelationChildMultiple) aField;

			return aModelField.getParentField().getName();
		}
		else
		{
			throw new Exception("Field(" + aChildFieldName + ") of entity(" + anEntityName + ") is not a child-single or child-multiple field");
		}
	}

	@DartIgnore
	public static void main(String[] args)
	throws Exception
	{
		// Loads logging settings from a classpath resource before any model output is logged.
		LogManager.getLogManager().readConfiguration(ClassLoader.getSystemClassLoader().getResourceAsStream("logging.properties"));

		// The first argument, if given, is the descriptor file path. Otherwise a fixed default
		// path is read.
		String aFileContent = JavaInterface.getInstance().getIOInterface().getContent(args.length > 0 ? args[0] : "C:\\neptuneo\\dev\\java\\neptuneo\\neptuneoApplicationBackEndGeneratedApplication\\src\\main\\resources\\expected_model.json");
		DescriptorModel aModelDescriptor = new DescriptorModel(new JSONObject(aFileContent));

		// Builds a model directly, bypassing the shared instance. Printing it calls toString and
		// shows the same tree that the constructor logs.
		Model aModel = new Model(aModelDescriptor);

		System.out.println(aModel);
	}
}
