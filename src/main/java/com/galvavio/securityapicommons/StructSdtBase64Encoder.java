package com.galvavio.securityapicommons;

/**
 * The struct form of SdtBase64Encoder; it carries no fields.
 */
public final class StructSdtBase64Encoder
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtBase64Encoder( )
	{
	}
}
