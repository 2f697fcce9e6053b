/*
 * Checks the Base64, Base64url and hex encoder wrappers on known values. It also checks that bad
 * input gives an empty result plus an error state, and that the next good operation clears it.
 */
package com.galvavio.securityapicommons;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EncodersTest
{
	@Test
	void base64EncodesTextAndHex()
	{
		SdtBase64Encoder encoder = new SdtBase64Encoder();
		// In UTF-8, "é" is the two bytes C3 A9, so the five characters become six bytes, which
		// encode to eight Base64 characters with no padding.
		assertEquals( "aMOpbGxv", encoder.tobase64( "héllo" ) );
		assertEquals( "héllo", encoder.toplaintext( "aMOpbGxv" ) );
		// tostringhexa decodes the Base64 and prints the bytes as upper-case hex;
		// fromstringhexatobase64 also accepts lower case.
		assertEquals( "68C3A96C6C6F", encoder.tostringhexa( "aMOpbGxv" ) );
		assertEquals( "aMOpbGxv", encoder.fromstringhexatobase64( "68c3a96c6c6f" ) );
		assertFalse( encoder.haserror() );
	}

	@Test
	void base64UrlUsesTheUrlAlphabet()
	{
		SdtBase64UrlEncoder encoder = new SdtBase64UrlEncoder();
		// Bytes FB FF split into the 6-bit values 62, 63 and 60. The URL alphabet writes 62 and 63
		// as - and _ where standard Base64 uses + and /, and one = pads the two bytes to a full
		// group.
		assertEquals( "-_8=", encoder.fromstringhexatobase64( "FBFF" ) );
		assertEquals( "FBFF", encoder.tostringhexa( "-_8=" ) );
		assertEquals( "+/8=", encoder.base64urltobase64( "-_8=" ) );
		assertEquals( "-_8=", encoder.base64tobase64url( "+/8=" ) );
		assertEquals( "héllo", encoder.toplaintext( encoder.tobase64( "héllo" ) ) );
	}

	@Test
	void hexaEncodesTextAndRecognisesHex()
	{
		SdtHexaEncoder encoder = new SdtHexaEncoder();
		assertEquals( "68C3A9", encoder.tohexa( "hé" ) );
		assertEquals( "hé", encoder.fromhexa( "68c3a9" ) );
		assertTrue( encoder.ishexa( "0aFF" ) );
		// Odd length, empty input and a non-hex digit each fail.
		assertFalse( encoder.ishexa( "0aF" ) );
		assertFalse( encoder.ishexa( "" ) );
		assertFalse( encoder.ishexa( "0G" ) );
		assertFalse( encoder.haserror() );
	}

	@Test
	void badBase64AndBadHexAreErrors()
	{
		SdtBase64Encoder base64 = new SdtBase64Encoder();
		assertEquals( "", base64.toplaintext( "not base64!" ) );
		assertTrue( base64.haserror() );
		String code = base64.geterrorcode();
		assertNotEquals( "", code );
		assertEquals( "", base64.tostringhexa( "%%%" ) );
		// A different bad Base64 string gives the same error code.
		assertEquals( code, base64.geterrorcode() );
		assertEquals( "", base64.fromstringhexatobase64( "XYZ" ) );
		assertTrue( base64.haserror() );
		assertEquals( "aGk=", base64.tobase64( "hi" ) );
		assertFalse( base64.haserror(), "a new operation clears the error" );

		SdtBase64UrlEncoder url = new SdtBase64UrlEncoder();
		// Each converter expects input in its own alphabet, so feeding a URL-alphabet string to
		// base64tobase64url, or the reverse, is an error.
		assertEquals( "", url.base64tobase64url( "-_8=" ) );
		assertTrue( url.haserror() );
		assertEquals( "", url.base64urltobase64( "+/8=" ) );
		assertTrue( url.haserror() );

		SdtHexaEncoder hexa = new SdtHexaEncoder();
		// Three hex digits cannot form whole bytes.
		assertEquals( "", hexa.fromhexa( "ABC" ) );
		assertTrue( hexa.haserror() );
		assertFalse( hexa.geterrordescription().isEmpty() );
	}
}
