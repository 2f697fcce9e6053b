package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtHmac; it carries no fields.
 */
public final class StructSdtHmac
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtHmac( )
	{
	}
}
