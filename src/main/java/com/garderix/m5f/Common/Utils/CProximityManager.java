package com.garderix.m5f.Common.Utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.garderix.m5f.Common.CFactory;

import java.util.Vector;

/**
 * Factory-managed proximity sensor wrapper. It turns raw distance samples into a near/far flag and
 * starts or stops the sensor by counting activity ids.
 */
public class CProximityManager implements CFactory.IFactoryInitialization, SensorEventListener
{
    // Proximity listener interface
    public interface IProximityListener
    {
        /**
         * Called from Start, from AddListener, and on each near/far change from sensor callbacks.
         */
        void EventProximityChanged(CProximityManager proximityManager);
    }

    // Factory accessor
    public static CProximityManager Instance()
    {
        // Returns the instance the factory registered under ePROXIMITY_MANAGER.
        return ((CProximityManager) CFactory.Get(CFactory.EClass.ePROXIMITY_MANAGER));
    }

    // Public interface
    //----------------------------------------------------------------------------------------------------------------------------------
    public void AddListener(IProximityListener listener)
    {
        // Before FactoryInitialize or after FactoryFinalize the vector is null, so the call is
        // silently ignored. Vector allows duplicates, so a listener added twice is notified twice.
        CTrace.Entry(this, "AddListener", listener);

        // Check if we are initialized and listener is not null
        // ----------------------------------------------------------------------------------
        if ((m_vecListener != null) && (listener != null))
        {
            // Add listener to the list of listeners
            // ----------------------------------------------------------------------------------
            m_vecListener.add(listener);

            // Initialize it with current values
            // ----------------------------------------------------------------------------------
            listener.EventProximityChanged(this);
        }

        // Done
        // ----------------------------------------------------------------------------------
        CTrace.Exit(this, "AddListener");
    }

    // Remove a specific listener
    //
    public void RemoveListener(IProximityListener listener)
    {
        // Only the first occurrence is removed.
        CTrace.Entry(this, "RemoveListener", listener);

        // Check if we are initialized and listener is not null
        // ----------------------------------------------------------------------------------
        if ((m_vecListener != null) && (listener != null))
        {
            // Remove listener from the list of listeners
            // ----------------------------------------------------------------------------------
            m_vecListener.remove(listener);
        }

        // Done
        // ----------------------------------------------------------------------------------
        CTrace.Exit(this, "RemoveListener");
    }

    // Start listening to the proximity sensor:
    // 1. If a sensor is available, register listener
    // 2. Acquire a wake lock on the hardware
    //
    // Parameters
    // - bSkipFirstEvent: discard the first sensor event received after registration
    public void Start(boolean bSkipFirstEvent)
    {
        // Only the first call has any effect until Stop. bSkipFirstEvent is ignored when already
        // started or when there is no sensor. Listeners are notified right away with the current
        // flag, which reads far after a Stop.
        CTrace.Entry(this, "Start", bSkipFirstEvent);

        // Only allow to start if not already started
        // ----------------------------------------------------------------------------------
        if (m_bStarted == false)
        {
            // If a sensor is available, register listener
            // --------------------------------------------------------------------------------------------------------
            if (m_sensor != null)
            {
                // Init
                m_bFirstEvent = bSkipFirstEvent;

                // Register listener
                // ----------------------------------------------------------------------------------
                m_sensorManager.registerListener(this, m_sensor, SensorManager.SENSOR_DELAY_UI);

                // Trace sensor infos
                CTrace.L4(this, "Start-MaximumRange=" + m_sensor.getMaximumRange() + " Resolution=" + m_sensor.getResolution() + " Vendor=" + m_sensor.getVendor() + " Name=" + m_sensor.getName());
            }

            // Acquire proximity wake lock if initialized
            // ----------------------------------------------------------------------------------
            if (m_proximityWakeLock != null)
            {
                m_proximityWakeLock.acquire();
            }

            // Set start flag to true, notify event
            // ----------------------------------------------------------------------------------
            m_bStarted = true;

            // Notify result immediately
            // ----------------------------------------------------------------------------------
            NotifyEventProximityChanged();
        }

        // Done
        // ----------------------------------------------------------------------------------
        CTrace.Exit(this, "Start");
    }

    // Stop listening from sensor
    //
    public void Stop()
    {
        CTrace.Entry(this, "Stop");

        // Do only if started
        //
        if (m_bStarted == true)
        {
            // Release wake lock if initialized
            //
            if (m_proximityWakeLock != null)
            {
                m_proximityWakeLock.release();
            }

            // Unregister proximity listener if available
            //
            if (m_sensor != null)
            {
                // Unregister listener
                //
                m_sensorManager.unregisterListener(this);
            }

            // Reset internal flag, invalid is near status
            //
            m_bStarted = false;
            // Stop sends no notification, so listeners keep the last state they were told. A later
            // Start begins from far.
            m_bNear = false;
        }

        // Done
        //
        CTrace.Exit(this, "Stop");
    }

    // Set which user is currently using the proximity wakeup, start the wakeup lock when at least one
    //
    public void BeginUse(int nActivityId, boolean bSkipFirstEvent)
    {
        // Must be called after FactoryInitialize, because the id list is null before it. A
        // repeated id is ignored. The sensor starts only when the first user arrives, so later
        // users' bSkipFirstEvent has no effect.
        CTrace.Entry(this, "BeginUse", nActivityId, bSkipFirstEvent);

        // Is the activity already using this proximity wakeup hardware ?
        //
        if (m_vecopqActivityUsingHardware.indexOf(nActivityId) == -1)
        {
            // Add id
            //
            m_vecopqActivityUsingHardware.add(nActivityId);

            // If only one, start
            //
            if (m_vecopqActivityUsingHardware.size() == 1)
            {
                // Start
                //
                Start(bSkipFirstEvent);
            }
        }

        // Done
        //
        CTrace.Exit(this, "BeginUse");
    }

    // Remove user from the proximity wakeup list
    //
    public void FinishUse(int nActivityId)
    {
        CTrace.Entry(this, "FinishUse", nActivityId);

        // Is the activity already using this proximity wakeup hardware ?
        //
        int nActivityIndex = m_vecopqActivityUsingHardware.indexOf(nActivityId);
        // The lookup goes through indexOf so that remove(int) removes by position. Passing the int
        // id directly to remove would treat it as an index. The sensor stops only when the last
        // user leaves.
        if (nActivityIndex != -1)
        {
            // Remove id
            //
            m_vecopqActivityUsingHardware.remove(nActivityIndex);

            // If none, stop
            //
            if (m_vecopqActivityUsingHardware.size() == 0)
            {
                // Stop
                //
                Stop();
            }
        }

        // Done
        //
        CTrace.Exit(this, "FinishUse");
    }

    // Is near status
    public boolean IsNear()
    {
        // Every query is traced along with the last raw sample.
        CTrace.L4(this, "IsNear=" + m_bNear + " LastValue=" + m_fLastSensorValue);
        return m_bNear;
    }

    // Is started state
    public boolean IsStarted()
    {
        return m_bStarted;
    }

    // IFactoryInitialization implementation
    //----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void FactoryInitialize(Context context)
    {
        // Repeated calls keep the first context and do not rebuild the lists.
        CTrace.Entry(this, "FactoryInitialize", context);

        // Initialize only once
        //
        if (m_context == null)
        {
            // Save application context
            //
            m_context = context;

            // Create a list for our listeners
            //
            m_vecListener = new Vector<CProximityManager.IProximityListener>();

            // Create the activity list using the proximity wake hardware
            //
            m_vecopqActivityUsingHardware = new Vector<Integer>();

            // Get reference to sensor manager
            //
            m_sensorManager = (SensorManager) m_context.getSystemService(Context.SENSOR_SERVICE);

            // Retrieve proximity sensor
            //
            m_sensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            // Check if sensor is available
            //
            if (m_sensor == null)
            {
                // With no sensor, Start still marks the manager as started and notifies, and the
                // state stays far.
                CTrace.L4(this, "FactoryInitialize-No Proximity Sensor Available");
            }
        }
        else
        {
            CTrace.L2(CProximityManager.class, "Initialize-Already initialized");
        }

        // Done
        //
        CTrace.Exit(this, "FactoryInitialize");
    }

    // IFactoryInitialization implementation
    @Override
    public void FactoryFinalize()
    {
        // Stops even when users remain. Afterwards the lists are null, so BeginUse and FinishUse
        // must not be called until FactoryInitialize runs again.
        CTrace.Entry(this, "FactoryFinalize");

        // Stop anyway
        //
        Stop();

        // Delete activity list using the proximity hardware
        //
        m_vecopqActivityUsingHardware = null;

        // Delete listener
        //
        m_vecListener = null;

        // Release sensor references
        //
        m_sensorManager = null;
        m_sensor = null;

        // Delete context
        //
        m_context = null;

        // Done
        //
        CTrace.Exit(this, "FactoryFinalize");
    }

    // SensorEventListener implementation
    //----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
        // NOP
    }

    /**
     * Only proximity samples are handled, and only while a sensor is present.
     */
    @Override
    public void onSensorChanged(SensorEvent event)
    {
        // Check if we have a proximity sensor
        //
        if ((m_sensor != null) && (event != null) && (event.sensor != null) && (event.sensor.getType() == Sensor.TYPE_PROXIMITY))
        {
            // Discard the first sample if requested at start
            //
            if (m_bFirstEvent == true)
            {
                // Discard this sample.
                //
                m_bFirstEvent = false;
            }
            else
            {
                // Declaration
                float fValue;
                // Remains false if no branch below assigns it.
                boolean bNewNear = false;

                // Try to get the proximity value
                //
                if ((event.values != null) && (event.values.length > 0))
                {
                    // values[0] is the distance reported by the sensor.
                    fValue = event.values[0];
                }
                else
                {
                    // No value, use default
                    //
                    fValue = Float.MAX_VALUE;
                    // A missing sample is treated as very far away. In the binary branch this
                    // always reads far, since MAX_VALUE is not below 75% of any range.
                    CTrace.L2(this, "onSensorChanged-No sampling value available !");
                }

                // Update last value
                //
                m_fLastSensorValue = fValue;

                // Retrieve sensor characteristics
                //
                float fMaximumRange = m_sensor.getMaximumRange();
                float fResolution = m_sensor.getResolution();
                // A sensor whose resolution is zero, or equal to its maximum range, is treated as
                // binary. For example, a maximum range of 5.0 with resolution 5.0 gives near below
                // 3.75.
                if ((fMaximumRange >= 0) &&
                        (
                                (fResolution <= Float.MIN_VALUE) ||
                                        ((fResolution > Float.MIN_VALUE) && (Math.abs(fMaximumRange - fResolution) <= Float.MIN_VALUE))
                        )
                   )
                {
                    // Binary sensor: near if below 75% of the maximum range
                    //
                    if (fValue < 0.75f * fMaximumRange)
                    {
                        bNewNear = true;
                    }
                    else
                    {
                        bNewNear = false;
                    }
                }
                else
                {
                    // Use resolution as step
                    //
                    float fMinimumRange = Math.max(fResolution, Float.MIN_VALUE);
                    // For example, a maximum range of 10 with resolution 1 gives a near cut-off of
                    // 9 and a far cut-off of 1: 0.5 is near, 3 is near, 7 is far, and 9.5 is far.
                    float fNearCutOff = (fMaximumRange - fMinimumRange);
                    float fFarCutOff = fMinimumRange;

                    // If we don't have valid data, we cannot be near
                    //
                    if ((fMaximumRange <= Float.MIN_VALUE) ||
                        (fMinimumRange <= Float.MIN_VALUE))
                    {
                        // A zero or negative maximum range always reads far.
                        bNewNear = false;
                    }
                    else if (fValue <= fFarCutOff)
                    {
                        bNewNear = true;
                    }
                    else
                    {
                        // Small maximum range: near if below 75% of the maximum range
                        //
                        if (fMaximumRange <= (5.0f + fMinimumRange))
                        {
                            // A small range uses 75%. For example, a maximum range of 5.5 with
                            // resolution 1 (5.5 <= 6) gives near below 4.125.
                            if (fValue < 0.75f * fMaximumRange)
                                bNewNear = true;
                            else
                                bNewNear = false;
                        }
                        else
                        {
                            // Large maximum range: far above the upper cut off, near below 5
                            //
                            if (fValue >= fNearCutOff)
                            {
                                // Between the two cut-offs, a fixed threshold of 5 decides near or
                                // far. The else-if below always holds here, since the maximum
                                // range exceeds 5 plus the minimum range.
                                bNewNear = false;
                            }
                            else if (fMaximumRange + fMinimumRange > 5.0f)
                            {
                                if (fValue < 5.0f)
                                    bNewNear = true;
                                else
                                    bNewNear = false;
                            }
                        }
                    }
                }

                // If the status has changed, notify
                // ----------------------------------------------------------------------------------
                if (bNewNear != m_bNear)
                {
                    // Only transitions notify; repeated samples in the same state send nothing.
                    m_bNear = bNewNear;

                    CTrace.L4(this, "onSensorChanged-NewNear=" + bNewNear + " Value=" + fValue);
                    NotifyEventProximityChanged();
                }
            }
        }
    }

    // Notify all listeners from the list
    //
    protected void NotifyEventProximityChanged()
    {
        // Listeners are called in order of registration on the caller's thread. Nothing is sent
        // before initialization or after finalization.
        CTrace.Entry(this, "NotifyEventProximityChanged");

        // Check if initialized
        //
        if (m_vecListener != null)
        {
            // Notify
            //
            for (int iIndex = 0; iIndex < m_vecListener.size(); iIndex++) m_vecListener.get(iIndex).EventProximityChanged(this);
        }

        // Done
        //
        CTrace.Exit(this, "NotifyEventProximityChanged");
    }

    /*
	 * Data
	 */

    // Android data
    private Context m_context;

    // Wake lock
    private PowerManager.WakeLock m_proximityWakeLock;

    // Our hardware interface
    private SensorManager m_sensorManager;
    private Sensor m_sensor;

    // Internal states
    private boolean m_bStarted;
    private boolean m_bNear;
    /**
     * Set by Start and cleared by the first accepted sensor event.
     */
    private boolean m_bFirstEvent;

    // Our listener(s)
    private Vector<IProximityListener> m_vecListener;

    // Last sensor sampling
    private float m_fLastSensorValue;

    // Activities using the proximity hardware
    private Vector<Integer> m_vecopqActivityUsingHardware;

    // Constructor
    //----------------------------------------------------------------------------------------------------------------------------------
    public CProximityManager()
    {
        // Init data
        //
        m_context = null;
        m_sensorManager = null;
        m_sensor = null;
        m_bStarted = false;
        m_bNear = false;
        m_bFirstEvent = false;
        m_vecListener = null;
        // Holds MAX_VALUE until the first sample arrives, and is also shown in the IsNear trace.
        m_fLastSensorValue = Float.MAX_VALUE;
        m_vecopqActivityUsingHardware = null;
    }
}
