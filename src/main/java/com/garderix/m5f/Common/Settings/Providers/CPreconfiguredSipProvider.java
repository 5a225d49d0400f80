/*
 * Value holder for one preconfigured SIP provider: its name, icon file name and home page URL,
 * plus three flags. The flags say whether the registrar, auth name and proxy settings can be
 * configured. The fields are set only by the constructor and are read afterwards through the
 * getters.
 */
package com.garderix.m5f.Common.Settings.Providers;

public class CPreconfiguredSipProvider
{
	/**
	 * The flags are taken in the order registrar, auth name, proxy, so callers must pass them in
	 * that order.
	 */
	public CPreconfiguredSipProvider(String strName, String strIcon, String strHomePage, boolean bConfigurableRegistrar,
		boolean bConfigurableAuthName, boolean bConfigurableProxy)
	{
		m_strName = strName;
		m_strIcon = strIcon;
		m_strHomePage = strHomePage;
		m_bConfigurableRegistrar = bConfigurableRegistrar;
		m_bConfigurableAuthName = bConfigurableAuthName;
		m_bConfigurableProxy = bConfigurableProxy;
	}

	public String GetName()
	{
		return m_strName;
	}
	
	public String GetIcon()
	{
		return m_strIcon;
	}
	
	public String GetHomePage()
	{
		return m_strHomePage;
	}
	
	public boolean HasConfigurableRegistrar()
	{
		return m_bConfigurableRegistrar;
	}
	
	public boolean HasConfigurableAuthName()
	{
		return m_bConfigurableAuthName;
	}
	
	public boolean HasConfigurableProxy()
	{
		return m_bConfigurableProxy;
	}
	
	private boolean m_bConfigurableRegistrar;
	private boolean m_bConfigurableAuthName;
	private boolean m_bConfigurableProxy;
	
	private String m_strName;
	private String m_strIcon;
	private String m_strHomePage;
}
