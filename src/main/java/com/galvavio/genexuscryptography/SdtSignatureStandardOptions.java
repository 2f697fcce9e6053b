/*
 * Collects the options used to sign and verify data in one wrapped SignatureStandardOptions
 * instance, which each setter creates on first use. Callers set the standard, certificate, private
 * key and encapsulation flag here. They then pass this wrapper to SdtStandardSigner, whose sign
 * and verify unwrap the same instance through getExternalInstance. Certificate and key arrive as
 * their own wrappers and are unwrapped before being stored.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.cryptography.asymmetric.utils.SignatureStandardOptions;
import com.galvavio.securityapicommons.SdtCertificate;
import com.galvavio.securityapicommons.SdtPrivateKey;

import java.util.HashMap;

import lombok.SneakyThrows;

public final  class SdtSignatureStandardOptions extends GxUserType
{
	public SdtSignatureStandardOptions( )
	{
		this(  new ModelContext(SdtSignatureStandardOptions.class) );
	}

	public SdtSignatureStandardOptions( ModelContext context )
	{
		super( context, "SdtSignatureStandardOptions");
	}

	public SdtSignatureStandardOptions( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtSignatureStandardOptions");
	}

	public SdtSignatureStandardOptions( StructSdtSignatureStandardOptions struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Private and never written in this class, so getJsonMap returns null for every key.
	 */
	private static HashMap mapper = new HashMap();
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * The boolean comes back unchanged from the wrapped setSignatureStandard.
	 */
	public boolean setsignaturestandard( String gxTp_standard )
	{
		if ( GeneXusCryptography_SignatureStandardOptions_externalReference == null )
		{
			GeneXusCryptography_SignatureStandardOptions_externalReference = new SignatureStandardOptions();
		}
		return GeneXusCryptography_SignatureStandardOptions_externalReference.setSignatureStandard(gxTp_standard);
	}

	public void setcertificate( SdtCertificate gxTp_certificate )
	{
		if ( GeneXusCryptography_SignatureStandardOptions_externalReference == null )
		{
			GeneXusCryptography_SignatureStandardOptions_externalReference = new SignatureStandardOptions();
		}
		// Unwraps the certificate wrapper to its CertificateX509; a null argument throws
		// NullPointerException here, before anything is stored.
		com.genexus.securityapicommons.keys.CertificateX509 certificate = gxTp_certificate.getExternalInstance();
		GeneXusCryptography_SignatureStandardOptions_externalReference.setCertificate(certificate);
	}

	public void setencapsulated( boolean gxTp_isEncapsulated )
	{
		if ( GeneXusCryptography_SignatureStandardOptions_externalReference == null )
		{
			GeneXusCryptography_SignatureStandardOptions_externalReference = new SignatureStandardOptions();
		}
		GeneXusCryptography_SignatureStandardOptions_externalReference.setEncapsulated(gxTp_isEncapsulated);
	}

	public void setprivatekey( SdtPrivateKey gxTp_privateKey )
	{
		if ( GeneXusCryptography_SignatureStandardOptions_externalReference == null )
		{
			GeneXusCryptography_SignatureStandardOptions_externalReference = new SignatureStandardOptions();
		}
		// Stores the PrivateKeyManager held by the SdtPrivateKey wrapper; a null argument fails
		// here with NullPointerException.
		com.genexus.securityapicommons.keys.PrivateKeyManager privateKey = gxTp_privateKey.getExternalInstance();
		GeneXusCryptography_SignatureStandardOptions_externalReference.setPrivateKey(privateKey);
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
		 this.writexml( oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
			String sName ,
			String sNameSpace ,
			boolean sIncludeState )
	{
	}

	public void tojson( )
	{
		 this.tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		 this.tojson( includeState, true) ;
	}

	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		return;
	}

	public Object GetJSONObject(boolean includeState)
	{
		// Passes the raw field, which stays null until a setter, getExternalInstance or
		// setExternalInstance runs.
		return getJsonObjectFromHashMap( GeneXusCryptography_SignatureStandardOptions_externalReference);
	}

	public void FromJSONObject(Object jsonObject)
	{
		// Any object that is not an org.json.JSONObject throws ClassCastException.
		setHashMapFromJson( ((org.json.JSONObject)jsonObject).toString() );
	}

	/**
	 * Called by SdtStandardSigner.sign and verify, so an options wrapper that was never configured
	 * still yields a new, unset instance rather than null.
	 */
	public SignatureStandardOptions getExternalInstance( )
	{
		if ( GeneXusCryptography_SignatureStandardOptions_externalReference == null )
		{
			GeneXusCryptography_SignatureStandardOptions_externalReference = new SignatureStandardOptions();
		}
		return GeneXusCryptography_SignatureStandardOptions_externalReference;
	}

	public void setExternalInstance(SignatureStandardOptions value )
	{
		// Stores the reference as given; a null value makes the next setter or getter create a
		// fresh instance.
		GeneXusCryptography_SignatureStandardOptions_externalReference = value;
	}

	public  void initialize( int remoteHandle )
	{
		initialize();
	}

	public  void initialize( )
	{
	}

	@SneakyThrows
	public SdtSignatureStandardOptions Clone( )
	{
		return (SdtSignatureStandardOptions)(clone());
	}

	public void setStruct(  StructSdtSignatureStandardOptions struct )
	{
		return;
	}

	public  StructSdtSignatureStandardOptions getStruct( )
	{
		return new  StructSdtSignatureStandardOptions ();
	}

	/**
	 * Holds every option set through this wrapper and is shared by reference with the signer.
	 */
	protected SignatureStandardOptions GeneXusCryptography_SignatureStandardOptions_externalReference ;

}
