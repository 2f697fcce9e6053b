/*
 * Wraps a JWTCreator so token work can be reached through the GxUserType layer. Each operation
 * creates the wrapped creator on first use, unwraps any SdtPrivateClaims or SdtJWTOptions argument
 * to its underlying object with getExternalInstance, and delegates. All calls on one wrapper share
 * the single creator held in the field at the end of the class. The error queries therefore read
 * that same creator, so they belong on the wrapper that ran the operation.
 */
package com.galvavio.genexusjwt;

import com.genexus.GxUserType;
import com.genexus.JWT.JWTCreator;
import com.genexus.JWT.claims.PrivateClaims;
import com.genexus.ModelContext;
import com.genexus.commons.JWTOptions;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtJWTCreator extends GxUserType
{
	public SdtJWTCreator( )
	{
		this( new ModelContext(SdtJWTCreator.class)) ;
	}

		public SdtJWTCreator( ModelContext context )
		{
			super( context, "SdtJWTCreator");
		}

		public SdtJWTCreator( int remoteHandle ,
					ModelContext context)
		{
			super( remoteHandle , context, "SdtJWTCreator");
		}

		/**
		 * Runs the no-argument constructor first so the context exists before the struct is handed
		 * to setStruct.
		 */
		public SdtJWTCreator( StructSdtJWTCreator struct )
		{
			this();
			setStruct(struct);
		}

	
	/**
	 * Static, so one map is shared by every SdtJWTCreator rather than held per instance.
	 */
	private static HashMap mapper = new HashMap<>();

	 /**
	  * Returns null for any key the map lacks; a non-String value under the key would fail the
	  * cast with ClassCastException.
	  */
	 public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * Both wrapper arguments must be non-null because getExternalInstance is called on them
	 * directly. An SdtPrivateClaims or SdtJWTOptions that was never filled still yields a new,
	 * empty underlying object rather than null, since their getExternalInstance creates one on
	 * demand.
	 */
	public  boolean doverify( String gxTp_token ,
							  String gxTp_expectedAlgorithm ,
							  SdtPrivateClaims gxTp_privateClaims ,
							  SdtJWTOptions gxTp_options )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		 PrivateClaims GeneXusJWT_PrivateClaims_ExternalRef = gxTp_privateClaims.getExternalInstance();
		 JWTOptions GeneXusJWT_JWTOptions_ExternalRef = gxTp_options.getExternalInstance();
		return GeneXusJWT_JWTCreator_externalReference.doVerify(gxTp_token, gxTp_expectedAlgorithm, GeneXusJWT_PrivateClaims_ExternalRef, GeneXusJWT_JWTOptions_ExternalRef);
	}

	public  String docreate( String gxTp_algorithm ,
							 SdtPrivateClaims gxTp_privateClaims ,
							 SdtJWTOptions gxTp_options )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		 PrivateClaims GeneXusJWT_PrivateClaims_ExternalRef = gxTp_privateClaims.getExternalInstance();
		 JWTOptions GeneXusJWT_JWTOptions_ExternalRef = gxTp_options.getExternalInstance();
		return GeneXusJWT_JWTCreator_externalReference.doCreate(gxTp_algorithm, GeneXusJWT_PrivateClaims_ExternalRef, GeneXusJWT_JWTOptions_ExternalRef);
	}

	public  String getheader( String gxTp_token )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		return GeneXusJWT_JWTCreator_externalReference.getHeader(gxTp_token);
	}

	public  String gettokenid( String gxTp_token )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		return GeneXusJWT_JWTCreator_externalReference.getTokenID(gxTp_token);
	}

	public  String getpayload( String gxTp_token )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		return GeneXusJWT_JWTCreator_externalReference.getPayload(gxTp_token);
	}

	/**
	 * Asks the same creator the other operations used, so call it on this wrapper after the
	 * operation of interest. Called before anything else, it first creates a new creator and asks
	 * that one.
	 */
	public  boolean haserror( )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		return GeneXusJWT_JWTCreator_externalReference.hasError();
	}

	public  String geterrorcode( )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		return GeneXusJWT_JWTCreator_externalReference.getErrorCode();
	}

	public  String geterrordescription( )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		return GeneXusJWT_JWTCreator_externalReference.getErrorDescription();
	}

	/**
	 * Unlike doverify, it takes no private claims; only the options are unwrapped before
	 * delegating.
	 */
	public  boolean doverifysignature( String gxTp_token ,
									   String gxTp_expectedAlgorithm ,
									   SdtJWTOptions gxTp_options )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		 JWTOptions GeneXusJWT_JWTOptions_ExternalRef = gxTp_options.getExternalInstance();
		return GeneXusJWT_JWTCreator_externalReference.doVerifySignature(gxTp_token, gxTp_expectedAlgorithm, GeneXusJWT_JWTOptions_ExternalRef);
	}

	public  boolean doverifyjustsignature( String gxTp_token ,
										   String gxTp_expectedAlgorithm ,
										   SdtJWTOptions gxTp_options )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		 JWTOptions GeneXusJWT_JWTOptions_ExternalRef = gxTp_options.getExternalInstance();
		return GeneXusJWT_JWTCreator_externalReference.doVerifyJustSignature(gxTp_token, gxTp_expectedAlgorithm, GeneXusJWT_JWTOptions_ExternalRef);
	}

	/**
	 * The claims arrive as JSON text and are passed through unchanged; only the options wrapper is
	 * unwrapped.
	 */
	public  String docreatefromjson( String gxTp_algorithm ,
									 String gxTp_json ,
									 SdtJWTOptions gxTp_options )
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		 JWTOptions GeneXusJWT_JWTOptions_ExternalRef = gxTp_options.getExternalInstance();
		return GeneXusJWT_JWTCreator_externalReference.doCreateFromJSON(gxTp_algorithm, gxTp_json, GeneXusJWT_JWTOptions_ExternalRef);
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
		writexml( oWriter ,  sName ,  sNameSpace ,  true );
	}

	public void writexml( XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace ,
						  boolean sIncludeState )
	{
	}

	public void tojson()
	{
		tojson( true);
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState ,  true );
	}

	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
	}

	/**
	 * includeState is not consulted. The inherited helper gets the wrapped creator, which is still
	 * null if no operation has run yet.
	 */
	public java.lang.Object GetJSONObject( boolean includeState )
	{
		return getJsonObjectFromHashMap(GeneXusJWT_JWTCreator_externalReference);
	}

	/**
	 * The argument must be an org.json JSONObject, or the cast throws ClassCastException
	 * (NullPointerException for null); its text form goes to the inherited setHashMapFromJson.
	 */
	public void FromJSONObject( java.lang.Object jsonObject )
	{
		setHashMapFromJson(((JSONObject) jsonObject).toString());
	}

	 public  JWTCreator getExternalInstance()
	{
		if(GeneXusJWT_JWTCreator_externalReference == null)
		{
			GeneXusJWT_JWTCreator_externalReference = new JWTCreator();
		}
		return GeneXusJWT_JWTCreator_externalReference ;
	}

	 /**
	  * Stores the reference itself, so wrappers given the same creator share its state; null makes
	  * the next call create a fresh one.
	  */
	 public void setExternalInstance(JWTCreator value)
	{
		GeneXusJWT_JWTCreator_externalReference = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize()
	{
	}

	/**
	 * Any Throwable from clone(), including a checked one, leaves unchanged through rethrow, so no
	 * throws clause is needed.
	 */
	public SdtJWTCreator Clone()
	{
			try
			{
				return (SdtJWTCreator)clone();
			}
			catch(java.lang.Throwable e)
			{
				throw rethrow(e);
			}
	}

	public void setStruct(StructSdtJWTCreator struct)
	{
	}

		public StructSdtJWTCreator getStruct()
		{
			return new StructSdtJWTCreator () ;
		}

	/**
	 * At the call site T is inferred as RuntimeException, so checked exceptions pass the compiler,
	 * and erasure makes the cast do nothing at run time. The return type only lets callers write
	 * throw rethrow(e) so the branch is seen to end.
	 */
	private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable ex) throws T
	{
		throw (T) ex;
	}

	/**
	 * Starts null; the first delegating call or getExternalInstance creates it, and every later
	 * call reuses it.
	 */
	protected JWTCreator GeneXusJWT_JWTCreator_externalReference = null ;
}
