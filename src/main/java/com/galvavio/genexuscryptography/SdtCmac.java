/*
 * Wraps a library Cmac object as a GeneXus user type. calculate and verify forward the plain text,
 * key, algorithm and MAC size to that object, and the error getters read back from the same
 * object. Each accessor creates the Cmac on first use and stores it in one protected field, so
 * every call on one SdtCmac reaches one instance until setExternalInstance replaces it. Call
 * haserror, geterrorcode or geterrordescription after the operation they describe, on the same
 * SdtCmac. The XML and JSON overloads each pass down to their fullest form.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.cryptography.mac.Cmac;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtCmac extends GxUserType
{
	public SdtCmac( )
	{
		// Builds a ModelContext keyed on this class, so the type can be created without a context
		// from the caller.
		this( new ModelContext(SdtCmac.class));
	}

	public SdtCmac( ModelContext context )
	{
		super( context, "SdtCmac");
	}

	public SdtCmac( int remoteHandle ,
					ModelContext context )
	{
		super( remoteHandle, context, "SdtCmac");
	}

	public SdtCmac( StructSdtCmac struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static and shared by every SdtCmac; nothing in this class adds entries to it, so getJsonMap
	 * returns null for any key.
	 */
	private static HashMap mapper = new HashMap();
      public String getJsonMap( String value )
      {
         return (String) mapper.get(value);
      }

	public boolean verify( String plainText ,
	                       String key ,
	                       String mac ,
	                       String algorithm ,
	                       int macSize )
	{
		if ( GeneXusCryptography_Cmac_externalReference == null )
		{
			GeneXusCryptography_Cmac_externalReference = new Cmac();
		}
		// Arguments pass through unchanged and in the same order, and the boolean comes straight
		// from Cmac.verify.
		return GeneXusCryptography_Cmac_externalReference.verify(plainText, key, mac, algorithm, macSize);
	}

	public String calculate( String plainText ,
	                         String key ,
	                         String algorithm ,
	                         int macSize )
	{
		if ( GeneXusCryptography_Cmac_externalReference == null )
		{
			GeneXusCryptography_Cmac_externalReference = new Cmac();
		}
		// The MAC string is returned exactly as Cmac.calculate produces it; this wrapper does no
		// checks of its own.
		return GeneXusCryptography_Cmac_externalReference.calculate(plainText, key, algorithm, macSize);
	}

	public boolean haserror( )
	{
		if ( GeneXusCryptography_Cmac_externalReference == null )
		{
			GeneXusCryptography_Cmac_externalReference = new Cmac();
		}
		// Reads the instance that calculate and verify used; if neither has run, a fresh Cmac is
		// created and queried instead.
		return GeneXusCryptography_Cmac_externalReference.hasError();
	}

	public String geterrorcode( )
	{
		if ( GeneXusCryptography_Cmac_externalReference == null )
		{
			GeneXusCryptography_Cmac_externalReference = new Cmac();
		}
		return GeneXusCryptography_Cmac_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
		if ( GeneXusCryptography_Cmac_externalReference == null )
		{
			GeneXusCryptography_Cmac_externalReference = new Cmac();
		}
		return GeneXusCryptography_Cmac_externalReference.getErrorDescription();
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
		// Forwards with sIncludeState set to true; the tojson overloads below chain the same way
		// down to the two-flag form.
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
		// Passes the field as it stands, without the lazy creation the other accessors do, so
		// before any call or after setExternalInstance(null) it hands over null.
		return getJsonObjectFromHashMap(GeneXusCryptography_Cmac_externalReference);
	}

	public void FromJSONObject(Object obj)
	{
		// obj must be a JSONObject or the cast throws ClassCastException; its text form is what
		// reaches setHashMapFromJson.
		setHashMapFromJson(((JSONObject)obj).toString());
	}

	public Cmac getExternalInstance( )
	{
		if ( GeneXusCryptography_Cmac_externalReference == null )
		{
			GeneXusCryptography_Cmac_externalReference = new Cmac();
		}
		return GeneXusCryptography_Cmac_externalReference ;
	}

	public void setExternalInstance( Cmac intValue )
	{
		// Replaces the wrapped instance; passing null makes the next accessor build a new Cmac.
		GeneXusCryptography_Cmac_externalReference = intValue ;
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

	public SdtCmac Clone( )
	{
		return (SdtCmac)(clone()) ;
	}

      public void setStruct(StructSdtCmac struct)
	{
		return  ;
	}

      public StructSdtCmac getStruct( )
	{
		return new StructSdtCmac () ;
	}

	protected Cmac GeneXusCryptography_Cmac_externalReference=null ;
}
