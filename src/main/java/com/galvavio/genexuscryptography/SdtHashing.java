/*
 * Wraps a library Hashing object as a GeneXus user type. dohash forwards an algorithm name and the
 * text to hash, and the three error getters read back from the same object. Each accessor creates
 * the Hashing on first use and keeps it in one protected field, so consecutive calls on one
 * SdtHashing share it until setExternalInstance swaps it. Check haserror after dohash on the same
 * SdtHashing. The XML and JSON overloads pass down to their fullest form.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.cryptography.hash.Hashing;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtHashing extends GxUserType
{
	public SdtHashing( )
	{
		// Supplies a ModelContext bound to this class for callers that have none.
		this( new ModelContext(SdtHashing.class));
	}

	public SdtHashing( ModelContext context )
	{
		super( context, "SdtHashing");
	}

	public SdtHashing( int remoteHandle ,
	                   ModelContext context )
	{
		super( remoteHandle, context, "SdtHashing");
	}

	public SdtHashing( StructSdtHashing struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Shared across all instances and never filled here, so getJsonMap returns null for any key.
	 */
	private static HashMap mapper = new HashMap();
      public String getJsonMap( String value )
      {
         return (String) mapper.get(value);
      }

	public String dohash( String hashAlgorithm ,
	                      String txtToHash )
	{
		if ( GeneXusCryptography_Hashing_externalReference == null )
		{
			GeneXusCryptography_Hashing_externalReference = new Hashing();
		}
		// The algorithm comes first, then the text; both go through unchanged, and the resulting
		// string is returned as is.
		return GeneXusCryptography_Hashing_externalReference.doHash(hashAlgorithm, txtToHash);
	}

	public boolean haserror( )
	{
		if ( GeneXusCryptography_Hashing_externalReference == null )
		{
			GeneXusCryptography_Hashing_externalReference = new Hashing();
		}
		// If dohash has not run yet, this creates a fresh Hashing and reports its state rather
		// than the state of any earlier operation.
		return GeneXusCryptography_Hashing_externalReference.hasError();
	}

	public String geterrorcode( )
	{
		if ( GeneXusCryptography_Hashing_externalReference == null )
		{
			GeneXusCryptography_Hashing_externalReference = new Hashing();
		}
		return GeneXusCryptography_Hashing_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
		if ( GeneXusCryptography_Hashing_externalReference == null )
		{
			GeneXusCryptography_Hashing_externalReference = new Hashing();
		}
		return GeneXusCryptography_Hashing_externalReference.getErrorDescription();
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
		// Defaults sIncludeState to true; tojson follows the same pattern with its own flags.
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
		// Unlike the other accessors, this one does no lazy creation, so the field passed on may
		// be null.
		return getJsonObjectFromHashMap(GeneXusCryptography_Hashing_externalReference);
	}

	public void FromJSONObject(Object obj)
	{
		// Throws ClassCastException when obj is not a JSONObject.
		setHashMapFromJson(((JSONObject)obj).toString());
	}

	public Hashing getExternalInstance( )
	{
		if ( GeneXusCryptography_Hashing_externalReference == null )
		{
			GeneXusCryptography_Hashing_externalReference = new Hashing();
		}
		return GeneXusCryptography_Hashing_externalReference ;
	}

	public void setExternalInstance( Hashing intValue )
	{
		// Null is accepted; the next accessor then builds a new Hashing.
		GeneXusCryptography_Hashing_externalReference = intValue ;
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

	public SdtHashing Clone( )
	{
		// Delegates to the inherited clone() and narrows the result to SdtHashing.
		return (SdtHashing)(clone()) ;
	}

      public void setStruct(StructSdtHashing struct)
	{
		return  ;
	}

      public StructSdtHashing getStruct( )
	{
		return new StructSdtHashing () ;
	}

	protected Hashing GeneXusCryptography_Hashing_externalReference=null ;
}
