/*
 * Wraps a lazily created com.genexus.cryptography.checksum.ChecksumCreator so generated code can
 * compute a checksum and check one against an expected value. generatechecksum and verifychecksum
 * pass the input, its input type and the algorithm name straight through, along with the expected
 * checksum for verification. No argument is unwrapped, so nothing here can throw on a null
 * argument before the library call. Results of failed calls are read afterwards through haserror,
 * geterrorcode and geterrordescription on the same wrapper, which query that same instance.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

import java.util.HashMap;

public final  class SdtChecksumCreator extends GxUserType {
	public SdtChecksumCreator() {
		// Builds a fresh ModelContext keyed to this class.
		this(new ModelContext(SdtChecksumCreator.class));
	}

	public SdtChecksumCreator( ModelContext context )
	{
		super( context, "SdtChecksumCreator");
	}

	public SdtChecksumCreator( int remoteHandle ,
							   ModelContext context )
	{
		super( remoteHandle, context, "SdtChecksumCreator");
  }

  /**
   * setStruct keeps nothing from struct, so the result matches the no-argument constructor.
   */
  public SdtChecksumCreator( StructSdtChecksumCreator struct )
  {
	  this();
	  setStruct(struct);
  }


/**
 * Private and never filled within this class, so getJsonMap returns null for every key.
 */
private static HashMap mapper = new  HashMap();
  public  String getJsonMap( String value )
  {
	  return (String)mapper.get(value);
  }




 /**
  * gxTp_inputType tells the library how to read gxTp_input; the wrapper forwards all three strings
  * as given.
  */
 public String generatechecksum( String gxTp_input ,
								 String gxTp_inputType ,
								 String gxTp_checksumAlgorithm )
 {
	 // This check opens every method, so one checksum creator is created on first use and reused,
	 // which keeps its error state between calls.
	 if( GeneXusCryptography_ChecksumCreator_externalReference == null )
	 {
		 GeneXusCryptography_ChecksumCreator_externalReference = new com.genexus.cryptography.checksum.ChecksumCreator();
	 }
	 return GeneXusCryptography_ChecksumCreator_externalReference.generateChecksum(  gxTp_input ,  gxTp_inputType ,  gxTp_checksumAlgorithm ) ;
 }

 /**
  * gxTp_checksum is the expected value compared against the checksum computed from the other three
  * arguments.
  */
 public boolean verifychecksum( String gxTp_input ,
							 String gxTp_inputType ,
							 String gxTp_checksumAlgorithm ,
							 String gxTp_checksum )
 {
	 if( GeneXusCryptography_ChecksumCreator_externalReference == null )
	 {
		 GeneXusCryptography_ChecksumCreator_externalReference = new com.genexus.cryptography.checksum.ChecksumCreator();
	 }
	 return GeneXusCryptography_ChecksumCreator_externalReference.verifyChecksum(  gxTp_input ,  gxTp_inputType ,  gxTp_checksumAlgorithm ,  gxTp_checksum ) ;
 }

 /**
  * Reports on the last operation run through this wrapper, so call it right after that operation.
  */
 public boolean haserror( )
 {
	 if( GeneXusCryptography_ChecksumCreator_externalReference == null )
	 {
		 GeneXusCryptography_ChecksumCreator_externalReference = new com.genexus.cryptography.checksum.ChecksumCreator();
	 }
	 return GeneXusCryptography_ChecksumCreator_externalReference.hasError();
 }

 public String geterrorcode( )
 {
	 if( GeneXusCryptography_ChecksumCreator_externalReference == null )
	 {
		 GeneXusCryptography_ChecksumCreator_externalReference = new com.genexus.cryptography.checksum.ChecksumCreator();
	 }
	 return GeneXusCryptography_ChecksumCreator_externalReference.getErrorCode();
 }

 public String geterrordescription( )
 {
	 if( GeneXusCryptography_ChecksumCreator_externalReference == null )
	 {
		 GeneXusCryptography_ChecksumCreator_externalReference = new com.genexus.cryptography.checksum.ChecksumCreator();
	 }
	 return GeneXusCryptography_ChecksumCreator_externalReference.getErrorDescription();
 }



 public short readxml( com.genexus.xml.XMLReader oReader ,
					   String sName )
 {
	 return 1 ;
 }

 public void writexml( com.genexus.xml.XMLWriter oWriter ,
					   String sName ,
					   String sNameSpace )
 {
	 // Defaults sIncludeState to true.
	 writexml(oWriter, sName, sNameSpace, true);
 }

 public void writexml( com.genexus.xml.XMLWriter oWriter ,
					   String sName ,
					   String sNameSpace ,
					   boolean sIncludeState )
 {

	 {

	 }
 }

 public void tojson( )
 {
	 // Reaches tojson(true, true) through the one-argument overload.
	 tojson(true) ;
 }

 public void tojson( boolean includeState )
 {
	 tojson( includeState, true );
 }

 public void tojson( boolean includeState ,
					 boolean includeNonInitialized )
 {
	 {
	 }
 }
 /**
  * Hands the wrapped instance, still null before any operation, to the inherited
  * getJsonObjectFromHashMap. includeState is unused.
  */
 public Object GetJSONObject(boolean includeState) {
 	return getJsonObjectFromHashMap(this.GeneXusCryptography_ChecksumCreator_externalReference);
 }


 /**
  * Any argument that is not an org.json.JSONObject throws ClassCastException.
  */
 public void FromJSONObject(Object jsonObject)
 {
 	setHashMapFromJson((((org.json.JSONObject) jsonObject)).toString());
 }
 
  /**
   * Creates the instance on demand, so the result is never null.
   */
  public  com.genexus.cryptography.checksum.ChecksumCreator getExternalInstance( )
  {
		if( this.GeneXusCryptography_ChecksumCreator_externalReference == null )
		{
			this.GeneXusCryptography_ChecksumCreator_externalReference = new com.genexus.cryptography.checksum.ChecksumCreator();
		}
		return this.GeneXusCryptography_ChecksumCreator_externalReference;
  }

  /**
   * Replaces the instance for later calls. Passing null causes a fresh one on the next call.
   */
  public void setExternalInstance( com.genexus.cryptography.checksum.ChecksumCreator value )
  {
		this.GeneXusCryptography_ChecksumCreator_externalReference = value;
  }

  /**
   * The handle is ignored.
   */
  public void initialize( int remoteHandle )
  {
	initialize();
  }

  public void initialize( )
  {

  }

  public SdtChecksumCreator Clone( )
  {
	return (SdtChecksumCreator)(clone());
  }
  public void setStruct( StructSdtChecksumCreator struct )
  {
  }
  /**
   * Returns a new struct on each call.
   */
  public StructSdtChecksumCreator getStruct( )
  {
	return new StructSdtChecksumCreator ();
  }

  /**
   * The only per-instance state; it starts null and is filled lazily.
   */
  protected com.genexus.cryptography.checksum.ChecksumCreator GeneXusCryptography_ChecksumCreator_externalReference = null ;
}
