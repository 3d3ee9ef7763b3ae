/*
 * Holds the application-wide admin login, admin password and backend and frontend ports as mutable
 * values, all null until set, and exports them as four JSON fields.
 */
package com.taldevia.applicationmodel.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.password.Password;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

public class ModelApplicationProperties implements Serializable
{
	private final static long serialVersionUID = 1;

	private	Email	adminLogin			= null;
	private	Password adminPassword		= null;
	private	Integer	backendPort			= null;
	private	Integer	frontendPort		= null;
	
	public Email getAdminLogin()
	{
		return adminLogin;
	}

	public void setAdminLogin(
			Email aAdminLogin)
	{
		adminLogin = aAdminLogin;
	}

	public Password getAdminPassword()
	{
		return adminPassword;
	}

	public void setAdminPassword(
			Password aAdminPassword)
	{
		adminPassword = aAdminPassword;
	}

	
	public Integer getBackendPort()
	{
		return backendPort;
	}

	public void setBackendPort(
			Integer aBackendPort)
	{
		backendPort = aBackendPort;
	}

	public Integer getFrontendPort()
	{
		return frontendPort;
	}

	public void setFrontendPort(
			Integer aFrontendPort)
	{
		frontendPort = aFrontendPort;
	}


	/**
	 * Writes into the 'application-properties' object that ModelProperties.export opens, using
	 * hyphenated keys in a fixed order; how a null value is written is left to
	 * DataTypeToJacksonUtil.
	 */
	@DartIgnore
	public void export(
			JsonGenerator	aGenerator) throws Exception
	{
		DataTypeToJacksonUtil.setEmail(aGenerator, "admin-login", getAdminLogin());
		DataTypeToJacksonUtil.setPassword(aGenerator, "admin-password", getAdminPassword());
		DataTypeToJacksonUtil.setInteger(aGenerator, "backend-port", getBackendPort());
		DataTypeToJacksonUtil.setInteger(aGenerator, "frontend-port", getFrontendPort());
	}

}
