/*
 * Opens the in-call dialer either to place a second call or to pick a transfer destination, after
 * checking the client settings allow that operation. When allowed, each method calls HoldAllCalls
 * first (the transfer path may skip it), then starts the dialer intent with an "action" extra of 1
 * or 2 to select the mode. When not allowed, it only logs a trace and starts nothing.
 */
package com.garderix.m5f.Common.InCall;

import android.content.Context;
import android.content.Intent;

import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.Library.Swig.CCallServices;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Helper class used to contains function to place transfer or second call.
 */
public class CInCallHelper
{

	static public void SelectSecondCallDestination(final Context context)
	{
		if (!CSFoneClientManager.Instance().GetSettings().CanHandleMultipleSipCalls())
		{
			CTrace.L2(CInCallHelper.class, "SelectSecondCallDestination-" +
					"Cannot select second call destination. Second call is not supported.");
		}
		else
		{
			CCallServices.HoldAllCalls(false);
			Intent intent = CDefinesList.Instance().GetIntentInCallDialer();
			intent.putExtra("action", 1); // Second call dialer
			context.startActivity(intent);
		}
	}

	static public void SelectTransferDestination(final Context context)
	{
		if (!CSFoneClientManager.Instance().GetSettings().CanTransferSipCalls())
		{
			CTrace.L2(CInCallHelper.class, "SelectTransferDestination-" +
					"Cannot select transfer destination. The transfer is not supported.");
		}
		else
		{
			// Calls are held only outside a local conference; during a conference the transfer
			// dialer opens without holding them.
			if (!CCallServices.IsInLocalConference())
			{
				CCallServices.HoldAllCalls(false);
			}
			Intent intent = CDefinesList.Instance().GetIntentInCallDialer();
			intent.putExtra("action", 2); // Transfer dialer
			context.startActivity(intent);
		}
	}
}
