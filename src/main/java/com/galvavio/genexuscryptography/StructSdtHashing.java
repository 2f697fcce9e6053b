package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtHashing; it carries no fields.
 */
public final class StructSdtHashing
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtHashing( )
	{
	}
}
