/*
 * Describes one entity of a model: its name, its owning model, four property groups and its
 * fields. Fields are kept in insertion order and also in a map keyed by lower-cased name. The
 * constructor adds the primary field at once. Every create method builds a field bound to this
 * entity and registers it through addField, which rejects names that collide regardless of case.
 * Type tests read the entity type from the model properties. export writes the name, the property
 * sections and a 'fields' array into a JSON object the caller has opened.
 */
package com.taldevia.applicationmodel.model.entity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationmetamodel.model.entity.EntityType;
import com.taldevia.applicationmodel.model.Model;
import com.taldevia.applicationmodel.model.field.ModelField;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnum;
import com.taldevia.applicationmodel.model.field.enums.ModelFieldEnumValue;
import com.taldevia.applicationmodel.model.field.relation.child.multiple.ModelFieldRelationChildMultiple;
import com.taldevia.applicationmodel.model.field.relation.child.single.ModelFieldRelationChildSingle;
import com.taldevia.applicationmodel.model.field.relation.foreign.ModelFieldRelationForeign;
import com.taldevia.applicationmodel.model.field.relation.parent.ModelFieldRelationParent;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.applicationmodel.model.field.typed.primary.ModelFieldTypedPrimary;
import com.taldevia.datatype.DataType;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.string.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ModelEntity implements Serializable
{
	private final static long serialVersionUID = 1;
	
	private final	Model					model;
	private final	String					name;
	private final	ModelEntityProperties	properties				= new ModelEntityProperties();
	/**
	 * Sorted map keyed by lower-cased field name, used for lookup; fields holds the same objects
	 * in insertion order until getVisibleFieldNames re-sorts that list.
	 */
	private final	Map<String, ModelField>	fieldMap				= new TreeMap<String, ModelField>();
	private final	List<ModelField>		fields					= new ArrayList<ModelField>();
	/**
	 * Set once by createFieldTypedPrimary, which the constructor calls, so it is non-null after
	 * construction.
	 */
	private			ModelFieldTypedPrimary	primaryField			= null;
	/**
	 * Only exposed through its getter; nothing in this class adds to it.
	 */
	private final	List<ModelEntity>		reverseForeignRelations	= new ArrayList<ModelEntity>();
	
	public ModelEntity(
			Model			aDescriptor,
			String			aName) throws Exception
	{
		model	= aDescriptor;
		name	= aName;
		
		// Runs in the constructor, so the primary field is the first entry in fields, and any
		// later createFieldTypedPrimary call throws.
		createFieldTypedPrimary();
	}
	
	public Model getDescriptor()
	{
		return model;
	}
	
	public String getName()
	{
		return name;
	}

	public ModelEntityProperties getProperties()
	{
		return properties;
	}
	
	public ModelFieldTypedPrimary getPrimaryField()
	{
		return primaryField;
	}

	/**
	 * Joins the model name and the entity name, both lower-cased, with a dot: model 'Shop' and
	 * entity 'OrderLine' give 'shop.orderline'.
	 */
	public String getFullName()
	{
		return	new StringBuilder()	.append(getDescriptor().getName().toLowerCase())
									.append(".")
									.append(getName().toLowerCase())
									.toString();
	}
	
	/**
	 * These name tests are exact, case-sensitive comparisons: 'Language' does not match, and
	 * isUserRole expects 'UserRole' with capitals.
	 */
	public boolean isLanguage()
	{
		return	getName()
				.equals("language");
	}

	public boolean isUser()
	{
		return	getName()
				.equals("user");
	}

	public boolean isUserRole()
	{
		return	getName()
				.equals("UserRole");
	}

	public boolean isUserConnection()
	{
		return	getName()
				.equals("userConnection");
	}
	
	public boolean isDataEvent()
	{
		return	getName()
				.equals("dataEvent");
	}

	/**
	 * Admins are allowed only system entities and non-admins only non-system ones: (true, system)
	 * and (false, non-system) give true, and the other two combinations give false.
	 */
	public boolean isAllowed(
			boolean	aIsAdmin)
	{
		if ( aIsAdmin)
		{
			if ( isSystem())
			{
				return true;
			}
		}
		else
		{
			if ( isSystem() == false)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * An entity is a root only if none of its fields is a parent relation and its type is neither
	 * indicator nor colored indicator.
	 */
	public boolean isRoot() throws Exception
	{
		for (ModelField aField : getFields())
		{
			if ( aField instanceof ModelFieldRelationParent)
			{
				return false;
			}
		}
		if		(	isIndicator()
				||	isColoredIndicator())
		{
			return false;
		}
		return true;
	}

	public boolean isFacade()
	{
		return	getProperties()
				.getModelProperties()
				.isFacade();
	}
	
	public boolean isOwned()
	{
		return	getProperties()
				.getModelProperties()
				.isOwned();
	}
	
	/**
	 * Compares the entity type by identity; a type never set (null) makes this test and both
	 * indicator tests return false.
	 */
	public boolean isSystem()
	{
		if ( getProperties() .getModelProperties() .getEntityType() == EntityType.SYSTEM)
		{
			return true;
		}
		return false;
	}
	
	public boolean isIndicator()
	{
		if ( getProperties() .getModelProperties() .getEntityType() == EntityType.INDICATOR)
		{
			return true;
		}
		return false;
	}
	
	public boolean isColoredIndicator()
	{
		if ( getProperties() .getModelProperties() .getEntityType() == EntityType.COLOREDINDICATOR)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the live map and list, so callers see later additions and any re-sorting.
	 */
	public Map<String, ModelField> getFieldMap()
	{
		return fieldMap;
	}
	
	public List<ModelField> getFields()
	{
		return fields;
	}
	
	public List<ModelEntity> getReverseForeignRelations()
	{
		return reverseForeignRelations;
	}
	
	/**
	 * Looks up by lower-cased name, so 'Price' and 'price' find the same field; a null name
	 * returns null, while an unknown name throws.
	 */
	public ModelField getField(
			String	 aFieldName) throws Exception
	{
		if ( aFieldName != null)
		{
			if ( fieldMap.containsKey( aFieldName.toLowerCase()) == true)
			{
				return fieldMap.get( aFieldName.toLowerCase());
			}
			else
			{
				throw new Exception( (new StringBuilder()).append("Unknown field(")
														  .append( aFieldName)
														  .append( ") for entity(")
														  .append( name)
														  .append( ")")
														  .toString());

			}
		}
		return null;
	}

	/**
	 * Registers a field under its lower-cased name and appends it to fields; a name that differs
	 * from an existing one only in case, such as 'Code' after 'code', throws and nothing is added.
	 */
	protected ModelField addField(
			ModelField	aField) throws Exception
	{
		if ( fieldMap.containsKey( aField.getName().toLowerCase()) == false)
		{
			fieldMap.put( aField.getName().toLowerCase(), aField);
			fields.add( aField);
			return aField;
		}
		else
		{
			throw new Exception( (new StringBuilder()).append("Field(")
													  .append( aField.getName())
													  .append( ") has already been created for entity(")
													  .append( getFullName())
													  .append( ")")
													  .toString());
		}
	}

	/**
	 * Throws when a primary field already exists, which is always the case once construction has
	 * finished.
	 */
	public ModelFieldTypedPrimary createFieldTypedPrimary() throws Exception
	{
		if ( primaryField == null)
		{
			primaryField	= new ModelFieldTypedPrimary(this);
			return ( ModelFieldTypedPrimary)addField(primaryField);
		}
		else
		{
			throw new Exception( (new StringBuilder()).append("Primary field(")
													  .append( primaryField.getName())
													  .append( ") is already set for entity(")
													  .append( getFullName())
													  .append( ")")
													  .toString());
		}
	}

	/**
	 * Each create method constructs the field with this entity as owner and returns it from
	 * addField, cast back to its own type; a colliding name throws before the field is stored.
	 */
	public ModelFieldTyped createFieldTyped(
			Integer						anOrder,
			String						aName,
			DataType					aType) throws Exception
	{
		ModelFieldTyped aField	= new ModelFieldTyped(this, anOrder, aName, aType);
		return ( ModelFieldTyped)addField(aField);
	}
	
	/**
	 * The DartName annotation gives this overload a distinct name, since Dart does not allow two
	 * methods named createFieldEnum; this variant takes its values from an enum class.
	 */
	@DartName(name="createFieldEnumFromClass")
	public ModelFieldEnum createFieldEnum(
			Integer						anOrder,
			String						aName,
			Class<? extends Enum<?>>	aSource) throws Exception
	{
		ModelFieldEnum aField	= new ModelFieldEnum(this, anOrder, aName, aSource);
		return ( ModelFieldEnum)addField(aField);
	}

	public ModelFieldEnum createFieldEnum(
			Integer						anOrder,
			String						aName,
			ArrayList<ModelFieldEnumValue>	aValues) throws Exception
	{
		ModelFieldEnum aField	= new ModelFieldEnum(this, anOrder, aName, aValues);
		return ( ModelFieldEnum)addField(aField);
	}

	public ModelFieldRelationForeign createFieldRelationForeign(
			Integer						anOrder,
			String						aName,
			ModelEntity					aForeignEntity) throws Exception
	{
		ModelFieldRelationForeign aField	= new ModelFieldRelationForeign(this, anOrder, aName, aForeignEntity);
		return ( ModelFieldRelationForeign)addField(aField);
	}

	public ModelFieldRelationParent createFieldRelationParent(
			Integer						anOrder,
			String						aName,
			ModelEntity					aParentEntity) throws Exception
	{
		ModelFieldRelationParent aField	= new ModelFieldRelationParent(this, anOrder, aName, aParentEntity);
		return ( ModelFieldRelationParent)addField(aField);
	}

	public ModelFieldRelationChildSingle createFieldRelationChildSingle(
			Integer						anOrder,
			String						aName,
			ModelEntity					anEntity) throws Exception
	{
		ModelFieldRelationChildSingle aField	= new ModelFieldRelationChildSingle(this, anOrder, aName, anEntity);
		return ( ModelFieldRelationChildSingle)addField(aField);
	}

	public ModelFieldRelationChildMultiple createFieldRelationChildMultiple(
			Integer						anOrder,
			String						aName,
			ModelEntity					anEntity) throws Exception
	{
		ModelFieldRelationChildMultiple aField	= new ModelFieldRelationChildMultiple(this, anOrder, aName, anEntity);
		return ( ModelFieldRelationChildMultiple)addField(aField);
	}

	/**
	 * Appends a newline, the indentation for aLevel and 'ENTITY-->Name(x)', then each field
	 * formats itself one level deeper; an entity named 'order' yields 'ENTITY-->Name(order)'
	 * followed by its field lines.
	 */
	public void format(
			StringBuilder	aBuffer,
			int				aLevel)
	{
		aBuffer	.append("\n")
		
				.append( StringUtil.getIndentation(aLevel, 1))
		
				.append("ENTITY-->")
		
				.append("Name(")
				.append( getName())
				.append(")");
				
		if ( CollectionUtil.isEmptyOrNull( fields) == false)
		{
			for (ModelField	aField : getFields())
			{
				aField.format(aBuffer, aLevel+1);
			}
		}
	}
	
	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
		// Written first, before the property sections, inside the object the caller has already
		// started.
		DataTypeToJacksonUtil.setString(aGenerator, "name", getName());
		
		getProperties().export(aGenerator);
		
		Collection<ModelField> aFields = getFields();
		// An empty field list writes no 'fields' key at all, rather than an empty array; otherwise
		// each field gets its own JSON object.
		if ( CollectionUtil.isEmptyOrNull( aFields) == false )
		{
			aGenerator.writeArrayFieldStart("fields");

			for (ModelField aField : aFields)
			{
				aGenerator.writeStartObject();
				aField.export(aGenerator);
				aGenerator.writeEndObject();
			}

			aGenerator.writeEndArray();
		}
	}

	/**
	 * Sorts the shared fields list in place with the order comparator, so getFields shows the new
	 * order afterwards; it keeps only fields that are visible by their right properties and not
	 * generic by their model properties.
	 */
	public List<String> getVisibleFieldNames()
	{
		Collections.sort(fields, ModelField.getOrderComparator());
		
		List<String> aFieldNames = new ArrayList<String>();
		for (ModelField aField : fields)
		{
			if (	aField.getProperties().getRightProperties().isVisible()
				&&	aField.getProperties().getModelProperties().isGeneric() == false)
			{
				aFieldNames.add( aField.getName());
			}
		}
		return aFieldNames;
	}
}
