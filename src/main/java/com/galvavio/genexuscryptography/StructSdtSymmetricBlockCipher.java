package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtSymmetricBlockCipher; it carries no fields.
 */
public final class StructSdtSymmetricBlockCipher
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtSymmetricBlockCipher( )
	{
	}
}
