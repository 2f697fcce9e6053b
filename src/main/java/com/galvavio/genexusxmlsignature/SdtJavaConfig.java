/*
 * Wraps the signature library's Config for generated GeneXus code and holds an optional Config
 * instance that callers set and read through the external-instance pair. The one property setter
 * does not touch that instance; it changes line-break use through a static call on Config instead.
 * JSON export and import use the same inherited hash-map helpers as the options type.
 */
package com.galvavio.genexusxmlsignature;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.config.Config;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtJavaConfig extends GxUserType
{
	public SdtJavaConfig( )
	{
		this( new ModelContext(SdtJavaConfig.class));
	}

	public SdtJavaConfig( ModelContext context )
	{
		super( context, "SdtJavaConfig");
	}

	public SdtJavaConfig( int remoteHandle ,
						  ModelContext context )
	{
		super( remoteHandle, context, "SdtJavaConfig");
	}

	public SdtJavaConfig( StructSdtJavaConfig struct )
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
	 * The includeState flag is not consulted; only the held Config instance is passed on.
	 */
	public Object GetJSONObject( boolean includeState )
	{
		return getJsonObjectFromHashMap(GeneXusXmlSignature_JavaConfig_externalReference);
	}

	public void FromJSONObject( Object jsonObject )
	{
		setHashMapFromJson(((JSONObject) jsonObject).toString());
	}

	/**
	 * The value is not stored on this object but passed straight to the static Config setter, so
	 * the result does not depend on which SdtJavaConfig receives the call.
	 */
	public void  setuselinebreaks( boolean gxTp_value )
	{
		Config.setUseLineBreaks(gxTp_value) ;
	}

	/**
	 * Unlike the options type, nothing is created on demand, so this returns null until
	 * setExternalInstance has been called.
	 */
	public Config getExternalInstance( )
	{
		return GeneXusXmlSignature_JavaConfig_externalReference ;
	}

	public void setExternalInstance( Config value )
	{
		GeneXusXmlSignature_JavaConfig_externalReference = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
	}

	/**
	 * Checked exceptions from clone pass through unchanged by way of rethrow.
	 */
	public SdtJavaConfig Clone( )
	{
		try
		{
			return (SdtJavaConfig)clone();
		}
		catch( Throwable e )
		{
			throw rethrow(e);
		}
	}

	public void setStruct(StructSdtJavaConfig struct)
	{
	}

	public StructSdtJavaConfig getStruct()
	{
		return new StructSdtJavaConfig ();
	}

	/**
	 * Same generic device as in the options type: T is inferred as RuntimeException at the call
	 * site, which lets a checked exception be thrown undeclared.
	 */
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
	{
		throw (T)thrown;
	}

	private static HashMap mapper = new HashMap();
	protected Config GeneXusXmlSignature_JavaConfig_externalReference=null ;
}
