package com.galvavio;

import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;

import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.sec.ECPrivateKey;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.io.pem.PemObject;

/** Keys, certificates and key stores that tests make at run time, written to a folder. */
public final class TestKeys
{
	public final KeyPair keyPair;
	public final X509Certificate certificate;

	public TestKeys( String algorithm ) throws Exception
	{
		KeyPairGenerator generator = KeyPairGenerator.getInstance( algorithm );
		if ( algorithm.equals( "EC" ) )
		{
			// secp256r1 is the curve that opensslEcPem writes by name.
			generator.initialize( new ECGenParameterSpec( "secp256r1" ) );
		}
		else
		{
			// 2048 bits make a 256-byte modulus. PKCS#1 v1.5 padding takes 11 bytes, so at most
			// 245 bytes encrypt, and the 300-character text in AsymmetricTest exceeds that.
			generator.initialize( 2048 );
		}
		keyPair = generator.generateKeyPair();
		// Subject and issuer are the same name, so the certificate is self-signed.
		X500Name name = new X500Name( "O=Galvavio,CN=Test " + algorithm );
		long now = System.currentTimeMillis();
		// The certificate is valid from one minute back to one day (86,400,000 ms) ahead, so it is
		// already valid when checked right away. The serial 0x1234ABCD reads back as "1234ABCD".
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder( name, BigInteger.valueOf( 0x1234ABCDL ), new Date( now - 60_000 ), new Date( now + 86_400_000L ), name, keyPair.getPublic() );
		String signature = algorithm.equals( "EC" ) ? "SHA256withECDSA" : "SHA256withRSA";
		certificate = new JcaX509CertificateConverter().getCertificate( builder.build( new JcaContentSignerBuilder( signature ).build( keyPair.getPrivate() ) ) );
	}

	/** Writes objects (keys, certificates, an encryptor's output, PEM blocks) as PEM. */
	public static Path pem( Path file, Object... objects ) throws Exception
	{
		StringWriter text = new StringWriter();
		// Closing the writer flushes it before the text is read.
		try ( JcaPEMWriter writer = new JcaPEMWriter( text ) )
		{
			for ( Object object : objects )
			{
				writer.writeObject( object );
			}
		}
		return Files.writeString( file, text.toString() );
	}

	/** The EC key as `openssl ecparam -name prime256v1 -genkey` writes it: the curve, then the SEC1 key. */
	public Path opensslEcPem( Path file ) throws Exception
	{
		// The public point becomes the key's bit string, taken from its X.509 encoding.
		DERBitString publicKey = new DERBitString( SubjectPublicKeyInfo.getInstance( keyPair.getPublic().getEncoded() ).getPublicKeyData().getBytes() );
		// 256 is the order's bit length for secp256r1, which sizes the private value.
		ECPrivateKey sec1 = new ECPrivateKey( 256, ( (java.security.interfaces.ECPrivateKey) keyPair.getPrivate() ).getS(), publicKey, SECObjectIdentifiers.secp256r1 );
		// The parameters block holds only the curve's object identifier, which the key loader
		// skips before the key block.
		return pem( file, new PemObject( "EC PARAMETERS", SECObjectIdentifiers.secp256r1.getEncoded() ), new PemObject( "EC PRIVATE KEY", sec1.getEncoded() ) );
	}

	/** The file with the lines that `openssl pkcs12 -nodes` writes before a block. */
	public static Path withBagAttributes( Path file ) throws Exception
	{
		// A loader reading this file has to find the block past these lines.
		return Files.writeString( file, "Bag Attributes\n    localKeyID: 01 00 00 00\nKey Attributes: <No Attributes>\n" + Files.readString( file ) );
	}

	/** The private key as a PKCS#8 PEM file. */
	public Path privateKeyPem( Path file ) throws Exception
	{
		// A null encryptor writes a plain, unencrypted PKCS#8 block.
		return pem( file, new JcaPKCS8Generator( keyPair.getPrivate(), null ) );
	}

	/** The private key as an encrypted PKCS#8 PEM file. */
	public Path encryptedPem( Path file, String password ) throws Exception
	{
		JceOpenSSLPKCS8EncryptorBuilder encryptor = new JceOpenSSLPKCS8EncryptorBuilder( JcaPKCS8Generator.AES_256_CBC ).setProvider( new BouncyCastleProvider() ).setPassword( password.toCharArray() );
		return pem( file, new JcaPKCS8Generator( keyPair.getPrivate(), encryptor.build() ) );
	}

	/** A key store of the given type holding the key and certificate under an alias. */
	public Path keyStore( Path file, String type, String alias, String password ) throws Exception
	{
		KeyStore store = KeyStore.getInstance( type );
		// Loading with nulls makes an empty store. The key is protected with the store's password,
		// as PrivateKeyManager.loadPKCS12 expects.
		store.load( null, null );
		store.setKeyEntry( alias, keyPair.getPrivate(), password.toCharArray(), new X509Certificate[] { certificate } );
		try ( OutputStream out = Files.newOutputStream( file ) )
		{
			store.store( out, password.toCharArray() );
		}
		return file;
	}
}
