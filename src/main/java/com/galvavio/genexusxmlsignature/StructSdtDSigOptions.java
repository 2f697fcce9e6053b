package com.galvavio.genexusxmlsignature;

/**
 * The struct form of SdtDSigOptions; it carries no fields.
 */
public final class StructSdtDSigOptions
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtDSigOptions( )
	{
	}
}
