/*
 * Wraps a library CryptographyEncodingUtil as a GeneXus user type whose one operation,
 * setencoding, hands an encoding name to that object. The object lives in a single protected field
 * and is created on the first call that needs it. As a result, setencoding and getExternalInstance
 * reach the same instance until setExternalInstance replaces it. The XML and JSON overloads pass
 * down to their fullest form, and the struct constructor runs the default constructor before
 * setStruct.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtCryptographyEncodingUtil extends GxUserType
{
	public SdtCryptographyEncodingUtil( )
	{
		// Supplies a ModelContext bound to this class for callers that have none.
		this( new ModelContext(SdtCryptographyEncodingUtil.class));
	}

	public SdtCryptographyEncodingUtil( ModelContext context )
	{
		super( context, "SdtCryptographyEncodingUtil");
	}

	public SdtCryptographyEncodingUtil( int remoteHandle ,
	                                    ModelContext context )
	{
		super( remoteHandle, context, "SdtCryptographyEncodingUtil");
	}

	public SdtCryptographyEncodingUtil( StructSdtCryptographyEncodingUtil struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static map shared by every instance; this class never fills it, so getJsonMap yields null
	 * for any key.
	 */
	private static HashMap mapper = new HashMap();
      public String getJsonMap( String value )
      {
         return (String) mapper.get(value);
      }

	public void setencoding( String encoding )
	{
		if ( GeneXusCryptography_CryptographyEncodingUtil_externalReference == null )
		{
			GeneXusCryptography_CryptographyEncodingUtil_externalReference = new CryptographyEncodingUtil();
		}
		// The encoding string is passed through unchanged; this method returns nothing, so any
		// outcome has to be read from the wrapped object via getExternalInstance.
		GeneXusCryptography_CryptographyEncodingUtil_externalReference.setEncoding(encoding);
		return  ;
	}

      public short readxml( XMLReader oReader ,
                            String sName )
	{
		return 1 ;
	}

      public void writexml( XMLWriter oWriter ,
                            String sName ,
                            String sNameSpace )
	{
		// Defaults sIncludeState to true before delegating to the four-argument overload.
		writexml( oWriter, sName, sNameSpace, true);
		return  ;
	}

      public void writexml( XMLWriter oWriter ,
                            String sName ,
                            String sNameSpace ,
                            boolean sIncludeState )
	{
		return  ;
	}

      public void tojson( )
	{
		tojson(true) ;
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

	public Object GetJSONObject(  boolean includeState )
	{
		// Hands over the field as is, skipping lazy creation, so it is null until setencoding,
		// getExternalInstance or setExternalInstance has set it.
		return getJsonObjectFromHashMap(GeneXusCryptography_CryptographyEncodingUtil_externalReference);
	}

	public void FromJSONObject(Object obj)
	{
		// A non-JSONObject argument makes the cast throw ClassCastException.
		setHashMapFromJson(((JSONObject)obj).toString());
	}

	public CryptographyEncodingUtil getExternalInstance( )
	{
		if ( GeneXusCryptography_CryptographyEncodingUtil_externalReference == null )
		{
			GeneXusCryptography_CryptographyEncodingUtil_externalReference = new CryptographyEncodingUtil();
		}
		return GeneXusCryptography_CryptographyEncodingUtil_externalReference ;
	}

	public void setExternalInstance( CryptographyEncodingUtil intValue )
	{
		// Null is accepted; the next setencoding or getExternalInstance then builds a new
		// instance.
		GeneXusCryptography_CryptographyEncodingUtil_externalReference = intValue ;
		return  ;
	}

      public void initialize( int remoteHandle )
	{
		initialize();
		return  ;
	}

      public void initialize( )
	{
		return  ;
	}

	public SdtCryptographyEncodingUtil Clone( )
	{
		return (SdtCryptographyEncodingUtil)(clone()) ;
	}

      public void setStruct(StructSdtCryptographyEncodingUtil struct)
	{
		return  ;
	}

      public StructSdtCryptographyEncodingUtil getStruct( )
	{
		return new StructSdtCryptographyEncodingUtil () ;
	}

	protected CryptographyEncodingUtil GeneXusCryptography_CryptographyEncodingUtil_externalReference=null ;
}
