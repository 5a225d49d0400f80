/*
 * Converts between decimal-degree coordinates and SGpsCoord degree/minute/second values, where the
 * direction is held in a compass enum rather than in the sign of the degrees. convertToGpsCoord
 * builds whole-second values from Location.convert text, and DMStoDecimal turns such a value back
 * into signed decimal degrees. Because seconds are kept whole, a round trip can lose up to one
 * second of arc.
 */
package com.garderix.m5f.Common;

import android.location.Location;

import com.garderix.m5f.Common.Library.Swig.EGpsCoordSigns;
import com.garderix.m5f.Common.Library.Swig.SGpsCoord;

public class CUserLocationManager
{
    /**
     * Convert given coordinate to SGpsCoord class.
     */
    public static SGpsCoord convertToGpsCoord(double dbCoordinate, int nCoordType)
    {
        // Stays null, and is returned as null, for a coordinate of exactly 0 or when parsing
        // throws.
        SGpsCoord spsCoord = null;
        if (dbCoordinate != 0)
        {
            try
            {
                // Coordinates have the format degrees:minutes:seconds, the seconds having a decimal part
                String strCoordinate = Location.convert(dbCoordinate, Location.FORMAT_SECONDS);
                // Location.convert puts a minus sign before negative input, so the degree part
                // parses as negative. For example, -73.5 gives degrees -73 and minutes 30.
                // Splitting the seconds on any non-digit drops their fraction whatever the decimal
                // separator, so 12.98 becomes 12 (truncated, not rounded).
                String [] strLatArr = strCoordinate.split(":");
                long dwDegree = Long.parseLong(strLatArr[0]);
                long dwMin = Long.parseLong(strLatArr[1]);
                // Keep only the whole seconds
                long dwSecond = Long.parseLong(strLatArr[2].split("[^0-9]")[0]);
                EGpsCoordSigns eGpsSign = EGpsCoordSigns.eGCS_INVALID;
                if (dbCoordinate > 0)
                {
                    // A type of 1 picks north/south; any other value picks east/west.
                    if (nCoordType == 1)
                    {
                        eGpsSign = EGpsCoordSigns.eGCS_NORTH;
                    }
                    else
                    {
                        eGpsSign = EGpsCoordSigns.eGCS_EAST;
                    }
                }
                else
                {
                    if (nCoordType == 1)
                    {
                        eGpsSign = EGpsCoordSigns.eGCS_SOUTH;
                    }
                    else
                    {
                        eGpsSign = EGpsCoordSigns.eGCS_WEST;
                    }
                    // Degrees are stored as positive, so the sign enum alone gives the direction:
                    // -73 becomes 73 with SOUTH or WEST.
                    dwDegree = dwDegree * -1;
                }
                spsCoord = new SGpsCoord();
                spsCoord.setDegrees(dwDegree);
                spsCoord.setMinutes(dwMin);
                spsCoord.setSeconds(dwSecond);
                spsCoord.setSign(eGpsSign);
            }
            catch (Exception e)
            {
                e.printStackTrace();  
            }
        }
        return spsCoord;
    }

    /**
     * Transform a coordinate from DMS format to decimal degrees.
     * @param gpsCoord
     *      : A latitude or longitude from GPS.
     */
    public static double DMStoDecimal(SGpsCoord gpsCoord)
    {
        long dwDeg = gpsCoord.getDegrees();
        long dwMin = gpsCoord.getMinutes();
        long dwSec = gpsCoord.getSeconds();
        // The magnitude is degrees plus minutes/60 plus seconds/3600, carrying the degrees' own
        // sign: 73°30'0" gives 73 + 30/60 = 73.5.
        double dbDecimalCoord = (dwDeg < 0 ? -1 : 1) * (Math.abs(dwDeg) + (dwMin/60.0) + (dwSec/3600.0));
        
        // SOUTH and WEST flip the result, so 73°30'0" WEST from convertToGpsCoord yields -73.5.
        if (gpsCoord.getSign() == EGpsCoordSigns.eGCS_SOUTH || gpsCoord.getSign() == EGpsCoordSigns.eGCS_WEST)
        {
            dbDecimalCoord = dbDecimalCoord * -1;
        }
        return dbDecimalCoord;
    }
}
