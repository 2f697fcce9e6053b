/*
 * Exposes a com.genexus.JWT.utils.DateUtil to GeneXus code as a user type. Three date methods
 * return strings built from the current time: one unchanged and two shifted by a signed long count
 * of seconds. Three error accessors read status from the same DateUtil. That one instance sits in
 * a single field that any method creates on first use, so every call on one wrapper reaches the
 * same object unless setExternalInstance replaces it. XML, JSON and struct conversion carry no
 * state of their own.
 */
package com.galvavio.genexusjwt.deprecated;

public final  class  SdtDateUtil extends com.genexus.GxUserType
{
   public SdtDateUtil( )
   {
      this( new com.genexus.ModelContext(SdtDateUtil.class ));
   }

   public SdtDateUtil( com.genexus.ModelContext context )
   {
      super( context, "SdtDateUtil");
   }

   public SdtDateUtil( int remoteHandle ,
                       com.genexus.ModelContext context )
   {
      super( remoteHandle , context, "SdtDateUtil");
   }
   
   public SdtDateUtil( StructSdtDateUtil struct )
   {
      this();
      // setStruct has an empty body, so the result equals a default-constructed wrapper.
      setStruct(struct);
   }
	
	/**
	 * One map for the whole class; getJsonMap returns null for every value it has no entry for.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public String getJsonMap(String value )
	{
		 return (String) mapper.get(value);
	}
	
	public String currentminusseconds( long gxTp_seconds )
	{
	          // Each delegating method repeats this null check, so whichever runs first creates
	          // the DateUtil and the rest reuse it; an instance set by setExternalInstance is left
	          // in place.
	          if ( GeneXusJWT_Deprecated_DateUtil_externalReference == null )
          {
             GeneXusJWT_Deprecated_DateUtil_externalReference = new com.genexus.JWT.utils.DateUtil();
          }
          // The long is passed through unchanged, so this method and currentplusseconds differ
          // only in which DateUtil method is called, not in any arithmetic done here.
          return GeneXusJWT_Deprecated_DateUtil_externalReference.currentMinusSeconds(gxTp_seconds);
	}

	public String currentplusseconds( long gxTp_seconds )
	{
	          if ( GeneXusJWT_Deprecated_DateUtil_externalReference == null )
          {
             GeneXusJWT_Deprecated_DateUtil_externalReference = new com.genexus.JWT.utils.DateUtil();
          }
          return GeneXusJWT_Deprecated_DateUtil_externalReference.currentPlusSeconds(gxTp_seconds);
	}

	public String getcurrentdate( )
	{
	          if ( GeneXusJWT_Deprecated_DateUtil_externalReference == null )
          {
             GeneXusJWT_Deprecated_DateUtil_externalReference = new com.genexus.JWT.utils.DateUtil();
          }
          // No argument is needed; the value comes from the DateUtil's current-date method, called
          // on the same shared instance.
          return GeneXusJWT_Deprecated_DateUtil_externalReference.getCurrentDate();
	}

	public boolean haserror( )
	{
	          // Reads status from the shared DateUtil, so after a date call on this wrapper it
	          // refers to that call; on a wrapper with no prior call it queries a fresh instance.
	          if ( GeneXusJWT_Deprecated_DateUtil_externalReference == null )
          {
             GeneXusJWT_Deprecated_DateUtil_externalReference = new com.genexus.JWT.utils.DateUtil();
          }
          return GeneXusJWT_Deprecated_DateUtil_externalReference.hasError();
	}

	public String geterrorcode( )
	{
	          if ( GeneXusJWT_Deprecated_DateUtil_externalReference == null )
          {
             GeneXusJWT_Deprecated_DateUtil_externalReference = new com.genexus.JWT.utils.DateUtil();
          }
          // Code and description come from the same object as haserror, so read all three after
          // the date call they describe.
          return GeneXusJWT_Deprecated_DateUtil_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
	          if ( GeneXusJWT_Deprecated_DateUtil_externalReference == null )
          {
             GeneXusJWT_Deprecated_DateUtil_externalReference = new com.genexus.JWT.utils.DateUtil();
          }
          return GeneXusJWT_Deprecated_DateUtil_externalReference.getErrorDescription();
	}

	  public short readxml( com.genexus.xml.XMLReader oReader ,
                        String sName )
   {
      // Returns 1 without reading from oReader; no state is loaded from XML.
      return 1 ;
   }

   public void writexml( com.genexus.xml.XMLWriter oWriter ,
                                String sName ,
                                String sNameSpace )
   {
      // Supplies true for sIncludeState; the four-argument version writes nothing.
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
      // Each shorter overload adds true for the missing flag, and the chain ends in an empty
      // method.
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
      // Ignores includeState; if no method has yet created the DateUtil, the value passed is null.
      return getJsonObjectFromHashMap(GeneXusJWT_Deprecated_DateUtil_externalReference);
   }

   public void FromJSONObject( Object jsonObject )
   {
      // Any argument other than an org.json.JSONObject throws ClassCastException; null survives
      // the cast and throws NullPointerException at toString.
      setHashMapFromJson(((org.json.JSONObject)jsonObject).toString());
   }
   
      public com.genexus.JWT.utils.DateUtil getExternalInstance( )
   {
      if ( GeneXusJWT_Deprecated_DateUtil_externalReference == null )
      {
         GeneXusJWT_Deprecated_DateUtil_externalReference = new com.genexus.JWT.utils.DateUtil();
      }
      return GeneXusJWT_Deprecated_DateUtil_externalReference ;
   }

   public void setExternalInstance( com.genexus.JWT.utils.DateUtil value )
   {
      // Later date and error calls all go to this value; null makes the next call build a new
      // DateUtil.
      GeneXusJWT_Deprecated_DateUtil_externalReference = (com.genexus.JWT.utils.DateUtil) value ;
   }

   public void initialize( int remoteHandle)
   {
      initialize( ) ;
   }

   public void initialize( )
   {
   }

   protected com.genexus.JWT.utils.DateUtil GeneXusJWT_Deprecated_DateUtil_externalReference=null ;

   public SdtDateUtil Clone( )
   {
      return (SdtDateUtil)(clone());
   }

   public  void setStruct ( StructSdtDateUtil struct )
   {
   }

   public StructSdtDateUtil getStruct( )
   {
      // Returns a new empty struct each time, in step with setStruct, which stores nothing.
      return new StructSdtDateUtil ();
   }

}
