/*
 * A plain settings holder that SftpClient reads on connect and, for the white list, on every put
 * and get. By default the port is 22 and host key checking is on. Host, user, secrets and paths
 * start as empty strings, and the white list starts empty, which lets every file pass.
 */
package com.genexus.sftp;

import com.genexus.securityapicommons.utils.ExtensionsWhiteList;

/**
 * Where and how an SFTP client connects: host, port, user, password, private key, host key
 * checking against a known_hosts file, and the extensions that may be transferred.
 */
public class SftpOptions
{
	private String host = "";
	private int port = 22;
	private String user = "";
	private String password = "";
	private String keyPath = "";
	private String keyPassword = "";
	/**
	 * If this stays on while knownHostsPath is empty, connect asks for strict checking with no
	 * file to check against.
	 */
	private boolean allowHostKeyChecking = true;
	private String knownHostsPath = "";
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

	public String getKeyPath()
	{
		return keyPath;
	}

	public void setKeyPath( String value )
	{
		keyPath = value;
	}

	public String getKeyPassword()
	{
		return keyPassword;
	}

	public void setKeyPassword( String value )
	{
		keyPassword = value;
	}

	public boolean getAllowHostKeyChecking()
	{
		return allowHostKeyChecking;
	}

	public void setAllowHostKeyChecking( boolean value )
	{
		allowHostKeyChecking = value;
	}

	public String getKnownHostsPath()
	{
		return knownHostsPath;
	}

	public void setKnownHostsPath( String value )
	{
		knownHostsPath = value;
	}

	public ExtensionsWhiteList getWhiteList()
	{
		return whiteList;
	}

	/**
	 * A null list is accepted, and SftpClient then skips the extension check.
	 */
	public void setWhiteList( ExtensionsWhiteList value )
	{
		whiteList = value;
	}
}
