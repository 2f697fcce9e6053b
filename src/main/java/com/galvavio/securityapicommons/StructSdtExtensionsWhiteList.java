package com.galvavio.securityapicommons;

/**
 * The struct form of SdtExtensionsWhiteList; it carries no fields.
 */
public final class StructSdtExtensionsWhiteList
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtExtensionsWhiteList( )
	{
	}
}
