/*
 * Holds an e-mail address with an integer type and gives it value equality on both fields, with a
 * null address equal only to another null address.
 */
package com.garderix.m5f.Common.Contacts;

public class CEmail {

	@Override
	public int hashCode() {
		final int prime = 31;
		// Example: type 2 with a null address gives 31*17+2 = 529, then 31*529+0 = 16399. The
		// setters change both hashed fields, so an instance changed while used as a hash key is no
		// longer found.
		int result = 17;
		result = prime * result + m_nType;
		result = prime * result + ((m_strAddress == null) ? 0 : m_strAddress.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CEmail other = (CEmail) obj;
		if (m_nType != other.m_nType)
			return false;
		if (m_strAddress == null) {
			if (other.m_strAddress != null)
				return false;
		} else if (!m_strAddress.equals(other.m_strAddress))
			return false;
		return true;
	}

	private String m_strAddress;
	private int m_nType;
	
	public CEmail(String strAddress, int nType){
		m_strAddress=strAddress;
		m_nType=nType;
	}
	
	public int GetType(){
		return m_nType;
	}
	public void SetType(int nType){
		m_nType=nType;
	}
	public String GetAddress(){
		return m_strAddress;
	}
	public void SetAddress(String strAddress){
		m_strAddress=strAddress;
	}
	
}
