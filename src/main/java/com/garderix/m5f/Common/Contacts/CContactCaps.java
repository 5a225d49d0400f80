/*
 * Holds a capability bitmask and the phone number it applies to.
 */
package com.garderix.m5f.Common.Contacts;

public class CContactCaps
{
	public Integer m_nCapabilities;
	public String m_strPhoneNumber;
	
	public CContactCaps(Integer nCapabilities, String strPhoneNumber)
	{
		m_nCapabilities = nCapabilities;
		m_strPhoneNumber = strPhoneNumber;
	}
}
