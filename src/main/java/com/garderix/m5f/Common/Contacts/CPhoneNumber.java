/*
 * Holds one phone number with its type code and label, compared by value on all three fields.
 * Static helpers strip a number down to dialable characters and map phone attribute types to
 * display string resources.
 */
package com.garderix.m5f.Common.Contacts;

import com.garderix.m5f.Common.R;

public class CPhoneNumber {
	private int m_nType;
	private String m_strLabel;
	private String m_strNumber;

	@Override
	public int hashCode() {
		// Combines the same three fields that equals compares, with null strings adding 0, so
		// equal objects get equal hashes.
		final int prime = 31;
		int result = 17;
		result = prime * result + m_nType;
		result = prime * result + ((m_strLabel == null) ? 0 : m_strLabel.hashCode());
		result = prime * result + ((m_strNumber == null) ? 0 : m_strNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing classes exactly means an instance of a subclass never equals a plain
		// CPhoneNumber.
		if (getClass() != obj.getClass())
			return false;
		CPhoneNumber other = (CPhoneNumber) obj;
		if (m_nType != other.m_nType)
			return false;
		if (m_strLabel == null) {
			if (other.m_strLabel != null)
				return false;
		} else if (!m_strLabel.equals(other.m_strLabel))
			return false;
		if (m_strNumber == null) {
			if (other.m_strNumber != null)
				return false;
		} else if (!m_strNumber.equals(other.m_strNumber))
			return false;
		return true;
	}

	public int GetType() {
		return m_nType;
	}

	public void SetType(int nType) {
		m_nType = nType;
	}

	public String GetLabel() {
		return m_strLabel;
	}

	public void SetLabel(String strLabel) {
		m_strLabel = strLabel;
	}

	public String GetNumber() {
		return m_strNumber;
	}

	public void SetNumber(String strNumber) {
		m_strNumber = strNumber;
	}

	/**
	 * Same as GetOnlyDigitsAndOthers without '+'.
	 */
	public static String GetOnlyDigits(String strNumber) {
		return GetOnlyDigitsAndOthers(strNumber, false);
	}

	/**
	 * Keeps digits, '#' and '*', plus '+' only when bAcceptPlus is set. For example, "+1 (555)
	 * 0100" gives "+15550100" with the flag and "15550100" without it. A null input returns null.
	 * Character.isDigit also accepts non-ASCII digits.
	 */
	public static String GetOnlyDigitsAndOthers(String strNumber, boolean bAcceptPlus) {
		String strStripped = null;
		if (strNumber != null) {
			int nLength = strNumber.length();
			StringBuffer strBuff = new StringBuffer(nLength);
			for (int i = 0; i < nLength; i++) {
				char c = strNumber.charAt(i);
				if (Character.isDigit(c) || c == '#' || c == '*' || (bAcceptPlus && c == '+'))
					strBuff.append(c);
			}
			strStripped = strBuff.toString();
		}
		return strStripped;
	}

	public static int GetPhoneTypeStringRef(IContact.EAttributeType eType) {
		// Types that are not listed fall back to the "other" string. Sphere and joyn share one
		// string.
		int nRes = R.string.MyProfileOther;
		switch (eType) {

		case ePHONE_FAX:
			nRes = R.string.MyProfileFax;
			break;
		case ePHONE_HOME:
			nRes = R.string.MyProfileHome;
			break;
		case ePHONE_SPHERE:
			nRes = R.string.MyProfilePhoneSphere;
			break;
		case ePHONE_JOYN:
			nRes = R.string.MyProfilePhoneSphere;
			break;
		case ePHONE_MAIN:
			nRes = R.string.MyProfileMain;
			break;
		case ePHONE_MOBILE:
			nRes = R.string.MyProfileMobile;
			break;
		case ePHONE_OTHER:
			nRes = R.string.MyProfileOther;
			break;
		case ePHONE_WORK:
			nRes = R.string.MyProfileWork;
			break;
		default:
			break;
		}
		return nRes;
	}

}
