package com.galvavio.genexusftps;

/**
 * The struct form of SdtFtpsOptions; it carries no fields.
 */
public final class StructSdtFtpsOptions
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtFtpsOptions( )
	{
	}
}
