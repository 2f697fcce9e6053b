/*
 * Wraps a Base64Encoder from the security API commons library as a GeneXus user type, so generated
 * code can call its conversions through lowercase methods. Each conversion and error method first
 * creates the wrapped encoder if the field is still null, then forwards its argument and returns
 * the library's result unchanged. The error methods read the same wrapped object the conversions
 * used, so they must be called on the same wrapper, without swapping the instance, after the
 * conversion whose outcome is wanted.
 */
package com.galvavio.securityapicommons;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

import java.util.HashMap;

import org.json.JSONObject;

public final class SdtBase64Encoder extends GxUserType
{
	public SdtBase64Encoder( )
	{
		// Builds a ModelContext for this class and passes it on, so an instance made without
		// arguments still reaches the base class with the type name "SdtBase64Encoder".
		this( new ModelContext(SdtBase64Encoder.class) );
	}

	public SdtBase64Encoder( ModelContext context )
	{
		super( context, "SdtBase64Encoder") ;
	}

	public SdtBase64Encoder( int remoteHandle ,
					ModelContext context )
	{
		super( remoteHandle , context, "SdtBase64Encoder") ;
	}

	public SdtBase64Encoder( StructSdtBase64Encoder struct )
	{
		// The no-argument constructor runs first so the context exists before setStruct receives
		// the struct.
		this();
		setStruct(struct);
	}

	/**
	 * Static, so one map is shared by every instance; getJsonMap looks keys up here and yields
	 * null for a key with no entry.
	 */
	private static HashMap mapper = new HashMap();
	public String getJsonMap(String value) {
		return (String) mapper.get(value);
	};


	public String tobase64( String gxTp_text ) {
		// Lazy creation on first use; an encoder supplied earlier through setExternalInstance is
		// kept and used instead of a new one.
		if ( SecurityAPICommons_Base64Encoder_externalReference == null )
		{
			SecurityAPICommons_Base64Encoder_externalReference = new com.genexus.securityapicommons.encoders.Base64Encoder();
		}
		return SecurityAPICommons_Base64Encoder_externalReference.toBase64( gxTp_text ) ;
	}

	/**
	 * Turns a hexadecimal string into Base64 through the wrapped encoder; tostringhexa goes the
	 * other way.
	 */
	public String fromstringhexatobase64( String gxTp_stringHexa ) {
		if ( SecurityAPICommons_Base64Encoder_externalReference == null )
		{
			SecurityAPICommons_Base64Encoder_externalReference = new com.genexus.securityapicommons.encoders.Base64Encoder();
		}
		return SecurityAPICommons_Base64Encoder_externalReference.fromStringHexaToBase64( gxTp_stringHexa ) ;
	}

	/**
	 * Decodes through the same encoder instance, so a later haserror queries exactly this object.
	 */
	public String toplaintext( String gxTp_base64Text ) {
		if ( SecurityAPICommons_Base64Encoder_externalReference == null )
		{
			SecurityAPICommons_Base64Encoder_externalReference = new com.genexus.securityapicommons.encoders.Base64Encoder();
		}
		return SecurityAPICommons_Base64Encoder_externalReference.toPlainText( gxTp_base64Text ) ;
	}

	public String tostringhexa( String gxTp_base64Text ) {
		if ( SecurityAPICommons_Base64Encoder_externalReference == null )
		{
			SecurityAPICommons_Base64Encoder_externalReference = new com.genexus.securityapicommons.encoders.Base64Encoder();
		}
		return SecurityAPICommons_Base64Encoder_externalReference.toStringHexa( gxTp_base64Text ) ;
	}

	public boolean haserror( ) {
		// If nothing has run yet, this check is what creates the encoder, so the answer comes from
		// a fresh instance.
		if ( SecurityAPICommons_Base64Encoder_externalReference == null )
		{
			SecurityAPICommons_Base64Encoder_externalReference = new com.genexus.securityapicommons.encoders.Base64Encoder();
		}
		return SecurityAPICommons_Base64Encoder_externalReference.hasError( ) ;
	}

	public String geterrorcode( ) {
		if ( SecurityAPICommons_Base64Encoder_externalReference == null )
		{
			SecurityAPICommons_Base64Encoder_externalReference = new com.genexus.securityapicommons.encoders.Base64Encoder();
		}
		return SecurityAPICommons_Base64Encoder_externalReference.getErrorCode( ) ;
	}

	public String geterrordescription( ) {
		if ( SecurityAPICommons_Base64Encoder_externalReference == null )
		{
			SecurityAPICommons_Base64Encoder_externalReference = new com.genexus.securityapicommons.encoders.Base64Encoder();
		}
		return SecurityAPICommons_Base64Encoder_externalReference.getErrorDescription( ) ;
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
		writexml(oWriter, sName, sNameSpace, true);
	}
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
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
		tojson(includeState, true);
	}
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{

		return  ;
	}


	public Object GetJSONObject(boolean includeState) {
		// Reads the field without the lazy creation step, so before any other call it hands null
		// to getJsonObjectFromHashMap.
		return this.getJsonObjectFromHashMap(SecurityAPICommons_Base64Encoder_externalReference);
	}


	public void FromJSONObject(Object jsonObject){
		// The cast means an argument of another type throws ClassCastException, and null throws
		// NullPointerException at toString.
		setHashMapFromJson(((JSONObject)jsonObject).toString());

	}


	public com.genexus.securityapicommons.encoders.Base64Encoder getExternalInstance( )
	{
		// Returns the very encoder the wrapper methods use, creating it first if needed, so
		// changes made to it show up in later wrapper calls.
		if ( SecurityAPICommons_Base64Encoder_externalReference == null )
		{
			SecurityAPICommons_Base64Encoder_externalReference = new com.genexus.securityapicommons.encoders.Base64Encoder();
		}
		return SecurityAPICommons_Base64Encoder_externalReference ;
	}

	public void setExternalInstance( com.genexus.securityapicommons.encoders.Base64Encoder value )
	{
		// Passing null here makes the next wrapper call create a fresh encoder.
		SecurityAPICommons_Base64Encoder_externalReference = value ;
	}

	public void initialize( int remoteHandle )
	{
		// The remote handle is not used; both overloads end in the no-argument initialize.
		initialize();
	}
	public void initialize( )
	{

	}

	public SdtBase64Encoder Clone( )
	{
		return (SdtBase64Encoder)(clone()) ;
	}

	public void setStruct(StructSdtBase64Encoder struct)
	{

	}
	public StructSdtBase64Encoder getStruct()
	{

		return new StructSdtBase64Encoder ();
	}
	/**
	 * The wrapper's only per-instance state: every conversion, error query and getExternalInstance
	 * reads or fills this field.
	 */
	protected com.genexus.securityapicommons.encoders.Base64Encoder SecurityAPICommons_Base64Encoder_externalReference=null ;
}
