/*
 * Wraps a Base64UrlEncoder from the security API commons library as a GeneXus user type, exposing
 * plain Base64, hexadecimal and URL-safe conversions as lowercase methods. Every delegating method
 * checks the wrapped field, creates the encoder when it is null, and returns the library call's
 * result as is. Because all calls share that one field, conversions and the error queries made
 * afterwards act on the same encoder object for as long as setExternalInstance does not replace
 * it. JSON export passes the wrapped encoder to the base class's hash-map conversion.
 */
package com.galvavio.securityapicommons;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

import java.util.HashMap;

import org.json.JSONObject;

public final class SdtBase64UrlEncoder extends GxUserType
{
	public SdtBase64UrlEncoder( )
	{
		// A ModelContext for this class is created here so the no-argument form reaches the same
		// base constructor as the context form.
		this( new ModelContext(SdtBase64UrlEncoder.class) );
	}

	public SdtBase64UrlEncoder( ModelContext context )
	{
		super( context, "SdtBase64UrlEncoder") ;
	}

	public SdtBase64UrlEncoder( int remoteHandle ,
					ModelContext context )
	{
		super( remoteHandle , context, "SdtBase64UrlEncoder") ;
	}

	public SdtBase64UrlEncoder( StructSdtBase64UrlEncoder struct )
	{
		// Delegating to the no-argument constructor first gives the object its context before
		// setStruct is called.
		this();
		setStruct(struct);
	}

	/**
	 * One static map for the whole class; getJsonMap returns null for any key not present in it.
	 */
	private static HashMap mapper = new HashMap();
	public String getJsonMap(String value) {
		return (String) mapper.get(value);
	};


	public String tobase64( String gxTp_text ) {
		// First use creates the URL encoder; an instance set through setExternalInstance
		// beforehand is used instead.
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.toBase64( gxTp_text ) ;
	}

	/**
	 * Decoding runs on the shared encoder instance, so haserror called next reports on this same
	 * object.
	 */
	public String toplaintext( String gxTp_base64Text ) {
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.toPlainText( gxTp_base64Text ) ;
	}

	/**
	 * Produces hexadecimal text from Base64 input; fromstringhexatobase64 performs the reverse
	 * conversion.
	 */
	public String tostringhexa( String gxTp_base64Text ) {
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.toStringHexa( gxTp_base64Text ) ;
	}

	public String fromstringhexatobase64( String gxTp_stringHexa ) {
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.fromStringHexaToBase64( gxTp_stringHexa ) ;
	}

	/**
	 * Converts URL-safe Base64 text into standard Base64; base64tobase64url does the opposite, and
	 * both go through the same lazily created encoder.
	 */
	public String base64urltobase64( String gxTp_base64UrlText ) {
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.base64UrlToBase64( gxTp_base64UrlText ) ;
	}

	/**
	 * Input here is standard Base64 and the result is its URL-safe form, as returned by the
	 * wrapped encoder.
	 */
	public String base64tobase64url( String gxTp_base64Text ) {
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.base64ToBase64Url( gxTp_base64Text ) ;
	}

	public boolean haserror( ) {
		// When called before any conversion, this line creates the encoder, so the query then
		// concerns a new instance.
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.hasError( ) ;
	}

	public String geterrorcode( ) {
		// Like haserror, reads from the shared encoder, so it belongs after the call whose outcome
		// it should describe.
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.getErrorCode( ) ;
	}

	public String geterrordescription( ) {
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference.getErrorDescription( ) ;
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
		// Takes the field as it is, without creating the encoder, so before any other call the
		// base class receives null.
		return this.getJsonObjectFromHashMap(SecurityAPICommons_Base64UrlEncoder_externalReference);
	}


	public void FromJSONObject(Object jsonObject){
		// Only org.json.JSONObject is accepted; another type fails with ClassCastException and
		// null fails with NullPointerException at toString.
		setHashMapFromJson(((JSONObject)jsonObject).toString());

	}


	public com.genexus.securityapicommons.encoders.Base64UrlEncoder getExternalInstance( )
	{
		// Gives out the same encoder the wrapper delegates to, after creating it if needed, so any
		// change to it affects later wrapper calls.
		if ( SecurityAPICommons_Base64UrlEncoder_externalReference == null )
		{
			SecurityAPICommons_Base64UrlEncoder_externalReference = new com.genexus.securityapicommons.encoders.Base64UrlEncoder();
		}
		return SecurityAPICommons_Base64UrlEncoder_externalReference ;
	}

	public void setExternalInstance( com.genexus.securityapicommons.encoders.Base64UrlEncoder value )
	{
		// Setting null here means the next delegating call builds a new encoder.
		SecurityAPICommons_Base64UrlEncoder_externalReference = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}
	public void initialize( )
	{

	}

	public SdtBase64UrlEncoder Clone( )
	{
		// Uses the inherited clone and casts the result back to this type.
		return (SdtBase64UrlEncoder)(clone()) ;
	}

	public void setStruct(StructSdtBase64UrlEncoder struct)
	{

	}
	public StructSdtBase64UrlEncoder getStruct()
	{

		return new StructSdtBase64UrlEncoder ();
	}
	/**
	 * Shared state of the wrapper: null until the first delegating call or getExternalInstance
	 * fills it.
	 */
	protected com.genexus.securityapicommons.encoders.Base64UrlEncoder SecurityAPICommons_Base64UrlEncoder_externalReference=null ;
}
