package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtCryptographyEncodingUtil; it carries no fields.
 */
public final class StructSdtCryptographyEncodingUtil
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtCryptographyEncodingUtil( )
	{
	}
}
