/*
 * Converts between Base64 and UTF-8 text or hex, going through the encoder and decoder hooks that
 * Base64UrlEncoder overrides to switch alphabet. Each method clears the error; bad input sets
 * B64001 or B64002 and answers "".
 */
package com.genexus.securityapicommons.encoders;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.genexus.securityapicommons.commons.ErrorState;

/**
 * UTF-8 text and hexadecimal to Base64 and back.
 */
public class Base64Encoder extends ErrorState
{
	public String toBase64( String text )
	{
		clearError();
		return encoder().encodeToString( text.getBytes( StandardCharsets.UTF_8 ) );
	}

	public String toPlainText( String base64Text )
	{
		clearError();
		byte[] bytes = decode( base64Text );
		return bytes == null ? "" : new String( bytes, StandardCharsets.UTF_8 );
	}

	public String toStringHexa( String base64Text )
	{
		clearError();
		byte[] bytes = decode( base64Text );
		// Example: "AQI=" decodes to the bytes 01 02 and gives "0102", in upper case.
		return bytes == null ? "" : HexaEncoder.toHex( bytes );
	}

	public String fromStringHexaToBase64( String stringHexa )
	{
		clearError();
		if ( !HexaEncoder.isHex( stringHexa ) )
		{
			return failText( "B64002", "The text is not hexadecimal" );
		}
		return encoder().encodeToString( HexaEncoder.fromHex( stringHexa ) );
	}

	/**
	 * Overridden in the URL subclass, so toBase64 and fromStringHexaToBase64 write the URL
	 * alphabet there.
	 */
	protected Base64.Encoder encoder()
	{
		return Base64.getEncoder();
	}

	protected Base64.Decoder decoder()
	{
		return Base64.getDecoder();
	}

	/** The decoded bytes, or null with the error set when the text is not Base64. */
	protected byte[] decode( String base64Text )
	{
		try
		{
			return decoder().decode( base64Text );
		}
		catch ( IllegalArgumentException e )
		{
			// The decoder's message is appended, so the description says which character or length
			// failed.
			setError( "B64001", "The text is not Base64: " + e.getMessage() );
			return null;
		}
	}
}
