/*
 * Maps hash names to BouncyCastle digest constructors and runs a digest over bytes in one pass.
 * doHash encodes text with the process-wide encoding from CryptographyEncodingUtil and returns the
 * digest in hexadecimal. The static getDigest and digest serve the signing, checksum and MAC
 * classes. An unknown name is reported as HA001 by doHash and as null by getDigest.
 */
package com.genexus.cryptography.hash;

import java.util.Map;
import java.util.function.Supplier;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.*;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * Hashes text with the digest named; holds the one mapping from hash names to digests that the
 * MAC, signing and cipher classes use.
 */
public class Hashing extends ErrorState
{
	/**
	 * Suppliers are stored rather than shared instances because a Digest holds running state, so
	 * each getDigest call gets its own and callers cannot mix input. Keys match exactly after
	 * trimming; the SHA3 names use a hyphen while the others use underscores.
	 */
	private static final Map<String, Supplier<Digest>> DIGESTS = Map.ofEntries(
			Map.entry( "MD5", MD5Digest::new ),
			Map.entry( "SHA1", SHA1Digest::new ),
			Map.entry( "SHA224", SHA224Digest::new ),
			Map.entry( "SHA256", SHA256Digest::new ),
			Map.entry( "SHA384", SHA384Digest::new ),
			Map.entry( "SHA512", SHA512Digest::new ),
			Map.entry( "BLAKE2B_224", () -> new Blake2bDigest( 224 ) ),
			Map.entry( "BLAKE2B_256", () -> new Blake2bDigest( 256 ) ),
			Map.entry( "BLAKE2B_384", () -> new Blake2bDigest( 384 ) ),
			Map.entry( "BLAKE2B_512", () -> new Blake2bDigest( 512 ) ),
			Map.entry( "BLAKE2S_128", () -> new Blake2sDigest( 128 ) ),
			Map.entry( "BLAKE2S_160", () -> new Blake2sDigest( 160 ) ),
			Map.entry( "BLAKE2S_224", () -> new Blake2sDigest( 224 ) ),
			Map.entry( "BLAKE2S_256", () -> new Blake2sDigest( 256 ) ),
			Map.entry( "GOST3411_2012_256", GOST3411_2012_256Digest::new ),
			Map.entry( "GOST3411_2012_512", GOST3411_2012_512Digest::new ),
			Map.entry( "GOST3411", GOST3411Digest::new ),
			Map.entry( "KECCAK_224", () -> new KeccakDigest( 224 ) ),
			Map.entry( "KECCAK_256", () -> new KeccakDigest( 256 ) ),
			Map.entry( "KECCAK_288", () -> new KeccakDigest( 288 ) ),
			Map.entry( "KECCAK_384", () -> new KeccakDigest( 384 ) ),
			Map.entry( "KECCAK_512", () -> new KeccakDigest( 512 ) ),
			Map.entry( "MD2", MD2Digest::new ),
			Map.entry( "MD4", MD4Digest::new ),
			Map.entry( "RIPEMD128", RIPEMD128Digest::new ),
			Map.entry( "RIPEMD160", RIPEMD160Digest::new ),
			Map.entry( "RIPEMD256", RIPEMD256Digest::new ),
			Map.entry( "RIPEMD320", RIPEMD320Digest::new ),
			Map.entry( "SHA3-224", () -> new SHA3Digest( 224 ) ),
			Map.entry( "SHA3-256", () -> new SHA3Digest( 256 ) ),
			Map.entry( "SHA3-384", () -> new SHA3Digest( 384 ) ),
			Map.entry( "SHA3-512", () -> new SHA3Digest( 512 ) ),
			Map.entry( "SHAKE_128", () -> new SHAKEDigest( 128 ) ),
			Map.entry( "SHAKE_256", () -> new SHAKEDigest( 256 ) ),
			Map.entry( "SM3", SM3Digest::new ),
			Map.entry( "TIGER", TigerDigest::new ),
			Map.entry( "WHIRLPOOL", WhirlpoolDigest::new ) );

	public String doHash( String hashAlgorithm, String txtToHash )
	{
		clearError();
		Digest digest = getDigest( hashAlgorithm );
		if ( digest == null )
		{
			return failText( "HA001", "Unknown hash algorithm: " + hashAlgorithm );
		}
		// The hex text is that of the raw digest bytes, 64 characters for SHA256.
		return HexaEncoder.toHex( digest( digest, CryptographyEncodingUtil.getBytes( txtToHash ) ) );
	}

	/** A new digest for a hash name, or null for NONE and unknown names. */
	public static Digest getDigest( String hashAlgorithm )
	{
		// A null name is treated like an unknown one rather than reaching trim.
		Supplier<Digest> digest = hashAlgorithm == null ? null : DIGESTS.get( hashAlgorithm.trim() );
		return digest == null ? null : digest.get();
	}

	public static byte[] digest( Digest digest, byte[] input )
	{
		// The whole input goes in one update, then doFinal writes the result and resets the
		// digest.
		digest.update( input, 0, input.length );
		// The size comes from the digest itself, for example 32 bytes for SHA256 and 28 for
		// BLAKE2B_224.
		byte[] output = new byte[digest.getDigestSize()];
		digest.doFinal( output, 0 );
		return output;
	}
}
