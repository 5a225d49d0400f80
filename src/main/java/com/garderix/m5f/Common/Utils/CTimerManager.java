package com.garderix.m5f.Common.Utils;

import android.content.Context;

import com.garderix.m5f.Common.CFactory;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Interface of the Timer manager
 * <br>
 * The Timer manager wake up the app once per day to notify interested objects (listeners)
 */
public class CTimerManager implements CFactory.IFactoryInitialization
{
    /// Daily timer
    private Timer m_timer = null;
    private CObserverManager<ITimerListener> m_lstListeners = new CObserverManager<ITimerListener>();

    /**
     * Retrieves  an interface to the Timer manager
     */
    public static CTimerManager Instance()
    {
        return (CTimerManager)CFactory.Get(CFactory.EClass.eTIMER_MANAGER);
    }

    /**
     * Adds a Timer listener
     *
     * @param listener is the listener to add
     */
    public synchronized void AddListener(ITimerListener listener) {

        if (m_lstListeners.IsEmpty())
        {
            // First Listener added, starts the timer
            CreateTimer();
        }

        m_lstListeners.Add(listener);
    }

    /**
     * Removes a Timer listener
     *
     * @param listener is the listener to remove
     */
    public synchronized void RemoveListener(ITimerListener listener) {

        m_lstListeners.Remove(listener);

        if (m_lstListeners.IsEmpty())
        {
            // No more listener, stop the timer
            CancelTimer();
        }
    }

    @Override
    public void FactoryInitialize(Context context)
    {
        CreateTimer();
    }

    @Override
    public void FactoryFinalize()
    {
        CancelTimer();
    }

    private synchronized void CreateTimer()
    {
        // Cancel the previous timer, if any
        CancelTimer();

        // Create a calendar object
        Calendar updateTime = Calendar.getInstance();
        updateTime.setTimeZone(TimeZone.getDefault());
        updateTime.set(Calendar.HOUR_OF_DAY, 24);
        updateTime.set(Calendar.MINUTE, 0);
        updateTime.set(Calendar.SECOND, 0);
        updateTime.set(Calendar.MILLISECOND, 0);

        //Create timer task
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                CTrace.L4(this, "scheduleTimer-run");

                synchronized (CTimerManager.this)
                {
                    // Timer was cancelled meanwhile, do not reschedule
                    if (m_timer == null)
                    {
                        return;
                    }

                    // Notify all Listeners
                    for(ITimerListener listener : m_lstListeners)
                    {
                        listener.EvDateChanged();
                    }

                    // Create a new timer
                    CreateTimer();
                }
            }
        };

        // Create and start the timer
        m_timer = new Timer();
        m_timer.schedule(task, updateTime.getTime());
    }

    private synchronized void CancelTimer()
    {
        // Cancel timer if any
        if (m_timer != null)
        {
            // Cancel the timer and clean the member variable
            m_timer.cancel();
            m_timer = null;
        }
    }

    public interface ITimerListener
    {
        /**
         * Notify the listener that the date has changed
         */
        void EvDateChanged();
    }
}
