package com.galvavio.securityapicommons;

/**
 * The struct form of SdtHexaEncoder; it carries no fields.
 */
public final class StructSdtHexaEncoder
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtHexaEncoder( )
	{
	}
}
