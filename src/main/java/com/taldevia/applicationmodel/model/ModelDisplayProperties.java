/*
 * Display-level application settings whose export writes nothing, so ModelProperties emits an
 * empty 'display-properties' object for it.
 */
package com.taldevia.applicationmodel.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelDisplayProperties implements Serializable
{
	private final static long serialVersionUID = 1;

	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
	}
}
