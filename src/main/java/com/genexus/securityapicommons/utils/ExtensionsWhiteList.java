package com.genexus.securityapicommons.utils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The file extensions a transfer may move. An empty list lets every file pass; a non-empty one only
 * files whose extension it holds.
 */
public class ExtensionsWhiteList
{
	private final Set<String> extensions = new LinkedHashSet<>();

	/** Adds an extension, given with or without its dot. */
	public void setExtension( String extension )
	{
		String trimmed = extension.trim();
		// Extensions are stored without the dot and compared case-sensitively, so "TXT" does not
		// let "a.txt" pass.
		extensions.add( trimmed.startsWith( "." ) ? trimmed.substring( 1 ) : trimmed );
	}

	public boolean isValid( String fileName )
	{
		if ( extensions.isEmpty() )
		{
			return true;
		}
		String name = new java.io.File( fileName ).getName();
		int dot = name.lastIndexOf( '.' );
		// This is the text after the last dot, so "a.tar.gz" is checked as "gz". A name with no
		// dot never passes a non-empty list.
		return dot >= 0 && extensions.contains( name.substring( dot + 1 ) );
	}
}
