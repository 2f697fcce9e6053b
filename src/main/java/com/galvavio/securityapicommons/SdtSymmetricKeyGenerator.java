/*
 * Wraps a symmetric key generator as a GeneXus user type, delegating IV, nonce and key generation
 * and the error queries to one generator instance kept in a protected field. Each delegating
 * method creates that instance on first use, so a later haserror, geterrorcode or
 * geterrordescription call reaches the same instance that served the generation call. The XML
 * writing, JSON writing and struct methods have empty bodies or return fixed values. GetJSONObject
 * and FromJSONObject hand off to inherited helpers.
 */
package com.galvavio.securityapicommons;

import com.genexus.ModelContext;

import org.json.JSONObject;

public final  class SdtSymmetricKeyGenerator extends com.genexus.GxUserType
{
	public SdtSymmetricKeyGenerator( )
	{
		// Builds a ModelContext keyed by this class, so callers need not supply one.
		this( new ModelContext(SdtSymmetricKeyGenerator.class));
	}

	public SdtSymmetricKeyGenerator( ModelContext context )
	{
		super( context, "SdtSymmetricKeyGenerator");
	}

	public SdtSymmetricKeyGenerator( int remoteHandle ,
									 ModelContext context )
	{
		super( remoteHandle , context, "SdtSymmetricKeyGenerator");
	}

	public SdtSymmetricKeyGenerator( StructSdtSymmetricKeyGenerator struct )
	{
		// setStruct has an empty body, so after this constructor the object is the same as one
		// built with no arguments.
		this();
		setStruct(struct);
	}

	 public String getJsonMap( String value )
	 {
		return (String) mapper.get(value);
	 }

	/**
	 * Static, so all instances share one map; getJsonMap returns null for any key the map does not
	 * hold.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public String dogenerateiv( String gxTp_symmetricKeyType ,
						  int gxTp_length )
	{
		// The generator is created only when the field is null, so one created earlier, or one set
		// through setExternalInstance, is reused.
		if( SecurityAPICommons_SymmetricKeyGenerator_externalReference== null )
		{
			SecurityAPICommons_SymmetricKeyGenerator_externalReference = new com.genexus.securityapicommons.keys.SymmetricKeyGenerator();
		}
		return SecurityAPICommons_SymmetricKeyGenerator_externalReference.doGenerateIV(gxTp_symmetricKeyType, gxTp_length);
	}

	public String dogeneratenonce( String gxTp_symmetricKeyType ,
							 int gxTp_length )
	{
		if( SecurityAPICommons_SymmetricKeyGenerator_externalReference== null )
		{
			SecurityAPICommons_SymmetricKeyGenerator_externalReference = new com.genexus.securityapicommons.keys.SymmetricKeyGenerator();
		}
		return SecurityAPICommons_SymmetricKeyGenerator_externalReference.doGenerateNonce(gxTp_symmetricKeyType, gxTp_length);
	}

	public String dogeneratekey( String gxTp_symmetricKeyType ,
						   int gxTp_length )
	{
		if( SecurityAPICommons_SymmetricKeyGenerator_externalReference== null )
		{
			SecurityAPICommons_SymmetricKeyGenerator_externalReference = new com.genexus.securityapicommons.keys.SymmetricKeyGenerator();
		}
		return SecurityAPICommons_SymmetricKeyGenerator_externalReference.doGenerateKey(gxTp_symmetricKeyType, gxTp_length);
	}

	public boolean haserror( )
	{
		// Called before any generation, this creates a fresh generator and reports that
		// generator's error state.
		if( SecurityAPICommons_SymmetricKeyGenerator_externalReference== null )
		{
			SecurityAPICommons_SymmetricKeyGenerator_externalReference = new com.genexus.securityapicommons.keys.SymmetricKeyGenerator();
		}
		return SecurityAPICommons_SymmetricKeyGenerator_externalReference.hasError();
	}

	public String geterrorcode( )
	{
		if( SecurityAPICommons_SymmetricKeyGenerator_externalReference== null )
		{
			SecurityAPICommons_SymmetricKeyGenerator_externalReference = new com.genexus.securityapicommons.keys.SymmetricKeyGenerator();
		}
		return SecurityAPICommons_SymmetricKeyGenerator_externalReference.getErrorCode();
	}

	public String geterrordescription( )
	{
		if( SecurityAPICommons_SymmetricKeyGenerator_externalReference== null )
		{
			SecurityAPICommons_SymmetricKeyGenerator_externalReference = new com.genexus.securityapicommons.keys.SymmetricKeyGenerator();
		}
		return SecurityAPICommons_SymmetricKeyGenerator_externalReference.getErrorDescription();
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
		// Defaults sIncludeState to true.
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
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true);
	}

	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
	}

	public Object GetJSONObject( boolean includeState )
	{
		// Passes the generator reference directly, so if no method has created it yet the helper
		// receives null.
		return getJsonObjectFromHashMap(SecurityAPICommons_SymmetricKeyGenerator_externalReference);
	}

	public void FromJSONObject( Object jsonObject )
	{
		// The argument must be a JSONObject; any other type throws ClassCastException.
		setHashMapFromJson(((JSONObject) jsonObject).toString());
	}

	public com.genexus.securityapicommons.keys.SymmetricKeyGenerator getExternalInstance( )
	{
		if (SecurityAPICommons_SymmetricKeyGenerator_externalReference == null)
		{
			SecurityAPICommons_SymmetricKeyGenerator_externalReference = new com.genexus.securityapicommons.keys.SymmetricKeyGenerator();
		}
		return SecurityAPICommons_SymmetricKeyGenerator_externalReference;
	}

	public void setExternalInstance( com.genexus.securityapicommons.keys.SymmetricKeyGenerator value )
	{
		// Setting null makes the next delegating call create a new generator.
		SecurityAPICommons_SymmetricKeyGenerator_externalReference = value;
	}

	 public void initialize( int remoteHandle )
	 {
		initialize();
	 }

	 public void initialize( )
	 {
	 }

	 public SdtSymmetricKeyGenerator Clone()
	 {
		try {
			 // A checked exception from clone, such as CloneNotSupportedException, is rethrown
			 // unchanged through rethrow$ without a throws clause.
			 return (SdtSymmetricKeyGenerator) this.clone();
		 } catch ( Throwable undeclared$ ) {
			 throw rethrow$( undeclared$ );
		 }
	}

	public void setStruct( StructSdtSymmetricKeyGenerator struct )
	{
	}

	public StructSdtSymmetricKeyGenerator getStruct( )
	{
		return new StructSdtSymmetricKeyGenerator ();
	}

	private static < T extends Throwable > RuntimeException rethrow$( Throwable undeclared$ ) throws T
	{
		// The cast to T is erased at runtime, so the original Throwable is thrown as is; the
		// RuntimeException return type lets callers write throw rethrow$(...) so the compiler
		// treats the path as ending.
		throw (T) undeclared$;
	}

	/**
	 * Starts null and is filled on first use by any delegating method or by getExternalInstance.
	 */
	protected com.genexus.securityapicommons.keys.SymmetricKeyGenerator SecurityAPICommons_SymmetricKeyGenerator_externalReference=null;
}
