package com.genexus.securityapicommons.commons;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.openssl.PEMParser;

/**
 * An RSA or EC public key, loaded from a PEM or DER file or from the Base64 of its
 * SubjectPublicKeyInfo, and handed on to the classes that verify and encrypt.
 */
public class PublicKey extends ErrorState
{
	/**
	 * Null until a load succeeds; a failed load keeps the key loaded before it.
	 */
	protected java.security.PublicKey publicKey;

	public boolean load( String path )
	{
		clearError();
		byte[] content = readFile( path, "PU001" );
		if ( content == null )
		{
			return false;
		}
		try
		{
			// PEM is parsed as text and DER directly; a PEM holding a certificate or private key,
			// or no block at all, is not a SubjectPublicKeyInfo and gives PU002.
			Object parsed = isPem( content ) ? new PEMParser( new StringReader( new String( content, StandardCharsets.US_ASCII ) ) ).readObject() : SubjectPublicKeyInfo.getInstance( content );
			if ( !( parsed instanceof SubjectPublicKeyInfo ) )
			{
				return fail( "PU002", "The file holds no public key: " + path );
			}
			return setPublicKey( (SubjectPublicKeyInfo) parsed );
		}
		catch ( IOException | RuntimeException e )
		{
			return fail( "PU002", "The file holds no public key: " + path );
		}
	}

	public boolean fromBase64( String base64 )
	{
		clearError();
		try
		{
			// Bad Base64 and a bad structure both end here as PU003.
			return setPublicKey( SubjectPublicKeyInfo.getInstance( Base64.getDecoder().decode( base64 ) ) );
		}
		catch ( RuntimeException e )
		{
			return fail( "PU003", "The text is not the Base64 of a public key" );
		}
	}

	public String toBase64()
	{
		clearError();
		if ( publicKey == null )
		{
			return failText( "PU004", "No public key is loaded" );
		}
		// getEncoded gives the SubjectPublicKeyInfo DER, so this output loads back through
		// fromBase64.
		return Base64.getEncoder().encodeToString( publicKey.getEncoded() );
	}

	/** The loaded key, or null when none is. */
	public java.security.PublicKey getPublicKey()
	{
		return publicKey;
	}

	private boolean setPublicKey( SubjectPublicKeyInfo info )
	{
		try
		{
			// The KeyFactory is chosen by the key's OID; any other algorithm throws in
			// keyAlgorithm and becomes PU005.
			publicKey = KeyFactory.getInstance( keyAlgorithm( info.getAlgorithm() ) ).generatePublic( new X509EncodedKeySpec( info.getEncoded() ) );
			return true;
		}
		catch ( GeneralSecurityException | IOException e )
		{
			return fail( "PU005", "Not an RSA or EC public key: " + e.getMessage() );
		}
	}

	/** The JCA name of an RSA or EC key's algorithm. */
	public static String keyAlgorithm( AlgorithmIdentifier algorithm ) throws GeneralSecurityException
	{
		// Only the OID is checked; an EC key's curve parameters are left to KeyFactory.
		if ( PKCSObjectIdentifiers.rsaEncryption.equals( algorithm.getAlgorithm() ) )
		{
			return "RSA";
		}
		if ( X9ObjectIdentifiers.id_ecPublicKey.equals( algorithm.getAlgorithm() ) )
		{
			return "EC";
		}
		throw new GeneralSecurityException( "unsupported key algorithm " + algorithm.getAlgorithm() );
	}

	/** PEM, with or without text before its first block (as openssl writes bag attributes). */
	public static boolean isPem( byte[] content )
	{
		// The marker may appear anywhere, not only at the start.
		return new String( content, StandardCharsets.US_ASCII ).contains( "-----BEGIN" );
	}
}
