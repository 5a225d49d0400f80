package com.garderix.m5f.Common.Settings;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Settings.Providers.CPreconfiguredSipProvider;

/**
 * This singleton class is keeping track of the account that is being modified through the SFone
 * Settings interface.
 * 
 */
public class CSettingsSession
{
	/**
	 * Created lazily by Instance(). The state lives for the rest of the process.
	 */
	private static CSettingsSession ms_instance = null;
	private CSFoneAccountSettings	m_accountSwig = null;
	/**
	 * -1 means no saved account index. DeleteAccount treats that case as the temporary account.
	 */
	private int						m_nAccountIdx = -1;
	private boolean					m_bIsWelcome = false;
	private boolean                 m_bEmptyCreated = false;
	private boolean					m_bIsWizard = false;
	private CActPrefAccount.EAccountMode	m_eMode = CActPrefAccount.EAccountMode.eCREATE_NEW;
	private CSipProviderManager m_providerManager = null;
	/**
	 * -1 until SetProviderInfo is called, and GetPreconfiguredSipProvider then returns null.
	 */
	private int                     m_nCountryIndex = -1;
	private int                     m_nItspIndex = -1;
	
	/**
	 * Singleton accessor
	 * 
	 * @return The singleton instance
	 */
	public static synchronized CSettingsSession Instance()
	{
		if (ms_instance == null)
		{
			ms_instance = new CSettingsSession();
		}
		return ms_instance;
	}

	/**
	 * Start a settings session with the given parameter
	 * 
	 * @param account - 
	 *            the account settings to modify
	 * @param nAccountIdx -
	 *            the index of the account in the accounts list
	 * @param bEmptyCreated - 
	 *            true if created empty
	 * @param bIsWizard - 
	 *            true if the update has been done with the wizard
	 */
	public void StartNew(CSFoneAccountSettings account, int nAccountIdx, boolean bEmptyCreated, boolean bIsWizard)
	{
		// Only the account fields are set. Welcome flag, mode and provider selection keep their
		// earlier values.
		m_accountSwig = account;
		m_nAccountIdx = nAccountIdx;
		m_bEmptyCreated = bEmptyCreated;
		m_bIsWizard = bIsWizard;
	}

	/**
	 * Reset the current settings session
	 */	
	public void Clear()
	{
		// Clear also leaves welcome flag, account mode and provider selection untouched, so they
		// carry over to the next session.
		m_accountSwig = null;
		m_nAccountIdx = -1;
		m_bEmptyCreated = false;
		m_bIsWizard = false;
	}
	
	/**
	 * Set the current sip provider information
	 */	
	public void SetProviderInfo(CSipProviderManager providerManager, int nCountryIndex, int nProviderIndex)
	{
		m_providerManager = providerManager;
		m_nCountryIndex = nCountryIndex;
		m_nItspIndex = nProviderIndex;
	}

	/**
	 * Return the account settings
	 * 
	 * @return the account settings
	 */	
	public CSFoneAccountSettings GetAccountSettings()
	{
		return m_accountSwig;
	}
	
	/**
	 * Return the currently selected Account index
	 * 
	 * @return the account index
	 */	
	public int GetAccountIndex()
	{
		return m_nAccountIdx;
	}
	
	/**
	 * Return if the user selected Welcome option in the preference screen
	 * 
	 * @return true if user selected 'Welcome' option
	 */	
	public boolean IsWelcome()
	{
		return m_bIsWelcome;
	}
	
	/**
	 * Return if this is a wizard session
	 * 
	 * @return true if this is a wizard session
	 */	
	public boolean IsWizard()
	{
		return m_bIsWizard;
	}
	
    /**
     * Return if the account settings has been modified
     * 
     * @return true if the settings has been modified
	 */
	public boolean IsModified()
	{
		boolean bModified = false;
		// With no account loaded the session reports unmodified.
		if(m_accountSwig != null)
		{
			bModified = m_accountSwig.IsSettingsModified();
		}
		return bModified;
	}  

    /**
     * Return the select option that was selected
     * 
     * @return the current account mode
	 */
    CActPrefAccount.EAccountMode GetAccountMode()
    {
    	return m_eMode;
    }
    
    /**
     * Return true if the wizard account was created empty
     * 
     * @return true if the account was created empty
	 */
    public boolean WasEmptyCreated()
    {
        return m_bEmptyCreated;
    }
    
    /**
     * Set if this is a welcome session
     * 
     * @param bIsWelcome - 
     *            Boolean that indicate if this is a welcome session
     */
    public void SetWelcome(boolean bIsWelcome)
    {
    	m_bIsWelcome = bIsWelcome;
    }
    
    /**
     * Delete the current account
     */
    public void DeleteAccount()
    {
    	// Index -1 selects the temporary account; otherwise the account object itself is removed.
    	if (GetAccountIndex() == -1)
    		CSFoneClientManager.Instance().GetSettings().RemoveTempAccount();
    	else
    		CSFoneClientManager.Instance().GetSettings().RemoveAccount(CSettingsSession.Instance().GetAccountSettings());
    	// After deletion the session no longer refers to any account.
    	CSettingsSession.Instance().Clear();
    }
    
    /**
     * Set the select option that was selected
     * 
     * @param eMode - select option that was selected
     */
    void SetAccountMode(CActPrefAccount.EAccountMode eMode)
    {
    	m_eMode = eMode;
    }

    /**
     * Get the currently selected Sip Provider
     * 
     * @return the selected Sip Provider
     */
	CPreconfiguredSipProvider GetPreconfiguredSipProvider() 
	{
		CPreconfiguredSipProvider sipProvider = null;
		
		// A country or provider index of -1 means no selection, and the result is null.
		if (m_providerManager != null && m_nCountryIndex != -1 && m_nItspIndex != -1)
			sipProvider = m_providerManager.GetSipProvider(m_nCountryIndex, m_nItspIndex);
			
		return sipProvider;
	}

    /**
     * Get the currently selected Sip Provider manager
     * 
     * @return the selected Sip Provider manager
     */
	CSipProviderManager GetProviderManager() {
		return m_providerManager;
	}
}
