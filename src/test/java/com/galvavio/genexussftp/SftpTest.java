/*
 * Exercises the SFTP client wrapper end to end against an Apache SSHD server that is started once
 * for the whole class on 127.0.0.1. The server's SFTP view is rooted in a folder under the shared
 * temporary directory. The server accepts user ana either by password or by the class's generated
 * RSA key. Its generated host key is written to a known_hosts file so clients can check it. Tests
 * build connection settings from options(), add a password or a key, then check results both
 * through the client and directly in the server's root folder.
 */
package com.galvavio.genexussftp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.AccessDeniedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PublicKey;
import java.util.List;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.session.ServerSession;
import org.apache.sshd.sftp.server.Handle;
import org.apache.sshd.sftp.server.SftpEventListener;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galvavio.TestKeys;
import com.galvavio.securityapicommons.SdtExtensionsWhiteList;

/** Runs the SFTP wrappers against an embedded SFTP server on 127.0.0.1, rooted in a temporary folder. */
class SftpTest
{
	/**
	 * Being static, this is one temporary directory for the whole class. It holds the server root,
	 * the host key, known_hosts and the client's local files, so every test sees files the others
	 * left behind.
	 */
	@TempDir
	static Path dir;
	/**
	 * Folder the server exposes as "/" through the virtual file system; tests read it directly to
	 * confirm uploads and removals.
	 */
	static Path root;
	static SshServer server;
	/**
	 * Client RSA key pair; its public half is what the server's key authenticator compares
	 * against.
	 */
	static TestKeys clientKeys;
	static Path knownHosts;

	@BeforeAll
	static void startServer() throws Exception
	{
		root = Files.createDirectories( dir.resolve( "root" ) );
		clientKeys = new TestKeys( "RSA" );
		PublicKey clientPublic = clientKeys.keyPair.getPublic();
		server = SshServer.setUpDefaultServer();
		server.setHost( "127.0.0.1" );
		// Port 0 lets the operating system pick a free port. server.getPort() reports the real
		// port only after start(), and both options() and the known_hosts line depend on that.
		server.setPort( 0 );
		// Generates a host key on first use and stores it in host.ser, so the key loaded after
		// start() is the one the server presents.
		SimpleGeneratorHostKeyProvider hostKeys = new SimpleGeneratorHostKeyProvider( dir.resolve( "host.ser" ) );
		server.setKeyPairProvider( hostKeys );
		// Only user ana with password secret gets in; errors() relies on a wrong password being
		// refused.
		server.setPasswordAuthenticator( ( user, password, session ) -> user.equals( "ana" ) && password.equals( "secret" ) );
		// Key login succeeds only when the offered key equals the client key pair generated above.
		server.setPublickeyAuthenticator( ( user, key, session ) -> user.equals( "ana" ) && KeyUtils.compareKeys( key, clientPublic ) );
		SftpSubsystemFactory sftp = new SftpSubsystemFactory();
		// Vetoes opening any file whose name ends in locked.txt, so a get of /locked.txt fails
		// after connecting even though the file exists.
		sftp.addSftpEventListener( new SftpEventListener()
		{
			@Override
			public void opening( ServerSession session, String remoteHandle, Handle localHandle ) throws IOException
			{
				if ( localHandle.getFile().endsWith( "locked.txt" ) )
				{
					throw new AccessDeniedException( "locked.txt" );
				}
			}
		} );
		server.setSubsystemFactories( List.of( sftp ) );
		// Maps the SFTP "/" onto root, which is why getworkingdirectory() reports "/".
		server.setFileSystemFactory( new VirtualFileSystemFactory( root ) );
		server.start();
		PublicKey hostKey = hostKeys.loadKeys( null ).iterator().next().getPublic();
		// Written after start() because the entry needs the bound port; the "[host]:port" form is
		// how known_hosts names a host on a port other than 22.
		knownHosts = Files.writeString( dir.resolve( "known_hosts" ), "[127.0.0.1]:" + server.getPort() + " " + PublicKeyEntry.toString( hostKey ) + "\n" );
	}

	@AfterAll
	static void stopServer() throws Exception
	{
		// Passing true stops the server at once instead of waiting for open sessions to close.
		server.stop( true );
	}

	/**
	 * Base settings every test starts from: host, the bound port, user ana and the known_hosts
	 * file. No password or key is set, so each test adds its own credential.
	 */
	static SdtSftpOptions options()
	{
		SdtSftpOptions options = new SdtSftpOptions();
		options.setgxTv_SdtSftpOptions_Host( "127.0.0.1" );
		options.setgxTv_SdtSftpOptions_Port( server.getPort() );
		options.setgxTv_SdtSftpOptions_User( "ana" );
		options.setgxTv_SdtSftpOptions_Knownhostspath( knownHosts.toString() );
		return options;
	}

	@Test
	void passwordLoginWithHostKeyCheckingPutsGetsAndRemoves() throws Exception
	{
		SdtSftpOptions options = options();
		options.setgxTv_SdtSftpOptions_Password( "secret" );
		SdtSftpClient client = new SdtSftpClient();
		// The error description is the assertion message, so a failed connect shows its reason.
		assertTrue( client.connect( options ), client.geterrordescription() );
		assertEquals( "/", client.getworkingdirectory() );
		Files.createDirectories( root.resolve( "in" ) );
		Path local = Files.writeString( dir.resolve( "report.txt" ), "quarterly numbers" );
		// Uploads into the existing remote folder /in under the local file name; the bytes are
		// then read straight from root.
		assertTrue( client.put( local.toString(), "/in" ), client.geterrordescription() );
		assertEquals( "quarterly numbers", Files.readString( root.resolve( "in/report.txt" ) ) );
		Path downloads = Files.createDirectories( dir.resolve( "downloads" ) );
		// The target is a local folder, and the file lands there under its remote name,
		// report.txt.
		assertTrue( client.get( "/in/report.txt", downloads.toString() ), client.geterrordescription() );
		assertEquals( "quarterly numbers", Files.readString( downloads.resolve( "report.txt" ) ) );
		assertTrue( client.rm( "/in/report.txt" ) );
		assertFalse( Files.exists( root.resolve( "in/report.txt" ) ) );
		// Disconnecting twice checks that a second call on a closed client does not throw.
		client.disconnect();
		client.disconnect();
	}

	@Test
	void keyLoginWithoutHostKeyChecking() throws Exception
	{
		SdtSftpOptions options = options();
		// Key login uses a PEM file of the client key pair and sets no password.
		options.setgxTv_SdtSftpOptions_Keypath( TestKeys.pem( dir.resolve( "id_rsa" ), clientKeys.keyPair ).toString() );
		// With checking off, the empty known_hosts path does not stop the connection.
		options.setgxTv_SdtSftpOptions_Allowhostkeychecking( false );
		options.setgxTv_SdtSftpOptions_Knownhostspath( "" );
		SdtSftpClient client = new SdtSftpClient();
		assertTrue( client.connect( options ), client.geterrordescription() );
		assertEquals( "/", client.getworkingdirectory() );
		client.disconnect();
	}

	@Test
	void whiteListRefusesAFileBeforeItMoves() throws Exception
	{
		SdtSftpOptions options = options();
		options.setgxTv_SdtSftpOptions_Password( "secret" );
		SdtExtensionsWhiteList whiteList = new SdtExtensionsWhiteList();
		// ".txt" is the only allowed extension, so run.exe must be refused.
		whiteList.setextension( ".txt" );
		options.setgxTv_SdtSftpOptions_Whitelist( whiteList );
		SdtSftpClient client = new SdtSftpClient();
		assertTrue( client.connect( options ) );
		Path program = Files.writeString( dir.resolve( "run.exe" ), "binary" );
		assertFalse( client.put( program.toString(), "/" ) );
		assertTrue( client.haserror() );
		// No run.exe in root shows the extension check happens before any bytes are sent.
		assertFalse( Files.exists( root.resolve( "run.exe" ) ) );
		// The same connection still uploads an allowed file after a refusal.
		assertTrue( client.put( Files.writeString( dir.resolve( "ok.txt" ), "ok" ).toString(), "/" ) );
		client.disconnect();
	}

	@Test
	void errors() throws Exception
	{
		// One client is reused through every failure, which also checks that it can connect again
		// after failed attempts.
		SdtSftpClient client = new SdtSftpClient();
		// A put before any connect must fail with an error rather than throw.
		assertFalse( client.put( Files.writeString( dir.resolve( "early.txt" ), "x" ).toString(), "/" ) );
		assertTrue( client.haserror(), "put before connect" );

		SdtSftpOptions wrongPassword = options();
		wrongPassword.setgxTv_SdtSftpOptions_Password( "wrong" );
		assertFalse( client.connect( wrongPassword ) );
		assertTrue( client.haserror(), "wrong password" );

		SdtSftpOptions unknownHost = options();
		unknownHost.setgxTv_SdtSftpOptions_Password( "secret" );
		// An empty known_hosts file leaves the server's key unknown, so the connect fails even
		// with the right password.
		unknownHost.setgxTv_SdtSftpOptions_Knownhostspath( Files.writeString( dir.resolve( "empty_known_hosts" ), "" ).toString() );
		assertFalse( client.connect( unknownHost ) );
		assertTrue( client.haserror(), "unknown host key" );

		SdtSftpOptions options = options();
		options.setgxTv_SdtSftpOptions_Password( "secret" );
		assertTrue( client.connect( options ) );
		// dir serves as the local download folder here and below.
		assertFalse( client.get( "/missing.txt", dir.toString() ) );
		assertTrue( client.haserror(), "missing remote file" );
		Files.writeString( root.resolve( "locked.txt" ), "remote data" );
		Path keep = Files.writeString( dir.resolve( "locked.txt" ), "my local data" );
		// The server vetoes opening locked.txt, so the get fails; the local file of the same name
		// in the download folder must keep its contents.
		assertFalse( client.get( "/locked.txt", dir.toString() ) );
		assertEquals( "my local data", Files.readString( keep ), "a failed get keeps the local file" );
		// Uploading a local file that does not exist fails the put.
		assertFalse( client.put( dir.resolve( "missing.txt" ).toString(), "/" ) );
		assertTrue( client.haserror(), "missing local file" );
		client.disconnect();
	}
}
