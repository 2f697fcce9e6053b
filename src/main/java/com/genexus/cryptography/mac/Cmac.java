/*
 * Computes a CMAC over text encoded by CryptographyEncodingUtil, using an engine from
 * SymmetricBlockCipher's list. calculate checks the algorithm, MAC size and key in that order,
 * each failure with its own CM code, and runs the MAC only after they pass. verify recomputes the
 * MAC and compares the hex case-insensitively, treating any error as no match.
 */
package com.genexus.cryptography.mac;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.cryptography.symmetric.SymmetricBlockCipher;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * CMAC over a block cipher with a 64- or 128-bit block; key in hexadecimal, MAC size in bits (0
 * meaning the block size), MAC in hexadecimal.
 */
public class Cmac extends ErrorState
{
	public String calculate( String plainText, String key, String algorithm, int macSize )
	{
		clearError();
		BlockCipher engine = SymmetricBlockCipher.getEngine( algorithm );
		// Block size is in bytes, so 8 and 16 are the 64- and 128-bit blocks accepted; a 32-byte
		// THREEFISH_256 block is refused here.
		if ( engine == null || ( engine.getBlockSize() != 8 && engine.getBlockSize() != 16 ) )
		{
			return failText( "CM001", "Not a block algorithm with a 64- or 128-bit block: " + algorithm );
		}
		// With AES, macSize 0 gives 128 bits and 40 is accepted; 12 fails as not a multiple of 8,
		// and 136 as larger than the block.
		int bits = macSize == 0 ? engine.getBlockSize() * 8 : macSize;
		if ( bits < 8 || bits % 8 != 0 || bits > engine.getBlockSize() * 8 )
		{
			return failText( "CM002", "The MAC size must be a multiple of 8 bits up to the block size: " + macSize );
		}
		if ( !HexaEncoder.isHex( key ) )
		{
			return failText( "CM003", "The key is not hexadecimal" );
		}
		CMac mac = new CMac( engine, bits );
		try
		{
			// A key length the engine refuses, such as 10 bytes for AES, throws during init and
			// becomes CM004.
			mac.init( new KeyParameter( HexaEncoder.fromHex( key ) ) );
		}
		catch ( RuntimeException e )
		{
			return failText( "CM004", "The key is not valid for " + algorithm + ": " + e.getMessage() );
		}
		byte[] input = CryptographyEncodingUtil.getBytes( plainText );
		mac.update( input, 0, input.length );
		// getMacSize is in bytes, bits / 8.
		byte[] output = new byte[mac.getMacSize()];
		mac.doFinal( output, 0 );
		return HexaEncoder.toHex( output );
	}

	public boolean verify( String plainText, String key, String mac, String algorithm, int macSize )
	{
		String calculated = calculate( plainText, key, algorithm, macSize );
		return !hasError() && calculated.equalsIgnoreCase( mac );
	}
}
