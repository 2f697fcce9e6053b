/*
 * Exposes a com.genexus.JWT.utils.RevocationList to GeneXus code as a user type. The check, add
 * and delete methods pass an ID string to one RevocationList instance held in a single field. That
 * instance is created by whichever of these methods, or getExternalInstance, runs first, so calls
 * on one wrapper share one list unless setExternalInstance swaps it. The XML, JSON and struct
 * hooks carry no list data of their own; the JSON methods pass the work to GxUserType helpers.
 */
package com.galvavio.genexusjwt;

public final  class  SdtRevocationList extends com.genexus.GxUserType
{
   public SdtRevocationList( )
   {
      this( new com.genexus.ModelContext(SdtRevocationList.class ));
   }

   public SdtRevocationList( com.genexus.ModelContext context )
   {
      super( context, "SdtRevocationList");
   }

   public SdtRevocationList( int remoteHandle ,
                             com.genexus.ModelContext context )
   {
      super( remoteHandle , context, "SdtRevocationList");
   }
   
   public SdtRevocationList( StructSdtRevocationList struct )
   {
      this();
      // setStruct ignores its argument, so this builds the same object as the no-argument
      // constructor.
      setStruct(struct);
   }
	
	/**
	 * Static, so all instances of this class share it; getJsonMap returns null for any key it
	 * holds no entry for.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public String getJsonMap(String value )
	{
		 return (String) mapper.get(value);
	}
	
	public boolean isinrevocationlist( String gxTp_id )
	{
	          // The same null check opens each delegating method, so the order of calls does not
	          // matter; a list already set through setExternalInstance is kept rather than
	          // replaced.
	          if ( GeneXusJWT_RevocationList_externalReference == null )
          {
             GeneXusJWT_RevocationList_externalReference = new com.genexus.JWT.utils.RevocationList();
          }
          return GeneXusJWT_RevocationList_externalReference.isInRevocationList(gxTp_id);
	}

	public void addidtorevocationlist( String gxTp_id )
	{
	          if ( GeneXusJWT_RevocationList_externalReference == null )
          {
             GeneXusJWT_RevocationList_externalReference = new com.genexus.JWT.utils.RevocationList();
          }
          GeneXusJWT_RevocationList_externalReference.addIDToRevocationList(gxTp_id);
     
	}

	public boolean deletefromrevocationlist( String gxTp_id )
	{
	          if ( GeneXusJWT_RevocationList_externalReference == null )
          {
             GeneXusJWT_RevocationList_externalReference = new com.genexus.JWT.utils.RevocationList();
          }
          return GeneXusJWT_RevocationList_externalReference.deleteFromRevocationList(gxTp_id);
	}

	  public short readxml( com.genexus.xml.XMLReader oReader ,
                        String sName )
   {
      // Returns 1 without reading from oReader, so no state is restored from XML.
      return 1 ;
   }

   public void writexml( com.genexus.xml.XMLWriter oWriter ,
                                String sName ,
                                String sNameSpace )
   {
      // Defaults sIncludeState to true; the four-argument overload below writes nothing.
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
      // includeState is ignored, and if no method has created the list yet the field passed here
      // is still null.
      return getJsonObjectFromHashMap(GeneXusJWT_RevocationList_externalReference);
   }

   public void FromJSONObject( Object jsonObject )
   {
      // A non-JSONObject argument throws ClassCastException, and null passes the cast but fails
      // with NullPointerException at toString.
      setHashMapFromJson(((org.json.JSONObject)jsonObject).toString());
   }
   
      public com.genexus.JWT.utils.RevocationList getExternalInstance( )
   {
      if ( GeneXusJWT_RevocationList_externalReference == null )
      {
         GeneXusJWT_RevocationList_externalReference = new com.genexus.JWT.utils.RevocationList();
      }
      return GeneXusJWT_RevocationList_externalReference ;
   }

   public void setExternalInstance( com.genexus.JWT.utils.RevocationList value )
   {
      // Replaces the shared list for every later call on this wrapper; passing null makes the next
      // call build a fresh one.
      GeneXusJWT_RevocationList_externalReference = (com.genexus.JWT.utils.RevocationList) value ;
   }

   public void initialize( int remoteHandle)
   {
      initialize( ) ;
   }

   public void initialize( )
   {
   }

   protected com.genexus.JWT.utils.RevocationList GeneXusJWT_RevocationList_externalReference=null ;

   public SdtRevocationList Clone( )
   {
      return (SdtRevocationList)(clone());
   }

   public  void setStruct ( StructSdtRevocationList struct )
   {
   }

   public StructSdtRevocationList getStruct( )
   {
      // Builds a new empty struct on each call, matching setStruct, which reads nothing.
      return new StructSdtRevocationList ();
   }

}
