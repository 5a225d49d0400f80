/*
 * Hosts the in-call screen as a CFragInCallCommon fragment, or finishes at once and starts the
 * startup activity when there is no current call. Key presses and new intents go to the fragment,
 * back is ignored, and the fragment's call-finished event closes the activity. With video support
 * enabled, the activity observes CVideoRendererManager from OnPostCreate or onRestart until
 * onStop, shows the local renderer in a custom action bar view, and refreshes it when another
 * owner releases the renderer.
 */
package com.garderix.m5f.Common;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.actionbarsherlock.app.ActionBar;
import com.garderix.m5f.Common.ActBase.CSfoneFragmentActivity;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CTrace;

public class CActInCall extends CSfoneFragmentActivity implements CFragInCallBase.IFragInCallListener, CVideoRendererManager.IVideoRendererManagerObserver
{
	/**
	 * Set only on the active-call path of OnPostCreate and cleared in OnPreDestroy; OnNewIntent
	 * and onKeyDown need it to be set.
	 */
	CFragInCallCommon m_fragInCall;

	@Override
	public void OnPostCreate()
	{
		super.OnPostCreate();

		// Verify if Call is active
		if (CCallActivityWrapper.GetCurrentCall() == null)
		{
			// Call is not active.
			CTrace.L4(this, "OnPostCreate- Activity has been created without active call. Finishing and calling Startup.");

			// Start the startup activity.
			startActivity(CDefinesList.Instance().GetIntentStartUp());

			// Exit activity
			finish();
		}
		else
		{
			// Call is active
			setContentView(R.layout.cactfragment);

			if (CDefinesList.Instance().GetGuiVideoSupportEnabled())
			{
				ActionBar actionBar = this.getSupportActionBar();
				if (actionBar != null)
				{
					actionBar.setDisplayShowCustomEnabled(true);
					actionBar.setCustomView(R.layout.actionbar_video_local_renderer);
				}

				CVideoRendererManager.Instance().AddObserver(this);
			}

			FragmentManager fragmentManager = this.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			m_fragInCall = new CFragInCallCommon();
			// replace puts the fragment in the container view of the cactfragment layout.
			fragmentTransaction.replace(R.id.cactfragment_vg, m_fragInCall);
			fragmentTransaction.commit();
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();

		if (CDefinesList.Instance().GetGuiVideoSupportEnabled())
		{
			// The observer removed in onStop is registered again when the activity comes back.
			CVideoRendererManager.Instance().AddObserver(this);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (CDefinesList.Instance().GetGuiVideoSupportEnabled())
		{
			// The hidden local renderer in the action bar is refreshed each time the activity
			// returns to the foreground.
			CVideoRendererManager.UpdateHiddenLocalRendererInActionBar(this, this.getSupportActionBar());
		}
	}

	@Override
	protected void onStop()
	{
		if (CDefinesList.Instance().GetGuiVideoSupportEnabled())
		{
			CVideoRendererManager.Instance().RemoveObserver(this);
			// Releasing the local renderer on stop leaves it free for another owner; onRestart
			// registers the observer again.
			CVideoRendererManager.Instance().ReleaseLocalRendererView(this);
		}
		super.onStop();
	}

	@Override
	public void OnPreDestroy()
	{
		m_fragInCall = null;
		super.OnPreDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// Back button has no effect in Call Activity.
	}

	@Override
	public void OnNewIntent(Intent intent)
	{
		super.OnNewIntent(intent);
		m_fragInCall.OnNewIntent(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// All key handling, including the returned result, is delegated to the fragment.
		return m_fragInCall.onKeyDown(keyCode, event);
	}

	@Override
	public void EvCallFinished(boolean bWasPaused)
	{
		// The call is done, close this activity.
		finish();
	}

	@Override
	public void EvCallShowFullModeVideo(boolean bShow) {
		// Nothing to do in this activity.
	}

	@Override
	public void EvLocalRendererReleased(Object owner)
	{
		// Only a release by another owner refreshes the action bar; a release owned by this
		// activity is ignored.
		if (owner != this)
		{
			CVideoRendererManager.UpdateHiddenLocalRendererInActionBar(this, this.getSupportActionBar());
		}
	}
}
