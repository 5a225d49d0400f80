/*
 * An overlay that blanks the screen and swallows touches while the proximity manager reports the
 * device is near. Start registers it as a proximity listener and applies the current reading at
 * once. Each later proximity event goes through Update, which shows the overlay full screen with
 * the action bar hidden, or else restores the normal window and hides the overlay. Stop restores
 * the window before unregistering and dropping the activity. Nothing happens until Start has
 * supplied an activity.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.garderix.m5f.Common.Utils.CProximityManager;
import com.garderix.m5f.Common.Utils.CTrace;

public class CProximityScreen extends RelativeLayout implements View.OnTouchListener, CProximityManager.IProximityListener
{
	private SherlockFragmentActivity		m_activity = null;
	private boolean							m_bStarted = false;

	public CProximityScreen(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// The view is its own touch listener, so onTouch handles every touch on it.
		setOnTouchListener(this);
	}

	public void Start(SherlockFragmentActivity activity)
	{
		// Repeated Start calls are ignored, so the listener is added once and the first activity
		// is kept.
		if(!m_bStarted)
		{
			m_bStarted = true;
			m_activity = activity;
			CProximityManager.Instance().AddListener(this);

			// Pulls the current proximity state at once instead of waiting for the next change.
			EventProximityChanged(CProximityManager.Instance());
		}
	}

	public void Stop()
	{
		if(m_bStarted)
		{
			m_bStarted = false;

			// Runs after m_bStarted is cleared but before m_activity is nulled, so Update takes
			// its else branch and restores the window flags and the action bar.
			Update(false);
			CProximityManager.Instance().RemoveListener(this);
			m_activity = null;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Returning true consumes each touch on the overlay, so while it is visible, touches do
		// not reach the views under it.
		return true;
	}

	@Override
	public void EventProximityChanged(CProximityManager proximityManager)
	{
		// After Stop the flag is false, so a late event can only hide the overlay.
		Update(proximityManager.IsNear() && m_bStarted);
	}

	private void Update(boolean bNearPhone)
	{
		CTrace.Entry(this, "Update", bNearPhone);

		if((m_bStarted) && (m_activity != null))
		{
			Window				wnd				= m_activity.getWindow();
			ActionBar			actionBar		= m_activity.getSupportActionBar();

			// Blanks only when the near reading comes with no loudspeaker, no plugged headset and
			// Bluetooth off. Any one of these keeps the normal screen.
			if(bNearPhone && !CLoudSpeakerManager.Instance().IsOnLoudSpeaker()
					&& !CHeadsetManager.Instance().IsHeadsetPluggedIn() && !CBluetoothManager.Instance().IsBluetoothOn())
			{
				// Show the proximity screen in full screen
				setVisibility(View.VISIBLE);
				// FULLSCREEN and FORCE_NOT_FULLSCREEN are always set and cleared as a pair, and
				// the pair is swapped in the other branches, so this method leaves only one of the
				// two on the window.
				wnd.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				wnd.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				if(actionBar != null)
				{
					actionBar.hide();
				}
				m_activity.closeOptionsMenu();
			}
			else
			{
				// Show screen
				wnd.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				wnd.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				if(actionBar != null)
				{
					actionBar.show();
				}
				setVisibility(View.GONE);
			}
		}
		else
		{
			// Show screen
			if(m_activity != null)
			{
				// This branch serves Stop, where the activity is still known, and does nothing
				// before Start, when it is null.
				Window wnd = m_activity.getWindow();
				wnd.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				wnd.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				if(m_activity.getSupportActionBar() != null)
				{
					m_activity.getSupportActionBar().show();
				}
			}

			// Hide the proximity screen
			setVisibility(View.GONE);
		}

		CTrace.Exit(this, "Update");
	}
}
