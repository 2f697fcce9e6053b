/*
 * Wraps a lazily created com.genexus.cryptography.asymmetric.AsymmetricCipher so generated code
 * can encrypt and decrypt text with a private key, a public key or a certificate. Each encrypt or
 * decrypt method first makes sure the wrapped cipher exists. It then unwraps the key or
 * certificate argument into its library object through getExternalInstance and forwards the hash
 * algorithm, padding and text unchanged. Failures are read back through haserror, geterrorcode and
 * geterrordescription on the same wrapper, which query that same cipher instance. The XML, JSON
 * and struct members fill out the GxUserType contract and hold no cipher state of their own.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.galvavio.securityapicommons.SdtCertificate;
import com.galvavio.securityapicommons.SdtPrivateKey;
import com.galvavio.securityapicommons.SdtPublicKey;

import java.util.HashMap;

public final  class SdtAsymmetricCipher extends GxUserType
{
	public SdtAsymmetricCipher( )
	{
		// Builds a fresh ModelContext keyed to this class, so a caller without a context still
		// gets a usable instance.
		this( new ModelContext(SdtAsymmetricCipher.class ));
	}

	public SdtAsymmetricCipher( ModelContext context )
	{
		super( context, "SdtAsymmetricCipher");
	}

	public SdtAsymmetricCipher( int remoteHandle ,
							    ModelContext context )
	{
		super( remoteHandle, context, "SdtAsymmetricCipher");
	}

	/**
	 * setStruct keeps nothing from struct, so this yields the same state as the no-argument
	 * constructor.
	 */
	public SdtAsymmetricCipher( StructSdtAsymmetricCipher struct )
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
	 * Decrypts gxTp_encryptedText with the private key. A null gxTp_privateKey throws
	 * NullPointerException while being unwrapped, before the cipher is reached.
	 */
	public String dodecrypt_withprivatekey( String gxTp_hashAlgorithm ,
										 String gxTp_asymmetricEncryptionPadding ,
										 SdtPrivateKey gxTp_privateKey ,
										 String gxTp_encryptedText )
	{
		// The same null check opens every method, so the cipher is created once and then reused,
		// and its error state carries over from one call to the next.
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		com.genexus.securityapicommons.keys.PrivateKeyManager externalPrivateKey = gxTp_privateKey.getExternalInstance();
		return GeneXusCryptography_AsymmetricCipher_externalReference.doDecrypt_WithPrivateKey(  gxTp_hashAlgorithm ,  gxTp_asymmetricEncryptionPadding ,  externalPrivateKey ,  gxTp_encryptedText ) ;
	}

	/**
	 * Reads the error state of the wrapped cipher, so call it after the operation being checked
	 * and on the same wrapper. After setExternalInstance swaps the instance, earlier failures are
	 * no longer reported.
	 */
	public boolean haserror( )
	{
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		return GeneXusCryptography_AsymmetricCipher_externalReference.hasError();
	}

	public String geterrorcode( )
	{
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		return GeneXusCryptography_AsymmetricCipher_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		return GeneXusCryptography_AsymmetricCipher_externalReference.getErrorDescription();
	}

	/**
	 * Unwraps the certificate to its CertificateX509 and encrypts gxTp_plainText. The hash
	 * algorithm and padding strings reach the library exactly as given, with no checking here.
	 */
	public String doencrypt_withcertificate( String gxTp_hashAlgorithm ,
										  String gxTp_asymmetricEncryptionPadding ,
										  SdtCertificate gxTp_certificate ,
										  String gxTp_plainText )
	{
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		com.genexus.securityapicommons.keys.CertificateX509 externalCertificate = gxTp_certificate.getExternalInstance();
		return GeneXusCryptography_AsymmetricCipher_externalReference.doEncrypt_WithCertificate(  gxTp_hashAlgorithm ,  gxTp_asymmetricEncryptionPadding ,  externalCertificate ,  gxTp_plainText ) ;
	}

	/**
	 * Follows the same path as doencrypt_withcertificate but decrypts gxTp_encryptedText. A null
	 * certificate throws NullPointerException during unwrapping.
	 */
	public String dodecrypt_withcertificate( String gxTp_hashAlgorithm ,
										  String gxTp_asymmetricEncryptionPadding ,
										  SdtCertificate gxTp_certificate ,
										  String gxTp_encryptedText )
	{
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		com.genexus.securityapicommons.keys.CertificateX509 externalCertificate = gxTp_certificate.getExternalInstance();
		return GeneXusCryptography_AsymmetricCipher_externalReference.doDecrypt_WithCertificate(  gxTp_hashAlgorithm ,  gxTp_asymmetricEncryptionPadding ,  externalCertificate ,  gxTp_encryptedText ) ;
	}

	/**
	 * Unwraps the SdtPublicKey to the library PublicKey and encrypts gxTp_plainText with it.
	 */
	public String doencrypt_withpublickey( String gxTp_hashAlgorithm ,
										String gxTp_asymmetricEncryptionPadding ,
										SdtPublicKey gxTp_publicKey ,
										String gxTp_plainText )
	{
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		com.genexus.securityapicommons.commons.PublicKey externalPublicKey = gxTp_publicKey.getExternalInstance();
		return GeneXusCryptography_AsymmetricCipher_externalReference.doEncrypt_WithPublicKey(  gxTp_hashAlgorithm ,  gxTp_asymmetricEncryptionPadding ,  externalPublicKey ,  gxTp_plainText ) ;
	}

	public String dodecrypt_withpublickey( String gxTp_hashAlgorithm ,
										String gxTp_asymmetricEncryptionPadding ,
										SdtPublicKey gxTp_publicKey ,
										String gxTp_encryptedText )
	{
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		com.genexus.securityapicommons.commons.PublicKey externalPublicKey = gxTp_publicKey.getExternalInstance();
		return GeneXusCryptography_AsymmetricCipher_externalReference.doDecrypt_WithPublicKey(  gxTp_hashAlgorithm ,  gxTp_asymmetricEncryptionPadding ,  externalPublicKey ,  gxTp_encryptedText ) ;
	}

	/**
	 * Unwraps the private key to its PrivateKeyManager and encrypts gxTp_plainText with it,
	 * passing algorithm and padding through unchanged.
	 */
	public String doencrypt_withprivatekey( String gxTp_hashAlgorithm ,
										 String gxTp_asymmetricEncryptionPadding ,
										 SdtPrivateKey gxTp_privateKey ,
										 String gxTp_plainText )
	{
		if( GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		com.genexus.securityapicommons.keys.PrivateKeyManager externalPrivateKey = gxTp_privateKey.getExternalInstance();
		return GeneXusCryptography_AsymmetricCipher_externalReference.doEncrypt_WithPrivateKey(  gxTp_hashAlgorithm ,  gxTp_asymmetricEncryptionPadding ,  externalPrivateKey ,  gxTp_plainText ) ;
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
	 * Hands the wrapped cipher reference to the inherited getJsonObjectFromHashMap; that reference
	 * is still null if no operation has run. includeState is not used.
	 */
	public Object GetJSONObject(boolean includeState) {
		return getJsonObjectFromHashMap(this.GeneXusCryptography_AsymmetricCipher_externalReference);
	}


	/**
	 * Expects an org.json.JSONObject, and any other type throws ClassCastException. Its text form
	 * goes to the inherited setHashMapFromJson.
	 */
	public void FromJSONObject(Object jsonObject)
	{
		setHashMapFromJson((((org.json.JSONObject) jsonObject)).toString());
	}

	/**
	 * Gives other wrappers the library cipher, creating it on the first call so the result is
	 * never null.
	 */
	public  com.genexus.cryptography.asymmetric.AsymmetricCipher getExternalInstance( )
	{
		if( this.GeneXusCryptography_AsymmetricCipher_externalReference == null )
		{
			this.GeneXusCryptography_AsymmetricCipher_externalReference = new com.genexus.cryptography.asymmetric.AsymmetricCipher();
		}
		return this.GeneXusCryptography_AsymmetricCipher_externalReference;
	}

	/**
	 * Replaces the cipher used by every later call. Passing null makes the next call create a
	 * fresh one, which drops any earlier error state.
	 */
	public void setExternalInstance( com.genexus.cryptography.asymmetric.AsymmetricCipher value )
	{
		this.GeneXusCryptography_AsymmetricCipher_externalReference = value;
	}

	/**
	 * The remote handle is ignored; setup goes through the no-argument initialize.
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{

	}

	public SdtAsymmetricCipher Clone( )
	{
		return (SdtAsymmetricCipher)(clone());
	}
	public void setStruct( StructSdtAsymmetricCipher struct )
	{
	}
	/**
	 * Builds a new struct on each call rather than a view of this object.
	 */
	public StructSdtAsymmetricCipher getStruct( )
	{
		return new StructSdtAsymmetricCipher ();
	}

	/**
	 * Holds the only per-instance state; it starts null and is filled lazily.
	 */
	protected com.genexus.cryptography.asymmetric.AsymmetricCipher GeneXusCryptography_AsymmetricCipher_externalReference = null ;
}
