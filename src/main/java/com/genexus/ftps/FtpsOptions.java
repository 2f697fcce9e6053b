/*
 * Holds plain, mutable settings that FtpsClient.connect reads at each connect. Nothing is checked
 * here, so bad values show up as connect errors.
 */
package com.genexus.ftps;

import com.genexus.securityapicommons.utils.ExtensionsWhiteList;

/**
 * Where and how an FTPS client connects: host, port, user, password, control channel encoding,
 * TLS protocol, explicit or implicit TLS, active or passive mode, data channel protection, the
 * trust store, and the extensions that may be transferred.
 */
public class FtpsOptions
{
	private String host = "";
	/**
	 * The usual FTP control port; implicit TLS servers often listen elsewhere, so set the port to
	 * match.
	 */
	private int port = 21;
	private String user = "";
	private String password = "";
	/**
	 * Resolved to a Charset by CryptographyEncodingUtil.getCharset; a name it does not know makes
	 * connect fail with FT001.
	 */
	private String encoding = "UTF_8";
	/**
	 * One of TLS1_0 to TLS1_3, mapped by connect to the JSSE name; that protocol alone is enabled.
	 */
	private String protocol = "TLS1_2";
	/**
	 * EXPLICIT or IMPLICIT, matched after trimming and in upper case only.
	 */
	private String encryptionMode = "EXPLICIT";
	/**
	 * PASSIVE or ACTIVE, matched like the encryption mode.
	 */
	private String connectionMode = "PASSIVE";
	/**
	 * True sends PROT P, which encrypts file transfers; false sends PROT C.
	 */
	private boolean forceEncryption = true;
	/**
	 * Empty means Java's default trust; otherwise this is a key store file opened with
	 * trustStorePassword.
	 */
	private String trustStorePath = "";
	private String trustStorePassword = "";
	/**
	 * A new list by default; setting it to null turns the file name check off.
	 */
	private ExtensionsWhiteList whiteList = new ExtensionsWhiteList();

	public String getHost()
	{
		return host;
	}

	public void setHost( String value )
	{
		host = value;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort( int value )
	{
		port = value;
	}

	public String getUser()
	{
		return user;
	}

	public void setUser( String value )
	{
		user = value;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword( String value )
	{
		password = value;
	}

	public String getEncoding()
	{
		return encoding;
	}

	public void setEncoding( String value )
	{
		encoding = value;
	}

	public String getProtocol()
	{
		return protocol;
	}

	public void setProtocol( String value )
	{
		protocol = value;
	}

	public String getEncryptionMode()
	{
		return encryptionMode;
	}

	public void setEncryptionMode( String value )
	{
		encryptionMode = value;
	}

	public String getConnectionMode()
	{
		return connectionMode;
	}

	public void setConnectionMode( String value )
	{
		connectionMode = value;
	}

	public boolean getForceEncryption()
	{
		return forceEncryption;
	}

	public void setForceEncryption( boolean value )
	{
		forceEncryption = value;
	}

	public String getTrustStorePath()
	{
		return trustStorePath;
	}

	public void setTrustStorePath( String value )
	{
		trustStorePath = value;
	}

	public String getTrustStorePassword()
	{
		return trustStorePassword;
	}

	public void setTrustStorePassword( String value )
	{
		trustStorePassword = value;
	}

	public ExtensionsWhiteList getWhiteList()
	{
		return whiteList;
	}

	public void setWhiteList( ExtensionsWhiteList value )
	{
		whiteList = value;
	}
}
