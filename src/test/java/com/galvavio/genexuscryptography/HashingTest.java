/*
 * Checks the hashing, HMAC, checksum and password-derivation wrappers against fixed expected
 * outputs and against each other. Digests and checksums come back as upper-case hex, and
 * derivation results as Base64. encodingSettingChangesTheBytesHashed changes a text encoding that
 * a separate SdtHashing instance also sees. It therefore restores UTF_8 in a finally block, so the
 * other tests stay on the default.
 */
package com.galvavio.genexuscryptography;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HashingTest
{
	/**
	 * An instance field, so each test gets its own temporary folder.
	 */
	@TempDir
	Path dir;

	@Test
	void knownDigestsOfSeveralFamilies()
	{
		// Expected digests of the text "abc", at least one per family, in the upper-case hex that
		// dohash returns.
		Map<String, String> expected = Map.of(
				"MD5", "900150983CD24FB0D6963F7D28E17F72",
				"SHA256", "BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD",
				"SHA3-256", "3A985DA74FE225B2045C172D6BD390BD855F086E3E9D525B46BFE24511431532",
				"KECCAK_256", "4E03657AEA45A94FC7D47BA826C8D667C0D1E6E33A64A036EC44F58FA12D6C45",
				"SHAKE_128", "5881092DD818BF5CF8A3DDB793FBCBA74097D5C526A6D35F97B83351940F2CC8",
				"BLAKE2B_512", "BA80A53F981C4D0D6A2797B69F12F6E94C212F14685AC4B74B12BB6FDBFFA2D17D87C5392AAB792DC252D5DE4533CC9518D38AA8DBF1925AB92386EDD4009923",
				"BLAKE2S_256", "508C5E8C327C14E2E1A72BA34EEB452F37458B209ED63A294D999B4C86675982",
				"RIPEMD160", "8EB208F7E05D987A9B044A8E98C6B087F15A0BFC" );
		SdtHashing hashing = new SdtHashing();
		expected.forEach( ( algorithm, digest ) -> assertEquals( digest, hashing.dohash( algorithm, "abc" ), algorithm ) );
		// SHAKE_256 gets no fixed value, only a length: 128 hex characters are 64 bytes, twice the
		// 32 bytes of the SHAKE_128 entry above.
		assertEquals( 128, hashing.dohash( "SHAKE_256", "abc" ).length() );
		// Every other name in the domain must at least produce some digest, which covers names the
		// map above does not list.
		for ( String algorithm : gxdomainhashalgorithm.getValues() )
		{
			if ( !algorithm.equals( "NONE" ) )
			{
				assertFalse( hashing.dohash( algorithm, "abc" ).isEmpty(), algorithm );
			}
		}
	}

	@Test
	void hmacMatchesRfc4231AndVerifies()
	{
		SdtHmac hmac = new SdtHmac();
		// The key argument is given in hex.
		String mac = hmac.calculate( "what do ya want for nothing?", "4A656665", "SHA256" );
		assertEquals( "5BDCC146BF60754E6A042426089575C75A003F089D2739839DEC58B964EC3843", mac );
		// A lower-case key and MAC still verify, so both hex inputs are read without regard to
		// case.
		assertTrue( hmac.verify( "what do ya want for nothing?", "4a656665", mac.toLowerCase(), "SHA256" ) );
		assertFalse( hmac.verify( "what do ya want for something?", "4A656665", mac, "SHA256" ) );
		assertFalse( hmac.haserror() );
	}

	@Test
	void crcCheckValuesAndDigests() throws Exception
	{
		// Expected values over the text "123456789": 42 CRC variants plus MD5 and SHA256, 44
		// entries in all.
		Map<String, String> expected = Map.ofEntries(
				Map.entry( "CRC8", "F4" ), Map.entry( "CRC8_CDMA2000", "DA" ), Map.entry( "CRC8_DARC", "15" ),
				Map.entry( "CRC8_DVB_S2", "BC" ), Map.entry( "CRC8_EBU", "97" ), Map.entry( "CRC8_I_CODE", "7E" ),
				Map.entry( "CRC8_ITU", "A1" ), Map.entry( "CRC8_MAXIM", "A1" ), Map.entry( "CRC8_ROHC", "D0" ),
				Map.entry( "CRC8_WCDMA", "25" ), Map.entry( "CRC16_AUG_CCITT", "E5CC" ), Map.entry( "CRC16_CCITT_FALSE", "29B1" ),
				Map.entry( "CRC16_ARC", "BB3D" ), Map.entry( "CRC16_BUYPASS", "FEE8" ), Map.entry( "CRC16_CDMA2000", "4C06" ),
				Map.entry( "CRC16_DDS_110", "9ECF" ), Map.entry( "CRC16_DECT_R", "007E" ), Map.entry( "CRC16_DECT_X", "007F" ),
				Map.entry( "CRC16_DNP", "EA82" ), Map.entry( "CRC16_EN_13757", "C2B7" ), Map.entry( "CRC16_GENIBUS", "D64E" ),
				Map.entry( "CRC16_MAXIM", "44C2" ), Map.entry( "CRC16_MCRF4XX", "6F91" ), Map.entry( "CRC16_RIELLO", "63D0" ),
				Map.entry( "CRC16_T10_DIF", "D0DB" ), Map.entry( "CRC16_TELEDISK", "0FB3" ), Map.entry( "CRC16_TMS_37157", "26B1" ),
				Map.entry( "CRC16_USB", "B4C8" ), Map.entry( "CRC_A", "BF05" ), Map.entry( "CRC16_KERMIT", "2189" ),
				Map.entry( "CRC16_MODBUS", "4B37" ), Map.entry( "CRC16_X_25", "906E" ), Map.entry( "CRC16_XMODEM", "31C3" ),
				Map.entry( "CRC32", "CBF43926" ), Map.entry( "CRC32_BZIP2", "FC891918" ), Map.entry( "CRC32C", "E3069283" ),
				Map.entry( "CRC32D", "87315576" ), Map.entry( "CRC32_MPEG_2", "0376E6E7" ), Map.entry( "CRC32_POSIX", "765E7680" ),
				Map.entry( "CRC32Q", "3010BF7F" ), Map.entry( "CRC32_JAMCRC", "340BC6D9" ), Map.entry( "CRC32_XFER", "BD0BE338" ),
				Map.entry( "MD5", "25F9E794323B453885F5181F1B624D0B" ),
				Map.entry( "SHA256", "15E2B0D3C33891EBB0F1EF609EC419420C20E320CE94C65FBC8C3312448EB225" ) );
		SdtChecksumCreator creator = new SdtChecksumCreator();
		expected.forEach( ( algorithm, checksum ) -> assertEquals( checksum, creator.generatechecksum( "123456789", "TXT", algorithm ), algorithm ) );
		// The domain must hold exactly two values beyond the 44 mapped, so adding an algorithm to
		// it without an entry here fails the test.
		assertEquals( gxdomainchecksumalgorithm.getValues().size(), expected.size() + 2, "every CRC of the list is checked" );
		// HEX, BASE64 and ASCII inputs must each give the same CRC32 that the TXT input gave.
		assertEquals( "CBF43926", creator.generatechecksum( "313233343536373839", "HEX", "CRC32" ) );
		assertEquals( "CBF43926", creator.generatechecksum( "MTIzNDU2Nzg5", "BASE64", "CRC32" ) );
		assertEquals( "CBF43926", creator.generatechecksum( "123456789", "ASCII", "CRC32" ) );
		Path file = Files.writeString( dir.resolve( "check.txt" ), "123456789" );
		// LOCAL_FILE checksums the file's bytes, and the expected value may be given in lower
		// case.
		assertTrue( creator.verifychecksum( file.toString(), "LOCAL_FILE", "CRC32", "cbf43926" ) );
		// One changed character must give false.
		assertFalse( creator.verifychecksum( "123456780", "TXT", "CRC32", "CBF43926" ) );
	}

	@Test
	void scryptMatchesRfc7914()
	{
		SdtPasswordDerivation derivation = new SdtPasswordDerivation();
		// The numbers after the hex salt are 1024, 8 and 16, then an output length of 64 bytes;
		// the Base64 result is compared as lower-case hex.
		String key = derivation.dogeneratescrypt( "password", "4E61436C", 1024, 8, 16, 64 );
		assertEquals( "fdbabe1c9d3472007856e7190d01e9fe7c6ad7cbc8237830e77376634b3731622eaf30d92e22a3886ff109279d9830dac727afb94a83ee6d8360cbdfa2cc0640", HexFormat.of().formatHex( Base64.getDecoder().decode( key ) ) );
		// The default variant returns 32 bytes.
		assertEquals( 32, Base64.getDecoder().decode( derivation.dogeneratedefaultscrypt( "password", "4E61436C" ) ).length );
	}

	@Test
	void bcryptDerivesA24ByteHashThatDependsOnTheCost()
	{
		SdtPasswordDerivation derivation = new SdtPasswordDerivation();
		String salt = "00CF3BA3E3CC6CC2887CA4115725F521";
		// The salt is 16 bytes, given as 32 hex characters.
		String hash = derivation.dogeneratedefaultbcrypt( "secret", salt );
		assertEquals( 24, Base64.getDecoder().decode( hash ).length );
		// The default cost must equal an explicit cost of 6, and cost 7 must change the hash.
		assertEquals( hash, derivation.dogeneratebcrypt( "secret", salt, 6 ) );
		assertNotEquals( hash, derivation.dogeneratebcrypt( "secret", salt, 7 ) );
	}

	@Test
	void argon2DependsOnTypeAndVersion()
	{
		SdtPasswordDerivation derivation = new SdtPasswordDerivation();
		String id = derivation.dogenerateargon2( "ARGON2_VERSION_13", "ARGON2_id", 2, 64, 1, "secret", "73616C7473616C74", 32 );
		assertEquals( 32, Base64.getDecoder().decode( id ).length );
		// The same inputs must give the same output, and changing only the type or only the
		// version must change it.
		assertEquals( id, derivation.dogenerateargon2( "ARGON2_VERSION_13", "ARGON2_id", 2, 64, 1, "secret", "73616C7473616C74", 32 ) );
		assertNotEquals( id, derivation.dogenerateargon2( "ARGON2_VERSION_13", "ARGON2_i", 2, 64, 1, "secret", "73616C7473616C74", 32 ) );
		assertNotEquals( id, derivation.dogenerateargon2( "ARGON2_VERSION_10", "ARGON2_id", 2, 64, 1, "secret", "73616C7473616C74", 32 ) );
		assertFalse( derivation.haserror() );
	}

	@Test
	void encodingSettingChangesTheBytesHashed()
	{
		SdtHashing hashing = new SdtHashing();
		String utf8 = hashing.dohash( "SHA256", "abc" );
		SdtCryptographyEncodingUtil encoding = new SdtCryptographyEncodingUtil();
		try
		{
			// The setting is shared: the hashing instance made before this call hashes differently
			// after it.
			encoding.setencoding( "UTF_16LE" );
			assertEquals( hashing.dohash( "SHA256", "abc" ), new SdtChecksumCreator().generatechecksum( "610062006300", "HEX", "SHA256" ) );
			assertNotEquals( utf8, hashing.dohash( "SHA256", "abc" ) );
			// LATIN9 is refused and leaves UTF_16LE in force, as the next assertion shows.
			encoding.setencoding( "LATIN9" );
			assertTrue( encoding.getExternalInstance().hasError() );
			assertNotEquals( utf8, hashing.dohash( "SHA256", "abc" ), "an unknown name leaves the setting" );
		}
		finally
		{
			encoding.setencoding( "UTF_8" );
		}
		// Back on UTF_8, the first digest must come out again.
		assertEquals( utf8, hashing.dohash( "SHA256", "abc" ) );
	}

	@Test
	void errors() throws Exception
	{
		SdtHashing hashing = new SdtHashing();
		assertEquals( "", hashing.dohash( "SHA999", "abc" ) );
		assertTrue( hashing.haserror() );
		// NONE is a domain value but not a hash.
		assertEquals( "", hashing.dohash( "NONE", "abc" ) );
		assertTrue( hashing.haserror() );

		SdtHmac hmac = new SdtHmac();
		assertEquals( "", hmac.calculate( "text", "not hex", "SHA256" ) );
		assertTrue( hmac.haserror() );
		// The HMAC also refuses NONE.
		assertFalse( hmac.verify( "text", "0A0B", "00", "NONE" ) );
		assertTrue( hmac.haserror() );

		SdtChecksumCreator checksum = new SdtChecksumCreator();
		// BINARY is not an accepted input type.
		assertEquals( "", checksum.generatechecksum( "abc", "BINARY", "CRC32" ) );
		assertTrue( checksum.haserror() );
		assertEquals( "", checksum.generatechecksum( dir.resolve( "missing" ).toString(), "LOCAL_FILE", "CRC32" ) );
		assertTrue( checksum.haserror() );
		assertEquals( "", checksum.generatechecksum( "abc", "TXT", "CRC64" ) );
		assertTrue( checksum.haserror() );

		SdtPasswordDerivation derivation = new SdtPasswordDerivation();
		// Cost 3 must be refused, while 6 and 7 above are accepted.
		assertEquals( "", derivation.dogeneratebcrypt( "secret", "00CF3BA3E3CC6CC2887CA4115725F521", 3 ) );
		assertTrue( derivation.haserror() );
		// A 2-byte salt is refused, where the 16-byte salt above works.
		assertEquals( "", derivation.dogeneratebcrypt( "secret", "0001", 6 ) );
		assertTrue( derivation.haserror() );
		// 1000 in place of the 1024 above must fail; 1000 is not a power of two.
		assertEquals( "", derivation.dogeneratescrypt( "password", "4E61436C", 1000, 8, 1, 32 ) );
		assertTrue( derivation.haserror() );
		// An unknown version name must fail here, and the salt is also only 4 bytes.
		assertEquals( "", derivation.dogenerateargon2( "ARGON2_VERSION_12", "ARGON2_id", 2, 64, 1, "secret", "73616C74", 32 ) );
		assertTrue( derivation.haserror() );
		// 67108864 is 64 × 1024 × 1024. In the place where 64 worked, it must return empty and set
		// the error.
		assertTrue( derivation.dogenerateargon2( "ARGON2_VERSION_13", "ARGON2_id", 2, 67108864, 1, "password", "732BA0CA61B33FE8", 32 ).isEmpty() && derivation.haserror(), "memory in bytes" );
	}
}
