/*
 * Loads the preconfigured providers document through a CPreconfiguredProviders object rooted at
 * the application data path. It mirrors that document as a Java list of countries, each with its
 * providers, plus a base images URL. The constructor and UpdateProvidersDocument both end by
 * calling Refresh, so after either call the list reflects the document just loaded.
 */
package com.garderix.m5f.Common.Settings.Providers;

import com.garderix.m5f.Common.Library.Swig.CPreconfiguredProviders;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Utils.CFileHelper;

import java.util.ArrayList;

public class CProvidersConfiguration
{
	public CProvidersConfiguration(String strLocalFileName)
	{
		m_preconfiguredProviders = new CPreconfiguredProviders(CFileHelper.GetApplicationDataPath(), strLocalFileName);
		Refresh();
	}
	
	/**
	 * The same list object is cleared and refilled on every Refresh, so a caller holding it sees
	 * the new contents.
	 */
	public ArrayList<CPreconfiguredCountry> GetCountryList()
	{
		return (m_lstCountries);
	}
	
	public String GetBaseImagesUrl()
	{
		return (m_strBaseImagesUrl);
	}
	
	/**
	 * aDocument must not be null, since its length is read to wrap the raw bytes in a CString
	 * before they are handed to the native object.
	 */
	public void UpdateProvidersDocument(byte[] aDocument)
	{
		m_preconfiguredProviders.UpdateProvidersDocument(new CString(aDocument, aDocument.length));
		Refresh();
	}
	
	/**
	 * The document is loaded before any query is made. The country list is cleared first so
	 * entries from an earlier load do not remain. The base images URL field changes only after
	 * every country has been rebuilt.
	 */
	public void Refresh()
	{
		CString cstrBaseImageUrl = new CString("");
		
		m_preconfiguredProviders.LoadProvidersDocument();
		m_preconfiguredProviders.GetBaseImagesUrl(cstrBaseImageUrl);
		
		// Rebuild the list from the reloaded document
		m_lstCountries.clear();
		for (int nCountryIndex=0 ; nCountryIndex < m_preconfiguredProviders.GetCountryCount() ; nCountryIndex++)
		{
			CString cstrCountryName = new CString("");
			CString cstrCountryFlag = new CString("");

			m_preconfiguredProviders.GetCountryName(nCountryIndex, cstrCountryName);
			m_preconfiguredProviders.GetCountryFlagImageFilename(nCountryIndex, cstrCountryFlag);
			
			CPreconfiguredCountry country = new CPreconfiguredCountry(cstrCountryName.CStr(), cstrCountryFlag.CStr(), nCountryIndex, m_preconfiguredProviders);

			m_lstCountries.add(nCountryIndex, country);
		}
	
		m_strBaseImagesUrl = cstrBaseImageUrl.CStr();
	}
	
	CPreconfiguredProviders m_preconfiguredProviders = null;
	ArrayList<CPreconfiguredCountry> m_lstCountries = new ArrayList<CPreconfiguredCountry>();
	String m_strBaseImagesUrl;
}
