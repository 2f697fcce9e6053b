package com.genexus.cryptography.config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.genexus.securityapicommons.commons.ErrorState;

/**
 * The one process-wide encoding that every cryptography class uses between text and bytes
 * (UTF_8 until set).
 */
public class CryptographyEncodingUtil extends ErrorState
{
	/**
	 * Keys are the names accepted from callers; values are the Java charset names.
	 */
	private static final Map<String, String> CHARSETS = Map.of( "UTF_8", "UTF-8", "UTF_16", "UTF-16", "UTF_16BE", "UTF-16BE", "UTF_16LE", "UTF-16LE", "UTF_32", "UTF-32", "UTF_32BE", "UTF-32BE", "UTF_32LE", "UTF-32LE", "SJIS", "Shift_JIS", "GB2312", "GB2312" );

	/**
	 * This is static and shared, so setting it on any instance changes text conversion for every
	 * class and thread. volatile makes the change visible across threads.
	 */
	private static volatile Charset charset = StandardCharsets.UTF_8;

	/** Sets the encoding by its name; an unknown name is an error and leaves the setting as it was. */
	public void setEncoding( String encoding )
	{
		clearError();
		Charset named = getCharset( encoding );
		if ( named == null )
		{
			setError( "CE001", "Unknown encoding: " + encoding );
			return;
		}
		charset = named;
	}

	/** The charset of an encoding name of the encoding list, or null for another name. */
	public static Charset getCharset( String encoding )
	{
		String name = encoding == null ? null : CHARSETS.get( encoding.trim() );
		return name == null ? null : Charset.forName( name );
	}

	public static byte[] getBytes( String text )
	{
		return text.getBytes( charset );
	}

	public static String getString( byte[] bytes )
	{
		return new String( bytes, charset );
	}
}
