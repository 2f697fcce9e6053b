package com.galvavio.genexusjwt;

/**
 * The struct form of SdtUnixTimestampCreator; it carries no fields.
 */
public final class StructSdtUnixTimestampCreator
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtUnixTimestampCreator( )
	{
	}
}
