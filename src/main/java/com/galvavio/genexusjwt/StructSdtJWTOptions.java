package com.galvavio.genexusjwt;

/**
 * The struct form of SdtJWTOptions; it carries no fields.
 */
public final class StructSdtJWTOptions
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtJWTOptions( )
	{
	}
}
