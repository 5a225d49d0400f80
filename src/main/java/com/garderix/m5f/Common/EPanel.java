/*
 * Fixed set of application panels, each carrying mutable display data (string id, launch intent,
 * tab and More icons, flags) filled in by SetValues. Each constant is a single shared instance, so
 * SetValues changes that panel everywhere. Until SetValues is called, the fields hold 0, false or
 * null. Placement is not stored. IsTab, GetIconId and GetPosition derive it from CPanelManager's
 * main-tab and More lists on every call.
 */
package com.garderix.m5f.Common;

import android.content.Intent;

// Contains all panels in the application.
//
public enum EPanel
{
	eCOMMON_VOICEMAIL,
	eCOMMON_SETTINGS,
	eCOMMON_STORE,
	eCOMMON_INVITE,
	eCOMMON_CONTACTS,
	eCOMMON_DIAL,
	eCOMMON_FAVORITES,
	eCOMMON_MORE,
	eCOMMON_RECENT,
	eCOMMON_SIP_TRACES,
	eCOMMON_ABOUT,
	eCOMMON_HELP,
	eCOMMON_SIGNOUT,
	eCOMMON_WEBVIEW,
	eTELECOM_ITALIA_FREE,
	eTELECOM_ITALIA_RATES,
	eTELECOM_ITALIA_CREDITS,
	eTELECOM_ITALIA_PURCHASE,
	eTELECOM_ITALIA_TERM_COND,
	eTELECOM_ITALIA_WELCOME,
	eSPHERE_ACTIVE;

	/*
	 * Members
	 ************************************************/

	private int m_nStringId;
	private boolean m_bCustomizable;
	private boolean m_bHidden;
	private Intent m_activityIntent;
	private int m_nIconIdTab;
	private int m_nIconIdMore;

	/*
	 * Methods
	 ************************************************/

	public EPanel SetValues(int e_nStringId, Intent e_activity, int e_nIconIdTab, int e_nIconIdMore, boolean e_bCustomizable, boolean e_bHidden)
	{
		m_nStringId = e_nStringId;
		m_activityIntent = e_activity;
		m_nIconIdTab = e_nIconIdTab;
		m_nIconIdMore = e_nIconIdMore;
		m_bCustomizable = e_bCustomizable;
		m_bHidden = e_bHidden;
		// Returning this allows chaining, for example eCOMMON_DIAL.SetValues(...) straight into a
		// list add.
		return this;
	}

	public Intent GetActivityIntent()
	{
		return m_activityIntent;
	}

	public int GetIconId()
	{
		// Picks the tab icon when the panel is in the main tabs, and the More icon otherwise.
		return (IsTab() ? m_nIconIdTab : m_nIconIdMore);
	}

	public int GetPosition()
	{
		// Example: third in the main tabs gives 2. A panel in neither list is not a tab and yields
		// the More list's -1.
		return (IsTab() ? CPanelManager.Instance().GetMainTabs().indexOf(this) : CPanelManager.Instance().GetMoreList().indexOf(this));
	}

	public int GetStringId()
	{
		return m_nStringId;
	}

	public boolean IsTab()
	{
		return CPanelManager.Instance().GetMainTabs().contains(this);
	}

	public boolean IsCustomizable()
	{
		return m_bCustomizable;
	}

	public boolean IsHidden()
	{
		return m_bHidden;
	}

}
