/*
 * Encrypts and decrypts text with RSA in a single block. The public methods take the key out of
 * its wrapper and hand it to encrypt or decrypt. process wraps a blinded RSA engine in the chosen
 * padding, turns the Java key into BouncyCastle parameters, and runs one processBlock. Text goes
 * through CryptographyEncodingUtil, and ciphertext is Base64. Any failure sets an error code and
 * returns "".
 */
package com.genexus.cryptography.asymmetric;

import java.io.IOException;
import java.security.Key;
import java.util.Base64;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.ISO9796d1Encoding;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.cryptography.hash.Hashing;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.commons.PublicKey;
import com.genexus.securityapicommons.keys.CertificateX509;
import com.genexus.securityapicommons.keys.PrivateKeyManager;

/**
 * RSA encryption of text with a public key, a certificate or a private key, and decryption with
 * the other key of the pair; paddings NOPADDING, OAEPPADDING (with the hash named), PKCS1PADDING
 * and ISO97961PADDING; ciphertext in Base64.
 */
public class AsymmetricCipher extends ErrorState
{
	public String doEncrypt_WithPublicKey( String hashAlgorithm, String asymmetricEncryptionPadding, PublicKey key, String plainText )
	{
		// A null wrapper throws NullPointerException here, before the error state is cleared.
		return encrypt( hashAlgorithm, asymmetricEncryptionPadding, key.getPublicKey(), plainText );
	}

	public String doEncrypt_WithCertificate( String hashAlgorithm, String asymmetricEncryptionPadding, CertificateX509 certificate, String plainText )
	{
		return encrypt( hashAlgorithm, asymmetricEncryptionPadding, certificate.getPublicKey(), plainText );
	}

	public String doEncrypt_WithPrivateKey( String hashAlgorithm, String asymmetricEncryptionPadding, PrivateKeyManager key, String plainText )
	{
		return encrypt( hashAlgorithm, asymmetricEncryptionPadding, key.getPrivateKey(), plainText );
	}

	public String doDecrypt_WithPrivateKey( String hashAlgorithm, String asymmetricEncryptionPadding, PrivateKeyManager key, String encryptedText )
	{
		return decrypt( hashAlgorithm, asymmetricEncryptionPadding, key.getPrivateKey(), encryptedText );
	}

	public String doDecrypt_WithPublicKey( String hashAlgorithm, String asymmetricEncryptionPadding, PublicKey key, String encryptedText )
	{
		return decrypt( hashAlgorithm, asymmetricEncryptionPadding, key.getPublicKey(), encryptedText );
	}

	public String doDecrypt_WithCertificate( String hashAlgorithm, String asymmetricEncryptionPadding, CertificateX509 certificate, String encryptedText )
	{
		return decrypt( hashAlgorithm, asymmetricEncryptionPadding, certificate.getPublicKey(), encryptedText );
	}

	private String encrypt( String hashAlgorithm, String padding, Key key, String plainText )
	{
		clearError();
		byte[] output = process( true, hashAlgorithm, padding, key, CryptographyEncodingUtil.getBytes( plainText ) );
		return output == null ? "" : Base64.getEncoder().encodeToString( output );
	}

	private String decrypt( String hashAlgorithm, String padding, Key key, String encryptedText )
	{
		clearError();
		// When decodeBase64, which is handed AC006, gives null, nothing is decrypted and "" is
		// returned.
		byte[] input = decodeBase64( encryptedText, "AC006", "encrypted text" );
		byte[] output = input == null ? null : process( false, hashAlgorithm, padding, key, input );
		return output == null ? "" : CryptographyEncodingUtil.getString( output );
	}

	private byte[] process( boolean encrypt, String hashAlgorithm, String padding, Key key, byte[] input )
	{
		// Hashing.getDigest gives null for unknown names. Only "NONE" may go without a digest, and
		// a named hash is used only by OAEP padding.
		Digest digest = Hashing.getDigest( hashAlgorithm );
		if ( digest == null && !"NONE".equals( hashAlgorithm == null ? null : hashAlgorithm.trim() ) )
		{
			setError( "AC001", "Unknown hash algorithm: " + hashAlgorithm );
			return null;
		}
		// BouncyCastle's blinded engine applies blinding to private-key operations.
		AsymmetricBlockCipher engine = new RSABlindedEngine();
		AsymmetricBlockCipher cipher;
		switch ( padding == null ? "" : padding.trim() )
		{
			case "NOPADDING": cipher = engine; break;
			case "OAEPPADDING":
				// Example: hash "NONE" with PKCS1PADDING works, but "NONE" with OAEPPADDING gives
				// AC001.
				if ( digest == null )
				{
					setError( "AC001", "OAEP needs a hash algorithm" );
					return null;
				}
				cipher = new OAEPEncoding( engine, digest );
				break;
			case "PKCS1PADDING": cipher = new PKCS1Encoding( engine ); break;
			case "ISO97961PADDING": cipher = new ISO9796d1Encoding( engine ); break;
			default:
				setError( "AC002", "Unknown padding: " + padding );
				return null;
		}
		CipherParameters parameters = rsaParameters( key );
		if ( parameters == null )
		{
			return null;
		}
		try
		{
			cipher.init( encrypt, parameters );
			// One block only: the input must fit the key and padding. A 2048-bit key takes at most
			// 245 bytes with PKCS1 (256 - 11) and 190 bytes with OAEP over SHA-256 (256 - 2*32 -
			// 2). Longer input throws and gives AC005.
			return cipher.processBlock( input, 0, input.length );
		}
		catch ( InvalidCipherTextException | RuntimeException e )
		{
			setError( "AC005", "Cannot " + ( encrypt ? "encrypt" : "decrypt" ) + " (text too long for the key, or the wrong key): " + e.getMessage() );
			return null;
		}
	}

	private CipherParameters rsaParameters( Key key )
	{
		if ( key == null )
		{
			setError( "AC003", "No key is loaded" );
			return null;
		}
		try
		{
			// The factory is chosen by the Java interface: PKCS#8 bytes for private keys,
			// SubjectPublicKeyInfo bytes for public ones. An EC key yields non-RSA parameters, and
			// a parse error is caught, so both end in AC004.
			CipherParameters parameters = key instanceof java.security.PrivateKey ? PrivateKeyFactory.createKey( key.getEncoded() ) : PublicKeyFactory.createKey( key.getEncoded() );
			if ( parameters instanceof RSAKeyParameters )
			{
				return parameters;
			}
		}
		catch ( IOException e )
		{
			// reported below
		}
		setError( "AC004", "Not an RSA key: " + key.getAlgorithm() );
		return null;
	}
}
