/*
 * Exposes an SFTP client to GeneXus code by forwarding each call to one
 * com.genexus.sftp.SftpClient held in a single field. Every operation first creates that client if
 * the field is still null and then delegates to it. As a result, connect, get, put, rm, disconnect
 * and the error queries all act on the same instance for the life of this wrapper. The wrapper
 * enforces no call order of its own. The XML and JSON hooks and the struct conversion do not carry
 * the client's state.
 */
package com.galvavio.genexussftp;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

import java.util.HashMap;

public final  class SdtSftpClient extends GxUserType
{

	public SdtSftpClient( )
	{
		this( new ModelContext( SdtSftpClient.class ));
	}

	public SdtSftpClient( ModelContext context )
	{
		super( context, "SdtSftpClient");
	}

	public SdtSftpClient( int remoteHandle ,
						  ModelContext context )
	{
		super( remoteHandle, context, "SdtSftpClient");
	}

	/**
	 * setStruct ignores its argument, so this builds the same object as the no-argument
	 * constructor.
	 */
	public SdtSftpClient( StructSdtSftpClient struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static and shared by every instance; no method here adds entries, so getJsonMap returns null
	 * for any key.
	 */
	private static HashMap mapper = new HashMap();
	public String getJsonMap(String value)
	{
		return (String)mapper.get(value);
	}

	public  boolean get( String gxTp_remoteFilePath ,
						 String gxTp_localDirectory )
	{
		// Whichever delegating method runs first creates the client, and later calls reuse it.
		// Without this check the field would be null and the call below would throw
		// NullPointerException.
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		return GeneXusSFTP_SftpClient_externalReference.get(gxTp_remoteFilePath, gxTp_localDirectory);
	}



	public  boolean put( String gxTp_localFilePath ,
						 String gxTp_remoteDirectory )
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		return GeneXusSFTP_SftpClient_externalReference.put(gxTp_localFilePath, gxTp_remoteDirectory);
	}



	public  boolean connect( SdtSftpOptions gxTp_SftpOptions )
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		com.genexus.sftp.SftpOptions sftpOptions;

		// If the options wrapper had no instance yet, its getExternalInstance creates a default
		// SftpOptions, so unset options still reach connect. A null gxTp_SftpOptions throws
		// NullPointerException here.
		sftpOptions = gxTp_SftpOptions.getExternalInstance();

		return GeneXusSFTP_SftpClient_externalReference.connect(sftpOptions);
	}



	public  void disconnect( )
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			// On a wrapper that was never used, this creates a fresh client only to call
			// disconnect on it.
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		GeneXusSFTP_SftpClient_externalReference.disconnect();
	}



	public  String getworkingdirectory( )
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		return GeneXusSFTP_SftpClient_externalReference.getWorkingDirectory();
	}



	public  boolean haserror( )
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			// On a fresh wrapper, the error queries report the state of a newly created client,
			// not of any earlier wrapper's client.
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		return GeneXusSFTP_SftpClient_externalReference.hasError();
	}



	public  String geterrorcode( )
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		return GeneXusSFTP_SftpClient_externalReference.getErrorCode();
	}

	public  String geterrordescription( )
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		return GeneXusSFTP_SftpClient_externalReference.getErrorDescription();
	}



	public  boolean rm( String gxTp_remoteFilePath )
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		return GeneXusSFTP_SftpClient_externalReference.rm(gxTp_remoteFilePath);
	}


   public short readxml( com.genexus.xml.XMLReader oReader ,
                         String sName )
   {
      // Returns 1 without reading anything from oReader.
      return 1 ;
   }


   public void writexml( com.genexus.xml.XMLWriter oWriter ,
                         String sName ,
                         String sNameSpace )
   {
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
      tojson(true);
   }
   public void tojson( boolean includeState )
   {
      tojson(includeState, true);
   }
   public void tojson( boolean includeState ,
                       boolean includeNonInitialized )
   {

   }

   public Object GetJSONObject( boolean includeState )
   {
      // Passes the wrapped client, which is still null if no delegating method has run, to the
      // inherited getJsonObjectFromHashMap.
      return getJsonObjectFromHashMap(GeneXusSFTP_SftpClient_externalReference) ;
   }

   public void FromJSONObject( Object jsonObject )
   {
      // Any argument that is not an org.json.JSONObject throws ClassCastException. The JSON text
      // goes to the inherited setHashMapFromJson, not to the wrapped client.
      setHashMapFromJson(((org.json.JSONObject) jsonObject).toString());
   }






	public  com.genexus.sftp.SftpClient getExternalInstance()
	{
		if ( GeneXusSFTP_SftpClient_externalReference == null )
		{
			GeneXusSFTP_SftpClient_externalReference = new com.genexus.sftp.SftpClient();
		}
		return GeneXusSFTP_SftpClient_externalReference;
	}

	public  void setExternalInstance( com.genexus.sftp.SftpClient value )
	{
		// Accepts null; the next delegating call then creates a new client, so later calls no
		// longer reach the previous one.
		GeneXusSFTP_SftpClient_externalReference = value;
	}


   public void initialize( int remoteHandle )
   {
      initialize();
   }

   public void initialize( )
   {

   }



   /**
    * The single client shared by all delegating methods; protected, so subclasses in this package
    * can read it directly.
    */
   protected com.genexus.sftp.SftpClient GeneXusSFTP_SftpClient_externalReference =null;



   public SdtSftpClient Clone( )
   {
		try
		{
			// Any Throwable from clone, including a checked exception, is rethrown unchanged
			// through sneakyThrow, so Clone declares no checked exception.
			return (SdtSftpClient)clone();
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
   }

   public void setStruct(StructSdtSftpClient struct)
   {

   }

   public StructSdtSftpClient getStruct(  )
   {
      // Returns a new empty struct on every call, carrying none of this object's state.
      return new StructSdtSftpClient ( );
   }

   // Rethrows the throwable unchanged, even when it is a checked exception.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
   {
      throw (T) thrown;
   }

}
