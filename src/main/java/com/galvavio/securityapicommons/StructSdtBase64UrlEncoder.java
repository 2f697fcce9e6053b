package com.galvavio.securityapicommons;

/**
 * The struct form of SdtBase64UrlEncoder; it carries no fields.
 */
public final class StructSdtBase64UrlEncoder
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtBase64UrlEncoder( )
	{
	}
}
