/*
 * Exposes a signature-options object to generated GeneXus code as a user type. Each property
 * getter and setter forwards to one wrapped DSigOptions instance, which is created on first use so
 * that callers never receive null. setExternalInstance lets callers swap in an existing
 * DSigOptions, and all later property calls read and write that one. JSON export hands the wrapped
 * instance to the inherited getJsonObjectFromHashMap, and import passes the JSON text to
 * setHashMapFromJson.
 */
package com.galvavio.genexusxmlsignature;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.commons.DSigOptions;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtDSigOptions extends GxUserType
{
	/**
	 * Builds its own ModelContext keyed on this class, for callers that have none to pass in.
	 */
	public SdtDSigOptions( )
	{
		this( new ModelContext(SdtDSigOptions.class));
	}

	public SdtDSigOptions( ModelContext context )
	{
		super( context, "SdtDSigOptions");
	}

	public SdtDSigOptions( int remoteHandle ,
						   ModelContext context )
	{
		super( remoteHandle, context, "SdtDSigOptions");
	}

	/**
	 * Runs the no-argument constructor first so the base type is set up before setStruct is
	 * applied.
	 */
	public SdtDSigOptions( StructSdtDSigOptions struct )
	{
		this();
		setStruct(struct);
	}

	public short readxml( XMLReader oReader ,
			String sName )
	{
		return 1 ;
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace ,
			boolean sIncludeState )
	{
	}

	public void tojson( )
	{
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true) ;
	}

	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
	}

	/**
	 * The includeState flag is not consulted, so the result depends only on the wrapped
	 * DSigOptions.
	 */
	public Object GetJSONObject( boolean includeState )
	{
		return getJsonObjectFromHashMap(GeneXusXmlSignature_DSigOptions_externalReference);
	}

	public void FromJSONObject( Object jsonObject )
	{
		// The argument must be an org.json JSONObject: any other type throws ClassCastException,
		// and null fails with NullPointerException at toString.
		setHashMapFromJson(((JSONObject) jsonObject).toString());
	}

	/**
	 * Every accessor below repeats this lazy creation, so the first call, get or set, fixes the
	 * instance that later calls share. A get on a fresh object returns whatever a new DSigOptions
	 * holds by default.
	 */
	public  String getgxTv_SdtDSigOptions_Dsigsignaturetype( )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		return GeneXusXmlSignature_DSigOptions_externalReference.getDSigSignatureType() ;
	}

	public void  setgxTv_SdtDSigOptions_Dsigsignaturetype( String value )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		GeneXusXmlSignature_DSigOptions_externalReference.setDSigSignatureType( value );
	}

	public  String getgxTv_SdtDSigOptions_Canonicalization( )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		return GeneXusXmlSignature_DSigOptions_externalReference.getCanonicalization() ;
	}

	public void  setgxTv_SdtDSigOptions_Canonicalization( String value )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		GeneXusXmlSignature_DSigOptions_externalReference.setCanonicalization( value );
	}

	public  String getgxTv_SdtDSigOptions_Keyinfotype( )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		return GeneXusXmlSignature_DSigOptions_externalReference.getKeyInfoType() ;
	}

	public void  setgxTv_SdtDSigOptions_Keyinfotype( String value )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		GeneXusXmlSignature_DSigOptions_externalReference.setKeyInfoType( value );
	}

	public  String getgxTv_SdtDSigOptions_Xmlschemapath( )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		return GeneXusXmlSignature_DSigOptions_externalReference.getXmlSchemaPath() ;
	}

	public void  setgxTv_SdtDSigOptions_Xmlschemapath( String value )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		GeneXusXmlSignature_DSigOptions_externalReference.setXmlSchemaPath( value );
	}

	public  String getgxTv_SdtDSigOptions_Identifierattribute( )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		return GeneXusXmlSignature_DSigOptions_externalReference.getIdentifierAttribute() ;
	}

	public void  setgxTv_SdtDSigOptions_Identifierattribute( String value )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		GeneXusXmlSignature_DSigOptions_externalReference.setIdentifierAttribute( value );
	}

	/**
	 * Returns the live wrapped instance, not a copy, so changes made through it show up in the
	 * property getters here.
	 */
	public DSigOptions getExternalInstance( )
	{
		if (  GeneXusXmlSignature_DSigOptions_externalReference == null )
		{
			GeneXusXmlSignature_DSigOptions_externalReference = new DSigOptions();
		}
		return GeneXusXmlSignature_DSigOptions_externalReference ;
	}

	/**
	 * Accepts null, and the next accessor call then replaces it with a fresh DSigOptions, dropping
	 * any earlier settings.
	 */
	public void setExternalInstance( DSigOptions value )
	{
		GeneXusXmlSignature_DSigOptions_externalReference = value ;
	}

	/**
	 * The remote handle is ignored, so both overloads run the same initialization.
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
	}

	/**
	 * Any Throwable from clone, checked or not, is rethrown unchanged through rethrow rather than
	 * wrapped.
	 */
	public SdtDSigOptions Clone( )
	{
		try
		{
			return (SdtDSigOptions)clone();
		}
		catch( Throwable e )
		{
			throw rethrow(e);
		}
	}

	public void setStruct(StructSdtDSigOptions struct)
	{
	}

	public StructSdtDSigOptions getStruct()
	{
		return new StructSdtDSigOptions ();
	}

	/**
	 * The unchecked cast to T lets a checked exception escape without a throws clause, because T
	 * is inferred as RuntimeException at the call site. The RuntimeException return type lets
	 * callers write throw rethrow(e), so the compiler sees that branch end, yet the method never
	 * actually returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
	{
		throw (T)thrown;
	}

	/**
	 * Static, so one map is shared by every instance of this class.
	 */
	private static HashMap mapper = new HashMap();
	/**
	 * Protected and null at construction; the accessors create it on demand.
	 */
	protected DSigOptions GeneXusXmlSignature_DSigOptions_externalReference=null ;
}
