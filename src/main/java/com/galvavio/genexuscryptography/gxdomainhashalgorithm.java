/*
 * Maps hash algorithm names to display descriptions held in one static sorted map, filled once by
 * the static block when the class loads. getDescription turns a single name into its description,
 * and getValues lists every name.
 */
package com.galvavio.genexuscryptography;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.Iterator;
import java.util.TreeMap;

public final class gxdomainhashalgorithm
{
    /**
     * A TreeMap keeps keys in natural String order, so getValues lists names by character code,
     * not in the order they are put here.
     */
    private static TreeMap<String, String> domain = new TreeMap<String, String>();
    static
    {
        domain.put("NONE", "NONE");
        domain.put("MD5", "MD5");
        domain.put("SHA1", "SHA1");
        domain.put("SHA224", "SHA224");
        domain.put("SHA256", "SHA256");
        domain.put("SHA384", "SHA384");
        domain.put("SHA512", "SHA512");
        // BLAKE2 descriptions add a space, so "BLAKE2B_256" describes as "BLAKE2 B_256".
        domain.put("BLAKE2B_224", "BLAKE2 B_224");
        domain.put("BLAKE2B_256", "BLAKE2 B_256");
        domain.put("BLAKE2B_384", "BLAKE2 B_384");
        domain.put("BLAKE2B_512", "BLAKE2 B_512");
        domain.put("BLAKE2S_128", "BLAKE2 S_128");
        domain.put("BLAKE2S_160", "BLAKE2 S_160");
        domain.put("BLAKE2S_224", "BLAKE2 S_224");
        domain.put("BLAKE2S_256", "BLAKE2 S_256");
        domain.put("GOST3411_2012_256", "GOST3411_2012_256");
        domain.put("GOST3411_2012_512", "GOST3411_2012_512");
        domain.put("GOST3411", "GOST3411");
        domain.put("KECCAK_224", "KECCAK_224");
        domain.put("KECCAK_256", "KECCAK_256");
        domain.put("KECCAK_288", "KECCAK_288");
        domain.put("KECCAK_384", "KECCAK_384");
        domain.put("KECCAK_512", "KECCAK_512");
        domain.put("MD2", "MD2");
        domain.put("MD4", "MD4");
        domain.put("RIPEMD128", "RIPEMD128");
        domain.put("RIPEMD160", "RIPEMD160");
        domain.put("RIPEMD256", "RIPEMD256");
        domain.put("RIPEMD320", "RIPEMD320");
        // SHA3 keys use a hyphen while their descriptions use an underscore, so
        // getDescription("SHA3-256") gives "SHA3_256" but getDescription("SHA3_256") gives "".
        domain.put("SHA3-224", "SHA3_224");
        domain.put("SHA3-256", "SHA3_256");
        domain.put("SHA3-384", "SHA3_384");
        domain.put("SHA3-512", "SHA3_512");
        domain.put("SHAKE_128", "SHAKE_128");
        domain.put("SHAKE_256", "SHAKE_256");
        domain.put("SM3", "SM3");
        domain.put("TIGER", "TIGER");
        domain.put("WHIRLPOOL", "WHIRLPOOL");
    }

    public static String getDescription(HttpContext httpContext, String key)
    {
        // The key is trimmed, so " MD5 " finds "MD5". A null key throws NullPointerException from
        // trim. An unknown or differently cased key such as "md5" yields "".
        if(domain.containsKey(key.trim()))
            return domain.get(key.trim());
        else
            return "";
    }

    public static GXSimpleCollection<String> getValues()
    {
        GXSimpleCollection<String> value = new GXSimpleCollection(String.class, "internal", "");
        // Sorted iteration puts "SHA3-224" before "SHA384" because '-' sorts before '8'.
        Iterator itr = domain.keySet().iterator();
        while(itr.hasNext())
            value.add((String)itr.next());

        return value;
    }
}
