/*
 * Collects private claims for a token by forwarding each typed setter to one PrivateClaims object
 * that is created on first use. Each value type has its own setter, and nesting works by handing
 * another wrapper's PrivateClaims object under a key. SdtJWTCreator takes the finished object
 * through getExternalInstance, so add all claims before creating or verifying.
 */
package com.galvavio.genexusjwt;

import com.genexus.GxUserType;
import com.genexus.JWT.claims.PrivateClaims;
import com.genexus.ModelContext;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtPrivateClaims extends GxUserType
{
	public SdtPrivateClaims( )
	{
		this( new ModelContext(SdtPrivateClaims.class)) ;
	}

		public SdtPrivateClaims( ModelContext context )
		{
			super( context, "SdtPrivateClaims");
		}

		public SdtPrivateClaims( int remoteHandle ,
					ModelContext context)
		{
			super( remoteHandle , context, "SdtPrivateClaims");
		}

		public SdtPrivateClaims( StructSdtPrivateClaims struct )
		{
			this();
			setStruct(struct);
		}

	
	/**
	 * Static map shared by all SdtPrivateClaims instances.
	 */
	private static HashMap mapper = new HashMap<>();

	 /**
	  * Returns null for an absent key; a non-String value throws ClassCastException.
	  */
	 public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * Stores the value as a string claim; the boolean from the library is returned unchanged.
	 */
	public  boolean setclaim( String gxTp_privateClaimKey ,
							  String gxTp_privateClaimValue )
	{
		if(GeneXusJWT_PrivateClaims_externalReference == null)
		{
			GeneXusJWT_PrivateClaims_externalReference = new PrivateClaims();
		}
		return GeneXusJWT_PrivateClaims_externalReference.setClaim(gxTp_privateClaimKey, gxTp_privateClaimValue);
	}

	/**
	 * Hands over the nested wrapper's PrivateClaims object, creating it if that wrapper was never
	 * used, so an empty nested wrapper still yields an object. A null wrapper throws
	 * NullPointerException.
	 */
	public  boolean setnestedclaim( String gxTp_privateClaimKey ,
									SdtPrivateClaims gxTp_nestedPrivateClaims )
	{
		if(GeneXusJWT_PrivateClaims_externalReference == null)
		{
			GeneXusJWT_PrivateClaims_externalReference = new PrivateClaims();
		}
		 PrivateClaims GeneXusJWT_PrivateClaims_ExternalRef = gxTp_nestedPrivateClaims.getExternalInstance();
		return GeneXusJWT_PrivateClaims_externalReference.setClaim(gxTp_privateClaimKey, GeneXusJWT_PrivateClaims_ExternalRef);
	}

	/**
	 * The value is a Java int, so it is limited to -2147483648 through 2147483647.
	 */
	public  boolean setnumericclaim( String gxTp_privateClaimKey ,
									 int gxTp_privateClaimValue )
	{
		if(GeneXusJWT_PrivateClaims_externalReference == null)
		{
			GeneXusJWT_PrivateClaims_externalReference = new PrivateClaims();
		}
		return GeneXusJWT_PrivateClaims_externalReference.setNumericClaim(gxTp_privateClaimKey, gxTp_privateClaimValue);
	}

	/**
	 * Takes the value as a long and forwards it without conversion.
	 */
	public  boolean setdateclaim( String gxTp_privateClaimKey ,
								  long gxTp_privateClaimValue )
	{
		if(GeneXusJWT_PrivateClaims_externalReference == null)
		{
			GeneXusJWT_PrivateClaims_externalReference = new PrivateClaims();
		}
		return GeneXusJWT_PrivateClaims_externalReference.setDateClaim(gxTp_privateClaimKey, gxTp_privateClaimValue);
	}

	public  boolean setbooleanclaim( String gxTp_privateClaimKey ,
									 boolean gxTp_privateClaimValue )
	{
		if(GeneXusJWT_PrivateClaims_externalReference == null)
		{
			GeneXusJWT_PrivateClaims_externalReference = new PrivateClaims();
		}
		return GeneXusJWT_PrivateClaims_externalReference.setBooleanClaim(gxTp_privateClaimKey, gxTp_privateClaimValue);
	}

	/**
	 * BigDecimal is narrowed with doubleValue before storing, so precision can be lost. For
	 * example, 12345678901234567890.12 becomes about 1.2345678901234567E19, and values beyond the
	 * double range become infinity. A null argument throws NullPointerException.
	 */
	public  boolean setdoubleclaim( String gxTp_privateClaimKey ,
									BigDecimal gxTp_privateClaimValue )
	{
		if(GeneXusJWT_PrivateClaims_externalReference == null)
		{
			GeneXusJWT_PrivateClaims_externalReference = new PrivateClaims();
		}
		return GeneXusJWT_PrivateClaims_externalReference.setDoubleClaim(gxTp_privateClaimKey, gxTp_privateClaimValue.doubleValue());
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
	 * includeState is not used; the claims object passed on may still be null if no setter has
	 * run.
	 */
	public java.lang.Object GetJSONObject( boolean includeState )
	{
		return getJsonObjectFromHashMap(GeneXusJWT_PrivateClaims_externalReference);
	}

	/**
	 * The argument must be an org.json JSONObject, and its text form is stored.
	 */
	public void FromJSONObject( java.lang.Object jsonObject )
	{
		setHashMapFromJson(((JSONObject) jsonObject).toString());
	}

	 /**
	  * Used by SdtJWTCreator and by setnestedclaim to unwrap; it always returns a non-null object.
	  */
	 public  PrivateClaims getExternalInstance()
	{
		if(GeneXusJWT_PrivateClaims_externalReference == null)
		{
			GeneXusJWT_PrivateClaims_externalReference = new PrivateClaims();
		}
		return GeneXusJWT_PrivateClaims_externalReference ;
	}

	 /**
	  * Keeps the reference, so claims are shared with any other holder; null reverts to lazy
	  * creation.
	  */
	 public void setExternalInstance(PrivateClaims value)
	{
		GeneXusJWT_PrivateClaims_externalReference = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize()
	{
	}

	public SdtPrivateClaims Clone()
	{
			try
			{
				return (SdtPrivateClaims)clone();
			}
			catch(java.lang.Throwable e)
			{
				throw rethrow(e);
			}
	}

	public void setStruct(StructSdtPrivateClaims struct)
	{
	}

		public StructSdtPrivateClaims getStruct()
		{
			return new StructSdtPrivateClaims () ;
		}

	private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable ex) throws T
	{
		throw (T) ex;
	}

	/**
	 * Created lazily on the first setter or getExternalInstance call and reused by all later
	 * calls.
	 */
	protected PrivateClaims GeneXusJWT_PrivateClaims_externalReference = null ;
}
