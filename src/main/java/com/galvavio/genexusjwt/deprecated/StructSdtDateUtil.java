package com.galvavio.genexusjwt.deprecated;

/**
 * The struct form of SdtDateUtil; it carries no fields.
 */
public final class StructSdtDateUtil
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtDateUtil( )
	{
	}
}
