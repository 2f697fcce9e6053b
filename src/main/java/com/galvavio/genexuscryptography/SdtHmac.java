/*
 * Wraps a library Hmac object as a GeneXus user type. calculate and verify pass the plain text, a
 * password and an algorithm name, and verify also passes the expected MAC. The error getters read
 * back from the same object. The Hmac sits in one protected field and each accessor creates it on
 * first use, so every call on one SdtHmac reaches one instance until setExternalInstance swaps it.
 * Read the error getters after the operation they describe. Unlike the CMAC wrapper, there is no
 * MAC size argument here.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.cryptography.mac.Hmac;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtHmac extends GxUserType
{
	public SdtHmac( )
	{
		// Supplies a ModelContext bound to this class for callers that have none.
		this( new ModelContext(SdtHmac.class));
	}

	public SdtHmac( ModelContext context )
	{
		super( context, "SdtHmac");
	}

	public SdtHmac( int remoteHandle ,
	                ModelContext context )
	{
		super( remoteHandle, context, "SdtHmac");
	}

	public SdtHmac( StructSdtHmac struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static, shared by all SdtHmac objects and never filled here, so getJsonMap returns null.
	 */
	private static HashMap mapper = new HashMap();
      public String getJsonMap( String value )
      {
         return (String) mapper.get(value);
      }

	public boolean verify( String plainText ,
	                       String password ,
	                       String mac ,
	                       String algorithm )
	{
		if ( GeneXusCryptography_Hmac_externalReference == null )
		{
			GeneXusCryptography_Hmac_externalReference = new Hmac();
		}
		// Arguments go through unchanged in the order plainText, password, mac, algorithm, and the
		// boolean comes from Hmac.verify.
		return GeneXusCryptography_Hmac_externalReference.verify(plainText, password, mac, algorithm);
	}

	public String calculate( String plainText ,
	                         String password ,
	                         String algorithm )
	{
		if ( GeneXusCryptography_Hmac_externalReference == null )
		{
			GeneXusCryptography_Hmac_externalReference = new Hmac();
		}
		// Returns whatever Hmac.calculate produces, with no checks on the inputs here.
		return GeneXusCryptography_Hmac_externalReference.calculate(plainText, password, algorithm);
	}

	public boolean haserror( )
	{
		if ( GeneXusCryptography_Hmac_externalReference == null )
		{
			GeneXusCryptography_Hmac_externalReference = new Hmac();
		}
		// Before any calculate or verify, this builds a fresh Hmac and reports that object's
		// state.
		return GeneXusCryptography_Hmac_externalReference.hasError();
	}

	public String geterrorcode( )
	{
		if ( GeneXusCryptography_Hmac_externalReference == null )
		{
			GeneXusCryptography_Hmac_externalReference = new Hmac();
		}
		return GeneXusCryptography_Hmac_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
		if ( GeneXusCryptography_Hmac_externalReference == null )
		{
			GeneXusCryptography_Hmac_externalReference = new Hmac();
		}
		return GeneXusCryptography_Hmac_externalReference.getErrorDescription();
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
		// Forwards with sIncludeState set to true; the tojson overloads chain the same way.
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
		// Skips the lazy creation, so the reference passed on may be null.
		return getJsonObjectFromHashMap(GeneXusCryptography_Hmac_externalReference);
	}

	public void FromJSONObject(Object obj)
	{
		// Throws ClassCastException if obj is not a JSONObject.
		setHashMapFromJson(((JSONObject)obj).toString());
	}

	public Hmac getExternalInstance( )
	{
		if ( GeneXusCryptography_Hmac_externalReference == null )
		{
			GeneXusCryptography_Hmac_externalReference = new Hmac();
		}
		return GeneXusCryptography_Hmac_externalReference ;
	}

	public void setExternalInstance( Hmac intValue )
	{
		// A null argument makes the next accessor create a new Hmac.
		GeneXusCryptography_Hmac_externalReference = intValue ;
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

	public SdtHmac Clone( )
	{
		return (SdtHmac)(clone()) ;
	}

      public void setStruct(StructSdtHmac struct)
	{
		return  ;
	}

      public StructSdtHmac getStruct( )
	{
		// Returns a newly constructed StructSdtHmac on each call, not one filled from this
		// object's fields.
		return new StructSdtHmac () ;
	}

	protected Hmac GeneXusCryptography_Hmac_externalReference=null ;
}
