/*
 * Wraps a com.genexus.sftp.SftpOptions so GeneXus code can read and set connection settings
 * through paired get and set methods. The settings are host, port, user, password, key path, key
 * password, host key checking, known hosts path and an extensions white list. Each accessor
 * creates the wrapped options object on first use and then forwards to it, so all settings
 * accumulate on one instance. SdtSftpClient.connect fetches that instance through
 * getExternalInstance, so values set here before connect are what the client receives. The white
 * list accessors translate between the SdtExtensionsWhiteList wrapper and the library's
 * ExtensionsWhiteList.
 */
package com.galvavio.genexussftp;

import com.genexus.GxUserType;
import com.genexus.ModelContext;

import java.util.HashMap;

public final  class SdtSftpOptions extends GxUserType
{

	public SdtSftpOptions( )
	{
		this( new ModelContext( SdtSftpOptions.class ));
	}

	public SdtSftpOptions( ModelContext context )
	{
		super( context, "SdtSftpOptions");
	}

	public SdtSftpOptions( int remoteHandle ,
						   ModelContext context )
	{
		super( remoteHandle, context, "SdtSftpOptions");
	}

	/**
	 * setStruct ignores its argument, so this yields the same object as the no-argument
	 * constructor.
	 */
	public SdtSftpOptions( StructSdtSftpOptions struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Static and shared across instances; nothing here fills it, so getJsonMap returns null for
	 * every key.
	 */
	private static HashMap mapper = new HashMap();
	public String getJsonMap(String value)
	{
		return (String)mapper.get(value);
	}

   public short readxml( com.genexus.xml.XMLReader oReader ,
                         String sName )
   {
      // Returns 1 without reading from oReader.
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
      // Hands the wrapped options, possibly still null if no accessor has run, to the inherited
      // getJsonObjectFromHashMap.
      return getJsonObjectFromHashMap(GeneXusSFTP_SftpOptions_externalReference) ;
   }

   public void FromJSONObject( Object jsonObject )
   {
      // A non-JSONObject argument throws ClassCastException. The parsed text is stored through the
      // inherited setHashMapFromJson rather than applied to the wrapped options.
      setHashMapFromJson(((org.json.JSONObject) jsonObject).toString());
   }








	public  String getgxTv_SdtSftpOptions_Host( )
	{
		// On a fresh wrapper, this creates a new SftpOptions, so the getter returns whatever that
		// new object holds rather than failing on null.
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		return GeneXusSFTP_SftpOptions_externalReference.getHost() ;
	}



	public  void setgxTv_SdtSftpOptions_Host( String value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		// The value, including null, is forwarded unchanged; this wrapper does no validation.
		GeneXusSFTP_SftpOptions_externalReference.setHost(value);
	}



	public  int getgxTv_SdtSftpOptions_Port( )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		return GeneXusSFTP_SftpOptions_externalReference.getPort() ;
	}



	public  void setgxTv_SdtSftpOptions_Port( int value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		// Any int passes through unchanged, including zero or negative values; any range checking
		// is left to SftpOptions.
		GeneXusSFTP_SftpOptions_externalReference.setPort(value);
	}



	public  String getgxTv_SdtSftpOptions_User( )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		return GeneXusSFTP_SftpOptions_externalReference.getUser() ;
	}



	public  void setgxTv_SdtSftpOptions_User( String value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		GeneXusSFTP_SftpOptions_externalReference.setUser(value);
	}



	public  String getgxTv_SdtSftpOptions_Password( )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		return GeneXusSFTP_SftpOptions_externalReference.getPassword() ;
	}



	public  void setgxTv_SdtSftpOptions_Password( String value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		GeneXusSFTP_SftpOptions_externalReference.setPassword(value);
	}



	public  String getgxTv_SdtSftpOptions_Keypath( )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		return GeneXusSFTP_SftpOptions_externalReference.getKeyPath() ;
	}



	public  void setgxTv_SdtSftpOptions_Keypath( String value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		GeneXusSFTP_SftpOptions_externalReference.setKeyPath(value);
	}



	public  String getgxTv_SdtSftpOptions_Keypassword( )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		return GeneXusSFTP_SftpOptions_externalReference.getKeyPassword() ;
	}



	public  void setgxTv_SdtSftpOptions_Keypassword( String value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		GeneXusSFTP_SftpOptions_externalReference.setKeyPassword(value);
	}



	public  boolean getgxTv_SdtSftpOptions_Allowhostkeychecking( )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		// A wrapper never given a value reports the new SftpOptions' own setting for host key
		// checking.
		return GeneXusSFTP_SftpOptions_externalReference.getAllowHostKeyChecking() ;
	}



	public  void setgxTv_SdtSftpOptions_Allowhostkeychecking( boolean value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		GeneXusSFTP_SftpOptions_externalReference.setAllowHostKeyChecking(value);
	}



	public  String getgxTv_SdtSftpOptions_Knownhostspath( )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		return GeneXusSFTP_SftpOptions_externalReference.getKnownHostsPath() ;
	}



	public  void setgxTv_SdtSftpOptions_Knownhostspath( String value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		GeneXusSFTP_SftpOptions_externalReference.setKnownHostsPath(value);
	}



	public  com.galvavio.securityapicommons.SdtExtensionsWhiteList getgxTv_SdtSftpOptions_Whitelist( )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		// A new wrapper is built on every call with this object's remoteHandle and context. Two
		// calls therefore return distinct SdtExtensionsWhiteList objects, even when they wrap what
		// getWhiteList returned.
		com.galvavio.securityapicommons.SdtExtensionsWhiteList sdtWhiteList = new com.galvavio.securityapicommons.SdtExtensionsWhiteList (remoteHandle, context);
		com.genexus.securityapicommons.utils.ExtensionsWhiteList whiteList = GeneXusSFTP_SftpOptions_externalReference.getWhiteList();
		// The wrapper is bound to the list obtained from the options, so this getter creates no
		// separate white list of its own.
		sdtWhiteList.setExternalInstance(whiteList);
		return sdtWhiteList;
	}



	public  void setgxTv_SdtSftpOptions_Whitelist( com.galvavio.securityapicommons.SdtExtensionsWhiteList value )
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		com.galvavio.securityapicommons.SdtExtensionsWhiteList sdtWhiteList;
		com.genexus.securityapicommons.utils.ExtensionsWhiteList whiteList;
		sdtWhiteList = value;

		// A null value throws NullPointerException here, before the options are touched.
		whiteList = sdtWhiteList.getExternalInstance();

		// The list is passed as obtained from the SDT wrapper.
		GeneXusSFTP_SftpOptions_externalReference.setWhiteList(whiteList);
	}



	/**
	 * Used by SdtSftpClient.connect; creates default options if none exist, so connect never
	 * receives null from here.
	 */
	public  com.genexus.sftp.SftpOptions getExternalInstance()
	{
		if ( GeneXusSFTP_SftpOptions_externalReference == null )
		{
			GeneXusSFTP_SftpOptions_externalReference = new com.genexus.sftp.SftpOptions();
		}
		return GeneXusSFTP_SftpOptions_externalReference;
	}

	public  void setExternalInstance( com.genexus.sftp.SftpOptions value )
	{
		// Null is accepted. For example, after setgxTv_SdtSftpOptions_Host("a") and then
		// setExternalInstance(null), the next accessor creates a new SftpOptions, and the earlier
		// host no longer applies.
		GeneXusSFTP_SftpOptions_externalReference = value;
	}


   public void initialize( int remoteHandle )
   {
      initialize();
   }

   public void initialize( )
   {

   }



   /**
    * The one options object that every accessor reads and writes.
    */
   protected com.genexus.sftp.SftpOptions GeneXusSFTP_SftpOptions_externalReference =null;



   public SdtSftpOptions Clone( )
   {
		try
		{
			// Any Throwable from clone is rethrown unchanged through sneakyThrow, so no checked
			// exception is declared.
			return (SdtSftpOptions)clone();
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
   }

   public void setStruct(StructSdtSftpOptions struct)
   {

   }

   public StructSdtSftpOptions getStruct(  )
   {
      // Returns a new empty struct each time, independent of the wrapped options.
      return new StructSdtSftpOptions ( );
   }

   // Rethrows the throwable unchanged, even when it is a checked exception.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
   {
      throw (T) thrown;
   }

}
