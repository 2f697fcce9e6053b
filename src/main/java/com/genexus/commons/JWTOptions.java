package com.genexus.commons;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.genexus.JWT.utils.RevocationList;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.commons.PublicKey;
import com.genexus.securityapicommons.keys.CertificateX509;
import com.genexus.securityapicommons.keys.PrivateKeyManager;

/**
 * What a token is created and verified with: registered, public and header claims, the time
 * tolerances, the keys and secret, and the revocation list.
 */
public class JWTOptions extends ErrorState
{
	/**
	 * These seven names are the only registered claims accepted. The last three also take
	 * tolerances.
	 */
	private static final Set<String> REGISTERED = Set.of( "iss", "sub", "aud", "jti", "exp", "nbf", "iat" );
	private static final Set<String> TIMES = Set.of( "exp", "nbf", "iat" );

	private final Map<String, Object> registeredClaims = new LinkedHashMap<>();
	private final Map<String, Long> tolerances = new LinkedHashMap<>();
	private final Map<String, String> publicClaims = new LinkedHashMap<>();
	private final Map<String, String> headerParameters = new LinkedHashMap<>();
	private String secret = "";
	private PrivateKeyManager privateKey;
	private CertificateX509 certificate;
	private PublicKey publicKey;
	private RevocationList revocationList;

	/** iss, sub, aud and jti as text; exp, nbf and iat as Unix seconds given as text. */
	public boolean addRegisteredClaim( String key, String value )
	{
		clearError();
		String name = key == null ? "" : key.trim();
		if ( !REGISTERED.contains( name ) )
		{
			return fail( "JO001", "Unknown registered claim: " + key );
		}
		if ( TIMES.contains( name ) )
		{
			// Time claims are stored as Long, so the token carries numbers. For example, " 60 " is
			// stored as 60L.
			Long seconds = seconds( value );
			if ( seconds == null )
			{
				// Text that fails to parse leaves the stored claim unchanged, with JO002 set.
				return false;
			}
			registeredClaims.put( name, seconds );
		}
		else
		{
			registeredClaims.put( name, value );
		}
		return true;
	}

	/** exp, nbf or iat, with the seconds of tolerance allowed when that claim is checked. */
	public boolean addCustomTimeValidationClaim( String key, String value, String customTime )
	{
		clearError();
		String name = key == null ? "" : key.trim();
		if ( !TIMES.contains( name ) )
		{
			return fail( "JO003", "Not a time claim: " + key );
		}
		// Both the tolerance and the value must parse before anything is stored, so a failed call
		// changes nothing.
		Long tolerance = seconds( customTime );
		if ( tolerance == null || !addRegisteredClaim( name, value ) )
		{
			return false;
		}
		tolerances.put( name, tolerance );
		return true;
	}

	public boolean addPublicClaim( String key, String value )
	{
		clearError();
		if ( key == null || key.trim().isEmpty() )
		{
			return fail( "JO004", "The claim key is empty" );
		}
		// A later value for the same trimmed key replaces the earlier one.
		publicClaims.put( key.trim(), value );
		return true;
	}

	public void addHeaderParameter( String name, String value )
	{
		// The name and value are kept as given, untrimmed. Verification compares each one with the
		// token's header.
		headerParameters.put( name, value );
	}

	/** The HMAC key, in hexadecimal. */
	public void setSecret( String secret )
	{
		this.secret = secret;
	}

	public void setPrivateKey( PrivateKeyManager privateKey )
	{
		this.privateKey = privateKey;
	}

	public void setCertificate( CertificateX509 certificate )
	{
		this.certificate = certificate;
	}

	public void setPublicKey( PublicKey publicKey )
	{
		this.publicKey = publicKey;
	}

	public void addRevocationList( RevocationList revocationList )
	{
		this.revocationList = revocationList;
	}

	public void deteleRevocationList()
	{
		// After this, no token id counts as revoked.
		revocationList = null;
	}

	public Map<String, Object> registeredClaims()
	{
		// Returns the live map, so a caller that changes it changes these options.
		return registeredClaims;
	}

	/** The tolerance in seconds for a time claim, 0 when none was set. */
	public long tolerance( String key )
	{
		return tolerances.getOrDefault( key, 0L );
	}

	public Map<String, String> publicClaims()
	{
		return publicClaims;
	}

	public Map<String, String> headerParameters()
	{
		return headerParameters;
	}

	public String secret()
	{
		return secret;
	}

	public PrivateKeyManager privateKey()
	{
		return privateKey;
	}

	/** The key that verifies: the certificate's when one is set, else the public key's. */
	public java.security.PublicKey verificationKey()
	{
		// A certificate whose key reads null falls back to the public key.
		if ( certificate != null && certificate.getPublicKey() != null )
		{
			return certificate.getPublicKey();
		}
		return publicKey == null ? null : publicKey.getPublicKey();
	}

	public boolean isRevoked( String id )
	{
		// False when there is no list or no id, so tokens without jti are never refused.
		return revocationList != null && id != null && revocationList.isInRevocationList( id );
	}

	private Long seconds( String value )
	{
		try
		{
			// Surrounding blanks are allowed. Decimals, empty text and null are refused.
			return Long.valueOf( value.trim() );
		}
		catch ( NumberFormatException | NullPointerException e )
		{
			setError( "JO002", "Not a number of seconds: " + value );
			return null;
		}
	}
}
