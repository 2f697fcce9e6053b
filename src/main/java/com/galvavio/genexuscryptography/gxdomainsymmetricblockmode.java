/*
 * Maps block cipher mode names to identical descriptions in a static sorted map. getDescription
 * resolves one trimmed name or returns "", and getValues lists every mode name.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final class gxdomainsymmetricblockmode
{
    private static TreeMap<String, String> domain = new TreeMap<String, String>();
    static
    {
        // "NONE" is put first, but getValues places it between "GOFB" and "OFB", since only key
        // order counts.
        domain.put("NONE", "NONE");
        domain.put("ECB", "ECB");
        domain.put("CBC", "CBC");
        domain.put("CFB", "CFB");
        domain.put("CTR", "CTR");
        domain.put("GOFB", "GOFB");
        domain.put("OFB", "OFB");
        domain.put("OPENPGPCFB", "OPENPGPCFB");
        domain.put("SIC", "SIC");
        domain.put("AEAD_EAX", "AEAD_EAX");
        domain.put("AEAD_GCM", "AEAD_GCM");
        domain.put("AEAD_KCCM", "AEAD_KCCM");
        domain.put("AEAD_CCM", "AEAD_CCM");
        domain.put("CTS", "CTS");
    }

    public static String getDescription(HttpContext httpContext, String key)
    {
        // Case-sensitive lookup: "cbc" gives "" and " CBC " gives "CBC".
        if(domain.containsKey(key.trim()))
            return domain.get(key.trim());
        else
            return "";
    }

    public static GXSimpleCollection<String> getValues()
    {
        GXSimpleCollection<String> value = new GXSimpleCollection(String.class, "internal", "");
        // Output starts with the AEAD_ keys, "AEAD_CCM" first.
        Iterator itr = domain.keySet().iterator();
        while(itr.hasNext())
            value.add((String)itr.next());

        return value;
    }
}
