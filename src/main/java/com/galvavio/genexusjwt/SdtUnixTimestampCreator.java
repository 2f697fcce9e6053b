/*
 * Exposes a com.genexus.JWT.utils.UnixTimestampCreator to GeneXus code as a user type. create
 * passes a date string to one instance held in a single field. The error accessors read from that
 * same instance. Whichever method runs first creates the instance, so one wrapper keeps one
 * creator for its whole life unless setExternalInstance replaces it. The serialization and struct
 * hooks hold no data of their own.
 */
package com.galvavio.genexusjwt;

public final  class  SdtUnixTimestampCreator extends com.genexus.GxUserType
{
   public SdtUnixTimestampCreator( )
   {
      this( new com.genexus.ModelContext(SdtUnixTimestampCreator.class ));
   }

   public SdtUnixTimestampCreator( com.genexus.ModelContext context )
   {
      super( context, "SdtUnixTimestampCreator");
   }

   public SdtUnixTimestampCreator( int remoteHandle ,
                                   com.genexus.ModelContext context )
   {
      super( remoteHandle , context, "SdtUnixTimestampCreator");
   }
   
   public SdtUnixTimestampCreator( StructSdtUnixTimestampCreator struct )
   {
      this();
      // The struct is dropped because setStruct has an empty body.
      setStruct(struct);
   }
	
	/**
	 * Shared across all instances; getJsonMap yields null for any value with no entry.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public String getJsonMap(String value )
	{
		 return (String) mapper.get(value);
	}
	
	public String create( String gxTp_date )
	{
	          // Lazy creation repeated in each delegating method lets create and the error getters
	          // be called in any order while still sharing one object.
	          if ( GeneXusJWT_UnixTimestampCreator_externalReference == null )
          {
             GeneXusJWT_UnixTimestampCreator_externalReference = new com.genexus.JWT.utils.UnixTimestampCreator();
          }
          return GeneXusJWT_UnixTimestampCreator_externalReference.create(gxTp_date);
	}

	/**
	 * Queries the same object create used, so calling create and then haserror on one wrapper
	 * checks that call's outcome; called before create, it queries a fresh instance on which
	 * create has not run.
	 */
	public boolean haserror( )
	{
	          if ( GeneXusJWT_UnixTimestampCreator_externalReference == null )
          {
             GeneXusJWT_UnixTimestampCreator_externalReference = new com.genexus.JWT.utils.UnixTimestampCreator();
          }
          return GeneXusJWT_UnixTimestampCreator_externalReference.hasError();
	}

	/**
	 * Like haserror, this reads from the shared instance, so it belongs to the most recent create
	 * on this wrapper.
	 */
	public String geterrorcode( )
	{
	          if ( GeneXusJWT_UnixTimestampCreator_externalReference == null )
          {
             GeneXusJWT_UnixTimestampCreator_externalReference = new com.genexus.JWT.utils.UnixTimestampCreator();
          }
          return GeneXusJWT_UnixTimestampCreator_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
	          if ( GeneXusJWT_UnixTimestampCreator_externalReference == null )
          {
             GeneXusJWT_UnixTimestampCreator_externalReference = new com.genexus.JWT.utils.UnixTimestampCreator();
          }
          return GeneXusJWT_UnixTimestampCreator_externalReference.getErrorDescription();
	}

	  public short readxml( com.genexus.xml.XMLReader oReader ,
                        String sName )
   {
      // Returns 1 without consuming oReader, so nothing is read back from XML.
      return 1 ;
   }

   public void writexml( com.genexus.xml.XMLWriter oWriter ,
                                String sName ,
                                String sNameSpace )
   {
      // Fills in true for sIncludeState; the full overload has an empty body.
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
      // The overloads fill in true for each omitted flag and end in an empty method, so no JSON is
      // produced here.
      tojson( true) ;
   }

   public void tojson( boolean includeState )
   {
      tojson( includeState, true) ;
   }

   public void tojson( boolean includeState ,
                              boolean includeNonInitialized )
   {
   }

   public Object GetJSONObject( boolean includeState )
   {
      // includeState plays no part; before any method has run, the field handed over is null.
      return getJsonObjectFromHashMap(GeneXusJWT_UnixTimestampCreator_externalReference);
   }

   public void FromJSONObject( Object jsonObject )
   {
      // Throws ClassCastException unless given an org.json.JSONObject; a null argument reaches
      // toString and throws NullPointerException.
      setHashMapFromJson(((org.json.JSONObject)jsonObject).toString());
   }
   
      public com.genexus.JWT.utils.UnixTimestampCreator getExternalInstance( )
   {
      if ( GeneXusJWT_UnixTimestampCreator_externalReference == null )
      {
         GeneXusJWT_UnixTimestampCreator_externalReference = new com.genexus.JWT.utils.UnixTimestampCreator();
      }
      return GeneXusJWT_UnixTimestampCreator_externalReference ;
   }

   public void setExternalInstance( com.genexus.JWT.utils.UnixTimestampCreator value )
   {
      // Swaps the creator for every later call, including the error getters; null here means the
      // next call creates a new one.
      GeneXusJWT_UnixTimestampCreator_externalReference = (com.genexus.JWT.utils.UnixTimestampCreator) value ;
   }

   public void initialize( int remoteHandle)
   {
      initialize( ) ;
   }

   public void initialize( )
   {
   }

   protected com.genexus.JWT.utils.UnixTimestampCreator GeneXusJWT_UnixTimestampCreator_externalReference=null ;

   public SdtUnixTimestampCreator Clone( )
   {
      return (SdtUnixTimestampCreator)(clone());
   }

   public  void setStruct ( StructSdtUnixTimestampCreator struct )
   {
   }

   public StructSdtUnixTimestampCreator getStruct( )
   {
      // A new, empty struct on every call, since setStruct stores nothing.
      return new StructSdtUnixTimestampCreator ();
   }

}
