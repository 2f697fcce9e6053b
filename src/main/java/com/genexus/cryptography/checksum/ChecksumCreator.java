/*
 * Computes a CRC or a digest over bytes taken from an input given in one of five forms. Each CRC
 * runs through one bitwise routine driven by a Crc record and prints as uppercase hex zero-padded
 * to its width; digests go through Hashing and HexaEncoder. generateChecksum checks the algorithm
 * name before it reads the input. verifyChecksum reruns it and compares case-insensitively.
 */
package com.genexus.cryptography.checksum;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bouncycastle.crypto.Digest;

import com.genexus.cryptography.config.CryptographyEncodingUtil;
import com.genexus.cryptography.hash.Hashing;
import com.genexus.securityapicommons.commons.ErrorState;
import com.genexus.securityapicommons.encoders.HexaEncoder;

/**
 * CRC checksums by their catalogue parameters, and MD5, SHA1, SHA256 and SHA512 digests, of an
 * input given as Base64, hex, text, ASCII text or a file path.
 */
public class ChecksumCreator extends ErrorState
{
	/** A CRC's catalogue parameters. */
	private record Crc( int width, long polynomial, long init, boolean reflectIn, boolean reflectOut, long xorOut )
	{
	}

	/**
	 * Every polynomial is written in normal, unreflected form, and reflectIn and reflectOut decide
	 * bit order, so reflected CRCs such as CRC32 still run the MSB-first loop. Widths are 8, 16 or
	 * 32, which keeps width/4 a whole digit count.
	 */
	private static final Map<String, Crc> CRCS = Map.ofEntries(
			Map.entry( "CRC8", new Crc( 8, 0x07, 0x00, false, false, 0x00 ) ),
			Map.entry( "CRC8_CDMA2000", new Crc( 8, 0x9B, 0xFF, false, false, 0x00 ) ),
			Map.entry( "CRC8_DARC", new Crc( 8, 0x39, 0x00, true, true, 0x00 ) ),
			Map.entry( "CRC8_DVB_S2", new Crc( 8, 0xD5, 0x00, false, false, 0x00 ) ),
			Map.entry( "CRC8_EBU", new Crc( 8, 0x1D, 0xFF, true, true, 0x00 ) ),
			Map.entry( "CRC8_I_CODE", new Crc( 8, 0x1D, 0xFD, false, false, 0x00 ) ),
			Map.entry( "CRC8_ITU", new Crc( 8, 0x07, 0x00, false, false, 0x55 ) ),
			Map.entry( "CRC8_MAXIM", new Crc( 8, 0x31, 0x00, true, true, 0x00 ) ),
			Map.entry( "CRC8_ROHC", new Crc( 8, 0x07, 0xFF, true, true, 0x00 ) ),
			Map.entry( "CRC8_WCDMA", new Crc( 8, 0x9B, 0x00, true, true, 0x00 ) ),
			Map.entry( "CRC16_AUG_CCITT", new Crc( 16, 0x1021, 0x1D0F, false, false, 0x0000 ) ),
			Map.entry( "CRC16_CCITT_FALSE", new Crc( 16, 0x1021, 0xFFFF, false, false, 0x0000 ) ),
			Map.entry( "CRC16_ARC", new Crc( 16, 0x8005, 0x0000, true, true, 0x0000 ) ),
			Map.entry( "CRC16_BUYPASS", new Crc( 16, 0x8005, 0x0000, false, false, 0x0000 ) ),
			Map.entry( "CRC16_CDMA2000", new Crc( 16, 0xC867, 0xFFFF, false, false, 0x0000 ) ),
			Map.entry( "CRC16_DDS_110", new Crc( 16, 0x8005, 0x800D, false, false, 0x0000 ) ),
			Map.entry( "CRC16_DECT_R", new Crc( 16, 0x0589, 0x0000, false, false, 0x0001 ) ),
			Map.entry( "CRC16_DECT_X", new Crc( 16, 0x0589, 0x0000, false, false, 0x0000 ) ),
			Map.entry( "CRC16_DNP", new Crc( 16, 0x3D65, 0x0000, true, true, 0xFFFF ) ),
			Map.entry( "CRC16_EN_13757", new Crc( 16, 0x3D65, 0x0000, false, false, 0xFFFF ) ),
			Map.entry( "CRC16_GENIBUS", new Crc( 16, 0x1021, 0xFFFF, false, false, 0xFFFF ) ),
			Map.entry( "CRC16_MAXIM", new Crc( 16, 0x8005, 0x0000, true, true, 0xFFFF ) ),
			Map.entry( "CRC16_MCRF4XX", new Crc( 16, 0x1021, 0xFFFF, true, true, 0x0000 ) ),
			Map.entry( "CRC16_RIELLO", new Crc( 16, 0x1021, 0xB2AA, true, true, 0x0000 ) ),
			Map.entry( "CRC16_T10_DIF", new Crc( 16, 0x8BB7, 0x0000, false, false, 0x0000 ) ),
			Map.entry( "CRC16_TELEDISK", new Crc( 16, 0xA097, 0x0000, false, false, 0x0000 ) ),
			Map.entry( "CRC16_TMS_37157", new Crc( 16, 0x1021, 0x89EC, true, true, 0x0000 ) ),
			Map.entry( "CRC16_USB", new Crc( 16, 0x8005, 0xFFFF, true, true, 0xFFFF ) ),
			Map.entry( "CRC_A", new Crc( 16, 0x1021, 0xC6C6, true, true, 0x0000 ) ),
			Map.entry( "CRC16_KERMIT", new Crc( 16, 0x1021, 0x0000, true, true, 0x0000 ) ),
			Map.entry( "CRC16_MODBUS", new Crc( 16, 0x8005, 0xFFFF, true, true, 0x0000 ) ),
			Map.entry( "CRC16_X_25", new Crc( 16, 0x1021, 0xFFFF, true, true, 0xFFFF ) ),
			Map.entry( "CRC16_XMODEM", new Crc( 16, 0x1021, 0x0000, false, false, 0x0000 ) ),
			Map.entry( "CRC32", new Crc( 32, 0x04C11DB7L, 0xFFFFFFFFL, true, true, 0xFFFFFFFFL ) ),
			Map.entry( "CRC32_BZIP2", new Crc( 32, 0x04C11DB7L, 0xFFFFFFFFL, false, false, 0xFFFFFFFFL ) ),
			Map.entry( "CRC32C", new Crc( 32, 0x1EDC6F41L, 0xFFFFFFFFL, true, true, 0xFFFFFFFFL ) ),
			Map.entry( "CRC32D", new Crc( 32, 0xA833982BL, 0xFFFFFFFFL, true, true, 0xFFFFFFFFL ) ),
			Map.entry( "CRC32_MPEG_2", new Crc( 32, 0x04C11DB7L, 0xFFFFFFFFL, false, false, 0x00000000L ) ),
			Map.entry( "CRC32_POSIX", new Crc( 32, 0x04C11DB7L, 0x00000000L, false, false, 0xFFFFFFFFL ) ),
			Map.entry( "CRC32Q", new Crc( 32, 0x814141ABL, 0x00000000L, false, false, 0x00000000L ) ),
			Map.entry( "CRC32_JAMCRC", new Crc( 32, 0x04C11DB7L, 0xFFFFFFFFL, true, true, 0x00000000L ) ),
			Map.entry( "CRC32_XFER", new Crc( 32, 0x000000AFL, 0x00000000L, false, false, 0x00000000L ) ) );

	/**
	 * Only these four digest names pass the check in generateChecksum, although Hashing knows
	 * more.
	 */
	private static final java.util.Set<String> DIGESTS = java.util.Set.of( "MD5", "SHA1", "SHA256", "SHA512" );

	public String generateChecksum( String input, String inputType, String checksumAlgorithm )
	{
		clearError();
		// Trimming applies to the lookup; the error message keeps the name as given.
		String algorithm = checksumAlgorithm == null ? "" : checksumAlgorithm.trim();
		Crc crc = CRCS.get( algorithm );
		// The name is checked before the input is decoded or read, so an unknown algorithm reports
		// CH001 and leaves a file path unread.
		if ( crc == null && !DIGESTS.contains( algorithm ) )
		{
			return failText( "CH001", "Unknown checksum algorithm: " + checksumAlgorithm );
		}
		byte[] bytes = inputBytes( input, inputType );
		if ( bytes == null )
		{
			return "";
		}
		if ( crc == null )
		{
			Digest digest = Hashing.getDigest( algorithm );
			return HexaEncoder.toHex( Hashing.digest( digest, bytes ) );
		}
		// Digits are width/4, giving 2 for CRC8, 4 for CRC16 and 8 for CRC32, zero-padded: CRC8 of
		// the single byte 0x01 is 0x07 and prints as 07.
		return String.format( "%0" + crc.width() / 4 + "X", calculate( crc, bytes ) );
	}

	public boolean verifyChecksum( String input, String inputType, String checksumAlgorithm, String digest )
	{
		String checksum = generateChecksum( input, inputType, checksumAlgorithm );
		// hasError guards the comparison because the returned text alone does not show whether
		// generateChecksum failed.
		return !hasError() && checksum.equalsIgnoreCase( digest );
	}

	/** The one CRC routine, driven by the catalogue parameters. */
	private static long calculate( Crc crc, byte[] bytes )
	{
		// For width 32, mask is 0xFFFFFFFF and top is 0x80000000; every shift step re-applies the
		// mask, so value stays within width bits.
		long mask = ( 1L << crc.width() ) - 1;
		long top = 1L << ( crc.width() - 1 );
		long value = crc.init();
		for ( byte b : bytes )
		{
			// With reflectIn each byte's bits are reversed, so 0x01 becomes 0x80; the byte is then
			// aligned with the top of the register, shifted left by 8 for width 16 or by 24 for
			// width 32.
			long octet = crc.reflectIn() ? reflect( b & 0xFF, 8 ) : b & 0xFF;
			value ^= octet << ( crc.width() - 8 );
			for ( int bit = 0; bit < 8; bit++ )
			{
				// One division step per bit: when the top bit is set, the shifted register is
				// XORed with the polynomial. Tracing CRC8 on byte 0x01, seven shifts bring it to
				// 0x80, and the eighth gives (0x100 ^ 0x07) & 0xFF = 0x07.
				value = ( ( value & top ) != 0 ? ( value << 1 ) ^ crc.polynomial() : value << 1 ) & mask;
			}
		}
		if ( crc.reflectOut() )
		{
			// The whole register is reversed across its width before xorOut is applied.
			value = reflect( value, crc.width() );
		}
		return ( value ^ crc.xorOut() ) & mask;
	}

	private static long reflect( long value, int width )
	{
		// Long.reverse moves bit 0 to bit 63, and shifting right by 64 - width brings the reversed
		// bits back into the low width bits, so reflect(0x01, 8) = 0x80; the value must fit in
		// width bits.
		return Long.reverse( value ) >>> ( 64 - width );
	}

	/** The bytes the input type names, or null with the error set. */
	private byte[] inputBytes( String input, String inputType )
	{
		// Type names are matched after trimming and are case-sensitive.
		switch ( inputType == null ? "" : inputType.trim() )
		{
			case "BASE64":
				return decodeBase64( input, "CH003", "input" );
			case "HEX":
				// The hex check comes before fromHex, so malformed hex reports CH004.
				if ( !HexaEncoder.isHex( input ) )
				{
					setError( "CH004", "The input is not hexadecimal" );
					return null;
				}
				return HexaEncoder.fromHex( input );
			case "TXT":
				// TXT uses the process-wide encoding set through CryptographyEncodingUtil, while
				// ASCII is fixed; String.getBytes with US_ASCII turns each non-ASCII character
				// into '?'.
				return CryptographyEncodingUtil.getBytes( input );
			case "ASCII":
				return input.getBytes( StandardCharsets.US_ASCII );
			case "LOCAL_FILE":
				// LOCAL_FILE treats the input as a path, handed to readFile with code CH005.
				return readFile( input, "CH005" );
			default:
				setError( "CH002", "Unknown input type: " + inputType );
				return null;
		}
	}
}
