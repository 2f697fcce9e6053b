package com.genexus.JWT.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The token ids (jti) that verification refuses.
 */
public class RevocationList
{
	/**
	 * A set, so an id added twice is kept once and removed by one delete.
	 */
	private final Set<String> ids = new HashSet<>();

	public void addIDToRevocationList( String id )
	{
		ids.add( id );
	}

	public boolean isInRevocationList( String id )
	{
		return ids.contains( id );
	}

	/** True when the id was in the list. */
	public boolean deleteFromRevocationList( String id )
	{
		return ids.remove( id );
	}
}
