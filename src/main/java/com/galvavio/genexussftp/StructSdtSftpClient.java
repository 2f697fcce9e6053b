package com.galvavio.genexussftp;

/**
 * The struct form of SdtSftpClient; it carries no fields.
 */
public final class StructSdtSftpClient
{
	/**
	 * Empty, since there is no state to set up.
	 */
	public StructSdtSftpClient( )
	{
	}
}
