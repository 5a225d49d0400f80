/*
 * Checked base exception from which the file and image exceptions derive; each constructor
 * forwards its arguments to the matching Exception constructor.
 */
package com.garderix.m5f.Common.Exception;

public class CSfoneException extends java.lang.Exception
{
	private static final long serialVersionUID = -6714844625113041286L;
	public CSfoneException() { super(); }
	public CSfoneException(String message) { super(message); }
	public CSfoneException(String message, Throwable cause) { super(message, cause); }
	public CSfoneException(Throwable cause) { super(cause); }
}
