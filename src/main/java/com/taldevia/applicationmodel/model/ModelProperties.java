/*
 * Groups the five application-level property sections, each created once as a final field, and
 * exports them as nested JSON objects. export must run while the caller has a JSON object open,
 * because each section is written as a named field whose value is an object that the section's own
 * export fills.
 */
package com.taldevia.applicationmodel.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelProperties implements Serializable
{
	private final static long serialVersionUID = 1;
	
	private final ModelApplicationProperties	applicationProperties	= new ModelApplicationProperties();
	private final ModelModelProperties			modelProperties			= new ModelModelProperties();
	private final ModelDatabaseProperties		databaseProperties		= new ModelDatabaseProperties();
	private final ModelDisplayProperties		displayProperties		= new ModelDisplayProperties();
	private final ModelRightProperties			rightProperties			= new ModelRightProperties();

	public ModelApplicationProperties getApplicationProperties()
	{
		return applicationProperties;
	}
	
	public ModelModelProperties getModelProperties()
	{
		return modelProperties;
	}
	
	public ModelDatabaseProperties getDatabaseProperties()
	{
		return databaseProperties;
	}
	
	public ModelDisplayProperties getDisplayProperties()
	{
		return displayProperties;
	}
	
	public ModelRightProperties getRightProperties()
	{
		return rightProperties;
	}
	
	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
		// Every getter returns a final field initialized at construction, so each null check
		// passes and all five sections are always written.
		ModelApplicationProperties anApplicationProperties = getApplicationProperties();
		if (anApplicationProperties != null)
		{
			// writeObjectFieldStart emits the key and opens its object; the matching
			// writeEndObject must follow the nested export, or the generator's nesting is left
			// unbalanced.
			aGenerator.writeObjectFieldStart("application-properties");
			anApplicationProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}

		ModelModelProperties aModelProperties = getModelProperties();
		if (aModelProperties != null)
		{
			aGenerator.writeObjectFieldStart("model-properties");
			aModelProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}

		ModelDatabaseProperties aDatabaseProperties = getDatabaseProperties();
		if (aDatabaseProperties != null)
		{
			aGenerator.writeObjectFieldStart("database-properties");
			aDatabaseProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}

		// The right section is written before display, which differs from the order in which the
		// fields are declared.
		ModelRightProperties aRightProperties = getRightProperties();
		if (aRightProperties != null)
		{
			aGenerator.writeObjectFieldStart("right-properties");
			aRightProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}

		ModelDisplayProperties aDisplayProperties = getDisplayProperties();
		if (aDisplayProperties != null)
		{
			aGenerator.writeObjectFieldStart("display-properties");
			aDisplayProperties.export(aGenerator);
			aGenerator.writeEndObject();
		}

	}
}
