package com.galvavio.genexusjwt;

/**
 * The struct form of SdtPrivateClaims; it carries no fields.
 */
public final class StructSdtPrivateClaims
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtPrivateClaims( )
	{
	}
}
