package com.garderix.m5f.Common.Utils;

public class CIntegerHelper
{
	/**
	 * Null or empty text gives 0, while text that cannot be parsed gives Integer.MAX_VALUE, so the
	 * caller can tell those two cases apart.
	 */
	public static final int StringToInt(String strString)
	{
		int nTemp = 0;
		
		if ((strString != null) && !strString.equals(""))
		{
			nTemp = Integer.MAX_VALUE;
			try
			{
				nTemp = Integer.valueOf(strString);
			}
			catch (NumberFormatException e)
			{
			}
		}

		return nTemp;
	}
	
	/**
	 * @throws IllegalArgumentException if higher than max integer value, or lower than min integer value
	 */
	public static final int SafeLongToInt(long nLong)
	{
		if (nLong < Integer.MIN_VALUE || nLong > Integer.MAX_VALUE)
		{
		    throw new IllegalArgumentException
		        (nLong + " cannot be cast to int without changing its value.");
		}
		return (int) nLong;
	}
}
