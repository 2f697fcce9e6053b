/*
 * Tests the JWT wrapper in both directions: tokens are built from options (secret or keys,
 * registered, public and header claims) plus private claims, then verified against the same or
 * matching options. hmacOptions and claims give every test the same base content, with
 * claims(amount) varying one value to force a mismatch. The tests also read token parts back as
 * JSON, match each failed check to the start of its error description, and cover revocation lists,
 * time tolerances, the timestamp creator and errors on malformed input.
 */
package com.galvavio.genexusjwt;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.galvavio.TestKeys;
import com.galvavio.genexusjwt.deprecated.SdtDateUtil;
import com.galvavio.securityapicommons.SdtCertificate;
import com.galvavio.securityapicommons.SdtPrivateKey;
import com.galvavio.securityapicommons.SdtPublicKey;

class JWTTest
{
	/**
	 * A 64-character hex string used as the HMAC secret in every HS test.
	 */
	static final String SECRET = "00067880F5E256C7C47EEF1BB4E86325E82DCEBCDFAD870F21490F3DAED05397";
	@TempDir
	Path dir;

	/**
	 * The jti value token-1 is what gettokenid reads back and what the revocation test lists.
	 */
	static SdtJWTOptions hmacOptions()
	{
		SdtJWTOptions options = new SdtJWTOptions();
		options.setsecret( SECRET );
		assertTrue( options.addregisteredclaim( "iss", "galvavio" ) );
		assertTrue( options.addregisteredclaim( "jti", "token-1" ) );
		assertTrue( options.addpublicclaim( "role", "admin" ) );
		options.addheaderparameter( "kid", "key-1" );
		return options;
	}

	/**
	 * One claim of each private kind, including a nested object; amount is the only value that
	 * varies, so claims(10) and claims(11) differ in that single claim.
	 */
	static SdtPrivateClaims claims( int amount )
	{
		SdtPrivateClaims nested = new SdtPrivateClaims();
		nested.setclaim( "city", "Montevideo" );
		nested.setnumericclaim( "zip", 11000 );
		SdtPrivateClaims claims = new SdtPrivateClaims();
		assertTrue( claims.setclaim( "name", "Ana" ) );
		assertTrue( claims.setnumericclaim( "amount", amount ) );
		assertTrue( claims.setdateclaim( "birth", 631152000L ) );
		assertTrue( claims.setbooleanclaim( "active", true ) );
		assertTrue( claims.setdoubleclaim( "rate", new BigDecimal( "1.5" ) ) );
		assertTrue( claims.setnestedclaim( "address", nested ) );
		return claims;
	}

	@Test
	void hs256CreatesAndVerifiesWithEveryKindOfClaim()
	{
		SdtJWTOptions options = hmacOptions();
		SdtJWTCreator creator = new SdtJWTCreator();
		String token = creator.docreate( "HS256", claims( 10 ), options );
		assertFalse( creator.haserror(), creator.geterrordescription() );
		// getpayload returns the decoded payload as JSON text, so each claim keeps its type:
		// amount a number, active a boolean, rate 1.5, address a nested object, and role from the
		// options' public claims.
		JSONObject payload = new JSONObject( creator.getpayload( token ) );
		assertEquals( 10, payload.getInt( "amount" ) );
		assertTrue( payload.getBoolean( "active" ) );
		assertEquals( 1.5, payload.getDouble( "rate" ) );
		assertEquals( "Montevideo", payload.getJSONObject( "address" ).getString( "city" ) );
		assertEquals( "admin", payload.getString( "role" ) );
		// doverify also compares the given private claims, while the two signature checks take
		// only the options.
		assertTrue( creator.doverify( token, "HS256", claims( 10 ), options ), creator.geterrordescription() );
		assertTrue( creator.doverifysignature( token, "HS256", options ) );
		assertTrue( creator.doverifyjustsignature( token, "HS256", options ) );
	}

	@Test
	void rs256AndEs256SignWithPrivateKeysAndVerifyWithCertificateAndPublicKey() throws Exception
	{
		for ( String algorithm : new String[] { "RS256", "ES256" } )
		{
			// A new key pair per algorithm: RSA for RS256 and EC for ES256.
			TestKeys keys = new TestKeys( algorithm.startsWith( "RS" ) ? "RSA" : "EC" );
			SdtPrivateKey key = new SdtPrivateKey();
			assertTrue( key.load( keys.privateKeyPem( dir.resolve( algorithm + ".key" ) ).toString() ) );
			SdtJWTOptions signing = new SdtJWTOptions();
			// Only the private key signs; a separate options object below holds just the public
			// side for verification.
			signing.setprivatekey( key );
			SdtJWTCreator creator = new SdtJWTCreator();
			String token = creator.docreate( algorithm, claims( 1 ), signing );
			assertFalse( creator.haserror(), creator.geterrordescription() );

			SdtJWTOptions verifying = new SdtJWTOptions();
			if ( algorithm.equals( "RS256" ) )
			{
				SdtCertificate certificate = new SdtCertificate();
				assertTrue( certificate.load( TestKeys.pem( dir.resolve( "rs.crt" ), keys.certificate ).toString() ) );
				verifying.setcertificate( certificate );
			}
			else
			{
				SdtPublicKey publicKey = new SdtPublicKey();
				assertTrue( publicKey.load( TestKeys.pem( dir.resolve( "es.pub" ), keys.keyPair.getPublic() ).toString() ) );
				verifying.setpublickey( publicKey );
			}
			assertTrue( creator.doverify( token, algorithm, claims( 1 ), verifying ), algorithm + ": " + creator.geterrordescription() );
		}
	}

	@Test
	void createFromJsonAndReadTheParts()
	{
		SdtJWTOptions options = hmacOptions();
		SdtJWTCreator creator = new SdtJWTCreator();
		// The JSON object becomes the payload, and the options still add their registered claims
		// and kid header, as the checks below show.
		String token = creator.docreatefromjson( "HS512", "{\"name\":\"Ana\",\"rate\":2.5,\"address\":{\"zip\":11000}}", options );
		assertFalse( creator.haserror(), creator.geterrordescription() );
		JSONObject header = new JSONObject( creator.getheader( token ) );
		assertEquals( "HS512", header.getString( "alg" ) );
		// typ JWT appears although the options never set it.
		assertEquals( "JWT", header.getString( "typ" ) );
		assertEquals( "key-1", header.getString( "kid" ) );
		assertEquals( 2.5, new JSONObject( creator.getpayload( token ) ).getDouble( "rate" ) );
		assertEquals( "token-1", creator.gettokenid( token ) );
		SdtPrivateClaims expected = new SdtPrivateClaims();
		// The expectation names only rate, yet verification passes, so doverify checks the listed
		// private claims and does not require the exact set.
		expected.setdoubleclaim( "rate", new BigDecimal( "2.5" ) );
		assertTrue( creator.doverify( token, "HS512", expected, options ), creator.geterrordescription() );
		SdtJWTOptions withoutId = new SdtJWTOptions();
		withoutId.setsecret( SECRET );
		// With no jti in the options, gettokenid returns an empty string.
		assertEquals( "", creator.gettokenid( creator.docreate( "HS256", new SdtPrivateClaims(), withoutId ) ) );
	}

	@Test
	void revocationListHoldsIds()
	{
		SdtRevocationList list = new SdtRevocationList();
		list.addidtorevocationlist( "a" );
		assertTrue( list.isinrevocationlist( "a" ) );
		assertFalse( list.isinrevocationlist( "b" ) );
		// Deleting reports whether the id was present: true the first time, false once it is gone.
		assertTrue( list.deletefromrevocationlist( "a" ) );
		assertFalse( list.deletefromrevocationlist( "a" ) );
		assertFalse( list.isinrevocationlist( "a" ) );
	}

	@Test
	void timestampsFromDatesAndTheDateUtility()
	{
		SdtUnixTimestampCreator timestamps = new SdtUnixTimestampCreator();
		// create reads yyyy/MM/dd HH:mm:ss; the expected 1700000000 holds only if the string is
		// read as UTC.
		assertEquals( "1700000000", timestamps.create( "2023/11/14 22:13:20" ) );
		SdtDateUtil dates = new SdtDateUtil();
		String now = dates.getcurrentdate();
		assertTrue( now.matches( "\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}" ), now );
		long current = Long.parseLong( timestamps.create( now ) );
		// Within 5 seconds of the system clock, so getcurrentdate and create agree on the time
		// zone.
		assertTrue( Math.abs( current - System.currentTimeMillis() / 1000 ) < 5 );
		// Dates 60 seconds ahead and behind must convert to current plus and minus 60, with 2
		// seconds of tolerance for the clock moving between calls.
		assertEquals( current + 60, Long.parseLong( timestamps.create( dates.currentplusseconds( 60 ) ) ), 2 );
		assertEquals( current - 60, Long.parseLong( timestamps.create( dates.currentminusseconds( 60 ) ) ), 2 );
	}

	@Test
	void failedChecksMakeVerificationFalse()
	{
		SdtDateUtil dates = new SdtDateUtil();
		SdtUnixTimestampCreator timestamps = new SdtUnixTimestampCreator();
		SdtJWTCreator creator = new SdtJWTCreator();
		SdtJWTOptions options = hmacOptions();
		String token = creator.docreate( "HS256", claims( 10 ), options );

		// Each failure is told apart by how its error description starts; here the algorithm
		// differs from the one the token was signed with.
		assertFalse( creator.doverify( token, "HS384", claims( 10 ), options ) );
		assertTrue( creator.geterrordescription().startsWith( "Algorithm" ) );
		// Replaces the last three characters with AAA, or BBB if they already are AAA, so the
		// signature always changes.
		String changed = token.substring( 0, token.length() - 3 ) + ( token.endsWith( "AAA" ) ? "BBB" : "AAA" );
		assertFalse( creator.doverifyjustsignature( changed, "HS256", options ) );
		assertTrue( creator.geterrordescription().startsWith( "Signature" ) );
		assertFalse( creator.doverify( token, "HS256", claims( 11 ), options ) );
		assertTrue( creator.geterrordescription().startsWith( "Private claim" ) );

		SdtJWTOptions otherIssuer = hmacOptions();
		// A second iss value makes these options expect an issuer the token does not carry.
		otherIssuer.addregisteredclaim( "iss", "someone else" );
		assertFalse( creator.doverifysignature( token, "HS256", otherIssuer ) );
		assertTrue( creator.geterrordescription().startsWith( "Registered" ) );

		SdtRevocationList revoked = new SdtRevocationList();
		revoked.addidtorevocationlist( "token-1" );
		// Revocation matches the token's jti, token-1; once the list is removed below, the same
		// token passes again.
		options.addrevocationlist( revoked );
		assertFalse( creator.doverifysignature( token, "HS256", options ) );
		assertTrue( creator.geterrordescription().startsWith( "Revocation" ) );
		options.detelerevocationlist();
		assertTrue( creator.doverifysignature( token, "HS256", options ) );

		SdtJWTOptions expired = hmacOptions();
		// exp 30 seconds in the past; doverifysignature checks it without any private claims.
		assertTrue( expired.addregisteredclaim( "exp", timestamps.create( dates.currentminusseconds( 30 ) ) ) );
		String expiredToken = creator.docreate( "HS256", new SdtPrivateClaims(), expired );
		assertFalse( creator.doverifysignature( expiredToken, "HS256", expired ) );
		assertTrue( creator.geterrordescription().contains( "exp" ) );
		// The tolerance must be a number of seconds as text; two minutes is refused, and the next
		// line shows the options still hold the earlier exp.
		assertFalse( expired.addcustomtimevalidationclaim( "exp", timestamps.create( dates.currentplusseconds( 600 ) ), "two minutes" ) );
		assertFalse( creator.doverifysignature( creator.docreate( "HS256", new SdtPrivateClaims(), expired ), "HS256", expired ), "a failed call keeps the exp set before" );
		SdtJWTOptions tolerant = hmacOptions();
		// The same exp 30 seconds ago but with a 120-second tolerance, so the already expired
		// token passes.
		assertTrue( tolerant.addcustomtimevalidationclaim( "exp", timestamps.create( dates.currentminusseconds( 30 ) ), "120" ) );
		assertTrue( creator.doverifysignature( expiredToken, "HS256", tolerant ), creator.geterrordescription() );

		SdtJWTOptions notYet = hmacOptions();
		// nbf 600 seconds ahead makes a freshly made token not yet valid.
		notYet.addregisteredclaim( "nbf", timestamps.create( dates.currentplusseconds( 600 ) ) );
		assertFalse( creator.doverifysignature( creator.docreate( "HS256", new SdtPrivateClaims(), notYet ), "HS256", notYet ) );
		assertTrue( creator.geterrordescription().contains( "nbf" ) );
	}

	@Test
	void errors()
	{
		SdtJWTCreator creator = new SdtJWTCreator();
		// Malformed input returns false with the error set rather than throwing, as in the cases
		// below.
		assertFalse( creator.doverify( "not.a-token", "HS256", new SdtPrivateClaims(), hmacOptions() ) );
		assertTrue( creator.haserror(), "malformed token" );
		assertEquals( "", creator.getpayload( "abc" ) );
		assertTrue( creator.haserror() );
		assertEquals( "", creator.docreate( "HS999", new SdtPrivateClaims(), hmacOptions() ) );
		assertTrue( creator.haserror(), "unknown algorithm" );
		// hmacOptions holds only a secret, so RS256 has no private key to sign with.
		assertEquals( "", creator.docreate( "RS256", new SdtPrivateClaims(), hmacOptions() ) );
		assertTrue( creator.haserror(), "no private key" );
		assertEquals( "", creator.docreatefromjson( "HS256", "[1, 2]", hmacOptions() ) );
		assertTrue( creator.haserror(), "JSON that is not an object" );
		assertFalse( creator.doverify( "eyJ0eXAiOiJKV1QifQ.eyJzdWIiOiJhIn0.c2ln", "HS256", new SdtPrivateClaims(), hmacOptions() ) );
		// The code comes from geterrorcode, separate from the description, and JW010 is what this
		// header must produce.
		assertEquals( "JW010", creator.geterrorcode(), "a header with no alg" );
		SdtJWTOptions typed = hmacOptions();
		// A typ other than JWT, given through the options, must not break verification with those
		// same options.
		typed.addheaderparameter( "typ", "at+jwt" );
		assertTrue( creator.doverify( creator.docreate( "HS256", new SdtPrivateClaims(), typed ), "HS256", new SdtPrivateClaims(), typed ), "the options' own typ" );

		SdtUnixTimestampCreator timestamps = new SdtUnixTimestampCreator();
		// Dashes instead of slashes: the date form must match exactly.
		assertEquals( "", timestamps.create( "2023-11-14 22:13:20" ) );
		assertTrue( timestamps.haserror(), "a date in another form" );

		SdtJWTOptions options = new SdtJWTOptions();
		// xyz is not an accepted registered claim name, and exp needs a numeric time.
		assertFalse( options.addregisteredclaim( "xyz", "1" ) );
		assertTrue( options.haserror(), "unknown registered claim" );
		assertFalse( options.addregisteredclaim( "exp", "tomorrow" ) );
		assertTrue( options.haserror(), "a time that is not a number" );
		// An empty claim name is refused.
		assertFalse( new SdtPrivateClaims().setclaim( "", "value" ) );
	}
}
