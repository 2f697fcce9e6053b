// Stand-in for the runtime that generated programs run in: the context a generated object is made in.
package com.genexus;

public class ModelContext
{
	private final Class<?> packageClass;

	public ModelContext( Class<?> packageClass )
	{
		this.packageClass = packageClass;
	}
}
