package com.garderix.m5f.Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;

import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.Library.Swig.CActivity;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.CSFoneActivityMonitor;
import com.garderix.m5f.Common.Library.Swig.EAPType;
import com.garderix.m5f.Common.Library.Swig.EActivityStatus;
import com.garderix.m5f.Common.Library.Swig.EActivityType;
import com.garderix.m5f.Common.Library.Swig.ISFoneActivityMonitorManager;
import com.garderix.m5f.Common.Utils.CCallActivityObserver;
import com.garderix.m5f.Common.Utils.CCallActivityWrapper;
import com.garderix.m5f.Common.Utils.CFileTransferActivityObserver;
import com.garderix.m5f.Common.Utils.CPowerHelper;
import com.garderix.m5f.Common.Utils.CTrace;

/**
 * This class manage the different type of wakelock.
 */
public class CWakeManager implements CFactory.IFactoryInitialization, CSleepManager.ISleepListener
	{

	/**
	 * Wifi lock mode used when the wifi must be kept in realtime (high performance) mode.
	 */
	private static final int	WIFI_MODE_FULL_HIGH_PERF = 3;

	/****************************************************************************
	 * Types definition
	 ****************************************************************************/
	
	/**
	 * The different reasons for which the system can be locked.
	 * Each one uses its own wakelock.
	 */
	public enum EType
		{
		/** Keep the application alive, with deep sleep support (Foreground service). */
		eTYPE_SERVICE, 
		
		/** Keep the call alive. */
		eTYPE_CALL, 
		
		/** Keep the video alive. */
		eTYPE_VIDEO, 
		
		/** Keep the Wifi and the screen active while ringing. */
		eTYPE_RINGING, 
		
		/** Keep the Wifi and CPU alive while transferring a file. */
		eTYPE_FILE_TRANSFER, 
		
		/** Keep the CPU awaken. */
		eTYPE_DEEP_SLEEP_COUNTDOWN_RESET,
		}

	/**
	 * Deep sleep mode, which is used by eTYPE_SERVICE.
	 */
	enum EMode
		{
		
		/** Deep sleep of the application is forbidden. The CPU wakelock is kept. */
		eDEEP_SLEEP_NOT_ALLOWED,
		
		/** Deep sleep is allowed. */
		eDEEP_SLEEP_ALLOWED,
		}
	
	/**
	 * Base class for the different wakeup types.
	 * <ul>
	 * <li>Create the wakelock when locking via the {@link #PerformLock()} method. Locked state
	 * may change automically while locked: i.e. if sleep is entering in action.</li>
	 * <li>Handle the sleep entry/leave from a CPU wakelock point of view.</li>
	 * <li>Handle the user deep sleep request.</li>
	 * </ul>
	 */
	private class CWakeType
		{
		protected PowerManager.WakeLock	m_wakeLock		= null;
		private WifiManager.WifiLock	m_wifiLock		= null;

		private boolean					m_bWifiTemporarilyDisabled	= false;
		private final int				m_nWakeFlags;
		private final int				m_nWifiFlags;

		private boolean					m_bUserLock		= false;
		protected boolean				m_bLocked		= false;

		private final EType				m_eType;

		/**
		 * Create the wakelock type
		 * 
		 * @param eType
		 *            Type of the wakelock.
		 * @param nWakeFlag
		 *            Which wakelock should be used for CPU?
		 * @param bWifiRealtime
		 *            Should the wifi be locked in realtime mode?
		 */
		public CWakeType(EType eType, int nWakeFlag, boolean bWifiRealtime)
			{
			m_eType = eType;

			m_nWakeFlags = nWakeFlag;

			// The high performance mode is only requested on Honeycomb MR1 and later; otherwise a
			// full wifi lock is used.
			if (bWifiRealtime && CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.HONEYCOMB_MR1))
				{
				m_nWifiFlags = WIFI_MODE_FULL_HIGH_PERF;
				}
			else
				{
				m_nWifiFlags = WifiManager.WIFI_MODE_FULL;
				}
			}
		
		/**
		 * Locks the wakelock.
		 * The wakelock cannot be acquired if the sleep is currently on.
		 * But, the wakelock will be automatically acquired by {@link #UpdateSleep(boolean)}) once
		 * the sleep is not anymore in progress.
		 * This method make sure to lock the wakelock only once.
		 */
		public void Lock()
			{
			CTrace.Entry(this, "Lock", m_eType);

			// The request is recorded even while sleeping, so UpdateSleep(false) can take the lock
			// later.
			m_bUserLock = true;

			if (!m_bLocked && !CSleepManager.Instance().IsSleeping())
				{
				PerformLock();
				}

			CTrace.Exit(this, "Lock");

			}

		/**
		 * Unlock the wakelock.
		 * This method make sure to unlock the wakelock only once.
		 */
		public void Unlock()
			{
			CTrace.Entry(this, "Unlock", m_eType);

			// Clearing the request stops a later sleep-off from taking the lock again.
			m_bUserLock = false;

			if (m_bLocked)
				{
				PerformUnlock();
				}

			CTrace.Exit(this, "Unlock");
			}

		/**
		 * Changes the deep sleep mode.
		 * This feature is not supported by all wakelock types.
		 * 
		 * @param eMode
		 *            The deep sleep mode
		 */
		public void SetMode(EMode eMode)
			{
			if (eMode == EMode.eDEEP_SLEEP_ALLOWED)
				{
				CTrace.L2(this, "SetMode-Deep sleep not supported by wakelock type " + m_eType);
				}
			}

		/**
		 * Signal a sleep mode change.
		 * Lock or unlock the wakelock dependly on the {@link #m_bUserLock} state.
		 * 
		 * @param bSleep
		 *            Sleep mode level.
		 */
		public void UpdateSleep(boolean bSleep)
			{
			CTrace.Entry(this, "UpdateSleep", m_eType, bSleep);

			// Sleeping releases the system locks but keeps m_bUserLock, so the lock is taken again
			// when sleep ends.
			if (bSleep && m_bLocked)
				{
				PerformUnlock();
				}
			else if (!bSleep && !m_bLocked && m_bUserLock)
				{
				PerformLock();
				}

			CTrace.Exit(this, "UpdateSleep");
			}

		/**
		 * Signal an early wake up.
		 * Performs its work only if last mode was deep sleep and the wakelock is currently locked.
		 * This feature is not supported by all wake types.
		 */
		public void WakeUp()
			{
			CTrace.L2(this, "WakeUp-Not supported by wakelock type " + m_eType);
			}

		/**
		 * Do the lock.
		 */
		protected void PerformLock()
			{
			CTrace.Entry(this, "PerformLock", m_eType);

			// Register that we are using the wakelock
			m_bLocked = true;

			// Create the wakelock
			if ((CWakeManager.this.m_powerManager != null) && (m_wakeLock == null))
				{
				// Locks are created once and reused across lock cycles; each tag is the class name
				// plus the type, for example "com.garderix.m5f.Common.CWakeManager:eTYPE_CALL".
				m_wakeLock = CWakeManager.this.m_powerManager.newWakeLock(m_nWakeFlags, CWakeManager.class.getName() + ":" + m_eType.name());
				}

			if ((CWakeManager.this.m_wifiManager != null) && (m_wifiLock == null))
				{
				m_wifiLock = CWakeManager.this.m_wifiManager.createWifiLock(m_nWifiFlags, CWakeManager.class.getName() + ":" + m_eType.name());
				}

			// Acquire the lock
			if ((m_wakeLock != null) && !m_wakeLock.isHeld())
				{
				CTrace.L4(this, "PerformLock(" + m_eType + ")-WAKE flags=" + m_nWakeFlags);
				m_wakeLock.acquire();
				}
			if ((m_wifiLock != null) && !m_wifiLock.isHeld())
				{
				CTrace.L4(this, "PerformLock(" + m_eType + ")-WIFI flags=" + m_nWifiFlags);
				m_wifiLock.acquire();
				}

			/*
			 * If there's a call while the active network is the mobile network (3G) and the WIFI
			 * is enabled, disable the WIFI temporarily to keep the call on 3G.
			 */
			if (((m_eType == EType.eTYPE_CALL) || (m_eType == EType.eTYPE_VIDEO)) && (CWakeManager.this.m_wifiManager != null) && CWakeManager.this.m_wifiManager.isWifiEnabled() && (CAccessPointManager.Instance().GetActiveNetworkType() == EAPType.eAP_TYPE_GPRS))
				{
				// Set before the attempt so that unlock always tries to re-enable wifi, even when
				// disabling failed.
				m_bWifiTemporarilyDisabled = true;
				if (CWakeManager.this.m_wifiManager.setWifiEnabled(false))
					{
					CTrace.L4(this, "PerformLock-Locking the call on 3G by disabling the WIFI temporarily.");
					}
				else
					{
					CTrace.L2(this, "PerformLock-Cannot disable WIFI.");
					}
				}

			CTrace.Exit(this, "PerformLock");
			}

		/**
		 * Release the wakelock.
		 */
		protected void PerformUnlock()
			{
			CTrace.Entry(this, "PerformUnlock");

			// Register that we are not anymore using the wakelock
			m_bLocked = false;

			// Release the lock
			if ((m_wakeLock != null) && m_wakeLock.isHeld())
				{
				CTrace.L4(this, "PerformUnlock(" + m_eType + ")-WAKE");
				m_wakeLock.release();
				}
			if ((m_wifiLock != null) && m_wifiLock.isHeld())
				{
				CTrace.L4(this, "PerformUnlock(" + m_eType + ")-WIFI");
				m_wifiLock.release();
				}

			/*
			 * Have we temporarily disabled the WIFI for the call on 3G?
			 * If yes, re-enable the WIFI because we are not anymore on the call and start
			 * a scan of the access points.
			 */
			if (((m_eType == EType.eTYPE_CALL) || (m_eType == EType.eTYPE_VIDEO)) && m_bWifiTemporarilyDisabled)
				{
				m_bWifiTemporarilyDisabled = false;
				// A scan is started only when re-enabling succeeded.
				if ((CWakeManager.this.m_wifiManager != null) && CWakeManager.this.m_wifiManager.setWifiEnabled(true))
					{
					CWakeManager.this.m_wifiManager.startScan();
					CTrace.L4(this, "PerformUnlock-The call on 3G has ended, so enable back the WIFI.");
					}
				else
					{
					CTrace.L2(this, "PerformUnlock-Cannot re-enable WIFI.");
					}
				}
			
			CTrace.Exit(this, "PerformUnlock");
			}
		}

	/****************************************************************************
	 * Constants definition
	 ****************************************************************************/

	/**
	 * Declaration of the different type of wakelock.
	 */
	private CWakeType			m_aWakeTypes[]	= 
		{
			new CWakeDeepSleepType(EType.eTYPE_SERVICE, 
					PowerManager.PARTIAL_WAKE_LOCK, 
					false),	
			new CWakeType(EType.eTYPE_CALL, 
					PowerManager.SCREEN_DIM_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, 
					true),
			new CWakeType(EType.eTYPE_VIDEO, 
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, 
					true),
			new CWakeType(EType.eTYPE_RINGING, 
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE|PowerManager.ACQUIRE_CAUSES_WAKEUP, 
					true),
			new CWakeType(EType.eTYPE_FILE_TRANSFER, 
					PowerManager.PARTIAL_WAKE_LOCK, 
					true),
			new CWakeType(EType.eTYPE_DEEP_SLEEP_COUNTDOWN_RESET, 
					PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.SCREEN_BRIGHT_WAKE_LOCK, 
					true)
		};

	/****************************************************************************
	 * Class declaration
	 ****************************************************************************/

	/**
	 * The Deep Wakelock type.
	 * 
	 * This wakelock is used only for the Wakeup engine.
	 * 
	 * It dynamically evaluates its state (locked or not) depending on whether the application is
	 * currently awaken for any reason. If not, it sets the AlarmManager to makes sure the
	 * application will awake at expected time the next time. If yes, it does not sets the alarm
	 * manager and instead waits/polls for the application to be available for deep sleep.
	 */
	private class CWakeDeepSleepType extends CWakeType
		{
		
		/**
		 * Polling interval while the CPU is kept awake, and the threshold below which a timer is
		 * served without an alarm.
		 */
		private static final long	ms_nMINIMAL_WAKELOCK_DELAY_MS	= 1*1000;
		
		/**
		 * Upper bound for one deep sleep alarm, whatever the next timer is.
		 */
		private static final long	ms_nMAXIMUM_SLEEP_DELAY_MS		= 2*60*1000;
		
		/**
		 * How far ahead of the next timer the alarm fires on Android M and later.
		 */
		private static final long	ms_nPRE_SLEEP_WAKE_MS			= 100;
		
		/** Keeps the CPU awake between an EvAwaken and the reevaluation done on the handler. */
		private PowerManager.WakeLock						m_wakeLockEvAwaken						= null;
		
		/** Used to temporarily wake the application when implementing the Wakeup engine. */
		private CWakeUpEngineAlarmReceiver					m_alarmReceiver							= null;
		
		/** Detect when state has changed in a threads that cannot be waken up by the CPU. */
		private CSFoneActivityMonitor						m_activityMonitor						= null;
		
		/** Handler used to perform the Reevaluation on the UI thread. */
		private Handler										m_handler								= new Handler();

		/** Current wakelock mode */
		private EMode										m_eMode 								= EMode.eDEEP_SLEEP_NOT_ALLOWED;

		private boolean 									m_bCanWakeThreadsFromDeepSleep			= true;

		/**
		 * Callback to intercept the wake up from the application activity monitor.
		 */
		private ISFoneActivityMonitorManager				m_sfoneActivityMonitorManager			= new ISFoneActivityMonitorManager()
			{
			@Override
			public void EvAwaken()
				{
				CTrace.Entry(this, "EvAwaken");
				// Prevent CPU from going to sleep until next handler Reevaluate is called (sending phone to sleep).
				m_wakeLockEvAwaken.acquire();

				// Do the Reevaluate on the UI thread
				m_handler.post(m_runnableEvAwaken);

				CTrace.Exit(this, "EvAwaken");
				}
			};

			/** Runnable used to Reevaluate the status after a delay. */
			private Runnable m_runnableWait = new Runnable()
				{
				@Override
				public void run()
					{
					CTrace.Entry(this, "::runnableWait-run");
					Reevaluate(false);
					CTrace.Exit(this, "::runnableWait-run");
					}
				};

				/** Runnable used to Reevaluate the status after an EvAwaken. */
				private Runnable m_runnableEvAwaken = new Runnable()
					{
					@Override
					public void run()
						{
						CTrace.Entry(this, "::runnableEvAwaken-run");
						// First Reevaluate the status...
						Reevaluate(false);
						
						// ... And only then release the wakelockEvAwaken
						m_wakeLockEvAwaken.release();
						CTrace.Exit(this, "::runnableEvAwaken-run");
						}
					};
		
		
		public CWakeDeepSleepType(EType eType, int nWakeFlags, boolean bWifiRealtime)
			{
			super(eType, nWakeFlags, bWifiRealtime);
			}

		@Override
		protected void PerformLock()
			{
			CTrace.Entry(this, "PerformLock");
			
			super.PerformLock();
			
			// A new EvAwaken wakelock and alarm receiver are made on every lock, while the
			// activity monitor is only made if none exists.
			m_wakeLockEvAwaken = m_powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, CWakeDeepSleepType.class.getName() + ".m_wakeLockEvAwaken");
			// Not reference counted, so several EvAwaken acquires before the runnable runs are
			// undone by its single release.
			m_wakeLockEvAwaken.setReferenceCounted(false);
			
			m_alarmReceiver = new CWakeUpEngineAlarmReceiver();
			if (m_activityMonitor == null)
				{
				m_activityMonitor = new CSFoneActivityMonitor(m_sfoneActivityMonitorManager);
				}
			
			// Set/Unset the deep sleep alarm
			Reevaluate(true);

			CTrace.Exit(this, "PerformLock");
			}

		@Override
		protected void PerformUnlock()
			{
			CTrace.Entry(this, "PerformUnlock");
			
			super.PerformUnlock();
			
			if (m_activityMonitor != null)
				{
				m_activityMonitor.DisableNotifyAwaken();
				m_activityMonitor.Terminate();
				m_activityMonitor = null;
				}

			if (m_alarmReceiver != null)
				{
				m_alarmReceiver.CancelAlarm(m_context);
				}
			m_alarmReceiver = null;

			// Pending runnables are removed so no Reevaluate runs after unlock. Because
			// m_runnableEvAwaken may never run, its wakelock is released here instead.
			m_handler.removeCallbacks(m_runnableWait);
			
			m_handler.removeCallbacks(m_runnableEvAwaken);
			m_wakeLockEvAwaken.release();
			
			CTrace.Exit(this, "PerformUnlock");
			}

		/**
		 * Change the deep sleep mode.
		 */
		@Override
		public void SetMode(EMode eMode)
			{
			CTrace.Entry(this, "SetMode", eMode);
			
			m_eMode = eMode;

			Reevaluate(true);
			
			CTrace.Exit(this, "PerformUnlock");
			}

		/**
		 * Signal an early wake up.
		 * Performs its work only if the wakelock is currently locked.
		 */
		@Override
		public void WakeUp()
			{
			CTrace.Entry(this, "WakeUp");
			CTrace.L4(this, "WakeUp-Locked=" + m_bLocked);
			if (m_bLocked)
				{
				// Threads are woken, and the network state refreshed, only when deep sleep allows
				// it. Reevaluate(true) then keeps the CPU awake for at least 1000 ms.
				ReevaluateWakeThreadsFromDeepSleep();
				if ((m_activityMonitor != null) && m_bCanWakeThreadsFromDeepSleep)
					{
					m_activityMonitor.DisableNotifyAwaken();
					m_activityMonitor.WakeUp();
					// Ask to the AP Manager to get the network status up-to-date
					CAccessPointManager.Instance().UpdateNetworkState();
					}
				Reevaluate(true);
				}
			CTrace.Exit(this, "WakeUp");
			}
		
		private void ReevaluateWakeThreadsFromDeepSleep()
			{
			CTrace.Entry(this, "ReevaluateWakeThreadsFromDeepSleep");
			
			// False only when there is no current call, no active activity, native battery
			// optimization is on, the device is not interactive and it is in idle mode. In that
			// case the monitor is neither woken nor asked to notify.
			m_bCanWakeThreadsFromDeepSleep = (CCallActivityWrapper.GetCurrentCall() != null) || 
					(CActivityManager.Instance().GetActive() != null) || 
					!CPowerHelper.IsNativeBatteryOptimizationEnabled() || 
					CPowerHelper.IsInteractiveMode(CWakeManager.GetPowerManager()) || 
					!CPowerHelper.IsDeviceIdleMode(CWakeManager.GetPowerManager());
			
			CTrace.L4(this, "ReevaluateWakeThreadsFromDeepSleep-CanWakeThreadsFromDeepSleep=" + m_bCanWakeThreadsFromDeepSleep);
			
			CTrace.Exit(this, "ReevaluateWakeThreadsFromDeepSleep");
			}

		@SuppressLint("Wakelock")
		private void Reevaluate(boolean bForceMinimalWait)
			{
			CTrace.Entry(this, "Reevaluate", bForceMinimalWait);
			
			ReevaluateWakeThreadsFromDeepSleep();
			
			// Ask to the doze mode manager to Reevaluate
			CDozeModeManager.Instance().Reevaluate();
			
			// A null receiver means the type is not locked. A mode set through SetMode is only
			// stored, and applies on the next PerformLock.
			if (m_alarmReceiver == null)
				{
				CTrace.L2(this, "Reevaluate-NULL!");
				}
			else
				{
				// Notification is disabled and the pending poll and alarm are cancelled first, so
				// at most one wake source is armed when this method returns.
				if (m_activityMonitor != null)
					{
					m_activityMonitor.DisableNotifyAwaken();
					}
				m_handler.removeCallbacks(m_runnableWait);
				
				m_alarmReceiver.CancelAlarm(CSysMgr.Instance().GetAppContext());
				// When deep sleep is not allowed, the CPU wakelock is simply held with no alarm or
				// polling; it is released only by PerformUnlock.
				if (m_eMode == EMode.eDEEP_SLEEP_NOT_ALLOWED)
					{
					if (!m_wakeLock.isHeld())
						{
						m_wakeLock.acquire();
						}
					}
				else
					{
					// A forced wait skips both the IsAwaken check and GetNextTimer, so uNextTimer
					// stays 0 on that path.
					boolean bKeepWakeLock = bForceMinimalWait;
					long uNextTimer = 0;
					
					if (!bKeepWakeLock)
						{
						bKeepWakeLock = m_activityMonitor.IsAwaken(ms_nMINIMAL_WAKELOCK_DELAY_MS);
						if (bKeepWakeLock)
							{
							CTrace.L4(this, "Reevaluate-IsAwaken!");
							}
						}
					
					if (!bKeepWakeLock)
						{
						uNextTimer = m_activityMonitor.GetNextTimer();
						// Timers due in under 1000 ms are served by keeping the CPU awake rather
						// than by an alarm.
						bKeepWakeLock = uNextTimer < ms_nMINIMAL_WAKELOCK_DELAY_MS;
						if (bKeepWakeLock)
							{
							CTrace.L4(this, "Reevaluate-NextTimer=" + uNextTimer + " is small.");
							}
						}
					
					// The wakelock is only held and the state polled again after 1000 ms when
					// threads can be woken; otherwise the alarm path below is taken even though
					// work is pending.
					if (bKeepWakeLock && m_bCanWakeThreadsFromDeepSleep)
						{
						if (!m_wakeLock.isHeld())
							{
							m_wakeLock.acquire();
							}

						m_handler.postDelayed(m_runnableWait, ms_nMINIMAL_WAKELOCK_DELAY_MS);
						}
					else
						{
						// Reached with a zero timer only when threads cannot be woken from deep
						// sleep, because a zero from GetNextTimer or a forced wait would otherwise
						// have kept the wakelock. Sleeping is then capped at 120000 ms instead of
						// firing at once.
						if ((uNextTimer == 0) && !m_bCanWakeThreadsFromDeepSleep)
							{
							uNextTimer = ms_nMAXIMUM_SLEEP_DELAY_MS;
							}
						else if (uNextTimer > ms_nMAXIMUM_SLEEP_DELAY_MS)
							{
							CTrace.L2(this, 
										"Reevaluate-Use the max sleep delay because the next timer is in "+
										uNextTimer+"ms");
							uNextTimer = ms_nMAXIMUM_SLEEP_DELAY_MS;
							}
						
						CTrace.L4(this, "Reevaluate-NextTimer=" + uNextTimer);
						
						// Sets the alarm 100 ms early on Android M and later; the guard keeps the
						// delay positive. Example: a 5000 ms timer gives a 4900 ms alarm, and a
						// 300000 ms timer is first capped to 120000 and then set at 119900.
						if (CDeviceInfo.ApiLevelCompatible(Build.VERSION_CODES.M) && (uNextTimer > ms_nPRE_SLEEP_WAKE_MS))
							{
							uNextTimer -= ms_nPRE_SLEEP_WAKE_MS;
							}

						m_alarmReceiver.SetAlarm(CSysMgr.Instance().GetAppContext(), uNextTimer);
						if ((m_activityMonitor != null) && m_bCanWakeThreadsFromDeepSleep)
							{
							m_activityMonitor.EnableNotifyAwaken();
							}

						if (m_wakeLock.isHeld())
							{
							m_wakeLock.release();
							}
						}
					}
				}
			
			CTrace.Exit(this, "Reevaluate");
			}
		}

	/****************************************************************************
	 * Variables
	 ****************************************************************************/

	private Context					m_context			= null;

	private PowerManager			m_powerManager		= null;
	private WifiManager				m_wifiManager		= null;

	private CCallActivityObserver	m_callActivityObserver = new CCallActivityObserver()
															{
																@Override
																public void EvDeleteActivity(CActivity pActivity)
																	{
																	// Only stops the call lock once no call remains, so
																	// ending one of several calls keeps it.
																	if (CCallActivityWrapper.GetCurrentCall() == null)
																		{
																		CWakeManager.this.Stop(EType.eTYPE_CALL);
																		}
																	}

																@Override
																public void EvNewActivity(CActivity pActivity)
																	{
																	CTrace.Entry(this, "EvNewActivity");
																	if (pActivity.GetActivityType() == EActivityType.eAT_CALL)
																		{
																		CWakeManager.this.Start(EType.eTYPE_CALL);
																		}
																	CTrace.Exit(this, "EvNewActivity");
																	}
															};

	private CFileTransferActivityObserver	m_fileTransferActivityObserver	= new CFileTransferActivityObserver()
																			{
																				@Override
																				public void EvStatusChange(CActivity pActivity, EActivityStatus eOldStatus, EActivityStatus eNewStatus)
																					{
																					CTrace.Entry(this, "EvStatusChange");
																					
																					// The state is recomputed from the whole activity
																					// list on each change; repeated Start or Stop calls
																					// have no effect because Lock and Unlock guard on
																					// state.
																					if (CActivityList.Instance().IsFileTransferInProgress())
																						{
																						CWakeManager.this.Start(EType.eTYPE_FILE_TRANSFER);
																						}
																					else
																						{
																						CWakeManager.this.Stop(EType.eTYPE_FILE_TRANSFER);
																						}
																					
																					CTrace.Exit(this, "EvStatusChange");
																					}
																			};

	/****************************************************************************
	 * Methods
	 ****************************************************************************/

	public static CWakeManager Instance()
		{
		return (CWakeManager) CFactory.Get(CFactory.EClass.eWAKE_MANAGER);
		}

	public static PowerManager GetPowerManager()
		{
		PowerManager powerManager = null;
		// Returns null before FactoryInitialize, after FactoryFinalize, or if the factory has no
		// instance.
		CWakeManager wakeManager = Instance();
		if (wakeManager != null)
			{
			powerManager = wakeManager.m_powerManager;
			}
		return powerManager;
		}

	/**
	 * Lock the wakelock of the given type.
	 * 
	 * @param eType
	 *            Type of the wakelock to lock.
	 */
	public void Start(EType eType)
		{
		CTrace.Entry(this, "Start", eType);

		// Lock the wakelock
		CWakeType wake = m_aWakeTypes[eType.ordinal()];
		// Start, Stop, SetMode and WakeUp index m_aWakeTypes by EType ordinal, so the array must
		// list exactly one entry per EType, in the enum's declaration order; reordering either one
		// silently drives the wrong lock.
		if (wake != null)
			{
			wake.Lock();
			}
		else
			{
			CTrace.L2(this, "Start-Unknown wake type");
			}

		CTrace.Exit(this, "Start");
		}

	/**
	 * Unlock the wakelock of the given type.
	 * 
	 * @param eType
	 *            Type of the wakelock to unlock.
	 */
	public void Stop(EType eType)
		{
		CTrace.Entry(this, "Stop", eType);

		// Unlock wakelock
		CWakeType wake = m_aWakeTypes[eType.ordinal()];
		if (wake != null)
			{
			wake.Unlock();
			}
		else
			{
			CTrace.L2(this, "Stop-Unknown wake type");
			}

		CTrace.Exit(this, "Stop");
		}

	/**
	 * Change the deep sleep mode.
	 * This feature is currently supported only by {@link EType#eTYPE_SERVICE}.
	 * 
	 * @param eType
	 *            Type of the wakelock which mode you want to change.
	 * @param eMode
	 *            The deep sleep mode.
	 */
	public void SetMode(EType eType, EMode eMode)
		{
		CTrace.Entry(this, "SetMode", eType);

		// Change the wakelock mode
		CWakeType wake = m_aWakeTypes[eType.ordinal()];
		if (wake != null)
			{
			wake.SetMode(eMode);
			}
		else
			{
			CTrace.L2(this, "SetMode-Unknown wake type");
			}

		CTrace.Exit(this, "SetMode");
		}
	
	/**
	 * Signal an early wake up.
	 * Performs its work only if the wakelock is currently locked.
	 * This feature is currently supported only by {@link EType#eTYPE_SERVICE}.
	 * 
	 * @param eType Type of the wakelock to wake up.
	 */
	public void WakeUp(EType eType)
		{
		CTrace.Entry(this, "WakeUp", eType);

		// Wake up the wakelock
		CWakeType wake = m_aWakeTypes[eType.ordinal()];
		if (wake != null)
			{
			wake.WakeUp();
			}
		else
			{
			CTrace.L2(this, "WakeUp-Unknown wake type");
			}

		CTrace.Exit(this, "WakeUp");
		}
	
	@Override
	public void FactoryInitialize(Context appContext)
		{
		CTrace.Entry(this, "FactoryInitialize", appContext);
		
		// A second initialization is ignored; FactoryFinalize clears m_context so the manager can
		// be initialized again.
		if (m_context == null)
			{
			m_context = appContext;

			m_powerManager = (PowerManager) m_context.getSystemService(Context.POWER_SERVICE);
			m_wifiManager = (WifiManager) m_context.getSystemService(Context.WIFI_SERVICE);

			// Registered before the observers start so that locks they take already follow sleep
			// changes.
			CSleepManager.Instance().AddListener(this, false);

			m_callActivityObserver.Start();
			m_fileTransferActivityObserver.Start();
			}
		else
			{
			CTrace.L2(this, "FactoryInitialize-Already initialized");
			}

		CTrace.Exit(this, "FactoryInitialize");
		}

	@Override
	public void FactoryFinalize()
		{
		CTrace.Entry(this, "FactoryFinalize");
		
		CSleepManager.Instance().RemoveListener(this);

		m_fileTransferActivityObserver.Stop();
		m_callActivityObserver.Stop();

		Stop(EType.eTYPE_RINGING);
		Stop(EType.eTYPE_CALL);
		Stop(EType.eTYPE_VIDEO);
		Stop(EType.eTYPE_FILE_TRANSFER);
		Stop(EType.eTYPE_DEEP_SLEEP_COUNTDOWN_RESET);
		Stop(EType.eTYPE_SERVICE);

		m_context = null;
		m_powerManager = null;

		CTrace.Exit(this, "FactoryFinalize");
		}

	@Override
	public void EventSleepOn(CSleepManager.ESleepType eType)
		{
		CTrace.Entry(this, "EventSleepOn", eType);
		
		// Every type is notified, including the service type, whose lock is then released until
		// sleep ends.
		for (CWakeType wakeType : m_aWakeTypes)
			{
			wakeType.UpdateSleep(true);
			}
		
		CTrace.Exit(this, "EventSleepOn");
		}

	@Override
	public void EventSleepOff()
		{
		CTrace.Entry(this, "EventSleepOff");
		
		for (CWakeType wakeType : m_aWakeTypes)
			{
			wakeType.UpdateSleep(false);
			}
		
		CTrace.Exit(this, "EventSleepOff");
		}
	}
