/*
 * Holds one JSch session and its SFTP channel between connect and disconnect. put, get, rm and
 * getWorkingDirectory all need the channel and answer SF003 without it. connect keeps the options
 * only on success, and ready uses their white list to screen file names for put and get, while rm
 * skips that screen. Every public method except disconnect starts with clearError and reports
 * failures under SF codes.
 */
package com.genexus.sftp;

import java.io.File;
import java.io.IOException;

import com.genexus.securityapicommons.commons.ErrorState;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

/**
 * An SFTP client on JSch: connects with a password and/or a private key, checks the server's host
 * key against a known_hosts file unless told not to, and puts, gets and removes files that the
 * options' white list lets pass.
 */
public class SftpClient extends ErrorState
{
	private static final int TIMEOUT_MILLIS = 15000;

	private Session session;
	private ChannelSftp channel;
	private SftpOptions options;

	public boolean connect( SftpOptions options )
	{
		clearError();
		// Dropping any earlier connection first lets connect be called again on the same client.
		disconnect();
		if ( options.getHost() == null || options.getHost().trim().isEmpty() )
		{
			return fail( "SF001", "The host is empty" );
		}
		try
		{
			JSch jsch = new JSch();
			if ( !isEmpty( options.getKeyPath() ) )
			{
				// A blank key password is passed as null, meaning the key has no passphrase.
				jsch.addIdentity( options.getKeyPath(), isEmpty( options.getKeyPassword() ) ? null : options.getKeyPassword() );
			}
			// With checking on but no known_hosts path, no file is read, and StrictHostKeyChecking
			// "yes" then rejects any host whose key JSch does not already know.
			if ( options.getAllowHostKeyChecking() && !isEmpty( options.getKnownHostsPath() ) )
			{
				jsch.setKnownHosts( options.getKnownHostsPath() );
			}
			session = jsch.getSession( options.getUser(), options.getHost().trim(), options.getPort() );
			session.setConfig( "StrictHostKeyChecking", options.getAllowHostKeyChecking() ? "yes" : "no" );
			session.setConfig( "PreferredAuthentications", "publickey,keyboard-interactive,password" );
			if ( !isEmpty( options.getPassword() ) )
			{
				session.setPassword( options.getPassword() );
			}
			session.connect( TIMEOUT_MILLIS );
			channel = (ChannelSftp) session.openChannel( "sftp" );
			channel.connect( TIMEOUT_MILLIS );
			// Stored only after both connects succeed; after a failed attempt the channel is null,
			// so ready stops at SF003 before reading options.
			this.options = options;
			return true;
		}
		catch ( JSchException e )
		{
			// Releases a session that connected before the channel failed to open.
			disconnect();
			return fail( "SF002", "Cannot connect (refused login, unknown host key or no server): " + e.getMessage() );
		}
	}

	public boolean put( String localPath, String remoteDir )
	{
		clearError();
		File local = new File( localPath );
		// The white list is checked against the local file's name before the file's existence is
		// checked.
		if ( !ready( local.getName() ) )
		{
			return false;
		}
		if ( !local.isFile() )
		{
			return fail( "SF005", "The local file does not exist: " + localPath );
		}
		try
		{
			channel.put( local.getPath(), remotePath( remoteDir, local.getName() ) );
			return true;
		}
		catch ( SftpException e )
		{
			return fail( "SF006", "Cannot upload " + localPath + ": " + e.getMessage() );
		}
	}

	public boolean get( String remoteFilePath, String localDir )
	{
		clearError();
		// The name after the last slash, or the whole path when there is none: "/in/a.csv" gives
		// "a.csv".
		String name = remoteFilePath.substring( remoteFilePath.lastIndexOf( '/' ) + 1 );
		if ( !ready( name ) )
		{
			return false;
		}
		try
		{
			// stat throws for a missing remote file before replaceFile is called.
			channel.stat( remoteFilePath );
			return replaceFile( new File( localDir, name ), out ->
			{
				channel.get( remoteFilePath, out );
				return true;
			} );
		}
		catch ( SftpException | IOException e )
		{
			return fail( "SF007", "Cannot download " + remoteFilePath + ": " + e.getMessage() );
		}
	}

	public boolean rm( String remoteFilePath )
	{
		clearError();
		if ( channel == null )
		{
			return fail( "SF003", "Not connected" );
		}
		try
		{
			channel.rm( remoteFilePath );
			return true;
		}
		catch ( SftpException e )
		{
			return fail( "SF008", "Cannot remove " + remoteFilePath + ": " + e.getMessage() );
		}
	}

	public String getWorkingDirectory()
	{
		clearError();
		if ( channel == null )
		{
			return failText( "SF003", "Not connected" );
		}
		try
		{
			return channel.pwd();
		}
		catch ( SftpException e )
		{
			return failText( "SF009", "Cannot read the working directory: " + e.getMessage() );
		}
	}

	/**
	 * Can be called repeatedly, since each part is closed once and then set to null; the channel
	 * goes before the session it runs on.
	 */
	public void disconnect()
	{
		if ( channel != null )
		{
			channel.disconnect();
			channel = null;
		}
		if ( session != null )
		{
			session.disconnect();
			session = null;
		}
	}

	/** Connected, and the file name passes the white list; otherwise the error is set. */
	private boolean ready( String fileName )
	{
		if ( channel == null )
		{
			return fail( "SF003", "Not connected" );
		}
		if ( options.getWhiteList() != null && !options.getWhiteList().isValid( fileName ) )
		{
			return fail( "SF004", "The white list does not let the file pass: " + fileName );
		}
		return true;
	}

	private static String remotePath( String remoteDir, String name )
	{
		if ( isEmpty( remoteDir ) )
		{
			return name;
		}
		// "/up" and "/up/" both give "/up/a.txt", and a blank directory leaves the bare name,
		// relative to the channel's current directory.
		return remoteDir.endsWith( "/" ) ? remoteDir + name : remoteDir + "/" + name;
	}

	private static boolean isEmpty( String value )
	{
		return value == null || value.trim().isEmpty();
	}
}
