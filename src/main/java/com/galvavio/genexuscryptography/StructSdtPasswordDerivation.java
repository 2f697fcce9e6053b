package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtPasswordDerivation; it carries no fields.
 */
public final class StructSdtPasswordDerivation
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtPasswordDerivation( )
	{
	}
}
