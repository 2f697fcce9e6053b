// Stand-in for the runtime that generated programs run in: the base type of every generated
// structured type, with only what the wrappers in this library call.
package com.genexus;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class GxUserType implements Cloneable
{
	protected int remoteHandle;
	protected ModelContext context;
	private final String typeName;
	private Map<String, Object> jsonMap = new HashMap<>();

	public GxUserType( ModelContext context, String typeName )
	{
		this( -1, context, typeName );
	}

	public GxUserType( int remoteHandle, ModelContext context, String typeName )
	{
		this.remoteHandle = remoteHandle;
		this.context = context;
		this.typeName = typeName;
	}

	/** A shallow copy: the copy shares the wrapped objects of this one. */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			throw new IllegalStateException( typeName + " cannot be copied", e );
		}
	}

	/**
	 * The text, number and boolean properties of the object: those with a getter and a setter, the
	 * error state, and public fields. No other getter runs, so reading changes nothing.
	 */
	public JSONObject getJsonObjectFromHashMap( Object object )
	{
		JSONObject json = new JSONObject();
		if ( object == null )
		{
			return json;
		}
		try
		{
			for ( PropertyDescriptor property : Introspector.getBeanInfo( object.getClass(), Object.class ).getPropertyDescriptors() )
			{
				if ( property.getReadMethod() != null && ( property.getWriteMethod() != null || property.getName().startsWith( "error" ) ) )
				{
					putSimple( json, property.getName(), property.getReadMethod().invoke( object ) );
				}
			}
			for ( Field field : object.getClass().getFields() )
			{
				if ( !Modifier.isStatic( field.getModifiers() ) )
				{
					putSimple( json, field.getName(), field.get( object ) );
				}
			}
		}
		catch ( ReflectiveOperationException | java.beans.IntrospectionException e )
		{
			throw new IllegalStateException( "cannot read the properties of " + typeName, e );
		}
		return json;
	}

	private static void putSimple( JSONObject json, String name, Object value )
	{
		if ( value instanceof String || value instanceof Number || value instanceof Boolean )
		{
			json.put( name, value );
		}
		else if ( value instanceof java.util.Date )
		{
			json.put( name, value.toString() );
		}
	}

	public void setHashMapFromJson( String json )
	{
		jsonMap = new JSONObject( json ).toMap();
	}
}
