/*
 * Wraps an ExtensionsWhiteList from the security commons utils package so that GeneXus code can
 * hold it as a user type. setextension and getExternalInstance create the wrapped list the first
 * time they run and then work on that same object, and setExternalInstance replaces it. For JSON,
 * export hands the wrapped object to the inherited getJsonObjectFromHashMap, while import goes
 * through setHashMapFromJson rather than through the wrapped list.
 */
package com.galvavio.securityapicommons;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import org.json.JSONObject;

public final  class SdtExtensionsWhiteList extends GxUserType
{
	public SdtExtensionsWhiteList( )
	{
		// Builds a fresh ModelContext keyed on this class, so a wrapper made without a context
		// still gets one before the type name is passed up.
		this( new ModelContext( SdtExtensionsWhiteList.class ));
	}

	public SdtExtensionsWhiteList( ModelContext context )
	{
		super( context, "SdtExtensionsWhiteList");
	}

	public SdtExtensionsWhiteList( int remoteHandle ,
			ModelContext context  )
	{
		super( remoteHandle, context, "SdtExtensionsWhiteList");
	}

	public SdtExtensionsWhiteList( StructSdtExtensionsWhiteList struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static, so every instance of this class shares it; getJsonMap returns null for any key that
	 * has no entry.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	public void setextension(String gxTp_extension) {
	// The list is created on the first call, so extensions can be added even when none was
	// supplied through setExternalInstance, and later calls add to that same object.
	if (SecurityAPICommons_ExtensionsWhiteList_externalReference == null )
	{
		SecurityAPICommons_ExtensionsWhiteList_externalReference = new com.genexus.securityapicommons.utils.ExtensionsWhiteList();
	}
		SecurityAPICommons_ExtensionsWhiteList_externalReference.setExtension( gxTp_extension );
		return  ;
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
	 * includeState is not read. The field is passed as it stands, without the lazy creation the
	 * other accessors do, so a wrapper that was never used passes null.
	 */
	public Object GetJSONObject( boolean includeState )
	{
		//no inner list
		return getJsonObjectFromHashMap(SecurityAPICommons_ExtensionsWhiteList_externalReference) ;
	}

	public void  FromJSONObject(Object jsonObject)
	{
		// Throws ClassCastException unless the argument is an org.json JSONObject, and turns the
		// object back into text before setHashMapFromJson reads it.
		setHashMapFromJson(((JSONObject)jsonObject).toString());
	}


	public com.genexus.securityapicommons.utils.ExtensionsWhiteList getExternalInstance( )
	{
		if (SecurityAPICommons_ExtensionsWhiteList_externalReference == null)
		{
			SecurityAPICommons_ExtensionsWhiteList_externalReference = new com.genexus.securityapicommons.utils.ExtensionsWhiteList();
		}
		return SecurityAPICommons_ExtensionsWhiteList_externalReference;
	}

	public void setExternalInstance( com.genexus.securityapicommons.utils.ExtensionsWhiteList value )
	{
		// Null is accepted, and the next accessor call then builds a new instance in its place.
		SecurityAPICommons_ExtensionsWhiteList_externalReference = value;
	}

	public void initialize( int remoteHandle )
	{
		initialize( ) ;
	}

	public void initialize( )
	{
	}

	public SdtExtensionsWhiteList Clone( )
	{
		try
		{
			// Any Throwable from clone() is rethrown unchanged through sneakyThrow, so Clone does
			// not have to declare checked exceptions.
			return (SdtExtensionsWhiteList)(clone());
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	public void setStruct( StructSdtExtensionsWhiteList struct )
	{

	}

	public StructSdtExtensionsWhiteList getStruct( )
	{
		return new StructSdtExtensionsWhiteList ();
	}

	// rethrows any exception, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Holds the one wrapped instance per wrapper. It starts null and is filled lazily by whichever
	 * accessor runs first.
	 */
	protected com.genexus.securityapicommons.utils.ExtensionsWhiteList SecurityAPICommons_ExtensionsWhiteList_externalReference ;
}
