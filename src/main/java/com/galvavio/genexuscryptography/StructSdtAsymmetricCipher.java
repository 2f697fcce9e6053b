package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtAsymmetricCipher; it carries no fields.
 */
public final class StructSdtAsymmetricCipher
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtAsymmetricCipher( )
	{
	}
}
