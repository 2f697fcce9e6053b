package com.genexus.securityapicommons.commons;

/**
 * The one error an object holds: each operation clears it when it starts and sets it on failure,
 * with a short code for the cause and a description that names it.
 */
public class ErrorState
{
	private boolean error;
	private String errorCode = "";
	private String errorDescription = "";

	public boolean hasError()
	{
		return error;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public String getErrorDescription()
	{
		return errorDescription;
	}

	protected void clearError()
	{
		error = false;
		errorCode = "";
		errorDescription = "";
	}

	protected void setError( String code, String description )
	{
		error = true;
		errorCode = code;
		errorDescription = description;
	}

	/** Sets the error and answers false, for boolean operations. */
	protected boolean fail( String code, String description )
	{
		setError( code, description );
		return false;
	}

	/** Sets the error and answers "", for text operations. */
	protected String failText( String code, String description )
	{
		setError( code, description );
		return "";
	}
}
