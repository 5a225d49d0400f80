package com.garderix.m5f.Common;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Reads the device calendars, so that the user's occupation can follow the calendar events.
 */
public class CEventManager
{
	/**
	 * @return true while a calendar event takes the user's time now: an event that is not all-day
	 *         and not marked free. False without an event, without calendar or without the
	 *         permission to read it.
	 */
	public static boolean IsInCalendarEvents(Context context)
	{
		boolean bInEvent = false;
		long nNow = System.currentTimeMillis();
		Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
		ContentUris.appendId(builder, nNow);
		ContentUris.appendId(builder, nNow);

		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(builder.build(),
					new String[] { CalendarContract.Instances.EVENT_ID },
					CalendarContract.Instances.ALL_DAY + "=? AND " + CalendarContract.Instances.AVAILABILITY + "<>?",
					new String[] { "0", String.valueOf(CalendarContract.Events.AVAILABILITY_FREE) },
					null);
			bInEvent = (cursor != null) && (cursor.getCount() > 0);
		}
		catch (Exception e)
		{
			CTrace.Exception(CEventManager.class, "IsInCalendarEvents", e);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return bInEvent;
	}
}
