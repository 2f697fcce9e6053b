/*
 * Maps text encoding names to display strings in a sorted static table. getDescription trims its
 * input and returns the match, or an empty string, so " UTF_16BE " gives "UTF16 BE". getValues
 * lists the keys in String order, from GB2312 and SJIS through the UTF_16 and UTF_32 keys to
 * UTF_8, last.
 */
package com.galvavio.genexuscryptography;

import java.util.Iterator;
import java.util.TreeMap;

public final  class gxdomainencodingtypes
{
	private static TreeMap<String,String> domain = new TreeMap<String,String>();
	static
	{
		domain.put("UTF_8","UTF8");
		domain.put("UTF_16","UTF16");
		domain.put("UTF_16BE","UTF16 BE");
		domain.put("UTF_16LE","UTF16 LE");
		domain.put("UTF_32","UTF32");
		domain.put("UTF_32BE","UTF32 BE");
		domain.put("UTF_32LE","UTF32 LE");
		domain.put("SJIS","SJIS");
		domain.put("GB2312","GB2312");
	}



	/**
	 * A null argument throws NullPointerException at trim(), and httpContext is not read.
	 */
	public static  java.lang.String getDescription( com.genexus.internet.HttpContext httpContext ,
			 java.lang.String gxdomainencodingtypes )
	{
		if ( domain.containsKey(gxdomainencodingtypes.trim()) )
		{
			return domain.get(gxdomainencodingtypes.trim());
		}
		return "";
	}
	public static com.genexus.GXSimpleCollection<String> getValues()
	{
		com.genexus.GXSimpleCollection<String> value = new com.genexus.GXSimpleCollection(String.class, "internal", "");
		Iterator itr = domain.keySet().iterator();
		while(itr.hasNext())
		{
			value.add((String)itr.next());
		}
		return value;
	}

}
