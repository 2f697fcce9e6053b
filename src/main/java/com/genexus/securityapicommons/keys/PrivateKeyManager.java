/*
 * Turns several key sources into one java.security.PrivateKey, and every path ends in
 * setPrivateKey with a BouncyCastle PrivateKeyInfo. That is the only place privateKey is assigned,
 * so a failed load keeps the previous key. loadEncrypted takes PEM or DER content through
 * decryption and key-pair unwrapping. loadPKCS12 uses the package-level loadKeyStore and
 * findAlias, which CertificateX509 also calls. Public methods call clearError first and report
 * failures under PK codes, and toBase64 writes the same PKCS#8 form that fromBase64 reads.
 */
package com.genexus.securityapicommons.keys;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Collections;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.commons.PublicKey;

/**
 * An RSA or EC private key, loaded from a PEM or DER file, an encrypted PEM file, a PKCS#12 store
 * or the Base64 of its PKCS#8 form, and handed on to the classes that sign and decrypt.
 */
public class PrivateKeyManager extends ErrorState
{
	/**
	 * Used only to build the decryptors for encrypted PEM keys; one instance serves every load.
	 */
	private static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();

	private PrivateKey privateKey;

	public boolean load( String path )
	{
		// With a null password, any encrypted key fails with PK003.
		return loadEncrypted( path, null );
	}

	/** Loads a key file; a null password accepts only a key that is not encrypted. */
	public boolean loadEncrypted( String path, String password )
	{
		clearError();
		byte[] content = readFile( path, "PK001" );
		if ( content == null )
		{
			return false;
		}
		try
		{
			// Content that isPem accepts is read as ASCII PEM text. Anything else is taken as DER
			// PKCS#8, and then the curve-skipping loop below never runs, because parsed is already
			// a PrivateKeyInfo.
			PEMParser parser = PublicKey.isPem( content ) ? new PEMParser( new StringReader( new String( content, StandardCharsets.US_ASCII ) ) ) : null;
			Object parsed = parser == null ? PrivateKeyInfo.getInstance( content ) : parser.readObject();
			while ( parsed instanceof ASN1ObjectIdentifier || parsed instanceof X9ECParameters )
			{
				// Curve parameters, as openssl writes them before an EC key.
				parsed = parser.readObject();
			}
			// This check must come before the decryptors below, which call toCharArray on the
			// password.
			if ( ( parsed instanceof PKCS8EncryptedPrivateKeyInfo || parsed instanceof PEMEncryptedKeyPair ) && password == null )
			{
				return fail( "PK003", "The key is encrypted: load it with its password" );
			}
			if ( parsed instanceof PKCS8EncryptedPrivateKeyInfo )
			{
				parsed = ( (PKCS8EncryptedPrivateKeyInfo) parsed ).decryptPrivateKeyInfo( new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider( PROVIDER ).build( password.toCharArray() ) );
			}
			else if ( parsed instanceof PEMEncryptedKeyPair )
			{
				// Decrypting a legacy PEM key yields a PEMKeyPair, which the next, separate if
				// then unwraps; an else-if there would skip it.
				parsed = ( (PEMEncryptedKeyPair) parsed ).decryptKeyPair( new JcePEMDecryptorProviderBuilder().setProvider( PROVIDER ).build( password.toCharArray() ) );
			}
			if ( parsed instanceof PEMKeyPair )
			{
				parsed = ( (PEMKeyPair) parsed ).getPrivateKeyInfo();
			}
			// Reached with a certificate or a public key, or with null when the PEM text ended
			// after the curve parameters.
			if ( !( parsed instanceof PrivateKeyInfo ) )
			{
				return fail( "PK002", "The file holds no private key: " + path );
			}
			return setPrivateKey( (PrivateKeyInfo) parsed );
		}
		catch ( org.bouncycastle.pkcs.PKCSException | org.bouncycastle.openssl.EncryptionException e )
		{
			// A wrong password surfaces as one of these two BouncyCastle exceptions. Every other
			// failure, including DER bytes that are not PKCS#8, falls through to the generic PK002
			// below.
			return fail( "PK004", "Cannot decrypt the key: wrong password" );
		}
		catch ( Exception e )
		{
			return fail( "PK002", "The file holds no private key: " + path );
		}
	}

	public boolean loadPKCS12( String path, String alias, String password )
	{
		clearError();
		try
		{
			KeyStore store = loadKeyStore( path, password );
			String found = findAlias( store, alias, true );
			if ( found == null )
			{
				return fail( "PK005", "No private key under the alias: " + alias );
			}
			// The store password also unlocks the key entry, so a key protected by a different
			// password throws here and ends in PK006.
			Key key = store.getKey( found, password.toCharArray() );
			return setPrivateKey( PrivateKeyInfo.getInstance( key.getEncoded() ) );
		}
		catch ( IOException | GeneralSecurityException e )
		{
			return fail( "PK006", "Cannot open the PKCS#12 store (missing file or wrong password): " + path );
		}
	}

	public boolean fromBase64( String base64 )
	{
		clearError();
		try
		{
			// RuntimeException covers both a string that is not Base64 and bytes that are not a
			// PrivateKeyInfo.
			return setPrivateKey( PrivateKeyInfo.getInstance( Base64.getDecoder().decode( base64 ) ) );
		}
		catch ( RuntimeException e )
		{
			return fail( "PK007", "The text is not the Base64 of a PKCS#8 private key" );
		}
	}

	public String toBase64()
	{
		clearError();
		if ( privateKey == null )
		{
			return failText( "PK008", "No private key is loaded" );
		}
		// getEncoded gives the PKCS#8 DER form here, which fromBase64 accepts back.
		return Base64.getEncoder().encodeToString( privateKey.getEncoded() );
	}

	/** The loaded key, or null when none is. */
	public PrivateKey getPrivateKey()
	{
		return privateKey;
	}

	private boolean setPrivateKey( PrivateKeyInfo info )
	{
		try
		{
			// The KeyFactory algorithm comes from the key's own AlgorithmIdentifier, and
			// privateKey is only assigned once generatePrivate succeeds.
			privateKey = KeyFactory.getInstance( PublicKey.keyAlgorithm( info.getPrivateKeyAlgorithm() ) ).generatePrivate( new PKCS8EncodedKeySpec( info.getEncoded() ) );
			return true;
		}
		catch ( GeneralSecurityException | IOException e )
		{
			return fail( "PK009", "Not an RSA or EC private key: " + e.getMessage() );
		}
	}

	static KeyStore loadKeyStore( String path, String password ) throws IOException, GeneralSecurityException
	{
		KeyStore store = KeyStore.getInstance( "PKCS12" );
		try ( InputStream in = Files.newInputStream( Paths.get( path ) ) )
		{
			// A wrong password makes load throw IOException; try-with-resources closes the file
			// either way.
			store.load( in, password.toCharArray() );
		}
		return store;
	}

	/** The alias given when the store holds it, or the first key (or certificate) entry for an empty one. */
	static String findAlias( KeyStore store, String alias, boolean keyEntry ) throws GeneralSecurityException
	{
		// Aliases are scanned in the store's enumeration order and matched case-insensitively, so
		// "Mykey" finds "mykey"; the first fitting entry wins.
		for ( String candidate : Collections.list( store.aliases() ) )
		{
			// For certificates, any entry with a certificate fits, including key entries, whose
			// getCertificate gives the first certificate of their chain.
			boolean fits = keyEntry ? store.isKeyEntry( candidate ) : store.getCertificate( candidate ) != null;
			if ( fits && ( alias.isEmpty() || candidate.equalsIgnoreCase( alias ) ) )
			{
				return candidate;
			}
		}
		return null;
	}
}
