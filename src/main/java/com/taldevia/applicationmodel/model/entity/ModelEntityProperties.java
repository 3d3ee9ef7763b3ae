/*
 * Bundles an entity's four property groups, created once as final fields, and exports each one as
 * a named nested JSON object. ModelEntity.export calls it after writing the entity name, so the
 * sections land inside the entity's object, before its fields array.
 */
package com.taldevia.applicationmodel.model.entity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelEntityProperties implements Serializable
{
	private final static long serialVersionUID = 1;
	
	private final	ModelEntityModelProperties			modelProperties				= new ModelEntityModelProperties();
	private final	ModelEntityDatabaseProperties		databaseProperties			= new ModelEntityDatabaseProperties();
	private final	ModelEntityDisplayProperties		displayProperties			= new ModelEntityDisplayProperties();
	private final	ModelEntityRightProperties			rightProperties				= new ModelEntityRightProperties();

	public ModelEntityModelProperties getModelProperties()
	{
		return modelProperties;
	}
	
	public ModelEntityDatabaseProperties getDatabaseProperties()
	{
		return databaseProperties;
	}

	public ModelEntityDisplayProperties getDisplayProperties()
	{
		return displayProperties;
	}

	public ModelEntityRightProperties getRightProperties()
	{
		return rightProperties;
	}

	/**
	 * Sections go out in the order model, database, right, display; every getter returns a final
	 * field set at construction, so each null check passes and all four objects are written, an
	 * empty 'right-properties' object included.
	 */
	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
		ModelEntityModelProperties aModelProperties = getModelProperties();
		if (aModelProperties != null)
		{
			// Each opened object must be closed by writeEndObject after the nested export, which
			// returns the generator to the entity object's level.
			aGenerator.writeObjectFieldStart("model-properties");
			aModelProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}
		
		ModelEntityDatabaseProperties aDatabaseProperties = getDatabaseProperties();
		if (aDatabaseProperties != null)
		{
			aGenerator.writeObjectFieldStart("database-properties");
			aDatabaseProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}
		
		ModelEntityRightProperties aRightProperties = getRightProperties();
		if (aRightProperties != null)
		{
			aGenerator.writeObjectFieldStart("right-properties");
			aRightProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}
		
		ModelEntityDisplayProperties aDisplayProperties = getDisplayProperties();
		if (aDisplayProperties != null)
		{
			aGenerator.writeObjectFieldStart("display-properties");
			aDisplayProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}
	}
}
