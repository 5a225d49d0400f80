/*
 * Checked exception for running out of memory while handling images; each constructor forwards its
 * arguments to CSfoneException unchanged.
 */
package com.garderix.m5f.Common.Exception;

public class CImageOutOfMemoryException extends CSfoneException
{
	private static final long serialVersionUID = 4488837595055265500L;
	public CImageOutOfMemoryException(String message) { super(message); }
	public CImageOutOfMemoryException(String message, Throwable cause) { super(message, cause); }
	public CImageOutOfMemoryException(Throwable cause) { super(cause); }
};
