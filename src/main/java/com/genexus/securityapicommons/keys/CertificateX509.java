/*
 * Parses an X.509 certificate from one of three sources: a file, a PKCS#12 entry found through
 * PrivateKeyManager's helpers, or Base64 text. All three go through setCertificate, the only place
 * that sets the certificate, the inherited publicKey and the public descriptive fields. Each
 * public entry point first calls clearError and reports each failure cause under its own CE code.
 * toBase64 and getCertificate read back what the last successful load stored.
 */
package com.genexus.securityapicommons.keys;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;

import com.genexus.securityapicommons.commons.PublicKey;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * An X.509 certificate, loaded from a PEM or DER file, a PKCS#12 store or its Base64, with its
 * fields filled by every load. As a PublicKey it hands on the certificate's public key.
 */
public class CertificateX509 extends PublicKey
{
	public String issuer = "";
	public String subject = "";
	public String serialNumber = "";
	public String thumbprint = "";
	public Date notAfter;
	public Date notBefore;
	public int version;

	private X509Certificate certificate;

	@Override
	public boolean load( String path )
	{
		clearError();
		// A null content short-circuits to false, so setCertificate only ever sees bytes that were
		// read.
		byte[] content = readFile( path, "CE001" );
		return content != null && setCertificate( content );
	}

	public boolean loadPKCS12( String path, String alias, String password )
	{
		clearError();
		try
		{
			KeyStore store = PrivateKeyManager.loadKeyStore( path, password );
			// Passing false makes findAlias accept any entry that has a certificate, key entries
			// included, and an empty alias takes the first such entry.
			String found = PrivateKeyManager.findAlias( store, alias, false );
			if ( found == null )
			{
				return fail( "CE003", "No certificate under the alias: " + alias );
			}
			return setCertificate( store.getCertificate( found ).getEncoded() );
		}
		catch ( java.io.IOException | GeneralSecurityException e )
		{
			return fail( "CE004", "Cannot open the PKCS#12 store (missing file or wrong password): " + path );
		}
	}

	@Override
	public boolean fromBase64( String base64 )
	{
		clearError();
		try
		{
			// The basic decoder rejects line breaks and any other non-Base64 character; such text
			// ends in CE005 rather than CE002.
			return setCertificate( Base64.getDecoder().decode( base64 ) );
		}
		catch ( IllegalArgumentException e )
		{
			return fail( "CE005", "The text is not Base64" );
		}
	}

	@Override
	public String toBase64()
	{
		clearError();
		if ( certificate == null )
		{
			return failText( "CE006", "No certificate is loaded" );
		}
		try
		{
			return Base64.getEncoder().encodeToString( certificate.getEncoded() );
		}
		catch ( GeneralSecurityException e )
		{
			return failText( "CE007", "Cannot encode the certificate: " + e.getMessage() );
		}
	}

	/** The loaded certificate, or null when none is. */
	public X509Certificate getCertificate()
	{
		return certificate;
	}

	private boolean setCertificate( byte[] content )
	{
		try
		{
			// Parsing happens before any field is assigned, so bytes that do not parse leave the
			// earlier certificate and fields as they were.
			X509Certificate loaded = (X509Certificate) CertificateFactory.getInstance( "X.509" ).generateCertificate( new ByteArrayInputStream( content ) );
			certificate = loaded;
			publicKey = loaded.getPublicKey();
			issuer = loaded.getIssuerX500Principal().getName();
			subject = loaded.getSubjectX500Principal().getName();
			// Hex, upper-cased: a serial of 0x1234ABCD gives "1234ABCD".
			serialNumber = loaded.getSerialNumber().toString( 16 ).toUpperCase();
			// SHA-1 over the DER encoding, so the thumbprint is the same whether the certificate
			// came from PEM, DER or Base64.
			thumbprint = HexaEncoder.toHex( MessageDigest.getInstance( "SHA-1" ).digest( loaded.getEncoded() ) );
			notAfter = loaded.getNotAfter();
			notBefore = loaded.getNotBefore();
			version = loaded.getVersion();
			return true;
		}
		catch ( GeneralSecurityException | RuntimeException e )
		{
			return fail( "CE002", "Not an X.509 certificate: " + e.getMessage() );
		}
	}
}
