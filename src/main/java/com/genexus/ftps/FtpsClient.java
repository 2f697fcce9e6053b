/*
 * Wraps one Commons Net FTPSClient session that connect opens and disconnect closes. Put, get, rm
 * and getWorkingDirectory use that session and report FT007 until a connect succeeds. Connect
 * checks the option strings and builds the client with trust from the given trust store or Java's
 * default. It then connects, logs in, and sets data channel protection, binary type and passive or
 * active mode. Only after all that does it keep the options, whose white list ready later reads.
 */
package com.genexus.ftps;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.securityapicommons.commons.ErrorState;

/**
 * An FTPS client on Commons Net: explicit or implicit TLS, trusting the trust store's
 * certificates (or Java's default trust), binary transfers in active or passive mode, and puts,
 * gets and removes of files that the options' white list lets pass.
 */
public class FtpsClient extends ErrorState
{
	private static final int TIMEOUT_MILLIS = 15000;
	/**
	 * Maps option names to JSSE protocol names; any other value yields null, which connect rejects
	 * with FT001.
	 */
	private static final Map<String, String> PROTOCOLS = Map.of( "TLS1_0", "TLSv1", "TLS1_1", "TLSv1.1", "TLS1_2", "TLSv1.2", "TLS1_3", "TLSv1.3" );

	private FTPSClient client;
	private FtpsOptions options;

	public boolean connect( FtpsOptions options )
	{
		clearError();
		// Drops any earlier session first, so a failed connect leaves the object not connected
		// rather than still on the old server.
		disconnect();
		String protocol = PROTOCOLS.get( trimmed( options.getProtocol() ) );
		String encryptionMode = trimmed( options.getEncryptionMode() );
		String connectionMode = trimmed( options.getConnectionMode() );
		Charset encoding = CryptographyEncodingUtil.getCharset( options.getEncoding() );
		// Modes match exactly after trimming, so lower case fails; a null charset counts as an
		// unknown encoding.
		if ( protocol == null || encoding == null || !( encryptionMode.equals( "EXPLICIT" ) || encryptionMode.equals( "IMPLICIT" ) ) || !( connectionMode.equals( "ACTIVE" ) || connectionMode.equals( "PASSIVE" ) ) )
		{
			return fail( "FT001", "Unknown protocol, encoding, encryption mode or connection mode" );
		}
		if ( trimmed( options.getHost() ).isEmpty() )
		{
			return fail( "FT002", "The host is empty" );
		}
		// The second argument selects implicit TLS, where the handshake starts as soon as the
		// socket opens, instead of explicit AUTH after the greeting.
		FTPSClient ftps = new FTPSClient( protocol, encryptionMode.equals( "IMPLICIT" ) );
		try
		{
			TrustManagerFactory trust = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
			// An empty path passes a null KeyStore, which makes the factory use Java's default
			// trust. Otherwise the store file is opened with its password; a null password throws
			// here and is reported as FT006.
			trust.init( trimmed( options.getTrustStorePath() ).isEmpty() ? null : KeyStore.getInstance( new File( options.getTrustStorePath() ), options.getTrustStorePassword().toCharArray() ) );
			ftps.setTrustManager( trust.getTrustManagers()[0] );
			ftps.setEnabledProtocols( new String[] { protocol } );
			ftps.setControlEncoding( encoding.name() );
			ftps.setConnectTimeout( TIMEOUT_MILLIS );
			ftps.setDefaultTimeout( TIMEOUT_MILLIS );
			ftps.connect( options.getHost().trim(), options.getPort() );
			// Stored before the reply checks, so failConnect can close this socket through
			// disconnect.
			client = ftps;
			if ( !FTPReply.isPositiveCompletion( ftps.getReplyCode() ) )
			{
				return failConnect( "FT003", "The server refused the connection: " + ftps.getReplyString() );
			}
			if ( !ftps.login( options.getUser(), options.getPassword() ) )
			{
				return failConnect( "FT004", "The server refused the login: " + ftps.getReplyString() );
			}
			// PBSZ 0 must come before PROT; PROT P encrypts the data channel and PROT C leaves it
			// clear.
			ftps.execPBSZ( 0 );
			ftps.execPROT( options.getForceEncryption() ? "P" : "C" );
			ftps.setFileType( FTP.BINARY_FILE_TYPE );
			if ( connectionMode.equals( "PASSIVE" ) )
			{
				ftps.enterLocalPassiveMode();
			}
			else
			{
				ftps.enterLocalActiveMode();
			}
			this.options = options;
			return true;
		}
		catch ( SSLException e )
		{
			// Caught before the IOException branch because SSLException is an IOException.
			return failConnect( "FT005", "The server's certificate is not trusted or TLS failed: " + e.getMessage() );
		}
		catch ( IOException | GeneralSecurityException | RuntimeException e )
		{
			return failConnect( "FT006", "Cannot connect: " + e.getMessage() );
		}
	}

	public boolean put( String localPath, String remoteDir )
	{
		clearError();
		File local = new File( localPath );
		if ( !ready( local.getName() ) )
		{
			return false;
		}
		if ( !local.isFile() )
		{
			return fail( "FT009", "The local file does not exist: " + localPath );
		}
		// Example: dir "in" or "in/" with file "a.txt" gives "in/a.txt"; a null or blank dir
		// stores "a.txt" in the server's working directory.
		String remote = remoteDir == null || remoteDir.trim().isEmpty() ? local.getName() : remoteDir.endsWith( "/" ) ? remoteDir + local.getName() : remoteDir + "/" + local.getName();
		try ( InputStream in = Files.newInputStream( local.toPath() ) )
		{
			// On a refused upload, fail sets FT010 with the server's reply and answers false, so
			// the expression still returns false.
			return client.storeFile( remote, in ) || fail( "FT010", "Cannot upload " + localPath + ": " + client.getReplyString() );
		}
		catch ( IOException e )
		{
			return fail( "FT010", "Cannot upload " + localPath + ": " + e.getMessage() );
		}
	}

	public boolean get( String remoteFilePath, String localDir )
	{
		clearError();
		// Example: "out/b.csv" gives "b.csv"; a path with no slash is its own name, since
		// lastIndexOf gives -1 and the substring starts at 0.
		String name = remoteFilePath.substring( remoteFilePath.lastIndexOf( '/' ) + 1 );
		if ( !ready( name ) )
		{
			return false;
		}
		boolean received;
		try
		{
			// replaceFile writes to a part file and moves it onto localDir/name only when
			// retrieveFile answers true, so a failed download keeps any existing local file.
			received = replaceFile( new File( localDir, name ), out -> client.retrieveFile( remoteFilePath, out ) );
		}
		catch ( IOException e )
		{
			// An IOException is reported like a refused transfer, with the last reply text instead
			// of the exception message.
			received = false;
		}
		if ( !received )
		{
			return fail( "FT011", "Cannot download " + remoteFilePath + ": " + client.getReplyString() );
		}
		return true;
	}

	public boolean rm( String remoteFilePath )
	{
		clearError();
		if ( client == null )
		{
			return fail( "FT007", "Not connected" );
		}
		try
		{
			return client.deleteFile( remoteFilePath ) || fail( "FT012", "Cannot remove " + remoteFilePath + ": " + client.getReplyString() );
		}
		catch ( IOException e )
		{
			return fail( "FT012", "Cannot remove " + remoteFilePath + ": " + e.getMessage() );
		}
	}

	public String getWorkingDirectory()
	{
		clearError();
		if ( client == null )
		{
			return failText( "FT007", "Not connected" );
		}
		try
		{
			String directory = client.printWorkingDirectory();
			return directory == null ? failText( "FT013", "Cannot read the working directory: " + client.getReplyString() ) : directory;
		}
		catch ( IOException e )
		{
			return failText( "FT013", "Cannot read the working directory: " + e.getMessage() );
		}
	}

	/**
	 * Leaves the error untouched, so connect can call it first and failConnect can set its own
	 * error after it.
	 */
	public void disconnect()
	{
		if ( client != null )
		{
			try
			{
				client.disconnect();
			}
			catch ( IOException e )
			{
				// the connection is dropped either way
			}
			// Nulled even when closing throws, so later calls see FT007.
			client = null;
		}
	}

	/** Connected, and the file name passes the white list; otherwise the error is set. */
	private boolean ready( String fileName )
	{
		if ( client == null )
		{
			return fail( "FT007", "Not connected" );
		}
		// A null white list lets every name pass.
		if ( options.getWhiteList() != null && !options.getWhiteList().isValid( fileName ) )
		{
			return fail( "FT008", "The white list does not let the file pass: " + fileName );
		}
		return true;
	}

	private boolean failConnect( String code, String description )
	{
		disconnect();
		return fail( code, description );
	}

	private static String trimmed( String value )
	{
		return value == null ? "" : value.trim();
	}
}
