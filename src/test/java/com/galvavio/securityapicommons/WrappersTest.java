/*
 * Checks behaviour shared by the wrapper types. It covers the extension white list, the signature
 * options' defaults, value-list lookups, and how Clone and GetJSONObject treat the wrapped object.
 */
package com.galvavio.securityapicommons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import com.galvavio.genexuscryptography.gxdomainhashalgorithm;
import com.galvavio.genexuscryptography.gxdomainsymmetricblockpadding;
import com.galvavio.genexusxmlsignature.SdtDSigOptions;
import com.genexus.securityapicommons.utils.ExtensionsWhiteList;

class WrappersTest
{
	@Test
	void whiteListLetsOnlyItsExtensionsPass()
	{
		SdtExtensionsWhiteList wrapper = new SdtExtensionsWhiteList();
		// The list is taken before any extension is added; the later checks pass only because
		// setextension writes into this same instance.
		ExtensionsWhiteList list = wrapper.getExternalInstance();
		assertTrue( list.isValid( "any.exe" ), "an empty list lets every file pass" );
		wrapper.setextension( ".txt" );
		// An extension given with or without its leading dot matches the same way.
		wrapper.setextension( "xml" );
		assertTrue( list.isValid( "/tmp/a.txt" ) );
		assertTrue( list.isValid( "b.xml" ) );
		assertFalse( list.isValid( "c.exe" ) );
		// A name with no dot has no extension, so it fails.
		assertFalse( list.isValid( "txt" ) );
	}

	@Test
	void dsigOptionsHoldDefaultsAndValues()
	{
		SdtDSigOptions options = new SdtDSigOptions();
		assertEquals( "ENVELOPED", options.getgxTv_SdtDSigOptions_Dsigsignaturetype() );
		assertEquals( "C14n_WITH_COMMENTS", options.getgxTv_SdtDSigOptions_Canonicalization() );
		assertEquals( "X509Certificate", options.getgxTv_SdtDSigOptions_Keyinfotype() );
		assertEquals( "", options.getgxTv_SdtDSigOptions_Xmlschemapath() );
		assertEquals( "", options.getgxTv_SdtDSigOptions_Identifierattribute() );
		options.setgxTv_SdtDSigOptions_Keyinfotype( "KeyValue" );
		options.setgxTv_SdtDSigOptions_Identifierattribute( "id" );
		assertEquals( "KeyValue", options.getgxTv_SdtDSigOptions_Keyinfotype() );
		assertEquals( "id", options.getgxTv_SdtDSigOptions_Identifierattribute() );
	}

	@Test
	void valueListsDescribeAndListInKeyOrder()
	{
		// The lookup trims the spaces and maps the key SHA3-224 to the description SHA3_224; a key
		// outside the list gives an empty string.
		assertEquals( "SHA3_224", gxdomainhashalgorithm.getDescription( null, " SHA3-224 " ) );
		assertEquals( "", gxdomainhashalgorithm.getDescription( null, "sha1" ) );
		List<String> values = gxdomainsymmetricblockpadding.getValues();
		// The keys come back in alphabetical order.
		assertEquals( List.of( "ISO10126D2PADDING", "ISQ8993I3CEGHSDH", "NOPADDING", "PKCS7PADDING", "WITHCTS", "X923PADDING", "ZEROBYTEPADDING" ), values );
	}

	@Test
	void cloneSharesTheWrappedObjectAndJsonShowsItsProperties()
	{
		SdtDSigOptions options = new SdtDSigOptions();
		options.setgxTv_SdtDSigOptions_Xmlschemapath( "schema.xsd" );
		SdtDSigOptions copy = options.Clone();
		// Clone is shallow: both wrappers hold the same options object.
		assertSame( options.getExternalInstance(), copy.getExternalInstance() );
		JSONObject json = (JSONObject) copy.GetJSONObject( true );
		// The value set on the original shows up in the clone's JSON, next to defaults such as the
		// signature type.
		assertEquals( "schema.xsd", json.getString( "xmlSchemaPath" ) );
		assertEquals( "ENVELOPED", json.getString( "DSigSignatureType" ) );

		SdtHexaEncoder encoder = new SdtHexaEncoder();
		assertEquals( 0, ( (JSONObject) encoder.GetJSONObject( true ) ).length(), "nothing wrapped yet" );
		encoder.fromhexa( "Z" );
		// After the failed decode, the clone's JSON carries the encoder's error code, since the
		// clone shares the wrapped encoder and its error state.
		JSONObject errors = (JSONObject) encoder.Clone().GetJSONObject( true );
		assertEquals( encoder.geterrorcode(), errors.getString( "errorCode" ) );
	}
}
