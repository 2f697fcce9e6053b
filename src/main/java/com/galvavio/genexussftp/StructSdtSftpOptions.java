package com.galvavio.genexussftp;

/**
 * The struct form of SdtSftpOptions; it carries no fields.
 */
public final class StructSdtSftpOptions
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtSftpOptions( )
	{
	}
}
