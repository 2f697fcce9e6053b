/*
 * Derives key bytes from a password encoded by CryptographyEncodingUtil and a hexadecimal salt,
 * using BouncyCastle's scrypt, bcrypt and Argon2, and returns them in Base64. Each method checks
 * its inputs first and reports PD codes. Parameters the library rejects with
 * IllegalArgumentException are caught and reported too. The default methods fix the costs and call
 * the full ones.
 */
package com.genexus.cryptography.passwordDerivation;

import java.util.Base64;

import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.generators.BCrypt;
import org.bouncycastle.crypto.generators.SCrypt;
import org.bouncycastle.crypto.params.Argon2Parameters;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * Keys derived from passwords with scrypt, bcrypt and Argon2; salts in hexadecimal, results in
 * Base64.
 */
public class PasswordDerivation extends ErrorState
{
	public String doGenerateSCrypt( String password, String salt, int CPUCost, int blockSize, int parallelization, int keyLength )
	{
		clearError();
		if ( !HexaEncoder.isHex( salt ) )
		{
			return failText( "PD001", "The salt is not hexadecimal" );
		}
		try
		{
			// SCrypt.generate throws IllegalArgumentException for parameters it rejects, such as a
			// CPUCost that is not a power of 2, for example 1000.
			return Base64.getEncoder().encodeToString( SCrypt.generate( CryptographyEncodingUtil.getBytes( password ), HexaEncoder.fromHex( salt ), CPUCost, blockSize, parallelization, keyLength ) );
		}
		catch ( IllegalArgumentException e )
		{
			return failText( "PD002", "Invalid scrypt parameters: " + e.getMessage() );
		}
	}

	public String doGenerateDefaultSCrypt( String password, String salt )
	{
		// N 16384, r 8, p 1 and a 32-byte key.
		return doGenerateSCrypt( password, salt, 16384, 8, 1, 32 );
	}

	public String doGenerateBcrypt( String password, String salt, int cost )
	{
		clearError();
		// BCrypt takes a 16-byte salt, which is 32 hex characters.
		if ( !HexaEncoder.isHex( salt ) || salt.length() != 32 )
		{
			return failText( "PD001", "The salt must be 16 bytes in hexadecimal" );
		}
		if ( cost < 4 || cost > 31 )
		{
			return failText( "PD003", "The bcrypt cost must be from 4 to 31: " + cost );
		}
		try
		{
			// The raw bytes from BCrypt.generate are encoded; cost and salt are not part of the
			// output, so the caller must keep them.
			return Base64.getEncoder().encodeToString( BCrypt.generate( CryptographyEncodingUtil.getBytes( password ), HexaEncoder.fromHex( salt ), cost ) );
		}
		catch ( IllegalArgumentException e )
		{
			// BCrypt.generate refuses an over-long password with this exception.
			return failText( "PD004", "Invalid bcrypt password: " + e.getMessage() );
		}
	}

	public String doGenerateDefaultBcrypt( String password, String salt )
	{
		// Cost 6 means 2^6 = 64 rounds of the expensive key setup.
		return doGenerateBcrypt( password, salt, 6 );
	}

	public String doGenerateArgon2( String argon2Version, String argon2HashType, int iterations, int memory, int parallelism, String password, String salt, int hashLength )
	{
		clearError();
		int version;
		// Version and type names are matched exactly after trimming; a null name falls to the
		// default error.
		switch ( argon2Version == null ? "" : argon2Version.trim() )
		{
			case "ARGON2_VERSION_10": version = Argon2Parameters.ARGON2_VERSION_10; break;
			case "ARGON2_VERSION_13": version = Argon2Parameters.ARGON2_VERSION_13; break;
			default: return failText( "PD005", "Unknown Argon2 version: " + argon2Version );
		}
		int type;
		switch ( argon2HashType == null ? "" : argon2HashType.trim() )
		{
			case "ARGON2_d": type = Argon2Parameters.ARGON2_d; break;
			case "ARGON2_i": type = Argon2Parameters.ARGON2_i; break;
			case "ARGON2_id": type = Argon2Parameters.ARGON2_id; break;
			default: return failText( "PD006", "Unknown Argon2 type: " + argon2HashType );
		}
		if ( !HexaEncoder.isHex( salt ) )
		{
			return failText( "PD001", "The salt is not hexadecimal" );
		}
		// Memory is in KiB and must cover 8 KiB a lane: with parallelism 4, memory must be at
		// least 32.
		if ( iterations < 1 || parallelism < 1 || memory < 8 * parallelism || hashLength < 4 )
		{
			return failText( "PD007", "Invalid Argon2 parameters: iterations and parallelism at least 1, memory at least 8 KiB a lane, hash length at least 4" );
		}
		Argon2BytesGenerator generator = new Argon2BytesGenerator();
		try
		{
			generator.init( new Argon2Parameters.Builder( type ).withVersion( version ).withIterations( iterations ).withMemoryAsKB( memory ).withParallelism( parallelism ).withSalt( HexaEncoder.fromHex( salt ) ).build() );
		}
		catch ( IllegalArgumentException e )
		{
			return failText( "PD007", "Invalid Argon2 parameters: " + e.getMessage() );
		}
		// The array's length decides how many bytes generateBytes writes, so hashLength sets the
		// output size.
		byte[] hash = new byte[hashLength];
		generator.generateBytes( CryptographyEncodingUtil.getBytes( password ), hash );
		return Base64.getEncoder().encodeToString( hash );
	}
}
