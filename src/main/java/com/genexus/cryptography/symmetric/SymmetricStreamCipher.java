/*
 * Encrypts and decrypts text with a stream cipher picked by name from a fixed table of Bouncy
 * Castle engines. Both public methods clear the error and then go through process. Process checks
 * the name, the hex key and, where the engine takes one, the hex IV, then builds a new engine and
 * runs the bytes through it. Any failure sets an SS code and makes the public method answer an
 * empty string.
 */
package com.genexus.cryptography.symmetric;

import java.util.Base64;
import java.util.Map;
import java.util.function.Supplier;

import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.engines.*;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * Stream cipher encryption of text; key and IV in hexadecimal (RC4 and ISAAC take no IV),
 * ciphertext in Base64.
 */
public class SymmetricStreamCipher extends ErrorState
{
	/**
	 * Suppliers rather than engine instances, so each call gets its own engine with new keystream
	 * state. Names match exactly after trimming, so "rc4" is unknown (SS001).
	 */
	private static final Map<String, Supplier<StreamCipher>> ENGINES = Map.of(
			"RC4", RC4Engine::new,
			"HC256", HC256Engine::new,
			"CHACHA20", ChaChaEngine::new,
			"SALSA20", Salsa20Engine::new,
			"XSALSA20", XSalsa20Engine::new,
			"ISAAC", ISAACEngine::new );

	public String doEncrypt( String algorithm, String key, String iv, String plainText )
	{
		clearError();
		byte[] output = process( algorithm, key, iv, CryptographyEncodingUtil.getBytes( plainText ) );
		return output == null ? "" : Base64.getEncoder().encodeToString( output );
	}

	public String doDecrypt( String algorithm, String key, String iv, String encryptedText )
	{
		clearError();
		byte[] input = decodeBase64( encryptedText, "SS004", "encrypted text" );
		// A bad Base64 text has already set SS004, so process is skipped to keep that error.
		byte[] output = input == null ? null : process( algorithm, key, iv, input );
		return output == null ? "" : CryptographyEncodingUtil.getString( output );
	}

	private byte[] process( String algorithm, String key, String iv, byte[] input )
	{
		String name = algorithm == null ? "" : algorithm.trim();
		if ( !ENGINES.containsKey( name ) )
		{
			setError( "SS001", "Unknown stream algorithm: " + algorithm );
			return null;
		}
		// RC4 and ISAAC are set up with a bare key; every other engine gets key and IV together.
		// IV length is not checked here: the engine rejects a wrong length at init, which is
		// reported as SS003.
		boolean takesIv = !name.equals( "RC4" ) && !name.equals( "ISAAC" );
		if ( !HexaEncoder.isHex( key ) || ( takesIv && !HexaEncoder.isHex( iv ) ) )
		{
			setError( "SS002", "The key or IV is missing or not hexadecimal" );
			return null;
		}
		StreamCipher cipher = ENGINES.get( name ).get();
		KeyParameter keyParameter = new KeyParameter( HexaEncoder.fromHex( key ) );
		try
		{
			// Always initialised for encryption, even from doDecrypt: a stream cipher XORs the
			// same keystream both ways, so one path serves both directions.
			cipher.init( true, takesIv ? new ParametersWithIV( keyParameter, HexaEncoder.fromHex( iv ) ) : keyParameter );
		}
		catch ( RuntimeException e )
		{
			setError( "SS003", "The key or IV is not valid for " + algorithm + ": " + e.getMessage() );
			return null;
		}
		// Output is as long as the input, since a stream cipher adds no padding. Empty input gives
		// empty output, which encodes to "".
		byte[] output = new byte[input.length];
		cipher.processBytes( input, 0, input.length, output, 0 );
		return output;
	}
}
