/*
 * The three public methods share generate. It checks the type name (trimmed, case-sensitive),
 * turns a bit length into a byte count and hex-encodes that many bytes from one shared
 * SecureRandom.
 */
package com.genexus.securityapicommons.keys;

import java.security.SecureRandom;

import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * Random keys, IVs and nonces in hexadecimal. GENERICRANDOM is the one type; the length is in bits.
 */
public class SymmetricKeyGenerator extends ErrorState
{
	private static final SecureRandom RANDOM = new SecureRandom();

	public String doGenerateKey( String symmetricKeyType, int length )
	{
		return generate( symmetricKeyType, length );
	}

	public String doGenerateIV( String symmetricKeyType, int length )
	{
		return generate( symmetricKeyType, length );
	}

	public String doGenerateNonce( String symmetricKeyType, int length )
	{
		return generate( symmetricKeyType, length );
	}

	private String generate( String symmetricKeyType, int length )
	{
		clearError();
		if ( !"GENERICRANDOM".equals( symmetricKeyType == null ? null : symmetricKeyType.trim() ) )
		{
			return failText( "SK001", "Unknown symmetric key type: " + symmetricKeyType );
		}
		// For example, 128 bits gives 16 bytes and 32 hex characters, while 0, negative lengths
		// and 12 are rejected.
		if ( length <= 0 || length % 8 != 0 )
		{
			return failText( "SK002", "The length must be a positive multiple of 8 bits: " + length );
		}
		byte[] bytes = new byte[length / 8];
		RANDOM.nextBytes( bytes );
		return HexaEncoder.toHex( bytes );
	}
}
