/*
 * Computes an HMAC of text encoded by CryptographyEncodingUtil with a digest from Hashing, taking
 * the key in hexadecimal and returning the MAC in hexadecimal. verify recomputes the MAC and
 * compares it case-insensitively, and any error from calculate makes it false.
 */
package com.genexus.cryptography.mac;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.cryptography.hash.Hashing;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * HMAC of text with the hash named, the password being the key in hexadecimal.
 */
public class Hmac extends ErrorState
{
	public String calculate( String plainText, String password, String algorithm )
	{
		clearError();
		Digest digest = Hashing.getDigest( algorithm );
		if ( digest == null )
		{
			return failText( "HM001", "Unknown hash algorithm: " + algorithm );
		}
		if ( !HexaEncoder.isHex( password ) )
		{
			return failText( "HM002", "The key is not hexadecimal" );
		}
		HMac hmac = new HMac( digest );
		// HMAC accepts a key of any length, so there is no size check; a key longer than the
		// digest's block is hashed first.
		hmac.init( new KeyParameter( HexaEncoder.fromHex( password ) ) );
		byte[] input = CryptographyEncodingUtil.getBytes( plainText );
		hmac.update( input, 0, input.length );
		// The MAC is as long as the digest, 32 bytes for SHA256.
		byte[] mac = new byte[hmac.getMacSize()];
		hmac.doFinal( mac, 0 );
		return HexaEncoder.toHex( mac );
	}

	public boolean verify( String plainText, String password, String mac, String algorithm )
	{
		String calculated = calculate( plainText, password, algorithm );
		return !hasError() && calculated.equalsIgnoreCase( mac );
	}
}
