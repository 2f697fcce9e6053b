package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtCmac; it carries no fields.
 */
public final class StructSdtCmac
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtCmac( )
	{
	}
}
