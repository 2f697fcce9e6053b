/*
 * Maps block padding names to descriptions in a static sorted map. getDescription resolves one
 * trimmed name or returns "", and getValues lists all names.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final class gxdomainsymmetricblockpadding
{
    private static TreeMap<String, String> domain = new TreeMap<String, String>();
    static
    {
        domain.put("NOPADDING", "NOPADDING");
        // Some descriptions add spaces, so "PKCS7PADDING" describes as "PKCS7 PADDING", and
        // looking up the spaced form returns "".
        domain.put("PKCS7PADDING", "PKCS7 PADDING");
        domain.put("ISO10126D2PADDING", "ISO10126 D2 PADDING");
        domain.put("X923PADDING", "X923 PADDING");
        domain.put("ISO7816D4PADDING", "ISO7816 D4 PADDING");
        domain.put("ZEROBYTEPADDING", "ZEROBYTEPADDING");
        domain.put("WITHCTS", "WITHCTS");
    }

    public static String getDescription(HttpContext httpContext, String key)
    {
        // The trim only strips the ends, so inner spaces still fail to match.
        if(domain.containsKey(key.trim()))
            return domain.get(key.trim());
        else
            return "";
    }

    public static GXSimpleCollection<String> getValues()
    {
        GXSimpleCollection<String> value = new GXSimpleCollection(String.class, "internal", "");
        // Sorted keys begin with "ISO10126D2PADDING" and end with "ZEROBYTEPADDING".
        Iterator itr = domain.keySet().iterator();
        while(itr.hasNext())
            value.add((String)itr.next());

        return value;
    }
}
