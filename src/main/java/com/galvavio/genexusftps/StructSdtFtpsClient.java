package com.galvavio.genexusftps;

/**
 * The struct form of SdtFtpsClient; it carries no fields.
 */
public final class StructSdtFtpsClient
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtFtpsClient( )
	{
	}
}
