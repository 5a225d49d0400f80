package com.garderix.m5f.Common.InCall;

import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.garderix.m5f.Common.CSysMgr;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * Snaps the sensor angle to 0, 90, 180 or 270. A change is reported only if the angle stays there
 * until the 200 ms timer fires.
 */
class CDeviceOrientation extends OrientationEventListener
{
	/** Used to guard change with small delay **/
	private COrientationChangeWait m_timerOrientationChange = new COrientationChangeWait();
	
	/**
	 * -1 matches no snapped angle, so the first reading always goes through the target logic
	 * below.
	 */
	private int m_nTargetOrientation = -1;
	private int m_nCurrentOrientation = 0;
	private IOrientationListener m_listener;
	
	public CDeviceOrientation(IOrientationListener listener)
	{
		super(CSysMgr.Instance().GetAppContext(), SensorManager.SENSOR_DELAY_NORMAL);
		m_listener = listener;
	}
	
	public int GetOrientation()
	{
		return (m_nCurrentOrientation);
	}
	
	/**
	 * Disables the listener and stops any pending orientation change.
	 */
	@Override
	public void disable()
	{
		m_timerOrientationChange.Stop();
		m_nTargetOrientation = m_nCurrentOrientation;
		super.disable();
	}

	@Override
	public void onOrientationChanged(int nOrientation)
	{
		// Each quadrant includes its upper bound: 135 gives 90 and 136 gives 180. Readings above
		// 315, 45 and below, and -1 (device flat) all map to 0.
		int nNearestAngle = 0;

		// verify beyond 45 and below 315
		if( (nOrientation > 45) && (nOrientation <= 315) )
		{
			// nearest angle to the right
			if ((nOrientation > 45) && (nOrientation <= 135))
			{
				nNearestAngle = 90;
			}
			else if ((nOrientation > 135) && (nOrientation <= 225))
			{
				nNearestAngle = 180;
			}
			else if ((nOrientation > 225) && (nOrientation <= 315))
			{
				nNearestAngle = 270;
			}
		}
		else
		{
			nNearestAngle = 0;
		}

		if (m_nTargetOrientation != nNearestAngle)
		{
			// Returning to the current angle before the timer fires cancels the pending change, so
			// a brief tilt produces no event.
			if (m_nCurrentOrientation == nNearestAngle)
			{
				CTrace.L4(this, "Orientation change cancelled: " +
						m_nTargetOrientation + " (current is " + m_nCurrentOrientation + ")");
				m_timerOrientationChange.Stop();
				m_nTargetOrientation = m_nCurrentOrientation;
			}
			else
			{
				CTrace.L4(this, "New target orientation : " + nNearestAngle);
				m_nTargetOrientation = nNearestAngle;
				m_timerOrientationChange.Start();
			}
		}
	}
	
	public interface IOrientationListener
	{
		void EvNewOrientation(int nOrientation);
	}
	
    /**
     * Class used to guard rotation being suppressed if changed to fast. Creates another delay before
     * rotating to the correct value. Typically, the extra delay will get negated by a new position
     * change. 
     */
    private class COrientationChangeWait extends CSimpleTimer
    {
    	private static final int m_nWaitTimerMs = 200;
    	
    	public COrientationChangeWait()
		{
    		super(m_nWaitTimerMs);
		}
    	
    	public void run()
    	{
    		// The target is committed as current only here, when the wait expires, and then
    		// reported.
    		m_nCurrentOrientation = m_nTargetOrientation;
    		if (m_listener != null)
    		{
    			m_listener.EvNewOrientation(m_nCurrentOrientation);
    		}
    	}
    	
    	
    }; //End class COrientationChangeWait
}
