/*
 * Lets GeneXus code hold a PrivateKeyManager from the security commons keys package as a user
 * type. A key can be loaded from a file path, from a PKCS12 store with an alias and password, from
 * an encrypted file or from base64 text, and can be exported back to base64. Each of these goes to
 * a single manager, which every method creates on first use when the field is null. That manager
 * outlives each call, so a load followed by tobase64 or by the error queries works on the manager
 * the load used. setExternalInstance swaps in another manager, and JSON export passes the manager
 * to the inherited getJsonObjectFromHashMap.
 */
package com.galvavio.securityapicommons;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import org.json.JSONObject;

public final  class SdtPrivateKey extends GxUserType
{
	public SdtPrivateKey( )
	{
		// Builds a fresh ModelContext keyed on this class for callers that supply none.
		this( new ModelContext( SdtPrivateKey.class ));
	}

	public SdtPrivateKey( ModelContext context )
	{
		super( context, "SdtPrivateKey");
	}

	public SdtPrivateKey( int remoteHandle ,
			ModelContext context  )
	{
		super( remoteHandle, context, "SdtPrivateKey");
	}

	public SdtPrivateKey( StructSdtPrivateKey struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static and shared by all instances; a lookup of a key with no entry returns null.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * The path is passed as given, and the boolean is the manager's own result. Details stay on
	 * the manager, where geterrorcode and geterrordescription read them.
	 */
	public  boolean load( String gxTp_keyPath )
	{
	if (SecurityAPICommons_PrivateKey_externalReference == null )
	{
		SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
	}
		return SecurityAPICommons_PrivateKey_externalReference.load( gxTp_keyPath );
	}

	/**
	 * All three arguments reach the manager unchanged and in this order: path, alias, password.
	 */
	public  boolean loadpkcs12( String gxTp_keyPath ,
			String gxTp_alias ,
			String gxTp_password )
	{
	if (SecurityAPICommons_PrivateKey_externalReference == null )
	{
		SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
	}
		return SecurityAPICommons_PrivateKey_externalReference.loadPKCS12( gxTp_keyPath ,  gxTp_alias ,  gxTp_password );
	}

	/**
	 * If no load ran on this wrapper yet, a new manager is created here, so the answer comes from
	 * an unused manager.
	 */
	public  boolean haserror( )
	{
	if (SecurityAPICommons_PrivateKey_externalReference == null )
	{
		SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
	}
		return SecurityAPICommons_PrivateKey_externalReference.hasError();
	}

	public  String geterrorcode( )
	{
	if (SecurityAPICommons_PrivateKey_externalReference == null )
	{
		SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
	}
		return SecurityAPICommons_PrivateKey_externalReference.getErrorCode();
	}

	public  String geterrordescription( )
	{
	if (SecurityAPICommons_PrivateKey_externalReference == null )
	{
		SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
	}
		return SecurityAPICommons_PrivateKey_externalReference.getErrorDescription();
	}

	/**
	 * Forwards the base64 text unchanged to the same manager the file loaders use, so a successful
	 * call here and a file load both work on one object.
	 */
	public  boolean frombase64( String gxTp_base64 )
	{
	if (SecurityAPICommons_PrivateKey_externalReference == null )
	{
		SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
	}
		return SecurityAPICommons_PrivateKey_externalReference.fromBase64( gxTp_base64 );
	}

	/**
	 * On a wrapper with no earlier load, this creates a new manager and asks it, so the export
	 * comes from a manager nothing was loaded into.
	 */
	public  String tobase64( )
	{
	if (SecurityAPICommons_PrivateKey_externalReference == null )
	{
		SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
	}
		return SecurityAPICommons_PrivateKey_externalReference.toBase64();
	}

	/**
	 * The password is forwarded with the path, and this wrapper does not keep it in any field of
	 * its own.
	 */
	public  boolean loadencrypted( String gxTp_keyPath ,
			String gxTp_encryptionPassword )
	{
	if (SecurityAPICommons_PrivateKey_externalReference == null )
	{
		SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
	}
		return SecurityAPICommons_PrivateKey_externalReference.loadEncrypted( gxTp_keyPath ,  gxTp_encryptionPassword );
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
		// Each shorter overload fills in true for the flags it omits and ends in the two-flag
		// version.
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
	 * includeState is ignored. If no method has run yet, the manager has not been created, so null
	 * reaches getJsonObjectFromHashMap.
	 */
	public Object GetJSONObject( boolean includeState )
	{
		//no inner list
		return getJsonObjectFromHashMap(SecurityAPICommons_PrivateKey_externalReference) ;
	}

	public void  FromJSONObject(Object jsonObject)
	{
		// Throws ClassCastException for anything other than an org.json JSONObject, and passes the
		// object's text form to setHashMapFromJson.
		setHashMapFromJson(((JSONObject)jsonObject).toString());
	}


	public com.genexus.securityapicommons.keys.PrivateKeyManager getExternalInstance( )
	{
		if (SecurityAPICommons_PrivateKey_externalReference == null)
		{
			SecurityAPICommons_PrivateKey_externalReference = new com.genexus.securityapicommons.keys.PrivateKeyManager();
		}
		return SecurityAPICommons_PrivateKey_externalReference;
	}

	/**
	 * After the swap, this wrapper stops seeing whatever key and error state the previous manager
	 * held; null makes the next call build a new manager.
	 */
	public void setExternalInstance( com.genexus.securityapicommons.keys.PrivateKeyManager value )
	{
		SecurityAPICommons_PrivateKey_externalReference = value;
	}

	public void initialize( int remoteHandle )
	{
		initialize( ) ;
	}

	public void initialize( )
	{
	}

	public SdtPrivateKey Clone( )
	{
		try
		{
			// Any Throwable from clone() is rethrown as is through sneakyThrow, so Clone declares
			// no checked exception.
			return (SdtPrivateKey)(clone());
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	public void setStruct( StructSdtPrivateKey struct )
	{

	}

	public StructSdtPrivateKey getStruct( )
	{
		return new StructSdtPrivateKey ();
	}

	// rethrows any exception, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Holds the one manager per wrapper, null until the first method that needs it.
	 */
	protected com.genexus.securityapicommons.keys.PrivateKeyManager SecurityAPICommons_PrivateKey_externalReference ;
}
