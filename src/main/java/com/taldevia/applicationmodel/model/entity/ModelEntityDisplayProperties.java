/*
 * Holds an entity's display pattern, singular and plural labels and list type, all null until set,
 * and exports them into the 'display-properties' object that ModelEntityProperties opens.
 */
package com.taldevia.applicationmodel.model.entity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationmetamodel.model.entity.ListType;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelEntityDisplayProperties implements Serializable
{
	private final static long serialVersionUID = 1;
	
	private	String		displayPattern		= null;
	private	String		label				= null;
	private	String		pluralLabel			= null;
	private	ListType	listType			= null;
	
	public String getDisplayPattern()
	{
		return displayPattern;
	}
	
	public void setDisplayPattern(
			String	aDisplayPattern)
	{
		displayPattern = aDisplayPattern;
	}

	public String getLabel()
	{
		return label;
	}
	
	public void setLabel(
			String	aLabel)
	{
		label = aLabel;
	}

	public String getPluralLabel()
	{
		return pluralLabel;
	}
	
	public void setPluralLabel(
			String	aPluralLabel)
	{
		pluralLabel = aPluralLabel;
	}
	
	public ListType getListType()
	{
		return listType;
	}
	
	public void setListType(
			ListType	aListType)
	{
		listType = aListType;
	}

	/**
	 * Keys are hyphenated ('display-pattern', 'plural-label', 'list-type'); the list type goes
	 * through the enum writer, and how a null value is written is left to DataTypeToJacksonUtil.
	 */
	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
		DataTypeToJacksonUtil.setString(aGenerator, "display-pattern", getDisplayPattern());
		DataTypeToJacksonUtil.setString(aGenerator, "label", getLabel());
		DataTypeToJacksonUtil.setString(aGenerator, "plural-label", getPluralLabel());
		DataTypeToJacksonUtil.setEnum(aGenerator, "list-type", getListType());
	}
}
