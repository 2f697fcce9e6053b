/*
 * Drives the asymmetric cipher, the raw signer and the CMS standard signer end to end with RSA and
 * EC keys. TestKeys makes these at run time and writes them as PEM to a temporary folder. One
 * @BeforeAll method loads each algorithm's private key, public key and certificate once, and every
 * test reuses them. Success cases check round trips, while the errors test checks that each bad
 * input returns an empty string or false and sets haserror.
 */
package com.galvavio.genexuscryptography;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galvavio.TestKeys;
import com.galvavio.securityapicommons.SdtCertificate;
import com.galvavio.securityapicommons.SdtPrivateKey;
import com.galvavio.securityapicommons.SdtPublicKey;

class AsymmetricTest
{
	@TempDir
	static Path dir;
	static SdtPrivateKey rsaKey, ecKey;
	static SdtPublicKey rsaPublic, ecPublic;
	static SdtCertificate rsaCertificate, ecCertificate;

	@BeforeAll
	static void loadKeys() throws Exception
	{
		// Loading through the wrappers also exercises PEM parsing, and a failed assertTrue here
		// fails every test of the class.
		for ( String algorithm : new String[] { "RSA", "EC" } )
		{
			TestKeys keys = new TestKeys( algorithm );
			SdtPrivateKey key = new SdtPrivateKey();
			assertTrue( key.load( keys.privateKeyPem( dir.resolve( algorithm + ".key" ) ).toString() ) );
			SdtPublicKey publicKey = new SdtPublicKey();
			assertTrue( publicKey.load( TestKeys.pem( dir.resolve( algorithm + ".pub" ), keys.keyPair.getPublic() ).toString() ) );
			SdtCertificate certificate = new SdtCertificate();
			assertTrue( certificate.load( TestKeys.pem( dir.resolve( algorithm + ".crt" ), keys.certificate ).toString() ) );
			if ( algorithm.equals( "RSA" ) )
			{
				rsaKey = key; rsaPublic = publicKey; rsaCertificate = certificate;
			}
			else
			{
				ecKey = key; ecPublic = publicKey; ecCertificate = certificate;
			}
		}
	}

	@Test
	void rsaEncryptionRoundTripsWithEitherKeyOfThePair()
	{
		SdtAsymmetricCipher cipher = new SdtAsymmetricCipher();
		// Every padding must round-trip both with the public key and with the certificate, which
		// carries the same RSA public key.
		for ( String padding : new String[] { "OAEPPADDING", "PKCS1PADDING", "ISO97961PADDING", "NOPADDING" } )
		{
			String encrypted = cipher.doencrypt_withpublickey( "SHA256", padding, rsaPublic, "secret text" );
			assertEquals( "secret text", cipher.dodecrypt_withprivatekey( "SHA256", padding, rsaKey, encrypted ), padding + ": " + cipher.geterrordescription() );
			encrypted = cipher.doencrypt_withcertificate( "SHA256", padding, rsaCertificate, "secret text" );
			assertEquals( "secret text", cipher.dodecrypt_withprivatekey( "SHA256", padding, rsaKey, encrypted ), padding );
		}
		// The reverse direction: text encrypted with the private key must come back through the
		// public key and through the certificate.
		String fromPrivate = cipher.doencrypt_withprivatekey( "SHA256", "PKCS1PADDING", rsaKey, "signed text" );
		assertEquals( "signed text", cipher.dodecrypt_withpublickey( "SHA256", "PKCS1PADDING", rsaPublic, fromPrivate ) );
		assertEquals( "signed text", cipher.dodecrypt_withcertificate( "SHA256", "PKCS1PADDING", rsaCertificate, fromPrivate ) );
	}

	@Test
	void signaturesVerifyByPublicKeyAndCertificate() throws Exception
	{
		Path file = Files.writeString( dir.resolve( "document.txt" ), "document" );
		SdtAsymmetricSigner signer = new SdtAsymmetricSigner();
		// Each row holds a private key, its public key and its certificate, which are cast back
		// out below.
		for ( Object[] pair : new Object[][] { { rsaKey, rsaPublic, rsaCertificate }, { ecKey, ecPublic, ecCertificate } } )
		{
			SdtPrivateKey key = (SdtPrivateKey) pair[0];
			String signature = signer.dosign( key, "SHA256", "text" );
			assertTrue( signer.doverifywithpublickey( (SdtPublicKey) pair[1], "text", signature, "SHA256" ), signer.geterrordescription() );
			assertTrue( signer.doverify( (SdtCertificate) pair[2], "text", signature ) );
			// A mismatch is a false answer, not an error, as the next assertion checks.
			assertFalse( signer.doverifywithpublickey( (SdtPublicKey) pair[1], "changed", signature, "SHA256" ) );
			assertFalse( signer.haserror(), "a changed text is no error" );

			String fileSignature = signer.dosignfile( key, "SHA256", file.toString() );
			assertTrue( signer.doverifyfilewithpublickey( (SdtPublicKey) pair[1], file.toString(), fileSignature, "SHA256" ) );
			assertTrue( signer.doverifyfile( (SdtCertificate) pair[2], file.toString(), fileSignature ) );
		}
		String sha512 = signer.dosign( rsaKey, "SHA512", "text" );
		// doverify takes no hash argument, and a SHA512 signature must not verify against the
		// certificate, whose signature algorithm TestKeys sets to SHA256.
		assertFalse( signer.doverify( rsaCertificate, "text", sha512 ), "the certificate names SHA256" );
		byte[] changed = Base64.getDecoder().decode( sha512 );
		// Flipping the low bit of one byte inside the signature must also give false without an
		// error.
		changed[10] ^= 1;
		assertFalse( signer.doverifywithpublickey( rsaPublic, "text", Base64.getEncoder().encodeToString( changed ), "SHA512" ) );
		assertFalse( signer.haserror() );
	}

	@Test
	void cmsSignsDetachedAndEncapsulated()
	{
		for ( SdtPrivateKey key : new SdtPrivateKey[] { rsaKey, ecKey } )
		{
			SdtSignatureStandardOptions options = new SdtSignatureStandardOptions();
			assertTrue( options.setsignaturestandard( "CMS" ) );
			options.setprivatekey( key );
			options.setcertificate( key == rsaKey ? rsaCertificate : ecCertificate );
			SdtStandardSigner signer = new SdtStandardSigner();
			String detached = signer.sign( "contract", options );
			assertTrue( signer.verify( detached, "contract", options ), signer.geterrordescription() );
			assertFalse( signer.verify( detached, "changed", options ) );
			assertFalse( signer.haserror() );

			// The same options object is reused, and from here on sign embeds the content.
			options.setencapsulated( true );
			String encapsulated = signer.sign( "contract", options );
			// With the content embedded, an empty text verifies against it, while a given text
			// must match it.
			assertTrue( signer.verify( encapsulated, "", options ) );
			assertTrue( signer.verify( encapsulated, "contract", options ) );
			assertFalse( signer.verify( encapsulated, "changed", options ) );
		}
	}

	@Test
	void errors() throws Exception
	{
		SdtAsymmetricCipher cipher = new SdtAsymmetricCipher();
		// Only the full name OAEPPADDING is known, so OAEP fails.
		assertEquals( "", cipher.doencrypt_withpublickey( "SHA256", "OAEP", rsaPublic, "text" ) );
		assertTrue( cipher.haserror(), "unknown padding" );
		assertEquals( "", cipher.doencrypt_withpublickey( "SHA999", "OAEPPADDING", rsaPublic, "text" ) );
		assertTrue( cipher.haserror(), "unknown hash" );
		assertEquals( "", cipher.doencrypt_withpublickey( "SHA256", "PKCS1PADDING", ecPublic, "text" ) );
		assertTrue( cipher.haserror(), "EC key" );
		// A 2048-bit key has a 256-byte modulus and PKCS#1 padding takes 11 bytes, so at most 245
		// bytes fit and 300 must fail.
		assertEquals( "", cipher.doencrypt_withpublickey( "SHA256", "PKCS1PADDING", rsaPublic, "x".repeat( 300 ) ) );
		assertTrue( cipher.haserror(), "text too long" );
		assertEquals( "", cipher.doencrypt_withpublickey( "SHA256", "PKCS1PADDING", new SdtPublicKey(), "text" ) );
		assertTrue( cipher.haserror(), "key never loaded" );

		SdtSignatureStandardOptions options = new SdtSignatureStandardOptions();
		// Errors on the options object are read through getExternalInstance rather than through a
		// haserror method.
		assertFalse( options.setsignaturestandard( "XADES" ) );
		assertTrue( options.getExternalInstance().hasError(), "unknown standard" );
		SdtStandardSigner standard = new SdtStandardSigner();
		assertEquals( "", standard.sign( "data", options ) );
		assertTrue( standard.haserror(), "options without key or certificate" );

		SdtAsymmetricSigner signer = new SdtAsymmetricSigner();
		// Unlike a wrong signature, text that is not Base64 is an error.
		assertFalse( signer.doverifywithpublickey( rsaPublic, "text", "not base64!", "SHA256" ) );
		assertTrue( signer.haserror(), "signature not Base64" );
		assertEquals( "", signer.dosign( new SdtPrivateKey(), "SHA256", "text" ) );
		assertTrue( signer.haserror(), "key never loaded" );
		assertEquals( "", signer.dosignfile( rsaKey, "SHA256", dir.resolve( "missing" ).toString() ) );
		assertTrue( signer.haserror(), "missing file" );
	}
}
