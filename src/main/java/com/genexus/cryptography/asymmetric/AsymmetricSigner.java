/*
 * Signs bytes and checks signatures, the bytes coming either from text encoded by
 * CryptographyEncodingUtil or from a file read through readFile. Each public method clears the
 * error, gathers its input and hands it to sign or verify. Both build their BouncyCastle Signer
 * through signer, which checks the key and hash name and picks RSA or ECDSA by the parsed key
 * type. Failures go to the inherited error state: signing then gives failText's result or empty
 * text, and verification gives false.
 */
package com.genexus.cryptography.asymmetric;

import java.io.IOException;
import java.security.Key;
import java.util.Base64;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.DSADigestSigner;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.RSADigestSigner;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.cryptography.hash.Hashing;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.commons.PublicKey;
import com.genexus.securityapicommons.keys.CertificateX509;
import com.genexus.securityapicommons.keys.PrivateKeyManager;

/**
 * Signatures of text and files: RSA keys sign PKCS#1 v1.5 with the hash named, EC keys ECDSA;
 * signatures in Base64. Verification with a certificate takes the hash from the certificate's
 * own signature algorithm.
 */
public class AsymmetricSigner extends ErrorState
{
	public String doSign( PrivateKeyManager key, String hashAlgorithm, String plainText )
	{
		clearError();
		return sign( key, hashAlgorithm, CryptographyEncodingUtil.getBytes( plainText ) );
	}

	public String doSignFile( PrivateKeyManager key, String hashAlgorithm, String path )
	{
		clearError();
		byte[] input = readFile( path, "AS004" );
		// An unreadable file comes back from readFile as null, and the call then returns empty
		// text without touching the key.
		return input == null ? "" : sign( key, hashAlgorithm, input );
	}

	public boolean doVerifyWithPublicKey( PublicKey key, String plainText, String signature, String hashAlgorithm )
	{
		clearError();
		return verify( key.getPublicKey(), hashAlgorithm, CryptographyEncodingUtil.getBytes( plainText ), signature );
	}

	public boolean doVerifyFileWithPublicKey( PublicKey key, String path, String signature, String hashAlgorithm )
	{
		clearError();
		byte[] input = readFile( path, "AS004" );
		// The && keeps verify from running on a null input, so an unreadable file counts as not
		// verified.
		return input != null && verify( key.getPublicKey(), hashAlgorithm, input, signature );
	}

	public boolean doVerify( CertificateX509 certificate, String plainText, String signature )
	{
		clearError();
		// The hash comes from the certificate, not from the caller, so a certificate signed with
		// SHA256withRSA verifies the text with SHA256.
		return verify( certificate.getPublicKey(), certificateHash( certificate ), CryptographyEncodingUtil.getBytes( plainText ), signature );
	}

	public boolean doVerifyFile( CertificateX509 certificate, String path, String signature )
	{
		clearError();
		byte[] input = readFile( path, "AS004" );
		return input != null && verify( certificate.getPublicKey(), certificateHash( certificate ), input, signature );
	}

	private String sign( PrivateKeyManager key, String hashAlgorithm, byte[] input )
	{
		Signer signer = signer( true, key.getPrivateKey(), hashAlgorithm );
		if ( signer == null )
		{
			return "";
		}
		signer.update( input, 0, input.length );
		try
		{
			// The signer's raw output is encoded in Base64: PKCS#1 v1.5 bytes for RSA, or
			// DER-encoded r and s for ECDSA through DSADigestSigner.
			return Base64.getEncoder().encodeToString( signer.generateSignature() );
		}
		catch ( CryptoException | RuntimeException e )
		{
			return failText( "AS005", "Cannot sign: " + e.getMessage() );
		}
	}

	private boolean verify( Key key, String hashAlgorithm, byte[] input, String signature )
	{
		// The signature is decoded before any key work, so malformed Base64 fails with AS006 even
		// when the key is also unusable.
		byte[] signatureBytes = decodeBase64( signature, "AS006", "signature" );
		if ( signatureBytes == null )
		{
			return false;
		}
		Signer signer = signer( false, key, hashAlgorithm );
		if ( signer == null )
		{
			return false;
		}
		signer.update( input, 0, input.length );
		// A signature that does not match returns false and leaves no error, unlike the earlier
		// failures.
		return signer.verifySignature( signatureBytes );
	}

	/** A signer for the key and hash, or null with the error set. */
	private Signer signer( boolean forSigning, Key key, String hashAlgorithm )
	{
		// The checks run in the order key, hash, key type, and the first failure sets its code; a
		// missing key is reported even when the hash name is also unknown.
		if ( key == null )
		{
			setError( "AS001", "No key is loaded" );
			return null;
		}
		Digest digest = Hashing.getDigest( hashAlgorithm );
		if ( digest == null )
		{
			setError( "AS002", "Unknown hash algorithm: " + hashAlgorithm );
			return null;
		}
		try
		{
			// getEncoded gives PKCS#8 bytes for a private key and SubjectPublicKeyInfo bytes for a
			// public one, which is why the factory is chosen by direction.
			AsymmetricKeyParameter parameters = forSigning ? PrivateKeyFactory.createKey( key.getEncoded() ) : PublicKeyFactory.createKey( key.getEncoded() );
			Signer signer;
			if ( parameters instanceof RSAKeyParameters )
			{
				signer = new RSADigestSigner( digest );
			}
			else if ( parameters instanceof ECKeyParameters )
			{
				signer = new DSADigestSigner( new ECDSASigner(), digest );
			}
			else
			{
				setError( "AS003", "Not an RSA or EC key: " + key.getAlgorithm() );
				return null;
			}
			// The same flag that chose the factory tells the signer whether it holds a private key
			// for signing or a public key for verifying.
			signer.init( forSigning, parameters );
			return signer;
		}
		catch ( IOException | RuntimeException e )
		{
			setError( "AS003", "Cannot use the key: " + e.getMessage() );
			return null;
		}
	}

	/** The hash name of the certificate's own signature algorithm (SHA256withRSA: SHA256). */
	private String certificateHash( CertificateX509 certificate )
	{
		// An empty hash name is not in Hashing's list, so signer stops at AS002 unless its key
		// check fails first.
		if ( certificate.getCertificate() == null )
		{
			return "";
		}
		// The upper-cased name is cut before WITH, so SHA256WITHECDSA gives SHA256; a name without
		// WITH, such as ED25519, is returned whole and matches no digest.
		String algorithm = certificate.getCertificate().getSigAlgName().toUpperCase();
		int with = algorithm.indexOf( "WITH" );
		return with < 0 ? algorithm : algorithm.substring( 0, with );
	}
}
