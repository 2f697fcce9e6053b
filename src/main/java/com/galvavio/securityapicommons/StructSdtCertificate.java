package com.galvavio.securityapicommons;

/**
 * The struct form of SdtCertificate; it carries no fields.
 */
public final class StructSdtCertificate
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtCertificate( )
	{
	}
}
