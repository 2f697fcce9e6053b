package com.galvavio.securityapicommons;

/**
 * The struct form of SdtPublicKey; it carries no fields.
 */
public final class StructSdtPublicKey
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtPublicKey( )
	{
	}
}
