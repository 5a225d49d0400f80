/*
 * Adds a side-panel toggle button to the inherited bar of contact activity buttons and reports bar
 * taps to the inherited manager with the activity stored in each button's tag. SelectButton keeps
 * at most one visible button highlighted. The toggle button disables itself on tap until the host
 * calls EnableToggleButton.
 */
package com.garderix.m5f.Rcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.garderix.m5f.Common.Contacts.EContactActivities;

/**
 * BottomBar fragment contains the buttons for the various activities of a contact.
 */
public class CFragBottomBar extends CFragQuickAccessBar
{
	public interface IFragBottomBarListener
	{
		void EvToggleSidePanelVisibility();
	}

	/**
	 * Null until onCreateView finds it, and stays null if the layout lacks it; the public methods
	 * check for that.
	 */
	private ImageButton m_toggleSidePanel;

	private IFragBottomBarListener m_listener;

	public CFragBottomBar()
	{
		m_toggleSidePanel = null;
	}

	public void SetBottomBarListener(IFragBottomBarListener newListener)
	{
		m_listener = newListener;
	}

	public void SetToggleButtonImage(int imageId)
	{
		if (this.m_toggleSidePanel != null)
		{
			m_toggleSidePanel.setImageResource(imageId);
		}
	}

	protected int GetBarLayout()
	{
		return R.layout.cfragbottombar;
	}

	/**
	 * Clears every button first, so eACTIVITY_NONE or a hidden or unknown button leaves nothing
	 * selected.
	 */
	public void SelectButton(EContactActivities eActivity)
	{
		for (ImageButton pButton : m_lstButtons)
		{
			pButton.setSelected(false);
		}

		if (eActivity != EContactActivities.eACTIVITY_NONE)
		{
			ImageButton pButton = this.GetButtonFromEnum(eActivity);
			if (pButton != null && pButton.getVisibility() == View.VISIBLE)
			{
				pButton.setSelected(true);
			}
		}
	}

	public void onClick(View v)
	{
		if (v instanceof ImageButton)
		{
			EContactActivities eActivity = EContactActivities.eACTIVITY_NONE;

			// A hidden button reports eACTIVITY_NONE instead of its tagged activity.
			if (v.getVisibility() == View.VISIBLE)
			{
				eActivity = (EContactActivities) v.getTag();
			}

			if (m_mgr != null)
			{
				m_mgr.EvQuickAccessBarButtonClicked(v, eActivity);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater theInflater, ViewGroup theContainer, Bundle savedInstanceState)
	{

		View retval = super.onCreateView(theInflater, theContainer, savedInstanceState);
		m_toggleSidePanel = (ImageButton) retval.findViewById(R.id.toggleSidePanelButton);

		if (m_toggleSidePanel != null)
		{
			m_toggleSidePanel.setOnClickListener(new ToggleButtonListenerImpl());
		}

		return retval;
	}

	public void EnableToggleButton()
	{
		if (m_toggleSidePanel != null)
		{
			m_toggleSidePanel.setEnabled(true);
		}
	}

	private class ToggleButtonListenerImpl implements View.OnClickListener
	{
		public void onClick(View v)
		{
			// Stays disabled until EnableToggleButton, so repeated taps send one toggle event per
			// cycle; SetBottomBarListener must have been called before the first tap.
			m_toggleSidePanel.setEnabled(false);
			m_listener.EvToggleSidePanelVisibility();
		}
	}

}
