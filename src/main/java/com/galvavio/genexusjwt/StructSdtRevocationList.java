package com.galvavio.genexusjwt;

/**
 * The struct form of SdtRevocationList; it carries no fields.
 */
public final class StructSdtRevocationList
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtRevocationList( )
	{
	}
}
