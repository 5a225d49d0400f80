/*
 * Turns an SDateTime into display text, either with the device's locale date and time formats or
 * with a fixed month-day-year pattern. Both overloads build a GregorianCalendar from the SDateTime
 * fields and format the resulting Date in the default time zone.
 */
package com.garderix.m5f.Common.Utils;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Library.Swig.SDateTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class CDateHelper
{
    private java.text.DateFormat m_dateFormatter;
    private java.text.DateFormat m_timeFormatter = android.text.format.DateFormat.getTimeFormat(CSysMgr.Instance().GetAppContext());

    public CDateHelper()
    {
        m_dateFormatter = android.text.format.DateFormat.getMediumDateFormat(CSysMgr.Instance().GetAppContext());
    }//end CDateHelper()

    public String GetDateTime(SDateTime stDate, boolean bHideDateForCurrentDay)
    {
        String strDate;
        m_dateFormatter.setTimeZone(TimeZone.getDefault());
        m_timeFormatter.setTimeZone(TimeZone.getDefault());

        Calendar calendarNow = Calendar.getInstance();
        // Subtracting one from the month fits Calendar's zero-based months: a month value of 3
        // becomes index 2, which Calendar treats as March.
        GregorianCalendar gregorianLogs = new GregorianCalendar( stDate.getYear(), stDate.getMonth()-1, stDate.getDay(), stDate.getHour(), stDate.getMin(), stDate.getSec());
        Date dateLogEntry = gregorianLogs.getTime();

        // Only the time is shown when the caller asks for it and the day, month and year all match
        // today; otherwise the medium date, a space and the time are joined.
        if(bHideDateForCurrentDay && gregorianLogs.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)
                && gregorianLogs.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH)
                && gregorianLogs.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR))
        {
            strDate = m_timeFormatter.format(dateLogEntry);
        }//end if
        else strDate = (m_dateFormatter.format(dateLogEntry) + " " + m_timeFormatter.format(dateLogEntry));

        return strDate;
    }//end GetDateTime()

    public String GetDateTime(SDateTime stDate)
    {
        // This overload drops the time fields from the text, since the pattern holds only the
        // abbreviated month, the two-digit day and the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        sdf.setTimeZone(TimeZone.getDefault());

        GregorianCalendar gregorianLogs = new GregorianCalendar( stDate.getYear(), stDate.getMonth()-1, stDate.getDay(), stDate.getHour(), stDate.getMin(), stDate.getSec());
        Date dateLogEntry = gregorianLogs.getTime();
        return sdf.format(dateLogEntry);
    }//end GetDateTime()
}//end CDateHelper
