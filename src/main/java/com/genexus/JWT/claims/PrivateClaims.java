package com.genexus.JWT.claims;

import java.util.LinkedHashMap;
import java.util.Map;

import com.genexus.securityapicommons.commons.ErrorState;

/**
 * The private claims of a token: text, nested claims, numbers, dates (Unix seconds), booleans and
 * doubles, by key.
 */
public class PrivateClaims extends ErrorState
{
	/**
	 * Insertion order is kept. Setting a key again replaces its value without moving its position.
	 */
	private final Map<String, Object> claims = new LinkedHashMap<>();

	public boolean setClaim( String key, String value )
	{
		return put( key, value );
	}

	/** Keeps the nested claims themselves, so later changes to them show in these. */
	public boolean setClaim( String key, PrivateClaims value )
	{
		return put( key, value );
	}

	public boolean setNumericClaim( String key, int value )
	{
		return put( key, value );
	}

	public boolean setDateClaim( String key, long value )
	{
		return put( key, value );
	}

	public boolean setBooleanClaim( String key, boolean value )
	{
		return put( key, value );
	}

	public boolean setDoubleClaim( String key, double value )
	{
		return put( key, value );
	}

	/** The claims as a map, nested claims as maps. */
	public Map<String, Object> toMap()
	{
		Map<String, Object> map = new LinkedHashMap<>();
		// Nested claims are converted at call time, so the map shows them as they are at that
		// moment.
		claims.forEach( ( key, value ) -> map.put( key, value instanceof PrivateClaims ? ( (PrivateClaims) value ).toMap() : value ) );
		return map;
	}

	private boolean put( String key, Object value )
	{
		clearError();
		if ( key == null || key.trim().isEmpty() )
		{
			return fail( "PC001", "The claim key is empty" );
		}
		// Keys are trimmed, so " a" and "a" name the same claim.
		claims.put( key.trim(), value );
		return true;
	}
}
