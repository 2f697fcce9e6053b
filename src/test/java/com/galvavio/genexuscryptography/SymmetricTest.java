/*
 * Exercises the symmetric block cipher, stream cipher and CMAC wrappers end to end: each test
 * encrypts or tags with hex keys and IVs, then checks that decryption restores TEXT or that the
 * tag matches a fixed value. The wrappers report failure by returning an empty string or false and
 * raising an error flag, so the tests read haserror and geterrordescription right after a call.
 * Several tests reuse one cipher object across many calls, which only works if each call resets
 * that flag. The hex helper builds keys and IVs of any byte length, and file variants write into a
 * per-test temporary directory.
 */
package com.galvavio.genexuscryptography;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.genexus.cryptography.symmetric.SymmetricBlockCipher;

class SymmetricTest
{
	/**
	 * Passed as the key in hex: 32 hex characters give a 16-byte key, the AES-128 size, and the
	 * AEAD tests reuse it for DSTU7624_128 as well.
	 */
	static final String NIST_KEY = "2B7E151628AED2A6ABF7158809CF4F3C";
	/**
	 * The non-ASCII letters make every round trip also cover encoding and decoding of the text,
	 * not only the cipher.
	 */
	static final String TEXT = "A text long enough to take several blocks of any cipher: áé.";
	/**
	 * JUnit gives each test method a fresh directory and deletes it afterwards, so tests can reuse
	 * file names.
	 */
	@TempDir
	Path dir;

	/**
	 * Returns exactly bytes bytes as hex, twice as many characters, filled with 0x5A and starting
	 * with the length itself, so sizes also differ in content; hex(3) gives 035a5a, and hex(128)
	 * wraps its first byte to 0x80.
	 */
	static String hex( int bytes )
	{
		byte[] value = new byte[bytes];
		Arrays.fill( value, (byte) 0x5A );
		value[0] = (byte) bytes;
		return HexFormat.of().formatHex( value );
	}

	@Test
	void aesCbcMatchesTheNistVectorAndDecrypts() throws Exception
	{
		Path plain = Files.write( dir.resolve( "plain.bin" ), HexFormat.of().parseHex( "6bc1bee22e409f96e93d7e117393172a" ) );
		SdtSymmetricBlockCipher cipher = new SdtSymmetricBlockCipher();
		assertTrue( cipher.doencryptfile( "AES", "CBC", "PKCS7PADDING", NIST_KEY, "000102030405060708090A0B0C0D0E0F", plain.toString(), dir.resolve( "enc.bin" ).toString() ) );
		byte[] encrypted = Files.readAllBytes( dir.resolve( "enc.bin" ) );
		// 16 bytes in, 32 out: PKCS7 pads an input that is already a whole block with one extra
		// full block, so only the first 16 bytes are compared with the known ciphertext.
		assertEquals( 32, encrypted.length );
		assertEquals( "7649abac8119b246cee98e9b12e9197d", HexFormat.of().formatHex( encrypted, 0, 16 ) );
		assertTrue( cipher.dodecryptfile( "AES", "CBC", "PKCS7PADDING", NIST_KEY, "000102030405060708090A0B0C0D0E0F", dir.resolve( "enc.bin" ).toString(), dir.resolve( "dec.bin" ).toString() ) );
		assertArrayEquals( Files.readAllBytes( plain ), Files.readAllBytes( dir.resolve( "dec.bin" ) ) );

		// The same key and IV must reach both string calls; the encrypted string is what dodecrypt
		// takes back unchanged.
		String text = cipher.doencrypt( "AES", "CBC", "PKCS7PADDING", NIST_KEY, "000102030405060708090A0B0C0D0E0F", TEXT );
		assertEquals( TEXT, cipher.dodecrypt( "AES", "CBC", "PKCS7PADDING", NIST_KEY, "000102030405060708090A0B0C0D0E0F", text ) );
	}

	@Test
	void everyBlockAlgorithmRoundTrips()
	{
		// Key sizes in bytes for the algorithms that do not take 16; any other algorithm gets 16
		// through getOrDefault, so a new domain value needing another size fails this loop.
		Map<String, Integer> keyBytes = Map.of( "DES", 8, "TRIPLEDES", 24, "DSTU7624_256", 32, "DSTU7624_512", 64, "GOST28147", 32, "SKIPJACK", 10, "THREEFISH_256", 32, "THREEFISH_512", 64, "THREEFISH_1024", 128 );
		SdtSymmetricBlockCipher cipher = new SdtSymmetricBlockCipher();
		for ( String algorithm : gxdomainsymmetricblockalgorithm.getValues() )
		{
			String key = hex( keyBytes.getOrDefault( algorithm, 16 ) );
			// The IV is sized from the engine's own block, for example 8 bytes for DES and 128 for
			// THREEFISH_1024, so CBC always gets one full block.
			String iv = hex( SymmetricBlockCipher.getEngine( algorithm ).getBlockSize() );
			String encrypted = cipher.doencrypt( algorithm, "CBC", "PKCS7PADDING", key, iv, TEXT );
			// Checked before decrypting so a failure names the algorithm and the wrapper's own
			// message, not just a string mismatch.
			assertFalse( cipher.haserror(), algorithm + ": " + cipher.geterrordescription() );
			assertEquals( TEXT, cipher.dodecrypt( algorithm, "CBC", "PKCS7PADDING", key, iv, encrypted ), algorithm );
		}
		// One 16-byte IV, the AES block size, serves every mode and padding pair below.
		String iv = hex( 16 );
		for ( String mode : new String[] { "ECB", "NONE", "CFB", "OFB", "CTR", "SIC", "OPENPGPCFB", "CTS" } )
		{
			for ( String padding : gxdomainsymmetricblockpadding.getValues() )
			{
				String encrypted = cipher.doencrypt( "AES", mode, padding, NIST_KEY, iv, TEXT );
				// An error is accepted only in the combinations the else branch lists; any other
				// error fails with mode, padding and description.
				if ( !cipher.haserror() )
				{
					assertEquals( TEXT, cipher.dodecrypt( "AES", mode, padding, NIST_KEY, iv, encrypted ), mode + " " + padding );
				}
				else
				{
					boolean blockMode = mode.equals( "ECB" ) || mode.equals( "NONE" );
					// && binds tighter than ||, so this reads as NOPADDING with ECB or NONE, or
					// WITHCTS with any mode other than ECB, NONE and CTS.
					assertTrue( padding.equals( "NOPADDING" ) && blockMode || padding.equals( "WITHCTS" ) && !blockMode && !mode.equals( "CTS" ), mode + " " + padding + ": " + cipher.geterrordescription() );
				}
			}
		}
		// GOFB is tried apart with GOST28147, whose block is 8 bytes, hence the 8-byte IV; the
		// errors test shows GOFB refused over the 16-byte AES block.
		String gofb = cipher.doencrypt( "GOST28147", "GOFB", "NOPADDING", hex( 32 ), hex( 8 ), TEXT );
		assertEquals( TEXT, cipher.dodecrypt( "GOST28147", "GOFB", "NOPADDING", hex( 32 ), hex( 8 ), gofb ) );
	}

	@Test
	void aeadRoundTripsAndRejectsAChangedCiphertext()
	{
		SdtSymmetricBlockCipher cipher = new SdtSymmetricBlockCipher();
		String encrypted = cipher.doaeadencrypt( "AES", "AEAD_GCM", NIST_KEY, 128, hex( 12 ), TEXT );
		assertEquals( TEXT, cipher.doaeaddecrypt( "AES", "AEAD_GCM", NIST_KEY, 128, hex( 12 ), encrypted ) );
		byte[] changed = Base64.getDecoder().decode( encrypted );
		// Flipping one bit of byte 3 must make authenticated decryption fail as a whole: an empty
		// string rather than altered text, plus the error flag.
		changed[3] ^= 1;
		assertEquals( "", cipher.doaeaddecrypt( "AES", "AEAD_GCM", NIST_KEY, 128, hex( 12 ), Base64.getEncoder().encodeToString( changed ) ) );
		assertTrue( cipher.haserror() );

		// Each pair runs with 64 as the size argument instead of 128; DSTU7624_128 takes the same
		// 16-byte key as AES.
		String[][] others = { { "AES", "AEAD_CCM" }, { "AES", "AEAD_EAX" }, { "DSTU7624_128", "AEAD_KCCM" } };
		for ( String[] other : others )
		{
			String sealed = cipher.doaeadencrypt( other[0], other[1], NIST_KEY, 64, hex( 12 ), TEXT );
			assertEquals( TEXT, cipher.doaeaddecrypt( other[0], other[1], NIST_KEY, 64, hex( 12 ), sealed ), other[1] + ": " + cipher.geterrordescription() );
		}
	}

	@Test
	void aeadFileRoundTrips() throws Exception
	{
		Path plain = Files.writeString( dir.resolve( "plain.txt" ), TEXT );
		SdtSymmetricBlockCipher cipher = new SdtSymmetricBlockCipher();
		assertTrue( cipher.doaeadencryptfile( "AES", "AEAD_GCM", NIST_KEY, 128, hex( 12 ), plain.toString(), dir.resolve( "sealed" ).toString() ) );
		assertTrue( cipher.doaeaddecryptfile( "AES", "AEAD_GCM", NIST_KEY, 128, hex( 12 ), dir.resolve( "sealed" ).toString(), dir.resolve( "opened.txt" ).toString() ) );
		assertEquals( TEXT, Files.readString( dir.resolve( "opened.txt" ) ) );
	}

	@Test
	void everyStreamCipherRoundTrips()
	{
		// RC4 and ISAAC get an empty IV string, while HC256 takes a 32-byte IV and XSALSA20 a
		// 24-byte one.
		Map<String, String[]> keyAndIv = Map.of( "RC4", new String[] { hex( 16 ), "" }, "ISAAC", new String[] { hex( 16 ), "" },
				"HC256", new String[] { hex( 32 ), hex( 32 ) }, "CHACHA20", new String[] { hex( 32 ), hex( 8 ) },
				"SALSA20", new String[] { hex( 32 ), hex( 8 ) }, "XSALSA20", new String[] { hex( 32 ), hex( 24 ) } );
		// A stream algorithm added to the domain without an entry here changes the count and fails
		// this check.
		assertEquals( gxdomainsymmetricstreamalgorithm.getValues().size(), keyAndIv.size() );
		SdtSymmetricStreamCipher cipher = new SdtSymmetricStreamCipher();
		// One cipher object serves all six algorithms in the map's unspecified order, so each call
		// must start from a clean error state.
		keyAndIv.forEach( ( algorithm, parameters ) -> {
			String encrypted = cipher.doencrypt( algorithm, parameters[0], parameters[1], TEXT );
			assertFalse( cipher.haserror(), algorithm + ": " + cipher.geterrordescription() );
			assertEquals( TEXT, cipher.dodecrypt( algorithm, parameters[0], parameters[1], encrypted ), algorithm );
		} );
	}

	@Test
	void cmacMatchesRfc4493()
	{
		SdtCmac cmac = new SdtCmac();
		// Size 0 yields the full tag of one AES block, 32 hex characters; 64 keeps the first 8
		// bytes, the same prefix in 16 characters, returned in upper case.
		assertEquals( "BB1D6929E95937287FA37D129B756746", cmac.calculate( "", NIST_KEY, "AES", 0 ) );
		assertEquals( "BB1D6929E9593728", cmac.calculate( "", NIST_KEY, "AES", 64 ) );
		// The expected tag is given in lower case and still verifies, so the comparison ignores
		// case; a different message must not verify.
		assertTrue( cmac.verify( "", NIST_KEY, "bb1d6929e95937287fa37d129b756746", "AES", 128 ) );
		assertFalse( cmac.verify( "x", NIST_KEY, "BB1D6929E95937287FA37D129B756746", "AES", 128 ) );
		// TRIPLEDES has an 8-byte block, so a full tag is 16 hex characters.
		assertEquals( 16, cmac.calculate( "text", hex( 24 ), "TRIPLEDES", 0 ).length() );
		// THREEFISH_256 is refused for CMAC: empty result with the error set.
		assertEquals( "", cmac.calculate( "text", hex( 32 ), "THREEFISH_256", 0 ) );
		assertTrue( cmac.haserror() );
	}

	@Test
	void errors()
	{
		SdtSymmetricBlockCipher cipher = new SdtSymmetricBlockCipher();
		// hex(15) gives a 15-byte key, one byte short of AES-128.
		assertEquals( "", cipher.doencrypt( "AES", "CBC", "PKCS7PADDING", hex( 15 ), hex( 16 ), TEXT ) );
		assertTrue( cipher.haserror(), "wrong key length" );
		assertEquals( "", cipher.doencrypt( "AES", "XTS", "PKCS7PADDING", NIST_KEY, hex( 16 ), TEXT ) );
		assertTrue( cipher.haserror(), "unknown mode" );
		assertEquals( "", cipher.doencrypt( "AES", "AEAD_GCM", "PKCS7PADDING", NIST_KEY, hex( 16 ), TEXT ) );
		assertTrue( cipher.haserror(), "AEAD mode in the plain operation" );
		assertEquals( "", cipher.doencrypt( "AES", "CBC", "PKCS7PADDING", NIST_KEY, "", TEXT ) );
		assertTrue( cipher.haserror(), "IV missing" );
		assertEquals( "", cipher.dodecrypt( "AES", "CBC", "PKCS7PADDING", NIST_KEY, hex( 16 ), "*not base64*" ) );
		assertTrue( cipher.haserror(), "not Base64" );
		// PKCS5 is not accepted as a padding name; names must match the domain values.
		assertEquals( "", cipher.doencrypt( "AES", "CBC", "PKCS5", NIST_KEY, hex( 16 ), TEXT ) );
		assertTrue( cipher.haserror(), "unknown padding" );
		assertFalse( cipher.doencryptfile( "AES", "CBC", "PKCS7PADDING", NIST_KEY, hex( 16 ), dir.resolve( "missing" ).toString(), dir.resolve( "out" ).toString() ) );
		assertTrue( cipher.haserror(), "missing input file" );
		// From here each case checks the empty result and the flag in one assertion; 01020304 is a
		// 4-byte key, half of what DES takes.
		assertTrue( cipher.doencrypt( "DES", "CBC", "PKCS7PADDING", "01020304", hex( 8 ), TEXT ).isEmpty() && cipher.haserror(), "a key the engine refuses" );
		assertTrue( cipher.doaeadencrypt( "DES", "AEAD_EAX", "01020304", 64, hex( 8 ), TEXT ).isEmpty() && cipher.haserror(), "a key the AEAD engine refuses" );
		assertTrue( cipher.doencrypt( "AES", "GOFB", "PKCS7PADDING", NIST_KEY, hex( 16 ), TEXT ).isEmpty() && cipher.haserror(), "GOFB over a 128-bit block" );
		assertTrue( cipher.doaeadencrypt( "DES", "AEAD_GCM", hex( 8 ), 128, hex( 12 ), TEXT ).isEmpty() && cipher.haserror(), "GCM over a 64-bit block" );
		// CMAC reports a refused key the same way, with an empty string.
		assertTrue( new SdtCmac().calculate( TEXT, "01020304", "DES", 0 ).isEmpty(), "a key the CMAC engine refuses" );

		SdtSymmetricStreamCipher stream = new SdtSymmetricStreamCipher();
		assertEquals( "", stream.doencrypt( "CHACHA20", hex( 32 ), "", TEXT ) );
		assertTrue( stream.haserror(), "IV missing" );
		// hex(7) makes a 7-byte key, which SALSA20 does not take.
		assertEquals( "", stream.doencrypt( "SALSA20", hex( 7 ), hex( 8 ), TEXT ) );
		assertTrue( stream.haserror(), "wrong key length" );
		// ISAAC accepts the empty IV but refuses this 3-byte key.
		assertTrue( stream.doencrypt( "ISAAC", "010203", "", TEXT ).isEmpty() && stream.haserror(), "a key ISAAC refuses" );
	}
}
