/*
 * Presents a PublicKey from the security commons commons package to GeneXus code as a user type.
 * Loading from a file path or from base64 text, exporting to base64 and the three error queries
 * each create the wrapped key on first use when the field is null, then forward to it. As a
 * result, one wrapper talks to one key object until setExternalInstance replaces it. JSON export
 * passes that object to the inherited getJsonObjectFromHashMap without creating it first.
 */
package com.galvavio.securityapicommons;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import org.json.JSONObject;

public final  class SdtPublicKey extends GxUserType
{
	public SdtPublicKey( )
	{
		// Builds a fresh ModelContext keyed on this class for callers that supply none.
		this( new ModelContext( SdtPublicKey.class ));
	}

	public SdtPublicKey( ModelContext context )
	{
		super( context, "SdtPublicKey");
	}

	public SdtPublicKey( int remoteHandle ,
			ModelContext context  )
	{
		super( remoteHandle, context, "SdtPublicKey");
	}

	public SdtPublicKey( StructSdtPublicKey struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static and shared by every instance; a key with no entry gives null.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * The text goes to the wrapped key unchanged, and the boolean is that key's own result.
	 */
	public  boolean frombase64( String gxTp_stringBase64 )
	{
	if (SecurityAPICommons_PublicKey_externalReference == null )
	{
		SecurityAPICommons_PublicKey_externalReference = new com.genexus.securityapicommons.commons.PublicKey();
	}
		return SecurityAPICommons_PublicKey_externalReference.fromBase64( gxTp_stringBase64 );
	}

	/**
	 * Without an earlier load or frombase64 on this wrapper, this creates a new key object and
	 * exports from it.
	 */
	public  String tobase64( )
	{
	if (SecurityAPICommons_PublicKey_externalReference == null )
	{
		SecurityAPICommons_PublicKey_externalReference = new com.genexus.securityapicommons.commons.PublicKey();
	}
		return SecurityAPICommons_PublicKey_externalReference.toBase64();
	}

	/**
	 * Uses the same key object as frombase64, so the later tobase64 and error queries see the
	 * outcome of whichever ran last.
	 */
	public  boolean load( String gxTp_filePath )
	{
	if (SecurityAPICommons_PublicKey_externalReference == null )
	{
		SecurityAPICommons_PublicKey_externalReference = new com.genexus.securityapicommons.commons.PublicKey();
	}
		return SecurityAPICommons_PublicKey_externalReference.load( gxTp_filePath );
	}

	/**
	 * Asks the same key object the loads used; on an unused wrapper, the answer comes from a
	 * freshly created one.
	 */
	public  boolean haserror( )
	{
	if (SecurityAPICommons_PublicKey_externalReference == null )
	{
		SecurityAPICommons_PublicKey_externalReference = new com.genexus.securityapicommons.commons.PublicKey();
	}
		return SecurityAPICommons_PublicKey_externalReference.hasError();
	}

	public  String geterrorcode( )
	{
	if (SecurityAPICommons_PublicKey_externalReference == null )
	{
		SecurityAPICommons_PublicKey_externalReference = new com.genexus.securityapicommons.commons.PublicKey();
	}
		return SecurityAPICommons_PublicKey_externalReference.getErrorCode();
	}

	public  String geterrordescription( )
	{
	if (SecurityAPICommons_PublicKey_externalReference == null )
	{
		SecurityAPICommons_PublicKey_externalReference = new com.genexus.securityapicommons.commons.PublicKey();
	}
		return SecurityAPICommons_PublicKey_externalReference.getErrorDescription();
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
		// Each shorter overload fills in true for the flags it omits.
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
	public Object GetJSONObject( boolean includeState )
	{
		//no inner list
		return getJsonObjectFromHashMap(SecurityAPICommons_PublicKey_externalReference) ;
	}

	/**
	 * Throws ClassCastException unless given an org.json JSONObject; its text form goes to
	 * setHashMapFromJson.
	 */
	public void  FromJSONObject(Object jsonObject)
	{
		setHashMapFromJson(((JSONObject)jsonObject).toString());
	}


	public com.genexus.securityapicommons.commons.PublicKey getExternalInstance( )
	{
		if (SecurityAPICommons_PublicKey_externalReference == null)
		{
			SecurityAPICommons_PublicKey_externalReference = new com.genexus.securityapicommons.commons.PublicKey();
		}
		return SecurityAPICommons_PublicKey_externalReference;
	}

	public void setExternalInstance( com.genexus.securityapicommons.commons.PublicKey value )
	{
		// Null is accepted, and the next call then creates a new key object.
		SecurityAPICommons_PublicKey_externalReference = value;
	}

	public void initialize( int remoteHandle )
	{
		initialize( ) ;
	}

	public void initialize( )
	{
	}

	public SdtPublicKey Clone( )
	{
		try
		{
			// Any Throwable from clone() leaves unchanged through sneakyThrow, so Clone declares
			// no checked exception.
			return (SdtPublicKey)(clone());
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	public void setStruct( StructSdtPublicKey struct )
	{

	}

	public StructSdtPublicKey getStruct( )
	{
		return new StructSdtPublicKey ();
	}

	// rethrows any exception, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Holds the one key object per wrapper, null until the first method that needs it.
	 */
	protected com.genexus.securityapicommons.commons.PublicKey SecurityAPICommons_PublicKey_externalReference ;
}
