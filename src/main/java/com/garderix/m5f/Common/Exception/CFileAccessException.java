/*
 * Checked exception for file access failures; each constructor passes its message and cause
 * straight to CSfoneException.
 */
package com.garderix.m5f.Common.Exception;

public class CFileAccessException extends CSfoneException
{
	private static final long serialVersionUID = 5539644384891593249L;
	public CFileAccessException(String message) { super(message); }
	public CFileAccessException(String message, Throwable cause) { super(message, cause); }
	public CFileAccessException(Throwable cause) { super(cause); }

};
