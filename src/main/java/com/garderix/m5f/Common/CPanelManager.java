/*
 * Builds the panel lists for the tab UI: a catalog of panels, the main tab bar with its
 * user-customizable slots, the fixed in-call dialer tabs, the overflow 'more' list and the panels
 * eligible for customizable slots. FactoryInitialize runs Initialize, which fills the catalog and
 * the slot table, and then ConstructArrays, which derives the four lists from them and from the
 * slot choices saved in CSfoneAndroidSettings. CustomizeTab saves a new choice and rebuilds. The
 * getters hand out the list objects themselves, which are cleared and refilled in place.
 */
package com.garderix.m5f.Common;

import android.content.Context;

import com.garderix.m5f.Common.Utils.CSendNetworkTraceHelper;

import java.util.ArrayList;

public class CPanelManager implements CFactory.IFactoryInitialization
{
	// ============================
	// Attributes
	// ============================

	// ----------------------------------
	// CPanelManager
	// ----------------------------------

	protected EPanel[] m_aePanels = null;

	/**
	 * One entry per main tab slot, in display order, giving the slot's default panel and whether
	 * the user may replace it.
	 */
	protected CTabInfo[] m_aMainTabInfo = null;

	/**
	 * The lists below are derived in ConstructArrays; the getters return these same objects, so
	 * callers see every rebuild.
	 */
	protected ArrayList<EPanel> m_lstMainTabs = new ArrayList<EPanel>();

	protected ArrayList<EPanel> m_lstInCallDialerTabs = new ArrayList<EPanel>();

	protected ArrayList<EPanel> m_lstMoreList = new ArrayList<EPanel>();

	protected ArrayList<EPanel> m_lstConfigurableTabs = new ArrayList<EPanel>();

	// ============================
	// Public Methods
	// ============================

	// ----------------------------------
	// CPanelManager
	// ----------------------------------

	public ArrayList<EPanel> GetMainTabs()
	{
		return m_lstMainTabs;
	}

	public ArrayList<EPanel> GetInCallDialerTabs()
	{
		return m_lstInCallDialerTabs;
	}

	public ArrayList<EPanel> GetMoreList()
	{
		return m_lstMoreList;
	}

	public ArrayList<EPanel> GetConfigurableTabs()
	{
		return m_lstConfigurableTabs;
	}
	
	/**
	 * Linear search by enum constant name; returns the first panel whose name() equals strName, or
	 * null when nothing matches or the list is empty.
	 */
	public static EPanel FindPanel(String strName, ArrayList<EPanel> lstPanels)
	{
		EPanel ePanel;
		EPanel eFoundPanel = null;
		
		for (int i = 0; i < lstPanels.size(); i++)
		{
			ePanel = lstPanels.get(i);
			
			if (strName.equals(ePanel.name()))
			{
				eFoundPanel = lstPanels.get(i);
				break;
			}
		}
		
		return eFoundPanel;
	}

	/**
	 * Get CPanelManager singleton instance
	 * 
	 * @return The CPanelManager singleton instance
	 */
	public static CPanelManager Instance()
	{
		return (CPanelManager) (CPanelManager) CFactory.Get(CFactory.EClass.ePANELMGR);
	}

	/**
	 * Positions outside the slot table return false; with the five slots built in Initialize, only
	 * positions 0 and 3 (recent and voicemail) return true.
	 */
	public boolean IsCustomizableTab(int nPosition)
	{
		boolean bRes = false;

		if (nPosition >= 0 && nPosition < m_aMainTabInfo.length)
		{
			bRes = m_aMainTabInfo[nPosition].m_bConfigurable;
		}

		return bRes;
	}

	/**
	 * Saves the panel's constant name for the slot and rebuilds all lists, so the more list drops
	 * the new choice and regains the replaced panel unless it is hidden. This method does not
	 * check whether the slot is configurable.
	 */
	public void CustomizeTab(int nPosition, EPanel ePanel)
	{
		CSfoneAndroidSettings.Instance().SetMainTabCustomization(nPosition, ePanel.name());

		ConstructArrays();
	}

	// ====================================
	// IFactoryInitialization Implementation
	// ====================================

	// ----------------------------------
	// IFactoryInitialization
	// ----------------------------------

	public void FactoryInitialize(Context context)
	{
		// Initialize must run first, because ConstructArrays reads both arrays it fills.
		Initialize();

		ConstructArrays();
	}

	public void FactoryFinalize()
	{
		// Nothing to do
	}

	// ==========================
	// Protected Methods
	// ==========================

	// ----------------------------------
	// CPanelManager
	// ----------------------------------

	protected void Initialize()
	{
		// Each SetValues call configures one panel and puts its result in the catalog, whose order
		// becomes the order of the more list and of the configurable list; the store entry's last
		// argument depends on whether store purchase is enabled in CDefinesList.
		m_aePanels = new EPanel[] {

			EPanel.eCOMMON_DIAL.SetValues(R.string.TabBarItemDialLabel,
					CDefinesList.Instance().GetIntentDial(), R.drawable.ic_tab_dial,
					R.drawable.ic_tab_dial_unselected, false, false),

			EPanel.eCOMMON_CONTACTS.SetValues(R.string.GeneralContacts,
					CDefinesList.Instance().GetIntentContacts(), R.drawable.ic_tab_contacts,
					R.drawable.ic_tab_contacts_unselected, false, false),

			EPanel.eCOMMON_MORE.SetValues(R.string.TabBarItemMoreLabel,
					CDefinesList.Instance().GetIntentMore(), R.drawable.ic_tab_more,
					R.drawable.ic_tab_more_unselected, false, false),

			EPanel.eCOMMON_VOICEMAIL.SetValues(R.string.GeneralVoicemail,
					CDefinesList.Instance().GetIntentVoicemail(), R.drawable.ic_tab_voicemail,
					R.drawable.ic_tab_voicemail_unselected, true, false),

			EPanel.eCOMMON_RECENT.SetValues(R.string.TabBarItemRecentLabel,
					CDefinesList.Instance().GetIntentRecent(), R.drawable.ic_tab_recent,
					R.drawable.ic_tab_recent_unselected, true, false),

			EPanel.eCOMMON_FAVORITES.SetValues(R.string.TabBarItemSpeedDialLabel,
					CDefinesList.Instance().GetIntentFavorites(), R.drawable.ic_tab_favorites,
					R.drawable.ic_tab_favorites_unselected, true, false),

			EPanel.eCOMMON_SETTINGS.SetValues(R.string.TabBarItemSettingsLabel,
					CDefinesList.Instance().GetIntentSettings(), R.drawable.ic_list_more_settings,
					R.drawable.ic_list_more_settings, false, false),

			EPanel.eCOMMON_STORE.SetValues(R.string.TabBarItemStoreLabel,
					CDefinesList.Instance().GetIntentStorePurchase(), R.drawable.ic_list_more_store,
					R.drawable.ic_list_more_store, false,
					!CDefinesList.Instance().GetGuiStorePurchaseEnabled()),

			EPanel.eCOMMON_SIP_TRACES.SetValues(R.string.TabBarItemSipTracesLabel,
					CDefinesList.Instance().GetIntentSipTraces(CSendNetworkTraceHelper.ETracesCategory.eSIP_TRACES, false), R.drawable.ic_list_more_siptraces,
					R.drawable.ic_list_more_siptraces, false, false ),

			EPanel.eCOMMON_ABOUT.SetValues(R.string.TabBarItemAboutLabel,
					CDefinesList.Instance().GetIntentAbout(), R.drawable.ic_list_more_about,
					R.drawable.ic_list_more_about, false, false),

			EPanel.eCOMMON_HELP.SetValues(R.string.TabBarItemHelpLabel,
					CDefinesList.Instance().GetIntentHelp(), R.drawable.ic_list_more_help,
					R.drawable.ic_list_more_help, false, false),

			EPanel.eCOMMON_INVITE.SetValues(R.string.TabBarItemInviteLabel,
					CDefinesList.Instance().GetIntentInviteFriends(), R.drawable.ic_list_more_invite,
					R.drawable.ic_list_more_invite, false, false),
		};

		// Five slots: recent and voicemail can be customized, while contacts, dial and more are
		// fixed.
		m_aMainTabInfo = new CTabInfo[] {
			new CTabInfo(EPanel.eCOMMON_RECENT, true),
			new CTabInfo(EPanel.eCOMMON_CONTACTS, false),
			new CTabInfo(EPanel.eCOMMON_DIAL, false),
			new CTabInfo(EPanel.eCOMMON_VOICEMAIL, true),
			new CTabInfo(EPanel.eCOMMON_MORE, false)
		};
	}

	protected void ConstructArrays()
	{
		EPanel ePanel;
		String strTabId;
		int i;
		
		// Construct the list of tabs displayed in the main tabs of the application
		m_lstMainTabs.clear();

		for (i = 0; i < m_aMainTabInfo.length; i++)
		{
			ePanel = m_aMainTabInfo[i].m_eDefaultPanel;
			
			// For a customizable slot, the saved name is matched against the catalog, and if
			// nothing matches, the default panel stays. Example: slot 0 saved as eCOMMON_FAVORITES
			// shows favorites in place of recent.
			if (m_aMainTabInfo[i].m_bConfigurable)
			{
				strTabId = CSfoneAndroidSettings.Instance().GetMainTabCustomization(i);

				for (EPanel thisePanel : m_aePanels)
				{
					if (thisePanel.name().equals(strTabId))
					{
						ePanel = thisePanel;
						break;
					}
				}
			}

			m_lstMainTabs.add(ePanel);
		}

		// Construct the list of tabs displayed in the in-call dialer
		m_lstInCallDialerTabs.clear();

		// The in-call dialer tabs are fixed and ignore customization.
		m_lstInCallDialerTabs.add(EPanel.eCOMMON_DIAL);
		m_lstInCallDialerTabs.add(EPanel.eCOMMON_RECENT);
		m_lstInCallDialerTabs.add(EPanel.eCOMMON_CONTACTS);
		m_lstInCallDialerTabs.add(EPanel.eCOMMON_FAVORITES);

		// Construct the list of tabs displayed in the 'more' list
		m_lstMoreList.clear();

		for (i = 0; i < m_aePanels.length; i++)
		{
			// Every catalog panel that is neither on the main tab bar nor hidden goes to the more
			// list, so the panel displaced from a customized slot shows up here.
			if (!m_lstMainTabs.contains(m_aePanels[i]) && !(m_aePanels[i].IsHidden()))
			{
				m_lstMoreList.add(m_aePanels[i]);
			}
		}

		// Construct the list of customizable tabs
		m_lstConfigurableTabs.clear();

		for (EPanel thisePanel : m_aePanels)
		{
			// Chosen by each panel's own flag, regardless of what currently fills the slots.
			if (thisePanel.IsCustomizable())
			{
				m_lstConfigurableTabs.add(thisePanel);
			}
		}
	}

	/**
	 * Unchanging description of one main tab slot.
	 */
	protected class CTabInfo
	{
		// ============================
		// Attributes
		// ============================

		// ----------------------------------
		// CTabInfo
		// ----------------------------------

		public final EPanel m_eDefaultPanel;

		public final boolean m_bConfigurable;

		// ================
		// Public Methods
		// ================

		// ----------------------------------
		// CTabInfo
		// ----------------------------------

		public CTabInfo(EPanel eDefaultPanel, boolean bConfigurable)
		{
			m_eDefaultPanel = eDefaultPanel;
			m_bConfigurable = bConfigurable;
		}
	}

}
