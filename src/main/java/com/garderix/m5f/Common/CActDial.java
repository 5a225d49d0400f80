/*
 * Hosts the dial tab as a single CFragDial and forwards calls, key presses and activity results to
 * it. The fragment is created in OnPostCreate and released in OnPreDestroy. SetDialNumber,
 * ExternalCall and onActivityResult do nothing outside that window. GetEditTextNumber and
 * onKeyDown expect the fragment to exist.
 */
package com.garderix.m5f.Common;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;

public class CActDial extends CSfoneFragmentActivity
{	
	CFragDial m_fragDial;

	public void SetDialNumber(String strDialNumber)
	{
		if (m_fragDial != null)
			m_fragDial.SetDialNumber(strDialNumber);
	}
	
	public CEditTextCheatWatcher GetEditTextNumber()
	{
		return m_fragDial.GetEditTextNumber();
	}
	
	public void ExternalCall()
	{
		if (m_fragDial != null)
			m_fragDial.ExternalCall();
	}

	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();

		setContentView(R.layout.cactfragment);
		
		FragmentManager fragmetManager = getSupportFragmentManager();
		FragmentTransaction fTran = fragmetManager.beginTransaction();
		
		m_fragDial = new CFragDial();
		
		// When hosted inside the in-call dialer, the dial pad works as a target picker; otherwise
		// it uses the default mode.
		if (getParent() instanceof CActInCallDialer)
			m_fragDial.SetMode(CFragDial.EMode.eTARGET_PICKER);
		else
			m_fragDial.SetMode(CFragDial.EMode.eDEFAULT);

		fTran.replace(R.id.cactfragment_vg, m_fragDial);		
		fTran.commit();
	}
	
	@Override
	public void OnPreDestroy()
	{
		super.OnPreDestroy();
		// The fragment reference is dropped so that later forwarded calls with null checks do
		// nothing.
		m_fragDial = null;
	}
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		// The fragment's return value decides whether the key counts as consumed.
		return m_fragDial.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater flater = getSupportMenuInflater();
		flater.inflate(R.menu.cactmain_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (getParent() instanceof CActMain)
		{
			// Menu items go to a CActMain parent; with any other parent they are not consumed.
			return ((CActMain)getParent()).handleOptionsItemSelected(item.getItemId());
		}
		
		return false;
	}
	
    @Override
    public void onActivityResult(int nRequestCode, int nResultCode, Intent data)
    {
    	// Results arriving after OnPreDestroy are ignored.
    	if (m_fragDial != null)
    	{
    		m_fragDial.onActivityResult(nRequestCode, nResultCode, data);
    	}
    }
}
