/*
 * Holds an entity's unicity setting as a two-dimensional string array and exports it under the key
 * 'unicity'.
 */
package com.taldevia.applicationmodel.model.entity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelEntityDatabaseProperties implements Serializable
{
	private final static long serialVersionUID = 1;
	
	/**
	 * Null until set; the setter keeps the caller's array, so later changes to that array show
	 * through here.
	 */
	private String[][]	unicity	= null;
	
	public String[][] getUnicity()
	{
		return unicity;
	}
	
	public void setUnicity(
			String[][]	aUnicity)
	{
		unicity	= aUnicity;
	}

	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
		DataTypeToJacksonUtil.setStringArrayArray(aGenerator, "unicity", getUnicity());
	}
}
