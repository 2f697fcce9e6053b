/*
 * Wraps a single FtpsClient and forwards connection, transfer, directory and error calls to it,
 * creating a default client on first use when none has been set. The expected order is connect
 * with an SdtFtpsOptions first, then get, put, rm or getworkingdirectory, and finally disconnect.
 * After a call returns false, haserror, geterrorcode and geterrordescription read the error state
 * from that same wrapped client. setExternalInstance swaps the client that all later calls use.
 */
package com.galvavio.genexusftps;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.ftps.FtpsClient;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtFtpsClient extends GxUserType
{
	public  SdtFtpsClient( )
	{
		this( new ModelContext(SdtFtpsClient.class));
	}

	public  SdtFtpsClient( ModelContext context )
	{
		super( context, "SdtFtpsClient");
	}

	public  SdtFtpsClient( int remoteHandle ,
						   ModelContext context )
	{
		super( remoteHandle, context, "SdtFtpsClient");
	}

	public  SdtFtpsClient( StructSdtFtpsClient struct )
	{
		this();
		// setStruct ignores its argument, so this leaves the object in the same state as the
		// no-argument constructor.
		setStruct(struct);
	}

	private static HashMap mapper = new HashMap();
	/**
	 * mapper is private and nothing here adds entries, so every lookup returns null.
	 */
	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	};

	public  boolean get( String remoteFilePath ,
						 String localDir )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		return ftpsClient.get(remoteFilePath, localDir);
	}

	public  boolean put( String localPath ,
						 String remoteDir )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		return ftpsClient.put(localPath, remoteDir);
	}

	public  boolean connect( SdtFtpsOptions options )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		// options.getExternalInstance() creates default FtpsOptions when none were set, so
		// connecting with a fresh SdtFtpsOptions passes unset values; a null options throws
		// NullPointerException.
		return ftpsClient.connect(options.getExternalInstance());
	}

	public  String getworkingdirectory( )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		return ftpsClient.getWorkingDirectory();
	}

	public  void disconnect( )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		ftpsClient.disconnect();
		return  ;
	}

	/**
	 * Error state is read from the wrapped client, so after setExternalInstance this reports on
	 * the new client, not the old one.
	 */
	public  boolean haserror( )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		return ftpsClient.hasError();
	}

	public  String geterrorcode( )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		return ftpsClient.getErrorCode();
	}

	public  String geterrordescription( )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		return ftpsClient.getErrorDescription();
	}

	public  boolean rm( String remoteFilePath )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		return ftpsClient.rm(remoteFilePath);
	}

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
		// Unlike the forwarding methods this does not create a client, so ftpsClient may still be
		// null here.
		return getJsonObjectFromHashMap(ftpsClient);
	}

	public void FromJSONObject( Object jsonObject )
	{
		// Any argument that is not a JSONObject throws ClassCastException.
		setHashMapFromJson(((JSONObject)jsonObject ).toString());
	}

	protected FtpsClient ftpsClient = null;
	public  FtpsClient getExternalInstance( )
	{
		if( ftpsClient == null )
		{
			ftpsClient  = new FtpsClient();
		}
		return ftpsClient;
	}

	public  void setExternalInstance( FtpsClient value )
	{
		// A null value is accepted; the next forwarding call then creates a fresh default client.
		ftpsClient = value;
	}

	public  void initialize( int remoteHandle )
	{
		initialize();
	}

	public  void initialize( )
	{
		return  ;
	}

	public SdtFtpsClient  Clone( )
	{
		return (SdtFtpsClient)(clone());
	}

	public  void setStruct( StructSdtFtpsClient struct )
	{
	}

	public  StructSdtFtpsClient getStruct( )
	{
		// Always a new empty struct, since no state is copied into it.
		return new StructSdtFtpsClient();
	}

}
