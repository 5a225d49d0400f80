/*
 * Derives a numeric activation key from a device identifier and checks a user's key against it.
 * GetId chooses the identifier, falling back in turn. GenerateKey folds each character into a
 * decimal total, then cubes and divides it. IsValid accepts a key that matches the one made from
 * GetId, and otherwise the one made from CSysMgr.GetUniqueId.
 */
package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.CSysMgr;

public class CActivationKey
{
	public static String GenerateKey(String strId)
	{
		if(strId == null)
			return null;

		final Integer[] anKey = {0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
		Long nSecret = Long.valueOf(0);

		// Each character adds a value from 0 to 9. Before indexes 2, 4, 6 and so on, the total is
		// first multiplied by 10, so each pair of characters shares one decimal place.
		for(int i=0 ; i < strId.length() ; ++i)
		{
			if(i > 0 && i%2 == 0)
			{
				nSecret = nSecret * 10;
			}

			// IsNumeric checks the whole string and gives the same answer on every pass. An
			// all-digit id has each character parsed as a hex digit; any other id uses each
			// upper-cased character code.
			if(IsNumeric(strId))
			{
				try
				{
					nSecret += ((Integer.parseInt(strId.substring(i, i+1), 16)) + anKey[i % anKey.length]) % 10;
				}
				catch(NumberFormatException e){ return null; /* Impossible */ }

			}
			else
			{
				int nValue = Character.toUpperCase(strId.charAt(i));
				nSecret += ((anKey[i % anKey.length] + nValue) % 10);
			}
		}
		
		// Cubing can wrap past the long range when the total is large, so the result may come out
		// negative; the next step makes it positive.
		nSecret = (nSecret*nSecret*nSecret)/7351; // divide by a prime number

		if(nSecret < 0)
			nSecret = nSecret * -1;

		return String.valueOf(nSecret);
	}
	
	public static String GetId()
	{
		// Use the pseudo unique id, falling back to the unique id, then to a fixed id
		String strKey = CSysMgr.GetPseudoUniqueId();
		if(strKey == null)
			strKey = CSysMgr.GetUniqueId();
		if(strKey == null)
			strKey = "00:00:5e:00:53:00";
		
		return strKey;
	}

	public static boolean IsNumeric(String str)
	{  
		 int len = str.length();
		 for(int i=0 ; i < len ; i++)
		 {  
			 if(!Character.isDigit(str.charAt(i)))
			 {  
				 return false;  
			 }  
		 }  
		 return true;  
	}

	public static boolean IsValid(String strKey)
	{	
		return IsValid(strKey, GetId()) || IsValidBackwardCompatible(strKey);
	}

	private static boolean IsValidBackwardCompatible(String strKey)
	{	
		return IsValid(strKey, CSysMgr.GetUniqueId());
	}
	
	/**
	 * A null id gives false. Otherwise strKey must not be null, because equals is called on it.
	 */
	public static boolean IsValid(String strKey, String strUniqueId)
	{
		boolean bValid = false;

		if(strUniqueId != null)
		{
			// Compute activation key valid for this configuration
			String strGeneratedKey = GenerateKey(strUniqueId);
			
			if(strGeneratedKey != null)
				bValid = strKey.equals(strGeneratedKey);
		}	

		return bValid;
	}
}
