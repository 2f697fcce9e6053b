package com.genexus.securityapicommons.commons;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

/**
 * The one error an object holds: each operation clears it when it starts and sets it on failure,
 * with a short code for the cause and a description that names it.
 */
public class ErrorState
{
	private boolean error;
	private String errorCode = "";
	private String errorDescription = "";

	public boolean hasError()
	{
		return error;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public String getErrorDescription()
	{
		return errorDescription;
	}

	protected void clearError()
	{
		// Reset at the start of each operation, so an error left from an earlier call never shows
		// as current.
		error = false;
		errorCode = "";
		errorDescription = "";
	}

	protected void setError( String code, String description )
	{
		error = true;
		errorCode = code;
		errorDescription = description;
	}

	/** The file's bytes, or null with the error set, under the code given, when it cannot be read. */
	protected byte[] readFile( String path, String code )
	{
		try
		{
			return Files.readAllBytes( Paths.get( path ) );
		}
		catch ( IOException | RuntimeException e )
		{
			// RuntimeException covers paths that Paths.get rejects, so they also get the code
			// given.
			setError( code, "Cannot read the file: " + path );
			return null;
		}
	}

	/** Writes a download to the stream given and answers whether the whole file came in. */
	protected interface Download<E extends Exception>
	{
		boolean into( OutputStream out ) throws E, IOException;
	}

	/**
	 * Downloads into a part file beside the local file and moves it over that file only once the
	 * whole file is in, so a failed download keeps an existing file. The part file never stays.
	 */
	protected static <E extends Exception> boolean replaceFile( File local, Download<E> download ) throws E, IOException
	{
		// Made in the target's directory, so the move is a rename on one file system;
		// getAbsoluteFile gives a bare name like "a.txt" a parent.
		File part = File.createTempFile( "download", ".part", local.getAbsoluteFile().getParentFile() );
		try
		{
			boolean received;
			// The stream is closed before the move, so every byte is written before the target is
			// replaced.
			try ( OutputStream out = Files.newOutputStream( part.toPath() ) )
			{
				received = download.into( out );
			}
			if ( received )
			{
				Files.move( part.toPath(), local.toPath(), StandardCopyOption.REPLACE_EXISTING );
			}
			return received;
		}
		finally
		{
			// After a move the part file is gone and this does nothing; after a failure or an
			// exception it removes the partial download.
			part.delete();
		}
	}

	/** The bytes of a Base64 text, or null with the error set, under the code given, when it is not Base64. */
	protected byte[] decodeBase64( String text, String code, String what )
	{
		try
		{
			// The basic decoder rejects line breaks and the URL-safe characters '-' and '_'.
			return Base64.getDecoder().decode( text );
		}
		catch ( IllegalArgumentException e )
		{
			setError( code, "The " + what + " is not Base64" );
			return null;
		}
	}

	/** Sets the error and answers false, for boolean operations. */
	protected boolean fail( String code, String description )
	{
		// Answering false lets callers write "return ok || fail(...)".
		setError( code, description );
		return false;
	}

	/** Sets the error and answers "", for text operations. */
	protected String failText( String code, String description )
	{
		setError( code, description );
		return "";
	}
}
