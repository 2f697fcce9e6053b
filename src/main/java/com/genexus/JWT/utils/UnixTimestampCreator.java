package com.genexus.JWT.utils;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

import com.genexus.securityapicommons.commons.ErrorState;

/**
 * Unix seconds, as text, of a date written yyyy/MM/dd HH:mm:ss in UTC.
 */
public class UnixTimestampCreator extends ErrorState
{
	/** The one date form of the token classes, in UTC. */
	public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern( "uuuu/MM/dd HH:mm:ss" ).withResolverStyle( ResolverStyle.STRICT ).withZone( ZoneOffset.UTC );

	public String create( String date )
	{
		clearError();
		try
		{
			// STRICT resolution with uuuu rejects impossible dates such as February 30.
			// Surrounding blanks are trimmed first, and null or bad text gives "" with UT001.
			return String.valueOf( LocalDateTime.parse( date.trim(), DATE_FORMAT ).toEpochSecond( ZoneOffset.UTC ) );
		}
		catch ( DateTimeParseException | NullPointerException e )
		{
			return failText( "UT001", "The date is not in the form yyyy/MM/dd HH:mm:ss: " + date );
		}
	}
}
