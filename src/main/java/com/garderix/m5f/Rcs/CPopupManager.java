package com.garderix.m5f.Rcs;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.PopupWindow;

/// class manager for the popup fragment
@TargetApi(11)
public class CPopupManager
{

	/// Constructor
	public CPopupManager(Context context)
	{
		m_nPopupWidth = context.getResources().getDimensionPixelSize(R.dimen.dimCActCommon_PopupWidth);
		m_nPopupHeight = context.getResources().getDimensionPixelSize(R.dimen.dimCActCommon_PopupHeight);
	}

	/// Set fragment manager
	public void SetFragmentManager(FragmentManager fragManager)
	{
		m_fragManager = fragManager;
	}

	/// Attaches the popup fragment to the activity
	public void PreparePopup(View anchor, IPopup popup)
	{
		// Keep instance of the popup fragment class
		m_popup = popup;
		
		// Tell the fragment that we are managing it
		popup.SetPopupManager(this);
		popup.SetAnchor(anchor);
		
		// Add the fragment
		FragmentTransaction fragTransaction = m_fragManager.beginTransaction();
		// commit is asynchronous. The fragment's view does not exist until the transaction runs,
		// so ShowPopup must come later.
		fragTransaction.add(popup.GetFragment(), "popup_fragment");
		fragTransaction.commit();
	}

	/// Shows the popup menu
	public void ShowPopup()
	{
		// Only actually show the popup if it's fragment has been added
		if (m_popupWindow == null && m_popup != null)
		{
			// Get the content view for the fragment
			View view = m_popup.GetFragment().getView(); 
			// The view is null until the fragment has created it. The call then does nothing and
			// may be repeated.
			if (view != null)
			{
				// measure the view
				int nWidthSpec = View.MeasureSpec.makeMeasureSpec(m_nPopupWidth, View.MeasureSpec.EXACTLY);
				// Width is forced to the popup width. Height is at most the popup height, so
				// shorter content gives a shorter popup.
				int nHeightSpec = View.MeasureSpec.makeMeasureSpec(m_nPopupHeight, View.MeasureSpec.AT_MOST);
				view.measure(nWidthSpec, nHeightSpec); 
				int nWidth = view.getMeasuredWidth();
				int nHeight = view.getMeasuredHeight(); 
	
				// popup the window
				m_popupWindow = new PopupWindow(view, nWidth, nHeight);
				// The background drawable and focus let the back key and outside touches dismiss
				// the popup.
				m_popupWindow.setBackgroundDrawable(new BitmapDrawable());
				m_popupWindow.setFocusable(true);
				m_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
				{
	
					@Override
					public void onDismiss()
					{
						// Dismissal removes the fragment and clears the window, so the next
						// PreparePopup and ShowPopup start fresh.
						RemovePopupFragment();
						m_popupWindow = null;
					}
				});
	
				// layout it
				View anchor = m_popup.GetAnchor();
				// Centers the popup under the anchor. An anchor 200 px wide and a popup 300 px
				// wide give a shift of -50.
				int nCenterShift = anchor.getWidth() / 2 - nWidth / 2;
				m_popupWindow.showAsDropDown(anchor, nCenterShift, 0);
			}
		}
	}
	
	/// Dismiss the popup window.
	public void DismissPopup()
	{
		if (m_popupWindow != null)
			m_popupWindow.dismiss();
	}
	
	/// Remove the popup fragment
	private void RemovePopupFragment()
	{
		if (m_popup != null)
		{
			FragmentTransaction fragTransaction = m_fragManager.beginTransaction();
			fragTransaction.remove(m_popup.GetFragment());
			fragTransaction.commit();
			m_popup = null;
		}
	}

	/// Private members
	private FragmentManager m_fragManager;
	private PopupWindow m_popupWindow = null;
	private IPopup m_popup;
	private int m_nPopupWidth, m_nPopupHeight;
}
