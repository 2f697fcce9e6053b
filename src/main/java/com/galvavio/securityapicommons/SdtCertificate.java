/*
 * Wraps a CertificateX509 from the security API commons library as a GeneXus user type, forwarding
 * loading, Base64 export and error queries, and exposing the certificate's issuer, subject, serial
 * number, thumbprint, validity dates and version as get and set properties. Every method that uses
 * the wrapped certificate first creates it when the field is null, so loading and the property
 * accessors all work on one object. The getters read public fields of that object directly, so
 * they report whatever the latest load, loadpkcs12 or frombase64 call, or a setter, left there.
 * Setters change only those in-memory fields on the wrapped certificate.
 */
package com.galvavio.securityapicommons;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public final class SdtCertificate extends GxUserType
{
	public SdtCertificate( )
	{
		// A ModelContext for this class lets the no-argument form reach the base class with the
		// type name "SdtCertificate".
		this( new ModelContext(SdtCertificate.class) );
	}

	public SdtCertificate( ModelContext context )
	{
		super( context, "SdtCertificate") ;
	}

	public SdtCertificate( int remoteHandle ,
					ModelContext context )
	{
		super( remoteHandle , context, "SdtCertificate") ;
	}

	public SdtCertificate( StructSdtCertificate struct )
	{
		// The no-argument constructor runs first so the context is in place before setStruct gets
		// the struct.
		this();
		setStruct(struct);
	}

	/**
	 * Static, so all instances share this map; getJsonMap returns null for a key it lacks.
	 */
	private static HashMap mapper = new HashMap();
	public String getJsonMap(String value) {
		return (String) mapper.get(value);
	};


	public boolean load( String gxTp_filePath ) {
		// Lazy creation on first use; a certificate supplied earlier through setExternalInstance
		// is kept and loaded into instead.
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// The boolean result comes straight from the library; haserror and the error getters then
		// read the same certificate object.
		return SecurityAPICommons_Certificate_externalReference.load( gxTp_filePath ) ;
	}

	/**
	 * Takes no argument: the Base64 text comes from the certificate already held by the wrapped
	 * object.
	 */
	public String tobase64( ) {
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		return SecurityAPICommons_Certificate_externalReference.toBase64( ) ;
	}

	/**
	 * Loads from Base64 text into the same wrapped certificate that load and loadpkcs12 use, so
	 * the property getters afterwards reflect whichever of these ran last.
	 */
	public boolean frombase64( String gxTp_stringBase64 ) {
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		return SecurityAPICommons_Certificate_externalReference.fromBase64( gxTp_stringBase64 ) ;
	}

	public boolean loadpkcs12( String gxTp_filePath ,
								String gxTp_alias ,
								String gxTp_password ) {
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// The false start value is overwritten by the library call below, whose result is returned
		// unchanged.
		boolean returnloadpkcs12=false  ;
		// The path, alias and password are passed in this order to loadPKCS12.
		returnloadpkcs12 = SecurityAPICommons_Certificate_externalReference.loadPKCS12( gxTp_filePath ,
																						 gxTp_alias ,
																						 gxTp_password ) ;
		return returnloadpkcs12 ;
	}

	public boolean haserror( ) {
		// Called before any load, this creates the certificate, so the query concerns a fresh
		// object.
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		return SecurityAPICommons_Certificate_externalReference.hasError( ) ;
	}

	public String geterrorcode( ) {
		// Reads from the same wrapped certificate, so it belongs after the load whose outcome it
		// should describe.
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		return SecurityAPICommons_Certificate_externalReference.getErrorCode( ) ;
	}

	public String geterrordescription( ) {
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		return SecurityAPICommons_Certificate_externalReference.getErrorDescription( ) ;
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
		// Reads the field without creating it, so before any other call the base class receives
		// null.
		return this.getJsonObjectFromHashMap(SecurityAPICommons_Certificate_externalReference);
	}


	public void FromJSONObject(Object jsonObject){
		// The argument must be an org.json.JSONObject; another type throws ClassCastException and
		// null throws NullPointerException at toString.
		setHashMapFromJson(((JSONObject)jsonObject).toString());

	}


	public String getgxTv_SdtCertificate_Issuer( )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// The public field is read directly, so the value is whatever was last stored there by a
		// load or by the setter.
		return SecurityAPICommons_Certificate_externalReference.issuer ;
	}

	public void setgxTv_SdtCertificate_Issuer( String value )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// Writes only the field on the wrapped object; the certificate data held by the library is
		// not touched here.
		SecurityAPICommons_Certificate_externalReference.issuer = value ;
		return  ;
	}




	public String getgxTv_SdtCertificate_Subject( )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// Read straight from the wrapped object's public field, like the other property getters.
		return SecurityAPICommons_Certificate_externalReference.subject ;
	}

	public void setgxTv_SdtCertificate_Subject( String value )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		SecurityAPICommons_Certificate_externalReference.subject = value ;
		return  ;
	}




	public String getgxTv_SdtCertificate_Serialnumber( )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		return SecurityAPICommons_Certificate_externalReference.serialNumber ;
	}

	public void setgxTv_SdtCertificate_Serialnumber( String value )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		SecurityAPICommons_Certificate_externalReference.serialNumber = value ;
		return  ;
	}




	public String getgxTv_SdtCertificate_Thumbprint( )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// The thumbprint is read from the field as stored, with no computation in this wrapper.
		return SecurityAPICommons_Certificate_externalReference.thumbprint ;
	}

	public void setgxTv_SdtCertificate_Thumbprint( String value )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		SecurityAPICommons_Certificate_externalReference.thumbprint = value ;
		return  ;
	}




	public Date getgxTv_SdtCertificate_Notafter( )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// Returns the Date object the wrapped certificate holds, not a copy, so changing it
		// changes the wrapped field too.
		return SecurityAPICommons_Certificate_externalReference.notAfter ;
	}

	public void setgxTv_SdtCertificate_Notafter( Date value )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// Stores the caller's Date object itself, so later changes the caller makes to that object
		// reach the wrapped certificate.
		SecurityAPICommons_Certificate_externalReference.notAfter = value ;
		return  ;
	}




	public Date getgxTv_SdtCertificate_Notbefore( )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		return SecurityAPICommons_Certificate_externalReference.notBefore ;
	}

	public void setgxTv_SdtCertificate_Notbefore( Date value )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		SecurityAPICommons_Certificate_externalReference.notBefore = value ;
		return  ;
	}




	public int getgxTv_SdtCertificate_Version( )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		// Version is an int field, so it reads as 0 until something assigns a value.
		return SecurityAPICommons_Certificate_externalReference.version ;
	}

	public void setgxTv_SdtCertificate_Version( int value )
	{
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		SecurityAPICommons_Certificate_externalReference.version = value ;
		return  ;
	}






	public com.genexus.securityapicommons.keys.CertificateX509 getExternalInstance( )
	{
		// Hands out the same certificate the wrapper delegates to, creating it first if needed, so
		// changes made through it show up in the property getters.
		if ( SecurityAPICommons_Certificate_externalReference == null )
		{
			SecurityAPICommons_Certificate_externalReference = new com.genexus.securityapicommons.keys.CertificateX509();
		}
		return SecurityAPICommons_Certificate_externalReference ;
	}

	public void setExternalInstance( com.genexus.securityapicommons.keys.CertificateX509 value )
	{
		// Passing null makes the next delegating call or property access create a new empty
		// certificate.
		SecurityAPICommons_Certificate_externalReference = value ;
	}

	public void initialize( int remoteHandle )
	{
		// The remote handle is not used; both overloads end in the no-argument initialize.
		initialize();
	}
	public void initialize( )
	{

	}

	public SdtCertificate Clone( )
	{
		// Uses the inherited clone and casts the result back to this type.
		return (SdtCertificate)(clone()) ;
	}

	public void setStruct(StructSdtCertificate struct)
	{

	}
	public StructSdtCertificate getStruct()
	{

		return new StructSdtCertificate ();
	}
	/**
	 * Shared state of the wrapper: every loader, property accessor and error query reads or fills
	 * this one field.
	 */
	protected com.genexus.securityapicommons.keys.CertificateX509 SecurityAPICommons_Certificate_externalReference=null ;
}
