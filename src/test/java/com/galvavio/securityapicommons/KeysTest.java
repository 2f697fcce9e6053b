/*
 * Loads private keys, public keys and certificates through the wrappers from several file formats
 * and compares them with the original Java keys. One RSA and one EC key pair are made once for the
 * class and reused by every test. Their files go into a shared temporary directory under distinct
 * names. Tests also cover the random symmetric key generator and the error state left by failed
 * loads.
 */
package com.galvavio.securityapicommons;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galvavio.TestKeys;

class KeysTest
{
	/**
	 * The RSA pair also has a certificate whose subject and issuer are the same, used by the
	 * certificate tests.
	 */
	static TestKeys rsa;
	static TestKeys ec;
	@TempDir
	static Path dir;

	/**
	 * Generated once and shared, so every test compares against the same keys.
	 */
	@BeforeAll
	static void makeKeys() throws Exception
	{
		rsa = new TestKeys( "RSA" );
		ec = new TestKeys( "EC" );
	}

	@Test
	void keyGeneratorGivesRandomHexOfTheLength()
	{
		SdtSymmetricKeyGenerator generator = new SdtSymmetricKeyGenerator();
		String key = generator.dogeneratekey( "GENERICRANDOM", 256 );
		// 256 bits is 32 bytes, written as 64 upper-case hex digits; a second call must differ,
		// showing the key is random.
		assertTrue( key.matches( "[0-9A-F]{64}" ), key );
		assertNotEquals( key, generator.dogeneratekey( "GENERICRANDOM", 256 ) );
		// At two hex digits per byte, 128 bits gives 32 digits and 96 bits gives 24.
		assertEquals( 32, generator.dogenerateiv( "GENERICRANDOM", 128 ).length() );
		assertEquals( 24, generator.dogeneratenonce( "GENERICRANDOM", 96 ).length() );
		// An empty error code after all three calls means none of them failed.
		assertEquals( "", generator.geterrorcode() );
	}

	@Test
	void privateKeyLoadsFromPemEncryptedPemAndPkcs12() throws Exception
	{
		// getEncoded on the private key gives its PKCS#8 DER form; tobase64 must return exactly
		// these bytes whatever file format the key came from.
		String expected = Base64.getEncoder().encodeToString( rsa.keyPair.getPrivate().getEncoded() );
		SdtPrivateKey key = new SdtPrivateKey();
		assertTrue( key.load( rsa.privateKeyPem( dir.resolve( "rsa.pem" ) ).toString() ), key.geterrordescription() );
		assertEquals( expected, key.tobase64() );
		// The same object is loaded again, this time with text lines placed before the PEM block.
		assertTrue( key.load( TestKeys.withBagAttributes( rsa.privateKeyPem( dir.resolve( "rsa-bag.pem" ) ) ).toString() ), "bag attributes before the key" );

		SdtPrivateKey encrypted = new SdtPrivateKey();
		assertTrue( encrypted.loadencrypted( rsa.encryptedPem( dir.resolve( "rsa-enc.pem" ), "secret" ).toString(), "secret" ), encrypted.geterrordescription() );
		assertEquals( expected, encrypted.tobase64() );

		SdtPrivateKey store = new SdtPrivateKey();
		// The alias picks the store entry, and pw opens both the store and the key.
		assertTrue( store.loadpkcs12( rsa.keyStore( dir.resolve( "rsa.p12" ), "PKCS12", "mykey", "pw" ).toString(), "mykey", "pw" ), store.geterrordescription() );
		assertEquals( expected, store.tobase64() );

		SdtPrivateKey ecKey = new SdtPrivateKey();
		assertTrue( ecKey.load( ec.opensslEcPem( dir.resolve( "ec-openssl.pem" ) ).toString() ), "curve parameters before the key" );
		// An empty alias takes the first key in the store.
		assertTrue( ecKey.loadpkcs12( ec.keyStore( dir.resolve( "ec.p12" ), "PKCS12", "eckey", "pw" ).toString(), "", "pw" ), "an empty alias takes the first key" );
		SdtPrivateKey roundTrip = new SdtPrivateKey();
		assertTrue( roundTrip.frombase64( ecKey.tobase64() ) );
		// Decoding the Base64 export must give back a key equal to the original EC private key.
		assertEquals( ec.keyPair.getPrivate(), roundTrip.getExternalInstance().getPrivateKey() );
	}

	@Test
	void traditionalRsaPemLoads() throws Exception
	{
		SdtPrivateKey key = new SdtPrivateKey();
		// A PEM written from the whole key pair, not just the private key, must still yield the
		// private key.
		assertTrue( key.load( TestKeys.pem( dir.resolve( "rsa-pair.pem" ), rsa.keyPair ).toString() ), key.geterrordescription() );
		assertEquals( rsa.keyPair.getPrivate(), key.getExternalInstance().getPrivateKey() );
	}

	@Test
	void publicKeyLoadsFromPemAndBase64() throws Exception
	{
		SdtPublicKey key = new SdtPublicKey();
		assertTrue( key.load( TestKeys.pem( dir.resolve( "ec-pub.pem" ), ec.keyPair.getPublic() ).toString() ), key.geterrordescription() );
		assertTrue( key.load( TestKeys.withBagAttributes( TestKeys.pem( dir.resolve( "ec-pub-bag.pem" ), ec.keyPair.getPublic() ) ).toString() ), "text before the key" );
		String base64 = key.tobase64();
		// The public export equals Java's getEncoded form, the X.509 SubjectPublicKeyInfo DER.
		assertEquals( Base64.getEncoder().encodeToString( ec.keyPair.getPublic().getEncoded() ), base64 );
		SdtPublicKey copy = new SdtPublicKey();
		assertTrue( copy.frombase64( base64 ) );
		assertEquals( ec.keyPair.getPublic(), copy.getExternalInstance().getPublicKey() );
	}

	@Test
	void certificateLoadsWithItsFields() throws Exception
	{
		SdtCertificate certificate = new SdtCertificate();
		assertTrue( certificate.load( TestKeys.pem( dir.resolve( "rsa.crt" ), rsa.certificate ).toString() ), certificate.geterrordescription() );
		assertEquals( "CN=Test RSA,O=Galvavio", certificate.getgxTv_SdtCertificate_Subject() );
		assertEquals( "CN=Test RSA,O=Galvavio", certificate.getgxTv_SdtCertificate_Issuer() );
		// The serial number comes back as upper-case hex.
		assertEquals( "1234ABCD", certificate.getgxTv_SdtCertificate_Serialnumber() );
		// The thumbprint is the SHA-1 digest of the DER-encoded certificate, written in upper-case
		// hex.
		assertEquals( HexFormat.of().withUpperCase().formatHex( MessageDigest.getInstance( "SHA-1" ).digest( rsa.certificate.getEncoded() ) ), certificate.getgxTv_SdtCertificate_Thumbprint() );
		assertEquals( 3, certificate.getgxTv_SdtCertificate_Version() );
		assertEquals( rsa.certificate.getNotAfter(), certificate.getgxTv_SdtCertificate_Notafter() );
		assertEquals( rsa.certificate.getNotBefore(), certificate.getgxTv_SdtCertificate_Notbefore() );
		assertEquals( rsa.keyPair.getPublic(), certificate.getExternalInstance().getPublicKey() );

		SdtCertificate fromStore = new SdtCertificate();
		assertTrue( fromStore.loadpkcs12( ec.keyStore( dir.resolve( "ec-cert.p12" ), "PKCS12", "eckey", "pw" ).toString(), "eckey", "pw" ) );
		assertEquals( "CN=Test EC,O=Galvavio", fromStore.getgxTv_SdtCertificate_Subject() );
		SdtCertificate der = new SdtCertificate();
		// Reloading from the Base64 DER export gives the same thumbprint, because the bytes are
		// unchanged.
		assertTrue( der.frombase64( fromStore.tobase64() ) );
		assertEquals( fromStore.getgxTv_SdtCertificate_Thumbprint(), der.getgxTv_SdtCertificate_Thumbprint() );
	}

	@Test
	void keyErrors() throws Exception
	{
		// One key object goes through every failure in turn.
		SdtPrivateKey key = new SdtPrivateKey();
		assertFalse( key.load( dir.resolve( "missing.pem" ).toString() ) );
		assertTrue( key.haserror() );
		// A PEM holding only a certificate has no private key to load.
		assertFalse( key.load( TestKeys.pem( dir.resolve( "only-cert.pem" ), rsa.certificate ).toString() ) );
		assertTrue( key.haserror() );
		Path encrypted = rsa.encryptedPem( dir.resolve( "enc.pem" ), "right" );
		assertFalse( key.loadencrypted( encrypted.toString(), "wrong" ) );
		assertTrue( key.haserror() );
		assertFalse( key.load( encrypted.toString() ), "an encrypted key needs its password" );
		// Every load on this object so far has failed, so nothing is held.
		assertEquals( "", key.tobase64(), "nothing was loaded" );
		Path store = rsa.keyStore( dir.resolve( "errors.p12" ), "PKCS12", "mykey", "pw" );
		// Wrong store password.
		assertFalse( key.loadpkcs12( store.toString(), "mykey", "bad" ) );
		assertTrue( key.haserror() );
		// The store has no entry under alias "other".
		assertFalse( key.loadpkcs12( store.toString(), "other", "pw" ) );
		assertTrue( key.haserror() );
		assertFalse( key.frombase64( "not base64" ) );

		SdtCertificate certificate = new SdtCertificate();
		assertFalse( certificate.load( dir.resolve( "missing.crt" ).toString() ) );
		assertTrue( certificate.haserror() );
		assertFalse( certificate.loadpkcs12( store.toString(), "other", "pw" ) );
		assertTrue( certificate.haserror() );

		SdtSymmetricKeyGenerator generator = new SdtSymmetricKeyGenerator();
		// A 12-bit length, a zero length and an unknown generator name each return an empty key
		// and set an error code.
		assertEquals( "", generator.dogeneratekey( "GENERICRANDOM", 12 ) );
		assertNotEquals( "", generator.geterrorcode() );
		assertTrue( generator.haserror() );
		assertEquals( "", generator.dogeneratekey( "GENERICRANDOM", 0 ) );
		assertNotEquals( "", generator.geterrorcode() );
		assertEquals( "", generator.dogeneratekey( "OTHER", 128 ) );
		assertNotEquals( "", generator.geterrorcode() );
	}
}
