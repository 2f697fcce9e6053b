/*
 * Encrypts and decrypts text and files with a BouncyCastle block engine, either wrapped in a
 * chaining mode and a padding or in an AEAD mode. Each public method clears the error and gets its
 * input bytes: text through CryptographyEncodingUtil, Base64 ciphertext, or a file. It then runs
 * process or processAEAD and turns the result into Base64, text or a written file. Those two build
 * a fresh cipher for each call and return null after recording an SB code. Every caller turns null
 * into empty text or false, so an output file is written only after a successful operation.
 */
package com.genexus.cryptography.symmetric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;
import java.util.function.Supplier;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.*;
import org.bouncycastle.crypto.modes.*;
import org.bouncycastle.crypto.paddings.*;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.RC5Parameters;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * Block cipher encryption of text and files in the plain modes with padding, and in the AEAD
 * modes; keys, IVs and nonces in hexadecimal, ciphertexts in Base64. ECB, NONE (the engine alone)
 * and OPENPGPCFB (whose first block serves as its IV) take no IV. Holds the one mapping from block
 * algorithm names to engines, which Cmac uses too.
 */
public class SymmetricBlockCipher extends ErrorState
{
	/**
	 * Suppliers give each call a new engine, since an initialized engine holds its key.
	 */
	private static final Map<String, Supplier<BlockCipher>> ENGINES = Map.ofEntries(
			Map.entry( "AES", AESEngine::newInstance ),
			Map.entry( "BLOWFISH", BlowfishEngine::new ),
			Map.entry( "CAMELLIA", CamelliaEngine::new ),
			Map.entry( "CAST5", CAST5Engine::new ),
			Map.entry( "CAST6", CAST6Engine::new ),
			Map.entry( "DES", DESEngine::new ),
			Map.entry( "TRIPLEDES", DESedeEngine::new ),
			Map.entry( "DSTU7624_128", () -> new DSTU7624Engine( 128 ) ),
			Map.entry( "DSTU7624_256", () -> new DSTU7624Engine( 256 ) ),
			Map.entry( "DSTU7624_512", () -> new DSTU7624Engine( 512 ) ),
			Map.entry( "GOST28147", GOST28147Engine::new ),
			Map.entry( "NOEKEON", NoekeonEngine::new ),
			Map.entry( "RC2", RC2Engine::new ),
			Map.entry( "RC532", RC532Engine::new ),
			Map.entry( "RC564", () -> new RC564Engine()
			{
				// Takes a plain key as RC532 does, with the same 12 rounds.
				@Override
				public void init( boolean forEncryption, CipherParameters parameters )
				{
					// Parameters that are not a plain KeyParameter pass through unchanged.
					super.init( forEncryption, parameters instanceof KeyParameter ? new RC5Parameters( ( (KeyParameter) parameters ).getKey(), 12 ) : parameters );
				}
			} ),
			Map.entry( "RC6", RC6Engine::new ),
			Map.entry( "RIJNDAEL_128", () -> new RijndaelEngine( 128 ) ),
			Map.entry( "RIJNDAEL_160", () -> new RijndaelEngine( 160 ) ),
			Map.entry( "RIJNDAEL_192", () -> new RijndaelEngine( 192 ) ),
			Map.entry( "RIJNDAEL_224", () -> new RijndaelEngine( 224 ) ),
			Map.entry( "RIJNDAEL_256", () -> new RijndaelEngine( 256 ) ),
			Map.entry( "SEED", SEEDEngine::new ),
			Map.entry( "SERPENT", SerpentEngine::new ),
			Map.entry( "SKIPJACK", SkipjackEngine::new ),
			Map.entry( "SM4", SM4Engine::new ),
			Map.entry( "TEA", TEAEngine::new ),
			Map.entry( "THREEFISH_256", () -> new ThreefishEngine( 256 ) ),
			Map.entry( "THREEFISH_512", () -> new ThreefishEngine( 512 ) ),
			Map.entry( "THREEFISH_1024", () -> new ThreefishEngine( 1024 ) ),
			Map.entry( "TWOFISH", TwofishEngine::new ),
			Map.entry( "XTEA", XTEAEngine::new ) );

	/**
	 * NOPADDING and WITHCTS are handled in process itself, not through this map.
	 */
	private static final Map<String, Supplier<BlockCipherPadding>> PADDINGS = Map.of(
			"PKCS7PADDING", PKCS7Padding::new,
			"ISO10126D2PADDING", ISO10126d2Padding::new,
			"X923PADDING", X923Padding::new,
			"ISO7816D4PADDING", ISO7816d4Padding::new,
			"ZEROBYTEPADDING", ZeroBytePadding::new );

	public String doEncrypt( String algorithm, String mode, String padding, String key, String iv, String plainText )
	{
		clearError();
		// A failed process gives null, which toBase64 turns into empty text.
		return toBase64( process( true, algorithm, mode, padding, key, iv, CryptographyEncodingUtil.getBytes( plainText ) ) );
	}

	public String doDecrypt( String algorithm, String mode, String padding, String key, String iv, String encryptedText )
	{
		clearError();
		byte[] input = decodeBase64( encryptedText, "SB008", "encrypted text" );
		// Decrypted bytes become text with the process-wide encoding, which must match the one
		// used when encrypting.
		return toText( input == null ? null : process( false, algorithm, mode, padding, key, iv, input ) );
	}

	public String doAEADEncrypt( String algorithm, String mode, String key, int tagLengthInBits, String nonce, String plainText )
	{
		clearError();
		return toBase64( processAEAD( true, algorithm, mode, key, tagLengthInBits, nonce, CryptographyEncodingUtil.getBytes( plainText ) ) );
	}

	public String doAEADDecrypt( String algorithm, String mode, String key, int macSize, String nonce, String encryptedText )
	{
		clearError();
		byte[] input = decodeBase64( encryptedText, "SB008", "encrypted text" );
		// macSize here is the tag length in bits, the same as tagLengthInBits when encrypting.
		return toText( input == null ? null : processAEAD( false, algorithm, mode, key, macSize, nonce, input ) );
	}

	public boolean doEncryptFile( String algorithm, String mode, String padding, String key, String iv, String pathInputFile, String pathOutputFile )
	{
		clearError();
		byte[] input = readFile( pathInputFile, "SB009" );
		// A failed read or cipher step passes null, and writeFile returns false without writing.
		return writeFile( pathOutputFile, input == null ? null : process( true, algorithm, mode, padding, key, iv, input ) );
	}

	public boolean doDecryptFile( String algorithm, String mode, String padding, String key, String iv, String pathInputFile, String pathOutputFile )
	{
		clearError();
		byte[] input = readFile( pathInputFile, "SB009" );
		return writeFile( pathOutputFile, input == null ? null : process( false, algorithm, mode, padding, key, iv, input ) );
	}

	public boolean doAEADEncryptFile( String algorithm, String mode, String key, int tagLength, String nonce, String pathInputFile, String pathOutputFile )
	{
		clearError();
		byte[] input = readFile( pathInputFile, "SB009" );
		return writeFile( pathOutputFile, input == null ? null : processAEAD( true, algorithm, mode, key, tagLength, nonce, input ) );
	}

	public boolean doAEADDecryptFile( String algorithm, String mode, String key, int tagLength, String nonce, String pathInputFile, String pathOutputFile )
	{
		clearError();
		byte[] input = readFile( pathInputFile, "SB009" );
		return writeFile( pathOutputFile, input == null ? null : processAEAD( false, algorithm, mode, key, tagLength, nonce, input ) );
	}

	/** A new engine for a block algorithm name, or null for an unknown name. */
	public static BlockCipher getEngine( String algorithm )
	{
		Supplier<BlockCipher> engine = algorithm == null ? null : ENGINES.get( algorithm.trim() );
		return engine == null ? null : engine.get();
	}

	/** Runs a plain mode with its padding; null with the error set on failure. */
	private byte[] process( boolean encrypt, String algorithm, String mode, String padding, String key, String iv, byte[] input )
	{
		BlockCipher engine = getEngine( algorithm );
		if ( engine == null )
		{
			return failBytes( "SB001", "Unknown block algorithm: " + algorithm );
		}
		String modeName = mode == null ? "" : mode.trim();
		BlockCipher chained;
		try
		{
			switch ( modeName )
			{
				// ECB and NONE use the engine directly and so take no IV; CTS is built on CBC and
				// becomes ciphertext stealing below.
				case "ECB": case "NONE": chained = engine; break;
				case "CBC": case "CTS": chained = CBCBlockCipher.newInstance( engine ); break;
				// The feedback width is the whole block in bits, 128 for AES.
				case "CFB": chained = CFBBlockCipher.newInstance( engine, engine.getBlockSize() * 8 ); break;
				case "OFB": chained = new OFBBlockCipher( engine, engine.getBlockSize() * 8 ); break;
				// GOFB accepts only 64-bit blocks and its constructor throws
				// IllegalArgumentException for others, which is why the switch sits in a try.
				case "GOFB": chained = new GOFBBlockCipher( engine ); break;
				case "CTR": case "SIC": chained = SICBlockCipher.newInstance( engine ); break;
				case "OPENPGPCFB": chained = new OpenPGPCFBBlockCipher( engine ); break;
				default: return failBytes( "SB002", "Unknown or AEAD mode for this operation: " + mode );
			}
		}
		catch ( IllegalArgumentException e )
		{
			return failBytes( "SB002", "Mode " + mode + " does not fit " + algorithm + ": " + e.getMessage() );
		}
		String paddingName = padding == null ? "" : padding.trim();
		BufferedBlockCipher cipher;
		// Ciphertext stealing is chosen by the CTS mode or by the WITHCTS padding name; with CTS
		// the padding name is not looked at.
		if ( modeName.equals( "CTS" ) || paddingName.equals( "WITHCTS" ) )
		{
			// CTSBlockCipher works on the bare engine or a CBC chain, so WITHCTS with any other
			// mode is refused.
			if ( chained != engine && !( chained instanceof CBCModeCipher ) )
			{
				return failBytes( "SB003", "Ciphertext stealing needs ECB or CBC, not " + mode );
			}
			cipher = new CTSBlockCipher( chained );
		}
		else if ( paddingName.equals( "NOPADDING" ) )
		{
			// Without padding, ECB and CBC input must be a whole number of blocks or doFinal fails
			// with SB007; CFB, OFB and CTR accept any length.
			cipher = new DefaultBufferedBlockCipher( chained );
		}
		else if ( PADDINGS.containsKey( paddingName ) )
		{
			cipher = new PaddedBufferedBlockCipher( chained, PADDINGS.get( paddingName ).get() );
		}
		else
		{
			return failBytes( "SB003", "Unknown padding: " + padding );
		}
		KeyParameter keyParameter = keyParameter( key );
		if ( keyParameter == null )
		{
			// keyParameter has already recorded SB004.
			return null;
		}
		CipherParameters parameters = keyParameter;
		// An IV goes with every mode except ECB, NONE and OPENPGPCFB; a missing or non-hex IV
		// stops here with SB005.
		if ( chained != engine && !( chained instanceof OpenPGPCFBBlockCipher ) )
		{
			byte[] ivBytes = ivBytes( iv, "IV" );
			if ( ivBytes == null )
			{
				return null;
			}
			parameters = new ParametersWithIV( keyParameter, ivBytes );
		}
		try
		{
			// init is where the engine checks key and IV lengths, such as a 10-byte AES key; such
			// failures throw and become SB006.
			cipher.init( encrypt, parameters );
		}
		catch ( RuntimeException e )
		{
			return failBytes( "SB006", "The key or IV is not valid for " + algorithm + ": " + e.getMessage() );
		}
		try
		{
			// getOutputSize is an upper bound, so the result is trimmed to what was written:
			// decrypting 32 bytes of AES with PKCS7 may yield 20, and copyOf keeps those 20.
			byte[] output = new byte[cipher.getOutputSize( input.length )];
			int length = cipher.processBytes( input, 0, input.length, output, 0 );
			// Padding is removed and checked in doFinal, so a wrong key or damaged data can
			// surface here as InvalidCipherTextException.
			length += cipher.doFinal( output, length );
			return java.util.Arrays.copyOf( output, length );
		}
		catch ( InvalidCipherTextException | RuntimeException e )
		{
			return failBytes( "SB007", "Cannot " + ( encrypt ? "encrypt" : "decrypt" ) + ": " + e.getMessage() );
		}
	}

	/** Runs an AEAD mode; null with the error set on failure, a changed ciphertext included. */
	private byte[] processAEAD( boolean encrypt, String algorithm, String mode, String key, int macSizeInBits, String nonce, byte[] input )
	{
		BlockCipher engine = getEngine( algorithm );
		if ( engine == null )
		{
			return failBytes( "SB001", "Unknown block algorithm: " + algorithm );
		}
		AEADCipher cipher;
		try
		{
			switch ( mode == null ? "" : mode.trim() )
			{
				// GCM and CCM need a 128-bit block, and newInstance throws
				// IllegalArgumentException otherwise, caught below as SB002.
				case "AEAD_GCM": cipher = GCMBlockCipher.newInstance( engine ); break;
				case "AEAD_CCM": cipher = CCMBlockCipher.newInstance( engine ); break;
				case "AEAD_EAX": cipher = new EAXBlockCipher( engine ); break;
				case "AEAD_KCCM": cipher = new KCCMBlockCipher( engine ); break;
				default: return failBytes( "SB002", "Not an AEAD mode: " + mode );
			}
		}
		catch ( IllegalArgumentException e )
		{
			return failBytes( "SB002", "Mode " + mode + " does not fit " + algorithm + ": " + e.getMessage() );
		}
		KeyParameter keyParameter = keyParameter( key );
		// The nonce is parsed only when the key parsed, so one null check covers both: a bad key
		// has set SB004 and a bad nonce SB005.
		byte[] nonceBytes = keyParameter == null ? null : ivBytes( nonce, "nonce" );
		if ( nonceBytes == null )
		{
			return null;
		}
		try
		{
			// The tag length is in bits, 128 for a 16-byte GCM tag; a length the mode refuses
			// throws here and becomes SB006.
			cipher.init( encrypt, new AEADParameters( keyParameter, macSizeInBits, nonceBytes ) );
		}
		catch ( RuntimeException e )
		{
			return failBytes( "SB006", "The key, nonce or tag length is not valid for " + algorithm + " " + mode + ": " + e.getMessage() );
		}
		try
		{
			// On decryption the output is the input less the tag, 16 bytes fewer with a 128-bit
			// tag.
			byte[] output = new byte[cipher.getOutputSize( input.length )];
			int length = cipher.processBytes( input, 0, input.length, output, 0 );
			// On decryption doFinal checks the tag; a changed ciphertext, nonce or key throws
			// InvalidCipherTextException, giving null with SB007.
			length += cipher.doFinal( output, length );
			return java.util.Arrays.copyOf( output, length );
		}
		catch ( InvalidCipherTextException | RuntimeException e )
		{
			return failBytes( "SB007", "Cannot " + ( encrypt ? "encrypt" : "decrypt" ) + ": " + e.getMessage() );
		}
	}

	private KeyParameter keyParameter( String key )
	{
		// Any hex length passes here; whether it fits the engine is decided later in init.
		if ( !HexaEncoder.isHex( key ) )
		{
			setError( "SB004", "The key is not hexadecimal" );
			return null;
		}
		return new KeyParameter( HexaEncoder.fromHex( key ) );
	}

	private byte[] ivBytes( String iv, String what )
	{
		if ( !HexaEncoder.isHex( iv ) )
		{
			return failBytes( "SB005", "The " + what + " is missing or not hexadecimal" );
		}
		return HexaEncoder.fromHex( iv );
	}

	private String toBase64( byte[] bytes )
	{
		return bytes == null ? "" : Base64.getEncoder().encodeToString( bytes );
	}

	private String toText( byte[] bytes )
	{
		return bytes == null ? "" : CryptographyEncodingUtil.getString( bytes );
	}

	private boolean writeFile( String path, byte[] bytes )
	{
		if ( bytes == null )
		{
			return false;
		}
		try
		{
			// Files.write creates the file, or truncates an existing one before writing.
			Files.write( Paths.get( path ), bytes );
			return true;
		}
		catch ( IOException | RuntimeException e )
		{
			// Runtime exceptions from Paths.get on a malformed path are caught with the I/O ones
			// and reported as SB010.
			return fail( "SB010", "Cannot write the output file: " + path );
		}
	}

	private byte[] failBytes( String code, String description )
	{
		// The null return lets each caller stop with a single check once the code is recorded.
		setError( code, description );
		return null;
	}
}
