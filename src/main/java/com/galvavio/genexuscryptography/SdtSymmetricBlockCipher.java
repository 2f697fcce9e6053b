/*
 * Wraps a SymmetricBlockCipher as a GeneXus user type and forwards each text, file and error call
 * to one delegate held in a protected field. Every public operation first creates that delegate if
 * the field is still null, then reuses it, so the error getters read the same instance that ran
 * the last operation on this wrapper. The text methods return strings and the file methods return
 * booleans, both straight from the delegate. setExternalInstance can swap the delegate in from
 * outside. The XML, struct and tojson hooks hold no state of their own.
 */
package com.galvavio.genexuscryptography;

import com.genexus.cryptography.symmetric.SymmetricBlockCipher;

public final  class SdtSymmetricBlockCipher extends com.genexus.GxUserType
{
	public SdtSymmetricBlockCipher( )
	{
		// Builds a ModelContext keyed on this class, so a wrapper made without arguments still
		// reaches the base constructor with a context and no remote handle.
		this( new com.genexus.ModelContext(com.galvavio.genexuscryptography.SdtSymmetricBlockCipher.class));
	}

	public SdtSymmetricBlockCipher( com.genexus.ModelContext context )
	{
		super( context, "SdtSymmetricBlockCipher");
	}

	public SdtSymmetricBlockCipher( int remoteHandle ,
						   com.genexus.ModelContext context )
	{
		super( remoteHandle , context, "SdtSymmetricBlockCipher");
	}

	/**
	 * setStruct ignores its argument, so this constructor ends up with the same state as the
	 * no-argument one, and the delegate is still created on first use.
	 */
	public SdtSymmetricBlockCipher( StructSdtSymmetricBlockCipher struct )
	{
		this();
		setStruct(struct);
	}

	/**
	 * The map is private and static and is never filled here, so getJsonMap returns null for every
	 * key on every instance.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap<>();

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	public  java.lang.String doaeadencrypt( java.lang.String SymmetricBlockAlgorithm ,
			 java.lang.String SymmetricBlockMode ,
			 java.lang.String Key ,
			 int TagLengthInBits ,
			 java.lang.String Nonce ,
			 java.lang.String PlainText )
	{
		// The delegate is created on the first call and kept, so a later haserror or geterrorcode
		// on this wrapper reaches the same SymmetricBlockCipher that ran this encryption.
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		// The caller gets the delegate's result unchanged, so check haserror rather than the
		// returned text.
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.doAEADEncrypt(SymmetricBlockAlgorithm, SymmetricBlockMode, Key, TagLengthInBits, Nonce, PlainText) ;
	}

	/**
	 * To recover what doencrypt produced, pass the same algorithm, mode, padding, key and Iv,
	 * since the arguments go to doDecrypt unchanged and in the same order.
	 */
	public  java.lang.String dodecrypt( java.lang.String SymmetricBlockAlgorithm ,
			 java.lang.String SymmetricBlockMode ,
			 java.lang.String SymmetricBlockPadding ,
			 java.lang.String Key ,
			 java.lang.String Iv ,
			 java.lang.String EncryptedText )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.doDecrypt(SymmetricBlockAlgorithm, SymmetricBlockMode, SymmetricBlockPadding, Key, Iv, EncryptedText) ;
	}

	/**
	 * Arguments go to doEncrypt in declaration order. Any failure shows up through haserror on
	 * this same wrapper, not through an exception thrown here.
	 */
	public  java.lang.String doencrypt( java.lang.String SymmetricBlockAlgorithm ,
			 java.lang.String SymmetricBlockMode ,
			 java.lang.String SymmetricBlockPadding ,
			 java.lang.String Key ,
			 java.lang.String Iv ,
			 java.lang.String PlainText )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.doEncrypt(SymmetricBlockAlgorithm, SymmetricBlockMode, SymmetricBlockPadding, Key, Iv, PlainText) ;
	}

	/**
	 * MacSize goes where doaeadencrypt passes TagLengthInBits, so decryption expects the value
	 * used at encryption.
	 */
	public  java.lang.String doaeaddecrypt( java.lang.String SymmetricBlockAlgorithm ,
			 java.lang.String SymmetricBlockMode ,
			 java.lang.String Key ,
			 int MacSize ,
			 java.lang.String Nonce ,
			 java.lang.String EncryptedText )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.doAEADDecrypt(SymmetricBlockAlgorithm, SymmetricBlockMode, Key, MacSize, Nonce, EncryptedText) ;
	}

	/**
	 * If no operation has run yet, this creates a fresh delegate and returns whatever that new
	 * instance reports.
	 */
	public  boolean haserror( )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.hasError() ;
	}

	/**
	 * Reads from the same delegate as haserror, so call it after the failing operation and before
	 * another one replaces the delegate.
	 */
	public  java.lang.String geterrorcode( )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.getErrorCode() ;
	}

	public  java.lang.String geterrordescription( )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.getErrorDescription() ;
	}

	/**
	 * The file variants return the delegate's boolean as is. Both paths pass through untouched, so
	 * relative paths resolve however doEncryptFile resolves them.
	 */
	public  boolean doencryptfile( java.lang.String SymmetricBlockAlgorithm ,
			 java.lang.String SymmetricBlockMode ,
			 java.lang.String symmetricBlockPadding ,
			 java.lang.String key ,
			 java.lang.String iv ,
			 java.lang.String pathInputFile ,
			 java.lang.String pathOutputFile )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.doEncryptFile(SymmetricBlockAlgorithm, SymmetricBlockMode, symmetricBlockPadding, key, iv, pathInputFile, pathOutputFile) ;
	}

	/**
	 * Needs the same algorithm, mode, padding, key and iv that doencryptfile used on the input
	 * file.
	 */
	public  boolean dodecryptfile( java.lang.String symmetricBlockAlgorithm ,
			 java.lang.String SymmetricBlockMode ,
			 java.lang.String symmetricBlockPadding ,
			 java.lang.String key ,
			 java.lang.String iv ,
			 java.lang.String pathInputFile ,
			 java.lang.String pathOutputFile )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.doDecryptFile(symmetricBlockAlgorithm, SymmetricBlockMode, symmetricBlockPadding, key, iv, pathInputFile, pathOutputFile) ;
	}

	/**
	 * Here the nonce parameter is named iv and the tag length is named tagLength, but they fill
	 * the same positions as Nonce and TagLengthInBits in doaeadencrypt.
	 */
	public  boolean doaeadencryptfile( java.lang.String symmetricBlockAlgorithm ,
			 java.lang.String SymmetricBlockMode ,
			 java.lang.String key ,
			 int tagLength ,
			 java.lang.String iv ,
			 java.lang.String pathInputFile ,
			 java.lang.String pathOutputFile )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.doAEADEncryptFile(symmetricBlockAlgorithm, SymmetricBlockMode, key, tagLength, iv, pathInputFile, pathOutputFile) ;
	}

	/**
	 * tagLength must match the value passed to doaeadencryptfile, because it is forwarded
	 * unchanged to doAEADDecryptFile.
	 */
	public  boolean doaeaddecryptfile( java.lang.String symmetricBlockAlgorithm ,
			 java.lang.String SymmetricBlockMode ,
			 java.lang.String key ,
			 int tagLength ,
			 java.lang.String iv ,
			 java.lang.String pathInputFile ,
			 java.lang.String pathOutputFile )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference.doAEADDecryptFile(symmetricBlockAlgorithm, SymmetricBlockMode, key, tagLength, iv, pathInputFile, pathOutputFile) ;
	}

	/**
	 * Reads nothing from oReader and returns 1 whatever the input is.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
						  String sName )
	{
		return 1;
	}

	/**
	 * Forwards with sIncludeState set to true. The four-argument overload has an empty body, so no
	 * XML is written.
	 */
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
	 * Both shorter overloads chain down to the two-flag version with true defaults. That version
	 * has an empty body.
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
	 * includeState is not read. The JSON is built from the delegate field as it stands, so before
	 * any operation or setExternalInstance, null is what gets passed.
	 */
	public Object GetJSONObject( boolean includeState )
	{
		return getJsonObjectFromHashMap(GeneXusCryptography_SymmetricBlockCipher_externalReference);
	}

	/**
	 * obj must be an org.json.JSONObject, or the cast throws ClassCastException. The JSON text
	 * goes to setHashMapFromJson, and the delegate field is left untouched.
	 */
	public void FromJSONObject( Object obj )
	{
		setHashMapFromJson(((org.json.JSONObject)obj).toString());
	}

	/**
	 * Creates the delegate on demand, so this never returns null.
	 */
	public SymmetricBlockCipher getExternalInstance( )
	{
		if ( ( this.GeneXusCryptography_SymmetricBlockCipher_externalReference == null ) )
		{
			this.GeneXusCryptography_SymmetricBlockCipher_externalReference = new SymmetricBlockCipher();
		}
		return this.GeneXusCryptography_SymmetricBlockCipher_externalReference ;
	}

	/**
	 * Replaces the delegate, along with any error state the old one held. Passing null makes the
	 * next call build a fresh SymmetricBlockCipher.
	 */
	public void setExternalInstance( SymmetricBlockCipher externalInstance )
	{
		this.GeneXusCryptography_SymmetricBlockCipher_externalReference = externalInstance;
	}

	/**
	 * The remote handle is not used.
	 */
	public void initialize( int remoteHandle )
	{
		initialize() ;
	}

	public void initialize( )
	{
		return  ;
	}

	/**
	 * Any throwable from clone(), including a checked CloneNotSupportedException, is rethrown
	 * unwrapped, so Clone declares no exceptions.
	 */
	public SdtSymmetricBlockCipher Clone( )
	{
		try
		{
			return (SdtSymmetricBlockCipher)(clone()) ;
		}
		catch (Throwable thrown)
		{
			// sneakyThrow never returns. The throw keyword only tells the compiler that this
			// branch ends here.
			throw sneakyThrow(thrown);
		}
	}

	public void setStruct(StructSdtSymmetricBlockCipher struct)
	{

	}

	@SuppressWarnings("unchecked")
	public StructSdtSymmetricBlockCipher getStruct( )
	{

		// Returns a new empty struct on every call, so none of this object's state is carried in
		// it.
		return new StructSdtSymmetricBlockCipher ();
	}

	// Rethrows any throwable without wrapping it or declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		// T is erased at run time, so this cast checks nothing and the original throwable
		// propagates unchanged, even when it is checked.
		throw (T) thrown;
	}

	/**
	 * Stays null until the first operation, getExternalInstance or setExternalInstance.
	 */
	protected SymmetricBlockCipher GeneXusCryptography_SymmetricBlockCipher_externalReference=null ;
}
