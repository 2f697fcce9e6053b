// Stand-in for the runtime that generated programs run in: the wrappers only name this type.
package com.genexus.internet;

public class HttpContext
{
}
