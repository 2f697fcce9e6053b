import com.galvavio.genexuscryptography.SdtHashing;
import com.galvavio.genexuscryptography.SdtHmac;

/**
 * Does a calling program's part: creates the wrappers and prints the SHA256 hash and the
 * HMAC-SHA256 (key 000102030405060708090A0B0C0D0E0F) of the text given on the command line.
 */
public class HashExample
{
	public static void main( String[] args )
	{
		// With no arguments the text is "hello"; several arguments are joined with single spaces,
		// so the shell's own spacing is lost.
		String text = args.length > 0 ? String.join( " ", args ) : "hello";
		SdtHashing hashing = new SdtHashing();
		System.out.println( "SHA256:      " + hashing.dohash( "SHA256", text ) );
		SdtHmac hmac = new SdtHmac();
		System.out.println( "HMAC-SHA256: " + hmac.calculate( text, "000102030405060708090A0B0C0D0E0F", "SHA256" ) );
	}
}
