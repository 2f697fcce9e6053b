/*
 * Exposes bcrypt, scrypt and Argon2 password hashing to callers by forwarding each call to one
 * wrapped PasswordDerivation instance. Every operation and error accessor first creates that
 * instance if the field is still null, so all of them share one object per wrapper.
 * getExternalInstance and setExternalInstance let other code read or replace that object.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GxUserType;
import com.genexus.ModelContext;
import com.genexus.cryptography.passwordDerivation.PasswordDerivation;

import java.util.HashMap;

import lombok.SneakyThrows;

public final  class SdtPasswordDerivation extends GxUserType
{
	/**
	 * Builds a ModelContext for this class itself, so callers need no context of their own.
	 */
	public SdtPasswordDerivation( )
	{
		this(  new ModelContext(SdtPasswordDerivation.class) );
	}

	public SdtPasswordDerivation( ModelContext context )
	{
		super( context, "SdtPasswordDerivation");
	}

	public SdtPasswordDerivation( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtPasswordDerivation");
	}

	/**
	 * Runs the no-argument constructor first so the base is set up before setStruct receives the
	 * struct.
	 */
	public SdtPasswordDerivation( StructSdtPasswordDerivation struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Private and never written in this class, so getJsonMap returns null for every key.
	 */
	private static HashMap mapper = new HashMap();
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * Lazily creates the wrapped PasswordDerivation on first use and passes password, salt and
	 * cost through unchanged, returning the wrapped result as is.
	 */
	public String dogeneratebcrypt( String gxTp_password ,
			String gxTp_salt ,
			int gxTp_cost )
	{
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference.doGenerateBcrypt(
				gxTp_password,
				gxTp_salt,
				gxTp_cost);
	}

	public String dogeneratescrypt( String gxTp_P ,
			String gxTp_S ,
			int gxTp_CPUcost ,
			int gxTp_blockSize ,
			int gxTp_parallelization ,
			int gxTp_dkLen )
	{
		// Same guard as every other operation: whichever method runs first allocates the instance,
		// and later calls reuse it.
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference.doGenerateSCrypt(
				gxTp_P,
				gxTp_S,
				gxTp_CPUcost,
				gxTp_blockSize,
				gxTp_parallelization,
				gxTp_dkLen);
	}

	/**
	 * Forwards only P and S, leaving any cost settings to the wrapped doGenerateDefaultSCrypt.
	 */
	public String dogeneratedefaultscrypt( String gxTp_P ,
			String gxTp_S )
	{
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference.doGenerateDefaultSCrypt(
				gxTp_P,
				gxTp_S);
	}

	public String dogeneratedefaultbcrypt( String gxTp_password ,
			String gxTp_salt )
	{
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference.doGenerateDefaultBcrypt(
				gxTp_password,
				gxTp_salt);
	}

	/**
	 * Queries the same shared instance the hashing methods use; if none of them ran yet, a fresh
	 * instance is created first and answers instead.
	 */
	public boolean haserror( )
	{
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference.hasError();
	}

	public String geterrorcode( )
	{
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference.getErrorDescription();
	}

	/**
	 * Forwards all eight arguments in the order received; version and hash type travel as strings
	 * for the wrapped call to interpret.
	 */
	public String dogenerateargon2( String gxTp_argon2Version ,
			String gxTp_argon2HashType ,
			int gxTp_iterations ,
			int gxTp_memory ,
			int gxTp_parallelism ,
			String gxTp_password ,
			String gxTp_salt ,
			int gxTp_hashLength )
	{
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference.doGenerateArgon2(
				gxTp_argon2Version,
				gxTp_argon2HashType,
				gxTp_iterations,
				gxTp_memory,
				gxTp_parallelism,
				gxTp_password,
				gxTp_salt,
				gxTp_hashLength);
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
		 this.writexml( oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
			String sName ,
			String sNameSpace ,
			boolean sIncludeState )
	{
	}

	public void tojson( )
	{
		 this.tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		 this.tojson( includeState, true) ;
	}

	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		return;
	}

	public Object GetJSONObject(boolean includeState)
	{
		// Reads the field directly rather than through getExternalInstance, so it passes null if
		// no operation or setExternalInstance has run yet.
		return getJsonObjectFromHashMap( GeneXusCryptography_PasswordDerivation_externalReference);
	}

	public void FromJSONObject(Object jsonObject)
	{
		// Casts to org.json.JSONObject, so any other type throws ClassCastException; the object is
		// turned back into text for the base class to parse.
		setHashMapFromJson( ((org.json.JSONObject)jsonObject).toString() );
	}

	public PasswordDerivation getExternalInstance( )
	{
		if ( GeneXusCryptography_PasswordDerivation_externalReference == null )
		{
			GeneXusCryptography_PasswordDerivation_externalReference = new PasswordDerivation();
		}
		return GeneXusCryptography_PasswordDerivation_externalReference;
	}

	/**
	 * Stores the reference as given; a null value makes the next call build a fresh instance.
	 */
	public void setExternalInstance(PasswordDerivation value )
	{
		GeneXusCryptography_PasswordDerivation_externalReference = value;
	}

	public  void initialize( int remoteHandle )
	{
		initialize();
	}

	public  void initialize( )
	{
	}

	/**
	 * Lombok's SneakyThrows lets a checked exception from clone() escape without a throws clause.
	 */
	@SneakyThrows
	public SdtPasswordDerivation Clone( )
	{
		return (SdtPasswordDerivation)(clone());
	}

	public void setStruct(  StructSdtPasswordDerivation struct )
	{
		return;
	}

	public  StructSdtPasswordDerivation getStruct( )
	{
		return new  StructSdtPasswordDerivation ();
	}

	/**
	 * Shared wrapped engine; null until first use or until setExternalInstance sets it.
	 */
	protected PasswordDerivation GeneXusCryptography_PasswordDerivation_externalReference ;

}
