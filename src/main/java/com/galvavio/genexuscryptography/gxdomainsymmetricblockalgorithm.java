/*
 * Maps symmetric block cipher names to descriptions in a static sorted map filled once at class
 * load. getDescription checks one trimmed name, and getValues builds a new collection of all names
 * on each call.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final class gxdomainsymmetricblockalgorithm
{
    /**
     * Every key here equals its description, so getDescription only confirms membership and strips
     * surrounding spaces.
     */
    private static TreeMap<String, String> domain = new TreeMap<String, String>();
    static
    {
        domain.put("AES", "AES");
        domain.put("BLOWFISH", "BLOWFISH");
        domain.put("CAMELLIA", "CAMELLIA");
        domain.put("CAST5", "CAST5");
        domain.put("CAST6", "CAST6");
        domain.put("DES", "DES");
        domain.put("TRIPLEDES", "TRIPLEDES");
        domain.put("DSTU7624_128", "DSTU7624_128");
        domain.put("DSTU7624_256", "DSTU7624_256");
        domain.put("DSTU7624_512", "DSTU7624_512");
        domain.put("GOST28147", "GOST28147");
        domain.put("NOEKEON", "NOEKEON");
        domain.put("RC2", "RC2");
        domain.put("RC532", "RC532");
        domain.put("RC564", "RC564");
        domain.put("RC6", "RC6");
        domain.put("RIJNDAEL_128", "RIJNDAEL_128");
        domain.put("RIJNDAEL_160", "RIJNDAEL_160");
        domain.put("RIJNDAEL_192", "RIJNDAEL_192");
        domain.put("RIJNDAEL_224", "RIJNDAEL_224");
        domain.put("RIJNDAEL_256", "RIJNDAEL_256");
        domain.put("SEED", "SEED");
        domain.put("SERPENT", "SERPENT");
        domain.put("SKIPJACK", "SKIPJACK");
        domain.put("SM4", "SM4");
        domain.put("TEA", "TEA");
        domain.put("THREEFISH_256", "THREEFISH_256");
        domain.put("THREEFISH_512", "THREEFISH_512");
        // Because comparison is character by character, getValues lists "THREEFISH_1024" before
        // "THREEFISH_256" ('1' sorts before '2').
        domain.put("THREEFISH_1024", "THREEFISH_1024");
        domain.put("TWOFISH", "TWOFISH");
        domain.put("XTEA", "XTEA");
    }

    public static String getDescription(HttpContext httpContext, String key)
    {
        // Matching is case-sensitive, so "aes" returns "" while " AES " returns "AES".
        if(domain.containsKey(key.trim()))
            return domain.get(key.trim());
        else
            return "";
    }

    public static GXSimpleCollection<String> getValues()
    {
        GXSimpleCollection<String> value = new GXSimpleCollection(String.class, "internal", "");
        // Keys come out in ascending order, giving for example RC2, RC532, RC564, RC6.
        Iterator itr = domain.keySet().iterator();
        while(itr.hasNext())
            value.add((String)itr.next());

        return value;
    }
}
