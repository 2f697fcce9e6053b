package com.genexus.cryptography.asymmetric.utils;

import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.keys.CertificateX509;
import com.genexus.securityapicommons.keys.PrivateKeyManager;

/**
 * The options of a standard signature: the standard (CMS), the signer's certificate and private
 * key, and whether the content is carried inside the signature.
 */
public class SignatureStandardOptions extends ErrorState
{
	private CertificateX509 certificate;
	private PrivateKeyManager privateKey;
	/**
	 * This defaults to false, so signatures are detached unless it is set.
	 */
	private boolean encapsulated;

	public boolean setSignatureStandard( String standard )
	{
		clearError();
		// Only CMS, after trimming, is accepted, and a null standard is rejected. Nothing is
		// stored, since CMS is the one standard.
		if ( !"CMS".equals( standard == null ? null : standard.trim() ) )
		{
			return fail( "SO001", "Unknown signature standard: " + standard );
		}
		return true;
	}

	public void setCertificate( CertificateX509 certificate )
	{
		this.certificate = certificate;
	}

	public void setPrivateKey( PrivateKeyManager privateKey )
	{
		this.privateKey = privateKey;
	}

	public void setEncapsulated( boolean encapsulated )
	{
		this.encapsulated = encapsulated;
	}

	public CertificateX509 getCertificate()
	{
		return certificate;
	}

	public PrivateKeyManager getPrivateKey()
	{
		return privateKey;
	}

	public boolean isEncapsulated()
	{
		return encapsulated;
	}
}
