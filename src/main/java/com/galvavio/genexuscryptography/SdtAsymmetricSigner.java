/*
 * Wraps a lazily created com.genexus.cryptography.asymmetric.AsymmetricSigner so generated code
 * can sign text or files with a private key and verify signatures with a certificate or a public
 * key. Each signing or verifying method ensures the wrapped signer exists, unwraps its key or
 * certificate argument through getExternalInstance, and forwards the rest unchanged. Signing
 * returns the signature string, and verifying returns the library's boolean answer. Failures are
 * read afterwards through haserror, geterrorcode and geterrordescription on the same wrapper,
 * which query that same signer instance. The XML, JSON and struct members fill out the GxUserType
 * contract and carry no signing state.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.galvavio.securityapicommons.SdtCertificate;
import com.galvavio.securityapicommons.SdtPrivateKey;
import com.galvavio.securityapicommons.SdtPublicKey;

import java.util.HashMap;

public final  class SdtAsymmetricSigner extends GxUserType
{
	public SdtAsymmetricSigner( )
	{
		// Builds a fresh ModelContext keyed to this class for callers that have none.
		this( new ModelContext(SdtAsymmetricSigner.class ));
	}

	public SdtAsymmetricSigner( ModelContext context )
	{
		super( context, "SdtAsymmetricSigner");
	}

	public SdtAsymmetricSigner( int remoteHandle ,
							    ModelContext context )
	{
		super( remoteHandle, context, "SdtAsymmetricSigner");
	}

	/**
	 * setStruct keeps nothing from struct, so this ends in the same state as the no-argument
	 * constructor.
	 */
	public SdtAsymmetricSigner( StructSdtAsymmetricSigner struct )
	{
		this();
		setStruct(struct);
	}


	/**
	 * Private and never filled within this class, so getJsonMap returns null for every key.
	 */
	private static HashMap mapper = new  HashMap();
	public  String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}





	/**
	 * Verifies gxTp_signature over gxTp_plainText using the certificate. Unlike
	 * doverifywithpublickey, no hash algorithm is passed here. A null certificate throws
	 * NullPointerException while being unwrapped.
	 */
	public boolean doverify( SdtCertificate gxTp_certificate ,
						  String gxTp_plainText ,
						  String gxTp_signature )
	{
		// Every method repeats this check, so one signer is created and reused, and its error
		// state stays readable between calls.
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		com.genexus.securityapicommons.keys.CertificateX509 externalCertificate = gxTp_certificate.getExternalInstance();
		return GeneXusCryptography_AsymmetricSigner_externalReference.doVerify(  externalCertificate ,  gxTp_plainText ,  gxTp_signature ) ;
	}

	/**
	 * Parameter order here is key, hash algorithm, text, which differs from the
	 * verify-with-public-key methods where the hash algorithm comes last.
	 */
	public String dosign( SdtPrivateKey gxTp_key ,
					   String gxTp_hashAlgorithm ,
					   String gxTp_plainText )
	{
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		com.genexus.securityapicommons.keys.PrivateKeyManager externalPrivateKey = gxTp_key.getExternalInstance();
		return GeneXusCryptography_AsymmetricSigner_externalReference.doSign(  externalPrivateKey ,  gxTp_hashAlgorithm ,  gxTp_plainText ) ;
	}

	/**
	 * Reflects the last operation run on this wrapper's signer, so call it after that operation
	 * and before setExternalInstance replaces the instance.
	 */
	public boolean haserror( )
	{
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		return GeneXusCryptography_AsymmetricSigner_externalReference.hasError();
	}

	public String geterrorcode( )
	{
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		return GeneXusCryptography_AsymmetricSigner_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		return GeneXusCryptography_AsymmetricSigner_externalReference.getErrorDescription();
	}

	/**
	 * Passes gxTp_path to the library, which does any file reading. The wrapper itself never
	 * touches the file.
	 */
	public String dosignfile( SdtPrivateKey gxTp_key ,
						   String gxTp_hashAlgorithm ,
						   String gxTp_path )
	{
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		com.genexus.securityapicommons.keys.PrivateKeyManager externalPrivateKey = gxTp_key.getExternalInstance();
		return GeneXusCryptography_AsymmetricSigner_externalReference.doSignFile(  externalPrivateKey ,  gxTp_hashAlgorithm ,  gxTp_path ) ;
	}

	/**
	 * File counterpart of doverify: checks gxTp_signature against the file at gxTp_path using the
	 * certificate.
	 */
	public boolean doverifyfile( SdtCertificate gxTp_certificate ,
						      String gxTp_path ,
						      String gxTp_signature )
	{
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		com.genexus.securityapicommons.keys.CertificateX509 externalCertificate = gxTp_certificate.getExternalInstance();
		return GeneXusCryptography_AsymmetricSigner_externalReference.doVerifyFile(  externalCertificate ,  gxTp_path ,  gxTp_signature ) ;
	}

	/**
	 * Verifies with a bare public key, so the hash algorithm must be supplied, as the fourth
	 * argument.
	 */
	public boolean doverifywithpublickey( SdtPublicKey gxTp_publicKey ,
									   String gxTp_plainText ,
									   String gxTp_signature ,
									   String gxTp_hashAlgorithm )
	{
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		com.genexus.securityapicommons.commons.PublicKey externalPublicKey = gxTp_publicKey.getExternalInstance();
		return GeneXusCryptography_AsymmetricSigner_externalReference.doVerifyWithPublicKey(  externalPublicKey ,  gxTp_plainText ,  gxTp_signature ,  gxTp_hashAlgorithm ) ;
	}

	/**
	 * Combines the file path of doverifyfile with the public key and explicit hash algorithm of
	 * doverifywithpublickey.
	 */
	public boolean doverifyfilewithpublickey( SdtPublicKey gxTp_publicKey ,
										   String gxTp_path ,
										   String gxTp_signature ,
										   String gxTp_hashAlgorithm )
	{
		if( GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		com.genexus.securityapicommons.commons.PublicKey externalPublicKey = gxTp_publicKey.getExternalInstance();
		return GeneXusCryptography_AsymmetricSigner_externalReference.doVerifyFileWithPublicKey(  externalPublicKey ,  gxTp_path ,  gxTp_signature ,  gxTp_hashAlgorithm ) ;
	}



	public short readxml( com.genexus.xml.XMLReader oReader ,
						  String sName )
	{
		return 1 ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace )
	{
		// Defaults sIncludeState to true.
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace ,
						  boolean sIncludeState )
	{

		{

		}
	}

	public void tojson( )
	{
		// Reaches tojson(true, true) through the one-argument overload.
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true );
	}

	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		{
		}
	}
	/**
	 * Passes the wrapped signer, which is still null before any operation, to the inherited
	 * getJsonObjectFromHashMap. includeState is not used.
	 */
	public Object GetJSONObject(boolean includeState) {
		return getJsonObjectFromHashMap(this.GeneXusCryptography_AsymmetricSigner_externalReference);
	}


	/**
	 * Casts to org.json.JSONObject, so any other argument type throws ClassCastException.
	 */
	public void FromJSONObject(Object jsonObject)
	{
		setHashMapFromJson((((org.json.JSONObject) jsonObject)).toString());
	}

	/**
	 * Creates the signer on demand, so the returned reference is never null.
	 */
	public  com.genexus.cryptography.asymmetric.AsymmetricSigner getExternalInstance( )
	{
		if( this.GeneXusCryptography_AsymmetricSigner_externalReference == null )
		{
			this.GeneXusCryptography_AsymmetricSigner_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricSigner();
		}
		return this.GeneXusCryptography_AsymmetricSigner_externalReference;
	}

	/**
	 * Replaces the signer for all later calls. Passing null causes a fresh one on the next call,
	 * and its error state starts over.
	 */
	public void setExternalInstance( com.genexus.cryptography.asymmetric.AsymmetricSigner value )
	{
		this.GeneXusCryptography_AsymmetricSigner_externalReference = value;
	}

	/**
	 * Ignores the handle and delegates to initialize().
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{

	}

	public SdtAsymmetricSigner Clone( )
	{
		return (SdtAsymmetricSigner)(clone());
	}
	public void setStruct( StructSdtAsymmetricSigner struct )
	{
	}
	/**
	 * Returns a new struct on each call.
	 */
	public StructSdtAsymmetricSigner getStruct( )
	{
		return new StructSdtAsymmetricSigner ();
	}

	/**
	 * The only per-instance state; it starts null and is created lazily.
	 */
	protected com.genexus.cryptography.asymmetric.AsymmetricSigner GeneXusCryptography_AsymmetricSigner_externalReference = null ;
}
