// Stand-in for the runtime that generated programs run in: a generated program's list of simple values.
package com.genexus;

import java.util.ArrayList;

public class GXSimpleCollection<T> extends ArrayList<T>
{
	private final Class<T> elementType;
	private final String elementName;
	private final String nameSpace;

	public GXSimpleCollection( Class<T> elementType, String elementName, String nameSpace )
	{
		this.elementType = elementType;
		this.elementName = elementName;
		this.nameSpace = nameSpace;
	}
}
