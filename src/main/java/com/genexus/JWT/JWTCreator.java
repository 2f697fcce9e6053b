/*
 * Creates, verifies and reads signed JSON Web Tokens, with auth0's JWT library doing the encoding
 * and signing. doCreate and doCreateFromJSON turn the private claims into a map and pass it to
 * create. create merges those claims with the options into a header and payload, then signs with
 * the Algorithm that algorithm() builds from the options' secret or key. The three verify entry
 * points differ only in how far verify goes: signature only, then registered, public, header, time
 * and revocation checks, and finally the private claims. Each public method clears the inherited
 * error state first, and any failure leaves an error code there.
 */
package com.genexus.JWT;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTCreationException;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.exceptions.SignatureVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.genexus.JWT.claims.PrivateClaims;
import com.genexus.commons.JWTOptions;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * Creates signed JSON Web Tokens (HS, RS and ES with 256, 384 or 512 bits) from private claims and
 * options, verifies them against the options, and reads their parts.
 */
public class JWTCreator extends ErrorState
{
	public String doCreate( String algorithm, PrivateClaims privateClaims, JWTOptions options )
	{
		clearError();
		// A null privateClaims throws here, because this path catches nothing before create.
		return create( algorithm, privateClaims.toMap(), options );
	}

	public String doCreateFromJSON( String algorithm, String json, JWTOptions options )
	{
		clearError();
		Map<String, Object> claims;
		try
		{
			// The catch takes NullPointerException as well as parse errors, so bad or missing text
			// gives JW002 and "" instead of an exception.
			claims = new JSONObject( json ).toMap();
		}
		catch ( JSONException | NullPointerException e )
		{
			return failText( "JW002", "The private claims are not a JSON object: " + e.getMessage() );
		}
		return create( algorithm, claims, options );
	}

	public boolean doVerify( String token, String expectedAlgorithm, PrivateClaims privateClaims, JWTOptions options )
	{
		// Passes the private claims and true, so every check in verify runs.
		return verify( token, expectedAlgorithm, privateClaims, options, true );
	}

	public boolean doVerifySignature( String token, String expectedAlgorithm, JWTOptions options )
	{
		// A null private claims with true runs every check except the private-claim comparison at
		// the end of verify.
		return verify( token, expectedAlgorithm, null, options, true );
	}

	public boolean doVerifyJustSignature( String token, String expectedAlgorithm, JWTOptions options )
	{
		// false makes verify return right after the signature check, skipping all claim, time and
		// revocation checks.
		return verify( token, expectedAlgorithm, null, options, false );
	}

	public String getHeader( String token )
	{
		clearError();
		DecodedJWT decoded = decode( token );
		// Gives the header as JSON text, or "" with JW006 set when the token cannot be decoded.
		return decoded == null ? "" : new String( Base64.getUrlDecoder().decode( decoded.getHeader() ), StandardCharsets.UTF_8 );
	}

	public String getPayload( String token )
	{
		clearError();
		DecodedJWT decoded = decode( token );
		return decoded == null ? "" : new String( Base64.getUrlDecoder().decode( decoded.getPayload() ), StandardCharsets.UTF_8 );
	}

	public String getTokenID( String token )
	{
		clearError();
		DecodedJWT decoded = decode( token );
		// Gives "" both for a malformed token and for a token without a jti claim.
		return decoded == null || decoded.getId() == null ? "" : decoded.getId();
	}

	private String create( String algorithm, Map<String, Object> privateClaims, JWTOptions options )
	{
		// algorithm() has already set JW001, JW004 or JW005 when it returns null.
		Algorithm signer = algorithm( algorithm, options, true );
		if ( signer == null )
		{
			return "";
		}
		// The options' maps are copied, so signing never changes them, and putIfAbsent keeps a typ
		// the caller set.
		Map<String, Object> header = new LinkedHashMap<>( options.headerParameters() );
		header.putIfAbsent( "typ", "JWT" );
		// Later puts win on a shared key: registered claims, then public claims, then private
		// claims. For example, a public "sub" replaces a registered "sub".
		Map<String, Object> payload = new LinkedHashMap<>( options.registeredClaims() );
		payload.putAll( options.publicClaims() );
		privateClaims.forEach( ( key, value ) -> payload.put( key, normalize( value ) ) );
		try
		{
			return JWT.create().withHeader( header ).withPayload( payload ).sign( signer );
		}
		catch ( JWTCreationException | IllegalArgumentException e )
		{
			return failText( "JW003", "Cannot create the token: " + e.getMessage() );
		}
	}

	private boolean verify( String token, String expectedAlgorithm, PrivateClaims privateClaims, JWTOptions options, boolean claims )
	{
		clearError();
		DecodedJWT decoded = decode( token );
		if ( decoded == null )
		{
			return false;
		}
		// The verifier is built from the expected name, not from the token's alg header, and a
		// mismatch fails before any key is touched. For example, expected "RS256" against a token
		// whose alg is "HS256" gives JW010.
		if ( expectedAlgorithm == null || !expectedAlgorithm.trim().equals( decoded.getAlgorithm() ) )
		{
			return fail( "JW010", "Algorithm check failed: the token's is " + decoded.getAlgorithm() );
		}
		Algorithm verifier = algorithm( expectedAlgorithm, options, false );
		if ( verifier == null )
		{
			return false;
		}
		try
		{
			verifier.verify( decoded );
		}
		catch ( SignatureVerificationException e )
		{
			return fail( "JW011", "Signature check failed" );
		}
		// doVerifyJustSignature stops here.
		if ( !claims )
		{
			return true;
		}
		for ( Map.Entry<String, Object> claim : options.registeredClaims().entrySet() )
		{
			// Only text values are compared here (iss, sub, aud, jti). The time claims are stored
			// as Long and skip this loop. A claim missing from the token reads as null and so
			// fails.
			if ( claim.getValue() instanceof String && !claim.getValue().equals( decoded.getClaim( claim.getKey() ).asString() ) )
			{
				return fail( "JW012", "Registered claim check failed: " + claim.getKey() );
			}
		}
		for ( Map.Entry<String, String> claim : options.publicClaims().entrySet() )
		{
			if ( !claim.getValue().equals( decoded.getClaim( claim.getKey() ).asString() ) )
			{
				return fail( "JW013", "Public claim check failed: " + claim.getKey() );
			}
		}
		for ( Map.Entry<String, String> parameter : options.headerParameters().entrySet() )
		{
			if ( !parameter.getValue().equals( decoded.getHeaderClaim( parameter.getKey() ).asString() ) )
			{
				return fail( "JW014", "Header parameter check failed: " + parameter.getKey() );
			}
		}
		// Token times are Unix seconds, so the clock is cut to whole seconds. The checks below
		// read the token's own exp, nbf and iat; the options supply only the tolerances.
		long now = System.currentTimeMillis() / 1000;
		Long exp = decoded.getClaim( "exp" ).asLong();
		// Example: with exp=1000 and a tolerance of 30, the check fails from now=1030 on and
		// passes at 1029.
		if ( exp != null && now >= exp + options.tolerance( "exp" ) )
		{
			return fail( "JW015", "Time check failed: the token expired (exp)" );
		}
		Long nbf = decoded.getClaim( "nbf" ).asLong();
		// Example: with nbf=1000 and a tolerance of 10, now=990 passes and now=989 fails.
		if ( nbf != null && now + options.tolerance( "nbf" ) < nbf )
		{
			return fail( "JW016", "Time check failed: the token is not valid yet (nbf)" );
		}
		Long iat = decoded.getClaim( "iat" ).asLong();
		if ( iat != null && now + options.tolerance( "iat" ) < iat )
		{
			return fail( "JW017", "Time check failed: the token is issued in the future (iat)" );
		}
		// A token without a jti is never treated as revoked.
		if ( options.isRevoked( decoded.getId() ) )
		{
			return fail( "JW018", "Revocation check failed: the token id is revoked" );
		}
		if ( privateClaims != null )
		{
			// The payload is parsed again as plain JSON, so values are compared as JSON types
			// through same(), not as auth0 claim types.
			Map<String, Object> payload = new JSONObject( new String( Base64.getUrlDecoder().decode( decoded.getPayload() ), StandardCharsets.UTF_8 ) ).toMap();
			for ( Map.Entry<String, Object> claim : privateClaims.toMap().entrySet() )
			{
				// Only the expected keys are checked, so extra private claims in the token are
				// allowed.
				if ( !payload.containsKey( claim.getKey() ) || !same( claim.getValue(), payload.get( claim.getKey() ) ) )
				{
					return fail( "JW019", "Private claim check failed: " + claim.getKey() );
				}
			}
		}
		return true;
	}

	/** The algorithm with the options' key for signing or verifying, or null with the error set. */
	private Algorithm algorithm( String name, JWTOptions options, boolean signing )
	{
		String algorithm = name == null ? "" : name.trim();
		// String.matches needs the whole text to match, so lowercase "hs256" or "HS256X" gives
		// JW001.
		if ( !algorithm.matches( "(HS|RS|ES)(256|384|512)" ) )
		{
			setError( "JW001", "Unknown algorithm: " + name );
			return null;
		}
		// For example, "ES384" gives 384.
		int bits = Integer.parseInt( algorithm.substring( 2 ) );
		if ( algorithm.startsWith( "HS" ) )
		{
			if ( !HexaEncoder.isHex( options.secret() ) )
			{
				setError( "JW004", "The options hold no secret in hexadecimal for " + algorithm );
				return null;
			}
			byte[] secret = HexaEncoder.fromHex( options.secret() );
			return bits == 256 ? Algorithm.HMAC256( secret ) : bits == 384 ? Algorithm.HMAC384( secret ) : Algorithm.HMAC512( secret );
		}
		// Signing uses the private key. Verifying uses verificationKey(), which prefers the
		// certificate's key over the public key.
		Key key = signing ? ( options.privateKey() == null ? null : options.privateKey().getPrivateKey() ) : options.verificationKey();
		// The key family must match the name, so an EC key with an RS name falls through to JW005.
		// auth0 gets the one key present and null for the other.
		if ( algorithm.startsWith( "RS" ) && ( key instanceof RSAPrivateKey || key instanceof RSAPublicKey ) )
		{
			RSAPublicKey publicKey = key instanceof RSAPublicKey ? (RSAPublicKey) key : null;
			RSAPrivateKey privateKey = key instanceof RSAPrivateKey ? (RSAPrivateKey) key : null;
			return bits == 256 ? Algorithm.RSA256( publicKey, privateKey ) : bits == 384 ? Algorithm.RSA384( publicKey, privateKey ) : Algorithm.RSA512( publicKey, privateKey );
		}
		if ( algorithm.startsWith( "ES" ) && ( key instanceof ECPrivateKey || key instanceof ECPublicKey ) )
		{
			ECPublicKey publicKey = key instanceof ECPublicKey ? (ECPublicKey) key : null;
			ECPrivateKey privateKey = key instanceof ECPrivateKey ? (ECPrivateKey) key : null;
			return bits == 256 ? Algorithm.ECDSA256( publicKey, privateKey ) : bits == 384 ? Algorithm.ECDSA384( publicKey, privateKey ) : Algorithm.ECDSA512( publicKey, privateKey );
		}
		setError( "JW005", "The options hold no " + ( signing ? "private" : "public" ) + " key for " + algorithm );
		return null;
	}

	private DecodedJWT decode( String token )
	{
		try
		{
			// JWT.decode only parses the token. The signature is checked later, in verify.
			return JWT.decode( token );
		}
		catch ( JWTDecodeException | NullPointerException e )
		{
			setError( "JW006", "Malformed token: " + e.getMessage() );
			return null;
		}
	}

	/** JSON numbers as the claim types a token takes: whole ones as Long, others as Double. */
	private static Object normalize( Object value )
	{
		// Maps are rebuilt with their keys cast to String, and each value is normalized in turn.
		if ( value instanceof Map )
		{
			Map<String, Object> map = new LinkedHashMap<>();
			( (Map<?, ?>) value ).forEach( ( key, item ) -> map.put( (String) key, normalize( item ) ) );
			return map;
		}
		if ( value instanceof List )
		{
			return ( (List<?>) value ).stream().map( JWTCreator::normalize ).toList();
		}
		if ( value instanceof BigDecimal || value instanceof java.math.BigInteger )
		{
			Number number = (Number) value;
			// Example: BigDecimal 3.0 strips to 3 with scale 0 and becomes Long 3, while 2.5 keeps
			// scale 1 and becomes Double 2.5.
			return new BigDecimal( number.toString() ).stripTrailingZeros().scale() <= 0 ? (Object) number.longValue() : (Object) number.doubleValue();
		}
		return value;
	}

	/** Equal values, numbers by value and nested claims in depth. */
	private static boolean same( Object expected, Object actual )
	{
		if ( expected instanceof Number && actual instanceof Number )
		{
			// Numbers are compared by decimal value across types: Integer 5 equals Long 5, and
			// Double 5.0 equals Integer 5, since compareTo ignores scale.
			return new BigDecimal( expected.toString() ).compareTo( new BigDecimal( actual.toString() ) ) == 0;
		}
		if ( expected instanceof Map && actual instanceof Map )
		{
			Map<?, ?> expectedMap = (Map<?, ?>) expected;
			Map<?, ?> actualMap = (Map<?, ?>) actual;
			// Nested maps must have the same size and matching values for every key. Lists and all
			// other values fall to Objects.equals.
			return expectedMap.size() == actualMap.size() && expectedMap.entrySet().stream().allMatch( entry -> actualMap.containsKey( entry.getKey() ) && same( entry.getValue(), actualMap.get( entry.getKey() ) ) );
		}
		return Objects.equals( expected, actual );
	}
}
