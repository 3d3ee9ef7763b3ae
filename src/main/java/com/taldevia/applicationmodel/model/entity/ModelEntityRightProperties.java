/*
 * Entity right settings whose export writes nothing, so ModelEntityProperties emits an empty
 * 'right-properties' object for each entity.
 */
package com.taldevia.applicationmodel.model.entity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelEntityRightProperties implements Serializable
{
	private final static long serialVersionUID = 1;

	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
	}
}
