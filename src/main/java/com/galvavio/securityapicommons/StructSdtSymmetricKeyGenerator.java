package com.galvavio.securityapicommons;

/**
 * The struct form of SdtSymmetricKeyGenerator; it carries no fields.
 */
public final class StructSdtSymmetricKeyGenerator
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtSymmetricKeyGenerator( )
	{
	}
}
