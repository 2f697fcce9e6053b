package com.galvavio.securityapicommons;

/**
 * The struct form of SdtPrivateKey; it carries no fields.
 */
public final class StructSdtPrivateKey
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtPrivateKey( )
	{
	}
}
