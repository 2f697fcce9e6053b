/*
 * Exposes a HexaEncoder from the security commons encoders package as a GeneXus user type. tohexa,
 * fromhexa and ishexa, along with the three error queries, first create the wrapped encoder if the
 * field is still null and then forward to it, so every call on one wrapper reaches the same
 * encoder. The error queries therefore read whatever state the earlier calls left on that encoder.
 * After setExternalInstance, later calls go to the new object instead. JSON export hands the
 * encoder to the inherited getJsonObjectFromHashMap.
 */
package com.galvavio.securityapicommons;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import org.json.JSONObject;

public final  class SdtHexaEncoder extends GxUserType
{
	public SdtHexaEncoder( )
	{
		// Builds a fresh ModelContext keyed on this class for callers that supply none.
		this( new ModelContext( SdtHexaEncoder.class ));
	}

	public SdtHexaEncoder( ModelContext context )
	{
		super( context, "SdtHexaEncoder");
	}

	public SdtHexaEncoder( int remoteHandle ,
			ModelContext context  )
	{
		super( remoteHandle, context, "SdtHexaEncoder");
	}

	public SdtHexaEncoder( StructSdtHexaEncoder struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static and shared by all instances; a lookup of a key with no entry gives null.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	public  String tohexa( String gxTp_plainText )
	{
	// The null check is repeated in each method rather than done once in a constructor, so a
	// wrapper built by any constructor, or one given null through setExternalInstance, still gets
	// an encoder before the call.
	if (SecurityAPICommons_HexaEncoder_externalReference == null )
	{
		SecurityAPICommons_HexaEncoder_externalReference = new com.genexus.securityapicommons.encoders.HexaEncoder();
	}
		return SecurityAPICommons_HexaEncoder_externalReference.toHexa( gxTp_plainText );
	}

	/**
	 * The text is forwarded unchanged. Decoding and any error reporting happen in the encoder, and
	 * a later haserror on this wrapper asks that same encoder.
	 */
	public  String fromhexa( String gxTp_stringHexa )
	{
	if (SecurityAPICommons_HexaEncoder_externalReference == null )
	{
		SecurityAPICommons_HexaEncoder_externalReference = new com.genexus.securityapicommons.encoders.HexaEncoder();
	}
		return SecurityAPICommons_HexaEncoder_externalReference.fromHexa( gxTp_stringHexa );
	}

	/**
	 * On a wrapper that has done nothing yet, this creates a new encoder just to answer, so the
	 * result reflects that fresh encoder and not any earlier conversion.
	 */
	public  boolean haserror( )
	{
	if (SecurityAPICommons_HexaEncoder_externalReference == null )
	{
		SecurityAPICommons_HexaEncoder_externalReference = new com.genexus.securityapicommons.encoders.HexaEncoder();
	}
		return SecurityAPICommons_HexaEncoder_externalReference.hasError();
	}

	public  String geterrorcode( )
	{
	if (SecurityAPICommons_HexaEncoder_externalReference == null )
	{
		SecurityAPICommons_HexaEncoder_externalReference = new com.genexus.securityapicommons.encoders.HexaEncoder();
	}
		return SecurityAPICommons_HexaEncoder_externalReference.getErrorCode();
	}

	public  String geterrordescription( )
	{
	if (SecurityAPICommons_HexaEncoder_externalReference == null )
	{
		SecurityAPICommons_HexaEncoder_externalReference = new com.genexus.securityapicommons.encoders.HexaEncoder();
	}
		return SecurityAPICommons_HexaEncoder_externalReference.getErrorDescription();
	}

	/**
	 * Uses the same encoder as the conversions, so it shares their state.
	 */
	public  boolean ishexa( String gxTp_input )
	{
	if (SecurityAPICommons_HexaEncoder_externalReference == null )
	{
		SecurityAPICommons_HexaEncoder_externalReference = new com.genexus.securityapicommons.encoders.HexaEncoder();
	}
		return SecurityAPICommons_HexaEncoder_externalReference.isHexa( gxTp_input );
	}

	public  short readxml( XMLReader oReader ,
			String sName )
	{
		return 1;
	}

	public void  writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace )
	{
		// Fills in true for sIncludeState.
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void  writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace ,
			boolean sIncludeState )
	{
		return  ;
	}


	public void tojson( )
	{
		// Each shorter overload fills in true for every flag it omits, so the calls end in the
		// two-flag version.
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true);
		return;
	}
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{

		return;
	}
	/**
	 * includeState is ignored. The encoder is passed without being created first, so null reaches
	 * getJsonObjectFromHashMap if no other method has run.
	 */
	public Object GetJSONObject( boolean includeState )
	{
		//no inner list
		return getJsonObjectFromHashMap(SecurityAPICommons_HexaEncoder_externalReference) ;
	}

	public void  FromJSONObject(Object jsonObject)
	{
		// Casts to org.json JSONObject, which throws ClassCastException for any other type, and
		// passes the object's text form to setHashMapFromJson.
		setHashMapFromJson(((JSONObject)jsonObject).toString());
	}


	public com.genexus.securityapicommons.encoders.HexaEncoder getExternalInstance( )
	{
		if (SecurityAPICommons_HexaEncoder_externalReference == null)
		{
			SecurityAPICommons_HexaEncoder_externalReference = new com.genexus.securityapicommons.encoders.HexaEncoder();
		}
		return SecurityAPICommons_HexaEncoder_externalReference;
	}

	public void setExternalInstance( com.genexus.securityapicommons.encoders.HexaEncoder value )
	{
		// Swapping the encoder makes the later error queries answer for the new object; null makes
		// the next call build a new one.
		SecurityAPICommons_HexaEncoder_externalReference = value;
	}

	public void initialize( int remoteHandle )
	{
		initialize( ) ;
	}

	public void initialize( )
	{
	}

	public SdtHexaEncoder Clone( )
	{
		try
		{
			// Any Throwable from clone() leaves unchanged through sneakyThrow, so Clone declares
			// no checked exception.
			return (SdtHexaEncoder)(clone());
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	public void setStruct( StructSdtHexaEncoder struct )
	{

	}

	public StructSdtHexaEncoder getStruct( )
	{
		return new StructSdtHexaEncoder ();
	}

	// rethrows any exception, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Holds the one encoder per wrapper, null until the first call that needs it.
	 */
	protected com.genexus.securityapicommons.encoders.HexaEncoder SecurityAPICommons_HexaEncoder_externalReference ;
}
