/*
 * Maps symmetric stream cipher names to descriptions in a static sorted map. getDescription
 * resolves one trimmed name or returns "", and getValues lists all names.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final class gxdomainsymmetricstreamalgorithm
{
    private static TreeMap<String, String> domain = new TreeMap<String, String>();
    static
    {
        domain.put("RC4", "RC4");
        domain.put("HC256", "HC256");
        // This description drops the "20", so getDescription("CHACHA20") returns "CHACHA" and
        // getDescription("CHACHA") returns "".
        domain.put("CHACHA20", "CHACHA");
        domain.put("SALSA20", "SALSA20");
        domain.put("XSALSA20", "XSALSA20");
        domain.put("ISAAC", "ISAAC");

    }

    public static String getDescription(HttpContext httpContext, String key)
    {
        if(domain.containsKey(key.trim()))
            return domain.get(key.trim());
        else
            return "";
    }

    public static GXSimpleCollection<String> getValues()
    {
        GXSimpleCollection<String> value = new GXSimpleCollection(String.class, "internal", "");
        // Keys are listed as CHACHA20, HC256, ISAAC, RC4, SALSA20, XSALSA20.
        Iterator itr = domain.keySet().iterator();
        while(itr.hasNext())
            value.add((String)itr.next());

        return value;
    }
}
