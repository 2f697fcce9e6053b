/*
 * Starts an embedded Apache FtpServer once for the class and drives the FTPS client wrapper
 * against it. startServer builds a PKCS12 key store from TestKeys, limits the listener to TLSv1.2,
 * registers one user whose home is the root directory, and writes a trust store holding the server
 * certificate. options() then builds connection settings for that server, which each test adjusts.
 * The tests check transfers in both directions, that a white list stops an upload, and that failed
 * connects and transfers return false with the error flag set.
 */
package com.galvavio.genexusftps;

import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.ftplet.UserManager;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galvavio.TestKeys;
import com.galvavio.securityapicommons.SdtExtensionsWhiteList;

/** Runs the FTPS wrappers against an embedded FTP server with explicit TLS on 127.0.0.1. */
class FtpsTest
{
	/**
	 * Static, so one temporary directory is shared by the server and every test; local files
	 * written by one test stay visible to the next.
	 */
	@TempDir
	static Path dir;
	/**
	 * The user's home on the server, which the client sees as "/".
	 */
	static Path root;
	static FtpServer server;
	/**
	 * Chosen at startup and read by options() for every connection.
	 */
	static int port;
	static Path trustStore;

	@BeforeAll
	static void startServer() throws Exception
	{
		root = Files.createDirectories( dir.resolve( "root" ) );
		TestKeys serverKeys = new TestKeys( "RSA" );
		SslConfigurationFactory ssl = new SslConfigurationFactory();
		// keyStore writes the file with alias server and password storepw; the type and password
		// set below must match or the listener cannot read it.
		ssl.setKeystoreFile( serverKeys.keyStore( dir.resolve( "server.p12" ), "PKCS12", "server", "storepw" ).toFile() );
		ssl.setKeystoreType( "PKCS12" );
		ssl.setKeystorePassword( "storepw" );
		ssl.setSslProtocol( "TLSv1.2" );
		// Port 0 lets the operating system pick a free port; the socket is closed at once so the
		// FTP listener can bind that same port.
		try ( ServerSocket socket = new ServerSocket( 0 ) )
		{
			port = socket.getLocalPort();
		}
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress( "127.0.0.1" );
		listener.setPort( port );
		listener.setSslConfiguration( ssl.createSslConfiguration() );
		PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
		// The properties file must exist before the user manager is created;
		// ClearTextPasswordEncryptor compares the stored password as plain text.
		users.setFile( Files.createFile( dir.resolve( "users.properties" ) ).toFile() );
		users.setPasswordEncryptor( new ClearTextPasswordEncryptor() );
		UserManager userManager = users.createUserManager();
		BaseUser user = new BaseUser();
		user.setName( "ana" );
		user.setPassword( "secret" );
		user.setHomeDirectory( root.toString() );
		// WritePermission lets the user upload and delete inside its home; put and rm below depend
		// on it.
		user.setAuthorities( List.of( new WritePermission() ) );
		userManager.save( user );
		FtpServerFactory factory = new FtpServerFactory();
		factory.addListener( "default", listener.createListener() );
		factory.setUserManager( userManager );
		server = factory.createServer();
		server.start();
		// Built from the same TestKeys as the server, so the client trusts exactly this server's
		// certificate.
		trustStore = trustStore( "trust.p12", serverKeys );
	}

	static Path trustStore( String name, TestKeys keys ) throws Exception
	{
		KeyStore store = KeyStore.getInstance( "PKCS12" );
		// Loading with null creates an empty store; a KeyStore must be loaded before any entry is
		// set.
		store.load( null, null );
		store.setCertificateEntry( "server", keys.certificate );
		Path file = dir.resolve( name );
		try ( OutputStream out = Files.newOutputStream( file ) )
		{
			store.store( out, "trustpw".toCharArray() );
		}
		return file;
	}

	@AfterAll
	static void stopServer()
	{
		server.stop();
	}

	/**
	 * A new object per call, so a test can change one field, such as the password or protocol,
	 * without affecting other tests.
	 */
	static SdtFtpsOptions options()
	{
		SdtFtpsOptions options = new SdtFtpsOptions();
		options.setgxTv_SdtFtpsOptions_Host( "127.0.0.1" );
		options.setgxTv_SdtFtpsOptions_Port( port );
		options.setgxTv_SdtFtpsOptions_User( "ana" );
		options.setgxTv_SdtFtpsOptions_Password( "secret" );
		options.setgxTv_SdtFtpsOptions_Truststorepath( trustStore.toString() );
		options.setgxTv_SdtFtpsOptions_Truststorepassword( "trustpw" );
		return options;
	}

	@Test
	void explicitTlsInPassiveModePutsGetsAndRemoves() throws Exception
	{
		SdtFtpsClient client = new SdtFtpsClient();
		assertTrue( client.connect( options() ), client.geterrordescription() );
		assertEquals( "/", client.getworkingdirectory() );
		Files.createDirectories( root.resolve( "in" ) );
		Path local = Files.writeString( dir.resolve( "report.txt" ), "quarterly numbers" );
		// put takes a local file and a remote directory and keeps the file name, so the upload
		// lands at root/in/report.txt; the directory is made on the server side first.
		assertTrue( client.put( local.toString(), "/in" ), client.geterrordescription() );
		assertEquals( "quarterly numbers", Files.readString( root.resolve( "in/report.txt" ) ) );
		Path downloads = Files.createDirectories( dir.resolve( "downloads" ) );
		// get works the other way round: a remote path and a local directory, saving under the
		// remote file name.
		assertTrue( client.get( "/in/report.txt", downloads.toString() ), client.geterrordescription() );
		assertEquals( "quarterly numbers", Files.readString( downloads.resolve( "report.txt" ) ) );
		assertTrue( client.rm( "/in/report.txt" ) );
		assertFalse( Files.exists( root.resolve( "in/report.txt" ) ) );
		client.disconnect();
	}

	@Test
	void whiteListRefusesAFileBeforeItMoves() throws Exception
	{
		SdtFtpsOptions options = options();
		SdtExtensionsWhiteList whiteList = new SdtExtensionsWhiteList();
		// Only the txt extension is allowed, so run.exe is refused.
		whiteList.setextension( "txt" );
		options.setgxTv_SdtFtpsOptions_Whitelist( whiteList );
		SdtFtpsClient client = new SdtFtpsClient();
		assertTrue( client.connect( options ) );
		assertFalse( client.put( Files.writeString( dir.resolve( "run.exe" ), "binary" ).toString(), "/" ) );
		assertTrue( client.haserror() );
		// Checked on the server's disk: the refused file must never have been sent.
		assertFalse( Files.exists( root.resolve( "run.exe" ) ) );
		client.disconnect();
	}

	@Test
	void errors() throws Exception
	{
		SdtFtpsClient client = new SdtFtpsClient();
		// With no session yet, rm returns false and sets the error instead of throwing.
		assertFalse( client.rm( "/any.txt" ) );
		assertTrue( client.haserror(), "rm before connect" );

		SdtFtpsOptions wrongPassword = options();
		wrongPassword.setgxTv_SdtFtpsOptions_Password( "wrong" );
		// The same client object is reused after each failed connect, and the last block shows it
		// still connects afterwards.
		assertFalse( client.connect( wrongPassword ) );
		assertTrue( client.haserror(), "wrong password" );

		SdtFtpsOptions untrusted = options();
		// A trust store holding the certificate of an unrelated key pair, so the server
		// certificate cannot be validated.
		untrusted.setgxTv_SdtFtpsOptions_Truststorepath( trustStore( "other.p12", new TestKeys( "RSA" ) ).toString() );
		assertFalse( client.connect( untrusted ) );
		assertTrue( client.haserror(), "a trust store without the server's certificate" );

		SdtFtpsOptions oldProtocol = options();
		// SSL3 is refused as a protocol name; TLS1_3 is accepted as a name but fails because the
		// server offers only TLSv1.2.
		oldProtocol.setgxTv_SdtFtpsOptions_Protocol( "SSL3" );
		assertFalse( client.connect( oldProtocol ) );
		assertTrue( client.haserror(), "unknown protocol" );
		oldProtocol.setgxTv_SdtFtpsOptions_Protocol( "TLS1_3" );
		assertFalse( client.connect( oldProtocol ), "a protocol the server does not offer" );

		assertTrue( client.connect( options() ), client.geterrordescription() );
		assertFalse( client.get( "/missing.txt", dir.toString() ) );
		assertTrue( client.haserror(), "missing remote file" );
		assertFalse( Files.exists( dir.resolve( "missing.txt" ) ) );
		Path keep = Files.writeString( dir.resolve( "keep.txt" ), "my local data" );
		// root holds no keep.txt, so this get fails, and the existing local file of that name must
		// stay unchanged.
		assertFalse( client.get( "/keep.txt", dir.toString() ) );
		assertEquals( "my local data", Files.readString( keep ), "a failed get keeps the local file" );
		assertFalse( client.put( dir.resolve( "absent.txt" ).toString(), "/" ) );
		assertTrue( client.haserror(), "missing local file" );
		client.disconnect();
	}
}
