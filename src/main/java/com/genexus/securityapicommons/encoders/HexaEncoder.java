package com.genexus.securityapicommons.encoders;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.regex.Pattern;

import com.genexus.securityapicommons.commons.ErrorState;

/**
 * UTF-8 text to hexadecimal and back. Hex is written in upper case and read in either case; the
 * static helpers are the one place every class turns bytes into hex and back.
 */
public class HexaEncoder extends ErrorState
{
	/**
	 * Whole pairs of digits, at least one: "0A1b" matches, while "0a1" and "" do not.
	 */
	private static final Pattern HEXA = Pattern.compile( "([0-9A-Fa-f]{2})+" );

	public String toHexa( String plainText )
	{
		clearError();
		return toHex( plainText.getBytes( StandardCharsets.UTF_8 ) );
	}

	public String fromHexa( String stringHexa )
	{
		clearError();
		if ( !isHex( stringHexa ) )
		{
			return failText( "HE001", "The text is not hexadecimal" );
		}
		// Bytes that are not valid UTF-8 turn into replacement characters.
		return new String( fromHex( stringHexa ), StandardCharsets.UTF_8 );
	}

	/** True for non-empty text of an even number of hex digits; otherwise false, not an error. */
	public boolean isHexa( String input )
	{
		clearError();
		return isHex( input );
	}

	public static boolean isHex( String input )
	{
		return input != null && HEXA.matcher( input ).matches();
	}

	public static String toHex( byte[] bytes )
	{
		// Example: bytes 0x0a and 0xff give "0AFF".
		return HexFormat.of().withUpperCase().formatHex( bytes );
	}

	/** The bytes of hex text in either case; IllegalArgumentException when it is not hex. */
	public static byte[] fromHex( String hex )
	{
		// HexFormat would parse "" as zero bytes; this check makes empty text throw instead.
		if ( !isHex( hex ) )
		{
			throw new IllegalArgumentException( "The text is not hexadecimal" );
		}
		return HexFormat.of().parseHex( hex );
	}
}
