/*
 * Holds one country entry from the preconfigured providers data, together with the SIP providers
 * listed for it. The constructor stores the name and flag, then calls Initialize. Initialize
 * queries the CPreconfiguredProviders object by country index and provider index, and wraps each
 * answer in a CPreconfiguredSipProvider.
 */
package com.garderix.m5f.Common.Settings.Providers;

import com.garderix.m5f.Common.Library.Swig.CPreconfiguredProviders;
import com.garderix.m5f.Common.Library.Swig.CString;

import java.util.ArrayList;

public class CPreconfiguredCountry
{
	public CPreconfiguredCountry(String strName, String strFlag, int nCountryIndex, CPreconfiguredProviders providers)
	{
		m_strName = strName;
		m_strFlag = strFlag;

		Initialize(nCountryIndex, providers);
	}
	
	/**
	 * nCountryIndex must be valid for providers. Each provider is inserted at its own index, which
	 * matches appending only while the list starts empty, as it is right after construction.
	 */
	public void Initialize(int nCountryIndex, CPreconfiguredProviders providers)
	{
		// The provider count is asked again on every pass rather than cached.
		for (int nProviderIndex=0 ; nProviderIndex < providers.GetProviderCount(nCountryIndex) ; nProviderIndex++)
		{
			// These CString objects are output buffers that the getters below fill in; CStr() then
			// reads each one back as a Java string.
			CString cstrProviderName = new CString("");
			CString cstrProviderIcon = new CString("");
			CString cstrProviderHomePage = new CString("");

			providers.GetProviderName(nCountryIndex, nProviderIndex, cstrProviderName);
			providers.GetProviderIconFilename(nCountryIndex, nProviderIndex, cstrProviderIcon);
			providers.GetProviderHomePageUrl(nCountryIndex, nProviderIndex, cstrProviderHomePage);
			boolean bConfigurableAuthName = providers.ProviderHasConfigurableAuthName(nCountryIndex, nProviderIndex);
			boolean bConfigurableProxy = providers.ProviderHasConfigurableProxy(nCountryIndex, nProviderIndex);
			boolean bConfigurableRegistrar = providers.ProviderHasConfigurableRegistrar(nCountryIndex, nProviderIndex);

			CPreconfiguredSipProvider sipProvider = new CPreconfiguredSipProvider(cstrProviderName.CStr(), 
				cstrProviderIcon.CStr(), cstrProviderHomePage.CStr(), bConfigurableRegistrar, bConfigurableAuthName, bConfigurableProxy);

			m_lstProviders.add(nProviderIndex, sipProvider);
		}
	}

	public String GetName()
	{
		return m_strName;
	}
	
	public String GetFlag()
	{
		return m_strFlag;
	}

	/**
	 * The live list is returned, so changes a caller makes to it change this country's entries.
	 */
	public ArrayList<CPreconfiguredSipProvider> GetProviders()
	{
		return m_lstProviders;
	}

	private ArrayList<CPreconfiguredSipProvider> m_lstProviders = new ArrayList<CPreconfiguredSipProvider>();
	private final String m_strName;
	private final String m_strFlag;
}
