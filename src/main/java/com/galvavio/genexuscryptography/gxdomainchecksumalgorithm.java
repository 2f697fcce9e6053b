/*
 * Holds a fixed table of checksum and hash algorithm names, each key mapped to a display string,
 * and answers lookups and listings from it. getDescription trims its input and returns the
 * matching description, or an empty string when the key is absent. getValues lists the keys in
 * sorted order, not insertion order. Lookups are case-sensitive, and a few descriptions differ
 * from their keys by an inserted space.
 */
package com.galvavio.genexuscryptography;

import java.util.Iterator;
import java.util.TreeMap;

public final  class gxdomainchecksumalgorithm
{
	/**
	 * A TreeMap keeps the keys in natural String order. getValues depends on this, and it yields
	 * all CRC16 keys, then the CRC32 family, then the CRC8 family, then CRC_A, MD5, SHA1, SHA256
	 * and SHA512.
	 */
	private static TreeMap<String,String> domain = new TreeMap<String,String>();
	/**
	 * Runs once when the class loads. Since the map is never changed afterwards, both methods see
	 * the same fixed set of keys.
	 */
	static
	{
		domain.put("CRC8","CRC8");
		domain.put("CRC8_CDMA2000","CRC8_CDMA2000");
		domain.put("CRC8_DARC","CRC8_DARC");
		domain.put("CRC8_DVB_S2","CRC8_DVB_S2");
		domain.put("CRC8_EBU","CRC8_EBU");
		domain.put("CRC8_I_CODE","CRC8_I_CODE");
		domain.put("CRC8_ITU","CRC8_ITU");
		domain.put("CRC8_MAXIM","CRC8_MAXIM");
		domain.put("CRC8_ROHC","CRC8_ROHC");
		domain.put("CRC8_WCDMA","CRC8_WCDMA");
		domain.put("CRC16_AUG_CCITT","CRC16_AUG_CCITT");
		domain.put("CRC16_CCITT_FALSE","CRC16_CCITT_FALSE");
		domain.put("CRC16_ARC","CRC16_ARC");
		domain.put("CRC16_BUYPASS","CRC16_BUYPASS");
		domain.put("CRC16_CDMA2000","CRC16_CDMA2000");
		domain.put("CRC16_DDS_110","CRC16_DDS_110");
		domain.put("CRC16_DECT_R","CRC16_DECT_R");
		domain.put("CRC16_DECT_X","CRC16_DECT_X");
		domain.put("CRC16_DNP","CRC16_DNP");
		domain.put("CRC16_EN_13757","CRC16_EN_13757");
		domain.put("CRC16_GENIBUS","CRC16_GENIBUS");
		domain.put("CRC16_MAXIM","CRC16_MAXIM");
		// The description here, as for CRC32C, CRC32D and CRC32Q below, has an extra space, so
		// callers comparing descriptions to keys get a mismatch for these entries.
		domain.put("CRC16_MCRF4XX","CRC16_MCRF4 XX");
		domain.put("CRC16_RIELLO","CRC16_RIELLO");
		domain.put("CRC16_T10_DIF","CRC16_T10_DIF");
		domain.put("CRC16_TELEDISK","CRC16_TELEDISK");
		domain.put("CRC16_TMS_37157","CRC16_TMS_37157");
		domain.put("CRC16_USB","CRC16_USB");
		domain.put("CRC_A","CRC_A");
		domain.put("CRC16_KERMIT","CRC16_KERMIT");
		domain.put("CRC16_MODBUS","CRC16_MODBUS");
		domain.put("CRC16_X_25","CRC16_X_25");
		domain.put("CRC16_XMODEM","CRC16_XMODEM");
		domain.put("CRC32","CRC32");
		domain.put("CRC32_BZIP2","CRC32_BZIP2");
		domain.put("CRC32C","CRC32 C");
		domain.put("CRC32D","CRC32 D");
		domain.put("CRC32_MPEG_2","CRC32_MPEG_2");
		domain.put("CRC32_POSIX","CRC32_POSIX");
		domain.put("CRC32Q","CRC32 Q");
		domain.put("CRC32_JAMCRC","CRC32_JAMCRC");
		domain.put("CRC32_XFER","CRC32_XFER");
		domain.put("MD5","MD5");
		domain.put("SHA1","SHA1");
		domain.put("SHA256","SHA256");
		domain.put("SHA512","SHA512");
	}



	/**
	 * httpContext is not read. A null algorithm name throws NullPointerException at trim().
	 */
	public static  java.lang.String getDescription( com.genexus.internet.HttpContext httpContext ,
			 java.lang.String gxdomainchecksumalgorithm )
	{
		// The input is trimmed before both the check and the lookup. For example, " CRC32C "
		// becomes "CRC32C" and returns "CRC32 C", while "crc32c" matches nothing because keys are
		// case-sensitive.
		if ( domain.containsKey(gxdomainchecksumalgorithm.trim()) )
		{
			return domain.get(gxdomainchecksumalgorithm.trim());
		}
		// Unknown or differently cased names yield the empty string rather than null.
		return "";
	}
	public static com.genexus.GXSimpleCollection<String> getValues()
	{
		com.genexus.GXSimpleCollection<String> value = new com.genexus.GXSimpleCollection(String.class, "internal", "");
		// Iterates keys, not descriptions, so callers get values they can pass back into
		// getDescription.
		Iterator itr = domain.keySet().iterator();
		while(itr.hasNext())
		{
			value.add((String)itr.next());
		}
		return value;
	}

}
