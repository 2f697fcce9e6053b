/*
 * Holds five text settings for an XML signature. Each has a default, a getter, and a setter that
 * stores the given value, null included, without any check.
 */
package com.genexus.commons;

/**
 * The options of an XML signature: signature type, canonicalization, key info type, schema path
 * and identifier attribute.
 */
public class DSigOptions
{
	/**
	 * The three non-empty defaults apply when no setter is called.
	 */
	private String dSigSignatureType = "ENVELOPED";
	private String canonicalization = "C14n_WITH_COMMENTS";
	private String keyInfoType = "X509Certificate";
	/**
	 * The schema path and identifier attribute default to empty strings, not null.
	 */
	private String xmlSchemaPath = "";
	private String identifierAttribute = "";

	public String getDSigSignatureType()
	{
		return dSigSignatureType;
	}

	public void setDSigSignatureType( String value )
	{
		dSigSignatureType = value;
	}

	public String getCanonicalization()
	{
		return canonicalization;
	}

	public void setCanonicalization( String value )
	{
		canonicalization = value;
	}

	public String getKeyInfoType()
	{
		return keyInfoType;
	}

	public void setKeyInfoType( String value )
	{
		keyInfoType = value;
	}

	public String getXmlSchemaPath()
	{
		return xmlSchemaPath;
	}

	public void setXmlSchemaPath( String value )
	{
		xmlSchemaPath = value;
	}

	public String getIdentifierAttribute()
	{
		return identifierAttribute;
	}

	public void setIdentifierAttribute( String value )
	{
		identifierAttribute = value;
	}
}
