package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtSymmetricStreamCipher; it carries no fields.
 */
public final class StructSdtSymmetricStreamCipher
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtSymmetricStreamCipher( )
	{
	}
}
