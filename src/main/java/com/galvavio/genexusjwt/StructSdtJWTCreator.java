package com.galvavio.genexusjwt;

/**
 * The struct form of SdtJWTCreator; it carries no fields.
 */
public final class StructSdtJWTCreator
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtJWTCreator( )
	{
	}
}
