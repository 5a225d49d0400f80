/*
 * A broadcast receiver that sets the logged-in user's occupation to in-meeting when CEventManager
 * reports a calendar event, and otherwise passes null. It does nothing for a user on the phone or
 * when the settings forbid activity-based visibility. Exceptions are traced rather than rethrown.
 */
package com.garderix.m5f.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garderix.m5f.Common.Contacts.CLoggedInContact;
import com.garderix.m5f.Common.Contacts.CPresenceManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.EBuddyOccupation;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Updates the logged-in user's occupation according to the calendar events.
 */
public class CEventBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			if (CPresenceManager.Instance() != null)
			{
				CLoggedInContact loggedUser = CPresenceManager.Instance().GetLoggedInContact();
				if (loggedUser == null)
				{
					CTrace.L2(this, "onReceive-The LoggedInContact is null!");
				}
				else
				{
					if (CSFoneClientManager.Instance().GetSettings().CanDoActivityVisibilityBehavior())
					{
						// Being on the phone takes precedence, so a call state is neither replaced
						// by a meeting nor cleared.
						if (loggedUser.GetBuddyOccupation() != EBuddyOccupation.eBO_ON_THE_PHONE)
						{
							if (CEventManager.IsInCalendarEvents(context))
							{
								loggedUser.SetBuddyOccupation(EBuddyOccupation.eBO_IN_MEETING);
							}
							else
							{
								loggedUser.SetBuddyOccupation(null);
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			CTrace.Exception("onReceive", e);
		}
	}
}
