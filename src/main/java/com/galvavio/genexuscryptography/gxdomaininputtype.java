/*
 * Holds the accepted input kinds as a sorted name-to-description map. getDescription trims and
 * looks up one name, and getValues returns all names.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final class gxdomaininputtype
{
    private static TreeMap<String, String> domain = new TreeMap<String, String>();
    static
    {
        domain.put("BASE64", "BASE64");
        domain.put("TXT", "TXT");
        domain.put("HEX", "HEX");
        domain.put("ASCII", "ASCII");
        domain.put("LOCAL_FILE", "LOCAL_FILE");
    }

    public static String getDescription(HttpContext httpContext, String key)
    {
        // Keys equal descriptions here, so a known key such as " HEX " returns "HEX" and anything
        // else returns "".
        if(domain.containsKey(key.trim()))
            return domain.get(key.trim());
        else
            return "";
    }

    public static GXSimpleCollection<String> getValues()
    {
        GXSimpleCollection<String> value = new GXSimpleCollection(String.class, "internal", "");
        // Sorted order puts "ASCII" first and "TXT" last.
        Iterator itr = domain.keySet().iterator();
        while(itr.hasNext())
            value.add((String)itr.next());

        return value;
    }
}
