package com.galvavio.genexuscryptography;

/**
 * The struct form of SdtSignatureStandardOptions; it carries no fields.
 */
public final class StructSdtSignatureStandardOptions
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtSignatureStandardOptions( )
	{
	}
}
