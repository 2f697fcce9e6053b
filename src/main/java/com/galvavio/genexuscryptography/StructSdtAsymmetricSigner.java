package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtAsymmetricSigner; it carries no fields.
 */
public final class StructSdtAsymmetricSigner
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtAsymmetricSigner( )
	{
	}
}
