/*
 * Holds an entity's modelling flags and names: whether it is owned, generated or a facade, its
 * entity type, and its domain, service, controller and definition names. All are mutable and
 * exported as JSON fields.
 */
package com.taldevia.applicationmodel.model.entity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationmetamodel.model.entity.EntityType;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelEntityModelProperties implements Serializable
{
	private final static long serialVersionUID = 1;
	
	/**
	 * owned starts true while generated and facade start false; the type and the names stay null
	 * until set, and a null type makes ModelEntity's system and indicator tests return false.
	 */
	private	boolean		owned			= true;
	private	EntityType	entityType		= null;
	private	boolean		generated		= false;
	private	boolean		facade			= false;
	private	String		domainName		= null;
	private	String		serviceName		= null;
	private	String		controllerName	= null;
	private	String		definitionName	= null;
	
	public EntityType getEntityType()
	{
		return entityType;
	}
	
	public void setEntityType(
			EntityType	aEntityType)
	{
		entityType = aEntityType;
	}
	
	public boolean isOwned()
	{
		return owned;
	}
	
	public void setOwned(
			boolean	aOwned)
	{
		owned = aOwned;
	}
	
	public boolean isGenerated()
	{
		return generated;
	}
	
	public void setGenerated(
			boolean	aGenerated)
	{
		generated = aGenerated;
	}
	
	public boolean isFacade()
	{
		return facade;
	}
	
	public void setFacade(
			boolean	aFacade)
	{
		facade = aFacade;
	}
	
	public String getDomainName()
	{
		return domainName;
	}
	
	public void setDomainName(
			String	aDomainName)
	{
		domainName = aDomainName;
	}
	
	public String getServiceName()
	{
		return serviceName;
	}
	
	public void setServiceName(
			String	aServiceName)
	{
		serviceName = aServiceName;
	}

	public String getControllerName()
	{
		return controllerName;
	}
	
	public void setControllerName(
			String	aControllerName)
	{
		controllerName = aControllerName;
	}
	
	public String getDefinitionName()
	{
		return definitionName;
	}
	
	public void setDefinitionName(
			String	aDefinitionName)
	{
		definitionName = aDefinitionName;
	}
	

	/**
	 * Writes eight fields into the 'model-properties' object that ModelEntityProperties opens; the
	 * entity type goes under the key 'type', and the three booleans always carry a value because
	 * they are primitives.
	 */
	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
		DataTypeToJacksonUtil.setBoolean(aGenerator, "generated", isGenerated());
		DataTypeToJacksonUtil.setBoolean(aGenerator, "facade", isFacade());
		DataTypeToJacksonUtil.setBoolean(aGenerator, "owned", isOwned());
		DataTypeToJacksonUtil.setEnum(aGenerator, "type", getEntityType());
		DataTypeToJacksonUtil.setString(aGenerator, "domain-name", getDomainName());
		DataTypeToJacksonUtil.setString(aGenerator, "definition-name", getDefinitionName());
		DataTypeToJacksonUtil.setString(aGenerator, "service-name", getServiceName());
		DataTypeToJacksonUtil.setString(aGenerator, "controller-name", getControllerName());
	}
}
