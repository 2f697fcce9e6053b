package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtChecksumCreator; it carries no fields.
 */
public final class StructSdtChecksumCreator
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtChecksumCreator( )
	{
	}
}
