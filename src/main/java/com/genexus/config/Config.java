package com.genexus.config;

/**
 * Process-wide settings of the XML signature: whether encoded values carry line breaks.
 */
public class Config
{
	/**
	 * volatile, so a value set by one thread is seen by the others.
	 */
	private static volatile boolean useLineBreaks;

	public static void setUseLineBreaks( boolean value )
	{
		useLineBreaks = value;
	}
}
