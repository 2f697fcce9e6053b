package com.genexus.JWT.utils;

import java.time.Instant;

import com.genexus.securityapicommons.commons.ErrorState;

/**
 * The current date, or the current date moved by some seconds, in UTC in the form that
 * UnixTimestampCreator reads.
 */
public class DateUtil extends ErrorState
{
	public String getCurrentDate()
	{
		return currentPlusSeconds( 0 );
	}

	public String currentPlusSeconds( long seconds )
	{
		clearError();
		// Negative seconds move into the past, which is how currentMinusSeconds works. The output
		// is in UTC in the form yyyy/MM/dd HH:mm:ss.
		return UnixTimestampCreator.DATE_FORMAT.format( Instant.now().plusSeconds( seconds ) );
	}

	public String currentMinusSeconds( long seconds )
	{
		return currentPlusSeconds( -seconds );
	}
}
