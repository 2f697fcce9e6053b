/*
 * Reuses Base64Encoder with the URL-safe alphabet, so its inherited methods read and write that
 * alphabet.
 */
package com.genexus.securityapicommons.encoders;

import java.util.Base64;

/**
 * The Base64 encoder with the URL-safe alphabet, and conversions between the two alphabets.
 */
public class Base64UrlEncoder extends Base64Encoder
{
	public String base64UrlToBase64( String base64UrlText )
	{
		clearError();
		// decode uses the URL decoder here, so input with '+' or '/' fails with B64001.
		byte[] bytes = decode( base64UrlText );
		return bytes == null ? "" : Base64.getEncoder().encodeToString( bytes );
	}

	public String base64ToBase64Url( String base64Text )
	{
		clearError();
		try
		{
			// Decodes with the standard decoder and encodes through the URL encoder, which keeps
			// '=' padding.
			return encoder().encodeToString( Base64.getDecoder().decode( base64Text ) );
		}
		catch ( IllegalArgumentException e )
		{
			return failText( "B64001", "The text is not Base64: " + e.getMessage() );
		}
	}

	@Override
	protected Base64.Encoder encoder()
	{
		return Base64.getUrlEncoder();
	}

	@Override
	protected Base64.Decoder decoder()
	{
		return Base64.getUrlDecoder();
	}
}
