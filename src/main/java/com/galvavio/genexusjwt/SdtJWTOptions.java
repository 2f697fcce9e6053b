/*
 * Builds the settings object for JWT creation and verification by forwarding calls to one
 * JWTOptions that is created on first use. Keys, a certificate, a secret, claims, header
 * parameters and revocation lists all accumulate on that single object. SdtJWTCreator receives
 * this same object through getExternalInstance, so configure it fully before passing the wrapper
 * to a create or verify call. The error queries read the same object, so they report on the calls
 * made through this wrapper.
 */
package com.galvavio.genexusjwt;

import com.genexus.GxUserType;
import com.genexus.JWT.utils.RevocationList;
import com.genexus.ModelContext;
import com.genexus.commons.JWTOptions;
import com.genexus.securityapicommons.commons.PublicKey;
import com.genexus.securityapicommons.keys.CertificateX509;
import com.genexus.securityapicommons.keys.PrivateKeyManager;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;
import com.galvavio.securityapicommons.SdtCertificate;
import com.galvavio.securityapicommons.SdtPrivateKey;
import com.galvavio.securityapicommons.SdtPublicKey;

import java.util.HashMap;

import org.json.JSONObject;

public final  class SdtJWTOptions extends GxUserType
{
	public SdtJWTOptions( )
	{
		this( new ModelContext(SdtJWTOptions.class)) ;
	}

		public SdtJWTOptions( ModelContext context )
		{
			super( context, "SdtJWTOptions");
		}

		public SdtJWTOptions( int remoteHandle ,
					ModelContext context)
		{
			super( remoteHandle , context, "SdtJWTOptions");
		}

		/**
		 * Calls the no-argument constructor first so a context exists before setStruct runs.
		 */
		public SdtJWTOptions( StructSdtJWTOptions struct )
		{
			this();
			setStruct(struct);
		}

	
	/**
	 * Static: every SdtJWTOptions reads the same map.
	 */
	private static HashMap mapper = new HashMap<>();

	 /**
	  * Yields null when the key is absent, and a ClassCastException if the stored value is not a
	  * String.
	  */
	 public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * The revocation list wrapper must be non-null, because its getExternalInstance is invoked
	 * directly and the result is handed on as is.
	 */
	public  void addrevocationlist( SdtRevocationList gxTp_revocationList )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		 RevocationList GeneXusSecurityAPICommonsAdapter_RevocationList_ExternalRef = gxTp_revocationList.getExternalInstance();
		GeneXusJWT_JWTOptions_externalReference.addRevocationList(GeneXusSecurityAPICommonsAdapter_RevocationList_ExternalRef);
	}

	/**
	 * Delegates to the library method of the same spelling; if called first, it acts on a freshly
	 * created, empty options object.
	 */
	public  void detelerevocationlist( )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		GeneXusJWT_JWTOptions_externalReference.deteleRevocationList();
	}

	/**
	 * All three strings go through untouched; the boolean result comes straight from the library,
	 * so check it or haserror.
	 */
	public  boolean addcustomtimevalidationclaim( String gxTp_registeredClaimKey ,
												  String gxTp_registeredClaimValue ,
												  String gxTp_customTime )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		return GeneXusJWT_JWTOptions_externalReference.addCustomTimeValidationClaim(gxTp_registeredClaimKey, gxTp_registeredClaimValue, gxTp_customTime);
	}

	/**
	 * Key and value are passed as strings, and the success flag is returned unchanged.
	 */
	public  boolean addregisteredclaim( String gxTp_registeredClaimKey ,
										String gxTp_registeredClaimValue )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		return GeneXusJWT_JWTOptions_externalReference.addRegisteredClaim(gxTp_registeredClaimKey, gxTp_registeredClaimValue);
	}

	/**
	 * Same pattern as addregisteredclaim, for public claims.
	 */
	public  boolean addpublicclaim( String gxTp_publicClaimKey ,
									String gxTp_publicClaimValue )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		return GeneXusJWT_JWTOptions_externalReference.addPublicClaim(gxTp_publicClaimKey, gxTp_publicClaimValue);
	}

	/**
	 * The wrapper must be non-null; its underlying PrivateKeyManager is handed to the options, not
	 * the wrapper itself.
	 */
	public  void setprivatekey( SdtPrivateKey gxTp_privateKey )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		 PrivateKeyManager GeneXusSecurityAPICommonsAdapter_PrivateKeyManager_ExternalRef = gxTp_privateKey.getExternalInstance();
		GeneXusJWT_JWTOptions_externalReference.setPrivateKey(GeneXusSecurityAPICommonsAdapter_PrivateKeyManager_ExternalRef);
	}

	/**
	 * Unwraps the certificate wrapper to its CertificateX509 before storing it; a null wrapper
	 * throws NullPointerException here.
	 */
	public  void setcertificate( SdtCertificate gxTp_certificate )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		 CertificateX509 GeneXusSecurityAPICommonsAdapter_CertificateX509_ExternalRef = gxTp_certificate.getExternalInstance();
		GeneXusJWT_JWTOptions_externalReference.setCertificate(GeneXusSecurityAPICommonsAdapter_CertificateX509_ExternalRef);
	}

	/**
	 * The string is forwarded as given, with no check on length or emptiness at this level.
	 */
	public  void setsecret( String gxTp_secret )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		GeneXusJWT_JWTOptions_externalReference.setSecret(gxTp_secret);
	}

	/**
	 * Reads the state of the same options object the setters above used; on a fresh wrapper it
	 * creates one and asks it.
	 */
	public  boolean haserror( )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		return GeneXusJWT_JWTOptions_externalReference.hasError();
	}

	public  String geterrorcode( )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		return GeneXusJWT_JWTOptions_externalReference.getErrorCode();
	}

	public  String geterrordescription( )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		return GeneXusJWT_JWTOptions_externalReference.getErrorDescription();
	}

	/**
	 * Name and value are forwarded in that order; no result is returned, so failures can only be
	 * seen via haserror.
	 */
	public  void addheaderparameter( String gxTp_name ,
									 String gxTp_value )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		GeneXusJWT_JWTOptions_externalReference.addHeaderParameter(gxTp_name, gxTp_value);
	}

	/**
	 * Unwraps to the PublicKey held by the wrapper; a null argument throws NullPointerException.
	 */
	public  void setpublickey( SdtPublicKey gxTp_publicKey )
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		 PublicKey GeneXusSecurityAPICommonsAdapter_PublicKey_ExternalRef = gxTp_publicKey.getExternalInstance();
		GeneXusJWT_JWTOptions_externalReference.setPublicKey(GeneXusSecurityAPICommonsAdapter_PublicKey_ExternalRef);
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
	 * includeState is ignored, and the options object passed to the helper may be null if no
	 * setter has run.
	 */
	public java.lang.Object GetJSONObject( boolean includeState )
	{
		return getJsonObjectFromHashMap(GeneXusJWT_JWTOptions_externalReference);
	}

	/**
	 * Only an org.json JSONObject is accepted; anything else fails the cast, and its string form
	 * is what gets stored.
	 */
	public void FromJSONObject( java.lang.Object jsonObject )
	{
		setHashMapFromJson(((JSONObject) jsonObject).toString());
	}

	 /**
	  * SdtJWTCreator calls this to unwrap options; it never returns null because it creates the
	  * object on first use.
	  */
	 public  JWTOptions getExternalInstance()
	{
		if(GeneXusJWT_JWTOptions_externalReference == null)
		{
			GeneXusJWT_JWTOptions_externalReference = new JWTOptions();
		}
		return GeneXusJWT_JWTOptions_externalReference ;
	}

	 /**
	  * Keeps the given reference, so state is shared with whoever else holds it; null resets to
	  * lazy creation.
	  */
	 public void setExternalInstance(JWTOptions value)
	{
		GeneXusJWT_JWTOptions_externalReference = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize()
	{
	}

	/**
	 * Checked exceptions from clone() leave unchanged through rethrow without a throws clause.
	 */
	public SdtJWTOptions Clone()
	{
			try
			{
				return (SdtJWTOptions)clone();
			}
			catch(java.lang.Throwable e)
			{
				throw rethrow(e);
			}
	}

	public void setStruct(StructSdtJWTOptions struct)
	{
	}

		public StructSdtJWTOptions getStruct()
		{
			return new StructSdtJWTOptions () ;
		}

	/**
	 * T becomes RuntimeException at the call site, letting any Throwable escape unchecked; the
	 * cast has no run-time effect.
	 */
	private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable ex) throws T
	{
		throw (T) ex;
	}

	/**
	 * Single shared options object, created lazily by each method and reused afterwards.
	 */
	protected JWTOptions GeneXusJWT_JWTOptions_externalReference = null ;
}
