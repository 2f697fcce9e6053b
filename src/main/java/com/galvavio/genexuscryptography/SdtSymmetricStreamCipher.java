/*
 * Wraps a SymmetricStreamCipher as a GeneXus user type, forwarding encryption, decryption and
 * error queries to one delegate held in a protected field. Each public operation creates the
 * delegate if the field is null and then reuses it, so the error getters see the instance that ran
 * the last operation on this wrapper. Stream calls take only an algorithm, key, Iv and text, with
 * no mode or padding. XML and tojson hooks do no work, and setExternalInstance can replace the
 * delegate.
 */
package com.galvavio.genexuscryptography;

import com.genexus.cryptography.symmetric.SymmetricStreamCipher;

public final  class SdtSymmetricStreamCipher extends com.genexus.GxUserType
{
	public SdtSymmetricStreamCipher( )
	{
		this( new com.genexus.ModelContext(com.galvavio.genexuscryptography.SdtSymmetricStreamCipher.class));
	}

	public SdtSymmetricStreamCipher( com.genexus.ModelContext context )
	{
		super( context, "SdtSymmetricStreamCipher");
	}

	public SdtSymmetricStreamCipher( int remoteHandle ,
							com.genexus.ModelContext context )
	{
		super( remoteHandle , context, "SdtSymmetricStreamCipher");
	}

	public SdtSymmetricStreamCipher( StructSdtSymmetricStreamCipher struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * Private, static and never filled here, so getJsonMap returns null for every key.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap<>();

	public  java.lang.String getJsonMap( java.lang.String value )
	{
		return (java.lang.String)mapper.get(value);
	}

	/**
	 * To get back text from doencrypt, pass the same algorithm, key and Iv, since all four
	 * arguments reach doDecrypt unchanged.
	 */
	public  java.lang.String dodecrypt( java.lang.String SymmetricStreamAlgorithm ,
			 java.lang.String Key ,
			 java.lang.String Iv ,
			 java.lang.String EncryptedText )
	{
		if ( ( this.GeneXusCryptography_SymmetricStreamCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricStreamCipher_externalReference = new SymmetricStreamCipher();
		}
		// The caller gets the delegate's result unchanged, so check haserror for failures.
		return this.GeneXusCryptography_SymmetricStreamCipher_externalReference.doDecrypt(SymmetricStreamAlgorithm, Key, Iv, EncryptedText) ;
	}

	/**
	 * Lazy creation means the first call on a new wrapper builds the delegate, and later haserror
	 * calls read that same instance.
	 */
	public  java.lang.String doencrypt( java.lang.String SymmetricStreamAlgorithm ,
			 java.lang.String Key ,
			 java.lang.String Iv ,
			 java.lang.String PlainText )
	{
		if ( ( this.GeneXusCryptography_SymmetricStreamCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricStreamCipher_externalReference = new SymmetricStreamCipher();
		}
		return this.GeneXusCryptography_SymmetricStreamCipher_externalReference.doEncrypt(SymmetricStreamAlgorithm, Key, Iv, PlainText) ;
	}

	/**
	 * Before any cipher call, this creates a fresh delegate and returns what that new instance
	 * reports.
	 */
	public  boolean haserror( )
	{
		if ( ( this.GeneXusCryptography_SymmetricStreamCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricStreamCipher_externalReference = new SymmetricStreamCipher();
		}
		return this.GeneXusCryptography_SymmetricStreamCipher_externalReference.hasError() ;
	}

	public  java.lang.String geterrorcode( )
	{
		if ( ( this.GeneXusCryptography_SymmetricStreamCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricStreamCipher_externalReference = new SymmetricStreamCipher();
		}
		return this.GeneXusCryptography_SymmetricStreamCipher_externalReference.getErrorCode() ;
	}

	/**
	 * Pair this with haserror on the same wrapper, since both read the one stored delegate.
	 */
	public  java.lang.String geterrordescription( )
	{
		if ( ( this.GeneXusCryptography_SymmetricStreamCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricStreamCipher_externalReference = new SymmetricStreamCipher();
		}
		return this.GeneXusCryptography_SymmetricStreamCipher_externalReference.getErrorDescription() ;
	}

	/**
	 * Reads nothing from oReader and returns 1 for any input.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
						  String sName )
	{
		return 1;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace )
	{
		this.writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace ,
						  boolean sIncludeState )
	{

	}

	/**
	 * These overloads chain to the two-flag version, which has an empty body.
	 */
	public void tojson( )
	{
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
	}

	/**
	 * includeState is not read, and a wrapper that has never run an operation passes a null field
	 * to the base helper.
	 */
	public Object GetJSONObject( boolean includeState )
	{
		return getJsonObjectFromHashMap(GeneXusCryptography_SymmetricStreamCipher_externalReference);
	}

	/**
	 * Throws ClassCastException unless obj is an org.json.JSONObject. The delegate field is not
	 * changed.
	 */
	public void FromJSONObject( Object obj )
	{
		setHashMapFromJson(((org.json.JSONObject)obj).toString());
	}

	/**
	 * Creates the delegate if needed, so this never returns null.
	 */
	public SymmetricStreamCipher getExternalInstance( )
	{
		if ( ( this.GeneXusCryptography_SymmetricStreamCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricStreamCipher_externalReference = new SymmetricStreamCipher();
		}
		return this.GeneXusCryptography_SymmetricStreamCipher_externalReference ;
	}

	/**
	 * Setting null makes the next call create a new SymmetricStreamCipher, and any earlier error
	 * state is dropped with the old instance.
	 */
	public void setExternalInstance( SymmetricStreamCipher externalInstance )
	{
		this.GeneXusCryptography_SymmetricStreamCipher_externalReference = externalInstance;
	}

	public void initialize( int remoteHandle )
	{
		initialize() ;
	}

	public void initialize( )
	{
		return  ;
	}

	/**
	 * Any throwable from clone() is rethrown unwrapped through sneakyThrow, so Clone declares no
	 * checked exceptions.
	 */
	public SdtSymmetricStreamCipher Clone( )
	{
		try
		{
			return (SdtSymmetricStreamCipher)(clone()) ;
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	public void setStruct(StructSdtSymmetricStreamCipher struct)
	{

	}

	@SuppressWarnings("unchecked")
	public StructSdtSymmetricStreamCipher getStruct( )
	{

		return new StructSdtSymmetricStreamCipher ();
	}

	// Rethrows any throwable without wrapping it or declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		// The cast to the erased T does nothing at run time, so the original throwable, even a
		// checked one, propagates as is.
		throw (T) thrown;
	}

	/**
	 * Stays null until the first operation, getExternalInstance or setExternalInstance.
	 */
	protected SymmetricStreamCipher GeneXusCryptography_SymmetricStreamCipher_externalReference=null ;
}
