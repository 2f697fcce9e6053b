/*
 * Signs data and verifies signatures by forwarding to one wrapped StandardSigner, created on first
 * use by whichever method runs first. Each sign or verify call takes an
 * SdtSignatureStandardOptions wrapper and unwraps it with getExternalInstance. The standard,
 * certificate and key set on that options object are therefore what the signer receives. The error
 * accessors query the same StandardSigner instance.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.cryptography.asymmetric.StandardSigner;
import com.genexus.cryptography.asymmetric.utils.SignatureStandardOptions;

import java.util.HashMap;

import lombok.SneakyThrows;

public final  class SdtStandardSigner extends GxUserType
{
	public SdtStandardSigner( )
	{
		this(  new ModelContext(SdtStandardSigner.class) );
	}

	public SdtStandardSigner( ModelContext context )
	{
		super( context, "SdtStandardSigner");
	}

	public SdtStandardSigner( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtStandardSigner");
	}

	public SdtStandardSigner( StructSdtStandardSigner struct )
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
	 * Returns the wrapped signer's output as is; a null options argument throws
	 * NullPointerException after the signer is created but before signing.
	 */
	public String sign( String gxTp_data ,
			SdtSignatureStandardOptions gxTp_options )
	{
		if ( GeneXusCryptography_StandardSigner_externalReference == null )
		{
			GeneXusCryptography_StandardSigner_externalReference = new StandardSigner();
		}
		SignatureStandardOptions options= gxTp_options.getExternalInstance();
		return GeneXusCryptography_StandardSigner_externalReference.sign(gxTp_data, options);
	}

	/**
	 * Passes the signature first and the original data second, in the wrapped verify's parameter
	 * order; options are unwrapped as in sign.
	 */
	public boolean verify( String gxTp_signedData ,
			String gxTp_data ,
			SdtSignatureStandardOptions gxTp_options )
	{
		if ( GeneXusCryptography_StandardSigner_externalReference == null )
		{
			GeneXusCryptography_StandardSigner_externalReference = new StandardSigner();
		}
		SignatureStandardOptions options= gxTp_options.getExternalInstance();
		return GeneXusCryptography_StandardSigner_externalReference.verify(gxTp_signedData, gxTp_data, options);
	}

	/**
	 * If no sign or verify has run yet, a fresh signer is created here and answers instead.
	 */
	public boolean haserror( )
	{
		if ( GeneXusCryptography_StandardSigner_externalReference == null )
		{
			GeneXusCryptography_StandardSigner_externalReference = new StandardSigner();
		}
		return GeneXusCryptography_StandardSigner_externalReference.hasError();
	}

	public String geterrorcode( )
	{
		if ( GeneXusCryptography_StandardSigner_externalReference == null )
		{
			GeneXusCryptography_StandardSigner_externalReference = new StandardSigner();
		}
		return GeneXusCryptography_StandardSigner_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
		if ( GeneXusCryptography_StandardSigner_externalReference == null )
		{
			GeneXusCryptography_StandardSigner_externalReference = new StandardSigner();
		}
		return GeneXusCryptography_StandardSigner_externalReference.getErrorDescription();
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
		// Passes the raw field, which is null until an operation or setExternalInstance has run.
		return getJsonObjectFromHashMap( GeneXusCryptography_StandardSigner_externalReference);
	}

	public void FromJSONObject(Object jsonObject)
	{
		setHashMapFromJson( ((org.json.JSONObject)jsonObject).toString() );
	}

	/**
	 * Returns the shared signer, creating it if needed, so other code can work with the unwrapped
	 * type.
	 */
	public StandardSigner getExternalInstance( )
	{
		if ( GeneXusCryptography_StandardSigner_externalReference == null )
		{
			GeneXusCryptography_StandardSigner_externalReference = new StandardSigner();
		}
		return GeneXusCryptography_StandardSigner_externalReference;
	}

	public void setExternalInstance(StandardSigner value )
	{
		// A null value here makes the next call create a fresh signer.
		GeneXusCryptography_StandardSigner_externalReference = value;
	}

	public  void initialize( int remoteHandle )
	{
		initialize();
	}

	public  void initialize( )
	{
	}

	/**
	 * Lombok's SneakyThrows lets a checked exception from clone() escape without a throws clause.
	 */
	@SneakyThrows
	public SdtStandardSigner Clone( )
	{
		return (SdtStandardSigner)(clone());
	}

	public void setStruct(  StructSdtStandardSigner struct )
	{
		return;
	}

	public  StructSdtStandardSigner getStruct( )
	{
		return new  StructSdtStandardSigner ();
	}

	/**
	 * Shared wrapped signer; null until first use or until setExternalInstance sets it.
	 */
	protected StandardSigner GeneXusCryptography_StandardSigner_externalReference ;

}
