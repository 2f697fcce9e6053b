package com.galvavio.genexusxmlsignature;

/**
 * The struct form of SdtJavaConfig; it carries no fields.
 */
public final class StructSdtJavaConfig
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtJavaConfig( )
	{
	}
}
