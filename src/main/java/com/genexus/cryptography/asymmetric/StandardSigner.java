/*
 * Produces and checks CMS SignedData over text encoded by CryptographyEncodingUtil, taking the key
 * and certificate out of a SignatureStandardOptions. sign picks the signature algorithm from the
 * key, adds one signer and the certificate, and returns the DER encoding in Base64. verify parses
 * that encoding, supplies the caller's text when the content is detached, and checks every signer
 * against the options' certificate. A signature mismatch returns false with no error; unusable
 * input reports an SS code.
 */
package com.genexus.cryptography.asymmetric;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;

import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSSignerDigestMismatchException;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import com.genexus.cryptography.asymmetric.utils.SignatureStandardOptions;
import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.securityapicommons.commons.ErrorState;

/**
 * CMS SignedData over text, signed with the options' private key (SHA256 with RSA or ECDSA) and
 * carrying the options' certificate, detached or with the content encapsulated; in Base64.
 */
public class StandardSigner extends ErrorState
{
	public String sign( String data, SignatureStandardOptions options )
	{
		clearError();
		// A missing PrivateKeyManager and one without a loaded key both end as null, so one check
		// covers both.
		PrivateKey key = options.getPrivateKey() == null ? null : options.getPrivateKey().getPrivateKey();
		X509Certificate certificate = certificate( options );
		if ( key == null || certificate == null )
		{
			return failText( "SS001", "The options need a loaded private key and certificate" );
		}
		try
		{
			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			// Any key algorithm other than RSA gets the ECDSA name, so a key of a third kind fails
			// in the builder and is reported as SS002.
			String algorithm = key.getAlgorithm().equals( "RSA" ) ? "SHA256withRSA" : "SHA256withECDSA";
			// The signer info is built with the certificate, so it names that certificate as the
			// signer; the digest calculator provider supplies the SHA256 of the content.
			generator.addSignerInfoGenerator( new JcaSignerInfoGeneratorBuilder( new JcaDigestCalculatorProviderBuilder().build() ).build( new JcaContentSignerBuilder( algorithm ).build( key ), certificate ) );
			generator.addCertificate( new JcaX509CertificateHolder( certificate ) );
			// The second argument chooses encapsulation: true puts the text inside the SignedData,
			// and false gives a detached signature that the verifier must be handed the text for.
			CMSSignedData signed = generator.generate( new CMSProcessableByteArray( CryptographyEncodingUtil.getBytes( data ) ), options.isEncapsulated() );
			return Base64.getEncoder().encodeToString( signed.getEncoded() );
		}
		catch ( Exception e )
		{
			return failText( "SS002", "Cannot sign: " + e.getMessage() );
		}
	}

	public boolean verify( String signedData, String data, SignatureStandardOptions options )
	{
		clearError();
		X509Certificate certificate = certificate( options );
		if ( certificate == null )
		{
			return fail( "SS001", "The options need a loaded certificate" );
		}
		try
		{
			byte[] encoded = Base64.getDecoder().decode( signedData );
			byte[] content = CryptographyEncodingUtil.getBytes( data );
			CMSSignedData signed = new CMSSignedData( encoded );
			// Detached data carries no content, so the SignedData is rebuilt around the caller's
			// text before any signer can check a digest.
			if ( signed.getSignedContent() == null )
			{
				signed = new CMSSignedData( new CMSProcessableByteArray( content ), encoded );
			}
			else if ( !data.isEmpty() && !Arrays.equals( content, (byte[]) signed.getSignedContent().getContent() ) )
			{
				return false;
			}
			// Starting from whether any signers exist keeps data with no signer infos from
			// passing; &= runs every signer, and one failure makes the result false.
			boolean verified = !signed.getSignerInfos().getSigners().isEmpty();
			for ( SignerInformation signer : signed.getSignerInfos().getSigners() )
			{
				// Each signer is checked against the options' certificate, not against
				// certificates carried in the data.
				verified &= signer.verify( new JcaSimpleSignerInfoVerifierBuilder().build( certificate ) );
			}
			return verified;
		}
		catch ( CMSSignerDigestMismatchException e )
		{
			// Content that was changed gives a digest mismatch, which counts as a plain failed
			// verification and sets no error.
			return false;
		}
		catch ( IllegalArgumentException | CMSException | org.bouncycastle.operator.OperatorCreationException e )
		{
			// IllegalArgumentException covers Base64 that will not decode.
			return fail( "SS003", "Not a CMS signature: " + e.getMessage() );
		}
	}

	private static X509Certificate certificate( SignatureStandardOptions options )
	{
		return options.getCertificate() == null ? null : options.getCertificate().getCertificate();
	}
}
