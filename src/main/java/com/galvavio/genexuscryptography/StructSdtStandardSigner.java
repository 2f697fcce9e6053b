package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtStandardSigner; it carries no fields.
 */
public final class StructSdtStandardSigner
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtStandardSigner( )
	{
	}
}
