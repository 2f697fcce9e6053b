/*
 * Wraps a single FtpsOptions and exposes its host, port, encoding, protocol, connection and
 * encryption modes, encryption flag, credentials, trust store and extension whitelist as paired
 * getters and setters. Every accessor creates a default FtpsOptions on first use, so the values
 * can be set in any order. A getter called before its setter returns whatever a new FtpsOptions
 * holds. SdtFtpsClient.connect reads the wrapped object through getExternalInstance, so the values
 * set here are what the connection receives.
 */
package com.galvavio.genexusftps;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.ftps.FtpsOptions;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;
import com.galvavio.securityapicommons.SdtExtensionsWhiteList;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtFtpsOptions extends GxUserType
{
	public  SdtFtpsOptions( )
	{
		this( new ModelContext(SdtFtpsOptions.class));
	}

	public  SdtFtpsOptions( ModelContext context )
	{
		super( context, "SdtFtpsOptions");
	}

	public  SdtFtpsOptions( int remoteHandle ,
							ModelContext context )
	{
		super( remoteHandle, context, "SdtFtpsOptions");
	}

	public  SdtFtpsOptions( StructSdtFtpsOptions struct )
	{
		this();
		// setStruct discards its argument, so the result matches a default-constructed instance.
		setStruct(struct);
	}

	private static HashMap mapper = new HashMap();
	/**
	 * mapper is private and never filled here, so this returns null for every key.
	 */
	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	};

	public  short readxml( XMLReader oReader ,
						   String sName )
	{
		return 1;
	}

	public  void writexml( XMLWriter oWriter ,
						   String sName ,
						   String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	public  void writexml( XMLWriter oWriter ,
						   String sName ,
						   String sNameSpace ,
						   boolean sIncludeState )
	{
		return  ;
	}

	public  void tojson( )
	{
		tojson(true) ;
	}

	public  void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	public  void tojson( boolean includeState ,
						 boolean includeNonInitialized )
	{
		return  ;
	}

	public Object GetJSONObject( boolean includeState )
	{
		// There is no lazy creation here, so ftpsOptions is null if no accessor or
		// setExternalInstance ran before this call.
		return getJsonObjectFromHashMap(ftpsOptions);
	}

	public void FromJSONObject( Object jsonObject )
	{
		// Any argument that is not a JSONObject throws ClassCastException.
		setHashMapFromJson(((JSONObject)jsonObject ).toString());
	}

	public  String getgxTv_SdtFtpsOptions_Host( )
	{
		// The same null check opens every accessor; it lets a setter be the first call without a
		// separate initialization step.
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getHost();
	}

	public  void setgxTv_SdtFtpsOptions_Host( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setHost(value);
	}

	public  int getgxTv_SdtFtpsOptions_Port( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getPort();
	}

	public  void setgxTv_SdtFtpsOptions_Port( int value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		// This wrapper passes the int through without any range check.
		ftpsOptions.setPort(value);
	}

	public  String getgxTv_SdtFtpsOptions_Encoding( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getEncoding();
	}

	public  void setgxTv_SdtFtpsOptions_Encoding( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setEncoding(value);
	}

	public  String getgxTv_SdtFtpsOptions_Protocol( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getProtocol();
	}

	public  void setgxTv_SdtFtpsOptions_Protocol( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setProtocol(value);
	}

	public  String getgxTv_SdtFtpsOptions_Truststorepath( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getTrustStorePath();
	}

	public  void setgxTv_SdtFtpsOptions_Truststorepath( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setTrustStorePath(value);
	}

	public  String getgxTv_SdtFtpsOptions_Connectionmode( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getConnectionMode();
	}

	public  void setgxTv_SdtFtpsOptions_Connectionmode( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setConnectionMode(value);
	}

	public  boolean getgxTv_SdtFtpsOptions_Forceencryption( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getForceEncryption();
	}

	public  void setgxTv_SdtFtpsOptions_Forceencryption( boolean value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setForceEncryption(value);
	}

	public  String getgxTv_SdtFtpsOptions_User( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getUser();
	}

	public  void setgxTv_SdtFtpsOptions_User( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setUser(value);
	}

	public  String getgxTv_SdtFtpsOptions_Password( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getPassword();
	}

	/**
	 * Passwords pass through this wrapper unchanged in both directions.
	 */
	public  void setgxTv_SdtFtpsOptions_Password( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setPassword(value);
	}

	public  String getgxTv_SdtFtpsOptions_Encryptionmode( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getEncryptionMode();
	}

	public  void setgxTv_SdtFtpsOptions_Encryptionmode( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setEncryptionMode(value);
	}

	public  String getgxTv_SdtFtpsOptions_Truststorepassword( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions.getTrustStorePassword();
	}

	public  void setgxTv_SdtFtpsOptions_Truststorepassword( String value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		ftpsOptions.setTrustStorePassword(value);
	}

	public  SdtExtensionsWhiteList getgxTv_SdtFtpsOptions_Whitelist( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		// A new wrapper is built on each call, bound to this instance's remoteHandle and context,
		// so two calls never return the same SdtExtensionsWhiteList object.
		SdtExtensionsWhiteList whiteListSdt  = new SdtExtensionsWhiteList(remoteHandle, context);
		// The type is fully qualified because only the Sdt wrapper type is imported.
		com.genexus.securityapicommons.utils.ExtensionsWhiteList whiteList  = ftpsOptions.getWhiteList();
		whiteListSdt.setExternalInstance(whiteList);
		return whiteListSdt;
	}

	public  void setgxTv_SdtFtpsOptions_Whitelist( SdtExtensionsWhiteList value )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		// A null value throws NullPointerException here, after the options have already been
		// created.
		com.genexus.securityapicommons.utils.ExtensionsWhiteList whiteList = value.getExternalInstance() ;
		ftpsOptions.setWhiteList(whiteList);
	}

	protected FtpsOptions ftpsOptions = null;
	public  FtpsOptions getExternalInstance( )
	{
		if( ftpsOptions == null )
		{
			ftpsOptions  = new FtpsOptions();
		}
		return ftpsOptions;
	}

	public  void setExternalInstance( FtpsOptions value )
	{
		// Replacing the wrapped options changes what SdtFtpsClient.connect receives if this object
		// is passed to it later; a null value makes the next accessor create a fresh default.
		ftpsOptions = value;
	}

	public  void initialize( int remoteHandle )
	{
		// remoteHandle is ignored; both overloads do nothing.
		initialize();
	}

	public  void initialize( )
	{
		return  ;
	}

	public SdtFtpsOptions  Clone( )
	{
		return (SdtFtpsOptions)(clone());
	}

	public  void setStruct( StructSdtFtpsOptions struct )
	{
	}

	public  StructSdtFtpsOptions getStruct( )
	{
		// setStruct does not copy anything, so this is a fresh struct unrelated to the current
		// values.
		return new StructSdtFtpsOptions();
	}

}
