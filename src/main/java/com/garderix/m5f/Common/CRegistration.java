/*
 * A factory-held singleton that turns registration status events from the client manager into
 * EState values and passes both to its listeners. Status and access-point events go through
 * SetState, which notifies only on a real change and, on entering a registered state, checks the
 * two subscription flags again. While either flag is false, a CSimpleTimer is running, and when it
 * fires it raises a warning flag for the all-subscriptions listeners. Failure statuses show
 * dialogs, and a user dismissal silences them until the next successful registration or awake
 * Register. Sleep unregisters, and wake registers again unless Unregister was called.
 * FactoryInitialize must run first, because it creates the listener lists.
 */
package com.garderix.m5f.Common;

import android.content.Context;

import com.garderix.m5f.Common.InAppPurchase.CStorePurchaseHelper;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.ERegistrationStatus;
import com.garderix.m5f.Common.Library.Swig.SRegistrationCapabilities;
import com.garderix.m5f.Common.Utils.CSimpleTimer;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;

public class CRegistration implements CFactory.IFactoryInitialization, CNotificationDialog.INotificationDialogResult, CSleepManager.ISleepListener
{
	public static CRegistration Instance()
	{
		// Returns whatever object the factory holds for eREGISTRATION, cast to this class.
		return (CRegistration)CFactory.Get(CFactory.EClass.eREGISTRATION);
	}

	public enum EState
	{
		eSTATE_NOT_CONNECTED					(R.string.NetworkStatusDisconnected),
		eSTATE_CONNECTED						(R.string.NetworkStatusConnected),
		eSTATE_UNREGISTERED						(R.string.NetworkStatusNotRegistered),
		eSTATE_REGISTERED_CALL_ALLOWED			(R.string.NetworkStatusRegistered),
		/**
		 * Both registered states share one description and differ only in whether calls are
		 * allowed.
		 */
		eSTATE_REGISTERED_CALL_NOT_ALLOWED		(R.string.NetworkStatusRegistered),
		eSTATE_REGISTERING						(R.string.NetworkStatusRegistering),;

		private int					m_nDescriptionRes;

		private EState(int nDescriptionRes)
		{
			m_nDescriptionRes	= nDescriptionRes;
		}

		public String GetDescription()
		{
			// Resolved through the application context on every call, not cached.
			return CSysMgr.Instance().GetAppContext().getString(m_nDescriptionRes);
		}
	};

	public interface IRegistrationListener
	{
		void EventRegistrationStateChanged(EState eState);
		void EventRegistrationStatusReceived(ERegistrationStatus eStatus);
	};

	public interface IAllSubscriptionsStatusListener
	{
		public void EvPresenceWarningVisibilityChanged(boolean bShowWarning);
	};

	protected Context					m_context = null;
	private EState						m_eState = EState.eSTATE_NOT_CONNECTED;
	private ArrayList<IRegistrationListener> m_lstListener = null;
	private ArrayList<IAllSubscriptionsStatusListener> m_lstAllSubscriptionsListener = null;
	/**
	 * True until the first successful registration, so the locked free-edition check runs at most
	 * once per instance.
	 */
	private boolean						m_bShowLockedFreeEditionWarning = true;
	protected boolean					m_bSubscriptionActive = false;
	protected boolean					m_bWinfoSubscriptionActive = false;
	/**
	 * Starts true although both inputs start false. UpdateAllSubscriptionsStatus recomputes it as
	 * their conjunction.
	 */
	protected boolean					m_bAllSubscriptionsActive = true;
	private CSimpleTimer				m_warningTimer = null;
	protected boolean					m_bShowWarning = false;
	/**
	 * Cleared by Unregister and set by Register. EventSleepOff registers again only while it is
	 * true.
	 */
	private boolean						m_bRegisterAfterSleep = true;
	/**
	 * Set when the user dismisses a registration error dialog, and checked by
	 * ShowRegistrationFailureDialog. ShowServerUnreachableDialog does not consult it.
	 */
	private boolean						m_bUserDismissedRegistrationError = false;

	public CRegistration()
	{
	}

	public void AddListener(IRegistrationListener listener)
	{
		// The lists are null until FactoryInitialize. Duplicates are not checked, so a listener
		// added twice is notified twice.
		m_lstListener.add(listener);
	}

	public void RemoveListener(IRegistrationListener listener)
	{
		m_lstListener.remove(listener);
	}

	public void AddAllSubscriptionsListener(IAllSubscriptionsStatusListener listener)
	{
		if(listener != null)
		{
			m_lstAllSubscriptionsListener.add(listener);
			// A new listener gets the current warning state at once instead of waiting for a
			// change.
			listener.EvPresenceWarningVisibilityChanged(m_bShowWarning);
		}
	}

	public void RemoveAllSubscriptionsListener(IAllSubscriptionsStatusListener listener)
	{
		m_lstAllSubscriptionsListener.remove(listener);
	}

	public EState GetState()
	{
		return m_eState;
	}

	public void Register()
	{
		CTrace.Entry(this, "Register");

		// With registration disabled, this still resets the registration but leaves both flags
		// untouched.
		if(!CDefinesList.Instance().IsRegistrationEnabled())
		{
			CSFoneClientManager.Instance().ResetRegistration();
		}
		else
		{
			m_bRegisterAfterSleep = true;
			// While sleeping, Register only arms m_bRegisterAfterSleep. EventSleepOff later calls
			// Register again, and that call does the reset.
			if(!CSleepManager.Instance().IsSleeping())
			{
				m_bUserDismissedRegistrationError = false;
				CSFoneClientManager.Instance().ResetRegistration();
			}
		}

		CTrace.Exit(this, "Register");
	}

	public void Unregister()
	{
		CTrace.Entry(this, "Unregister");

		if(CDefinesList.Instance().IsRegistrationEnabled())
		{
			// Clearing this keeps a later wake from registering again.
			m_bRegisterAfterSleep = false;
			CSFoneClientManager.Instance().Unregister();
		}

		CTrace.Exit(this, "Unregister");
	}

	public void AllowRegistration(boolean bAllowRegistration)
	{
		CTrace.Entry(this, "AllowRegistration");

		if(CDefinesList.Instance().IsRegistrationEnabled())
		{
			CSFoneClientManager.Instance().AllowRegistration(bAllowRegistration);
		}

		CTrace.Exit(this, "AllowRegistration");
	}

	public void EventRegistrationStatus(ERegistrationStatus eStatus, SRegistrationCapabilities regCaps)
	{
		CTrace.Entry(this, "EventRegistrationStatus", eStatus, regCaps);

		// Change current state
		EState eNewState = m_eState;
		switch(eStatus)
		{
			case eRS_REGISTERED:
			{
				// A successful registration removes any pending registration error dialog.
				CNotificationDialog.Instance().ClearNotification(CNotificationDialog.ms_nPRIORITY_REGISTRATION_ERROR);

				// Null capabilities count as calls allowed.
				if((regCaps!= null) && (regCaps.getCanInvite() == false))
				{
					eNewState = EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED;
				}
				else
				{
					eNewState = EState.eSTATE_REGISTERED_CALL_ALLOWED;
				}
				
				m_bUserDismissedRegistrationError = false;

				if(m_bShowLockedFreeEditionWarning)
				{
					// Cleared before the edition check, so the check is not repeated even when its
					// condition is false.
					m_bShowLockedFreeEditionWarning = false;
					if(CDefinesList.Instance().GetGuiStorePurchaseEnabled() && CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked())
					{
						CStorePurchaseHelper.ShowApplicationLockedWarning();
					}
				}
			}
			break;

			case eRS_UNREGISTERED:
			case eRS_TERMINATED:
				eNewState = EState.eSTATE_UNREGISTERED;
			break;

			case eRS_UNREGISTERED_TRYING:
			case eRS_REGISTRATION_RESETTING:
				eNewState = EState.eSTATE_REGISTERING;
			break;

			// Every failure reason maps to unregistered. ShowFailureDialog picks the dialog text
			// for each reason.
			case eRS_REGISTRATION_FAILED_INVALID_USER_NAME:
			case eRS_REGISTRATION_FAILED_INVALID_PASSWORD:
			case eRS_REGISTRATION_FAILED_INVALID_REGISTRAR:
			case eRS_REGISTRATION_FAILED_INVALID_REGISTRATION_TIMER:
			case eRS_REGISTRATION_FAILED_NO_RESPONSE:
			case eRS_REGISTRATION_FAILED_SERVICE_UNAVAILABLE:
			case eRS_REGISTRATION_FAILED_INITIALIZATION_ERROR:
			case eRS_REGISTRATION_FAILED_LISTEN_ERROR:
			case eRS_REGISTRATION_FAILED_CONNECTION_REFUSED:
				eNewState = EState.eSTATE_UNREGISTERED;
				ShowFailureDialog(eStatus);
			break;

			// eNewState keeps the current value, so SetState does nothing.
			case eRS_REGISTRATION_REFRESHING:
				// Nothing changes
			break;

			// An unknown status is logged and leaves the state unchanged, but the listeners below
			// still receive it.
			default:
				CTrace.L4(this, "EventRegistrationStatus-Unsupported registration status " + eStatus.toString());
			break;				
		}
		// Listeners get the state change before the raw status.
		SetState(eNewState);

		// Notify listeners
		for(int i = 0; i < m_lstListener.size(); ++i)
		{
			// The raw status goes out on every event, even when the state did not change.
			m_lstListener.get(i).EventRegistrationStatusReceived(eStatus);
		}
	}

	public void EventAccessPointConnected()
	{
		SetState(EState.eSTATE_CONNECTED);
	}

	public void EventAccessPointDisconnected()
	{
		// The error dialog is cleared before the state drops to not connected.
		CNotificationDialog.Instance().ClearNotification(CNotificationDialog.ms_nPRIORITY_REGISTRATION_ERROR);
		SetState(EState.eSTATE_NOT_CONNECTED);
	}

	public void SetSubscriptionActive(boolean bActive)
	{
		m_bSubscriptionActive = bActive;
		UpdateAllSubscriptionsStatus();
	}

	public void SetWinfoSubscriptionActive(boolean bActive)
	{
		m_bWinfoSubscriptionActive = bActive;
		UpdateAllSubscriptionsStatus();
	}

	public boolean IsRegistrationAllowed()
	{
		CTrace.Entry(this, "IsRegistrationAllowed");
		boolean bRegistrationAllowed = CSFoneClientManager.Instance().IsRegistrationAllowed();
		CTrace.Exit(this, "IsRegistrationAllowed", bRegistrationAllowed);

		return bRegistrationAllowed;
	}


	//--------------------------------------------------------------------------
	// Protected Methods
	//--------------------------------------------------------------------------
	protected void UpdateAllSubscriptionsStatus()
	{
		CTrace.Entry(this, "UpdateAllSubscriptionsStatus");
		CTrace.L4(this, "UpdateAllSubscriptionsStatus-SubscriptionActive=" + m_bSubscriptionActive + " WinfoSubscriptionActive=" + m_bWinfoSubscriptionActive);

		// The non-short-circuit & gives the same result as && for two booleans.
		m_bAllSubscriptionsActive = (m_bSubscriptionActive & m_bWinfoSubscriptionActive);

		// Both branches hide the icon first. The inactive branch then restarts the timer, so the
		// icon comes back only when the timer fires. For example, if one flag drops and the other
		// drops later, the second call restarts the timer from zero.
		if(m_bAllSubscriptionsActive)
		{
			HideWarningIcon();
			StopWarningTimer();
		}
		else
		{
			HideWarningIcon();
			CreateWarningTimer();
		}

		CTrace.Exit(this, "UpdateAllSubscriptionsStatus");
	}

	protected void NotifyAllSubscriptionsStatusChanged()
	{
		// The list is null after FactoryFinalize, so late calls do nothing.
		if(m_lstAllSubscriptionsListener != null)
		{
			for (int i=0; i < m_lstAllSubscriptionsListener.size(); i++)
			{
				m_lstAllSubscriptionsListener.get(i).EvPresenceWarningVisibilityChanged(m_bShowWarning);
			}
		}
	}


	//--------------------------------------------------------------------------
	// IFactoryInitialization
	//--------------------------------------------------------------------------
	@Override
	public void FactoryInitialize(Context context)
	{
		// A second call only logs, keeping the first context and lists.
		if(m_context == null)
		{
			m_context = context;
			m_lstListener = new ArrayList<IRegistrationListener>();
			m_lstAllSubscriptionsListener = new ArrayList<IAllSubscriptionsStatusListener>();

			if(CDefinesList.Instance().IsRegistrationEnabled())
			{
				// The sleep listener is registered only when registration is enabled, matching the
				// removal in FactoryFinalize.
				CSleepManager.Instance().AddListener(this, true);
			}
		}
		else
		{
			CTrace.L2(this, "FactoryInitialize-Already initialized");
		}
	}

	@Override
	public void FactoryFinalize()
	{
		if(CDefinesList.Instance().IsRegistrationEnabled())
		{
			CSleepManager.Instance().RemoveListener(this);
		}

		// After this teardown, m_context is null again, so a later FactoryInitialize builds fresh
		// lists. Until then, the listener add and remove methods would hit null lists.
		StopWarningTimer();
		m_lstAllSubscriptionsListener.clear();
		m_lstAllSubscriptionsListener = null;
		m_lstListener.clear();
		m_lstListener = null;
		m_context = null;
	}

	//--------------------------------------------------------------------------
	// INotificationDialogResult
	//--------------------------------------------------------------------------
	@Override
	public void EventNotificationDialogResult(CNotificationDialog.INotificationDialogResult.EResult eResult)
	{
		// Only a dismiss result silences later failure dialogs.
		if(eResult.equals(EResult.eDISMISS))
		{
			m_bUserDismissedRegistrationError = true;
		}
	}


	//--------------------------------------------------------------------------
	// ISleepListener
	//--------------------------------------------------------------------------
	@Override
	public void EventSleepOn(CSleepManager.ESleepType eType)
	{
		CTrace.Entry(this, "EventSleepOn", eType);

		// Unregisters for any sleep type but keeps m_bRegisterAfterSleep, so wake registers again
		// unless Unregister was called.
		CSFoneClientManager.Instance().Unregister();

		CTrace.Exit(this, "EventSleepOn");
	}

	@Override
	public void EventSleepOff()
	{
		CTrace.Entry(this, "EventSleepOff");

		if(m_bRegisterAfterSleep)
		{
			Register();
		}

		CTrace.Exit(this, "EventSleepOff");
	}


	//--------------------------------------------------------------------------
	// Other Protected Methods
	//--------------------------------------------------------------------------
	protected void ShowFailureDialog(ERegistrationStatus eStatus)
	{
		if(CDefinesList.Instance().IsRegistrationEnabled())
		{
			if(eStatus.equals(ERegistrationStatus.eRS_REGISTRATION_FAILED_LISTEN_ERROR))
			{
				ShowRegistrationFailureDialog(R.string.RegistrationErrorListenFailedTitle, R.string.RegistrationErrorListenFailed);
			}
			else if(eStatus.equals(ERegistrationStatus.eRS_REGISTRATION_FAILED_CONNECTION_REFUSED))
			{
				ShowRegistrationFailureDialog(R.string.RegistrationErrorServerConnectionRefusedTitle, R.string.RegistrationErrorServerConnectionRefused);
			}
			else if(eStatus.equals(ERegistrationStatus.eRS_REGISTRATION_FAILED_NO_RESPONSE))
			{
				// This path is gated by a settings switch rather than by the user dismissal flag.
				ShowServerUnreachableDialog();
			}
			else if(eStatus.equals(ERegistrationStatus.eRS_REGISTRATION_FAILED_INVALID_REGISTRATION_TIMER))
			{
				ShowRegistrationFailureDialog(R.string.RegistrationFailedTitle, R.string.RegistrationErrorIntervalTooBrief);
			}
			else if(eStatus.equals(ERegistrationStatus.eRS_REGISTRATION_FAILED_INVALID_USER_NAME) || eStatus.equals(ERegistrationStatus.eRS_REGISTRATION_FAILED_INVALID_PASSWORD))
			{
				ShowRegistrationFailureDialog(GetRegistrationErrorWrongUsernameOrPasswordTitle(), R.string.RegistrationErrorWrongUsernameOrPassword);
			}
			else
			{
				// Default for all other registration errors
				ShowRegistrationFailureDialog(R.string.RegistrationFailedTitle, R.string.RegistrationFailed);
			}
		}
	}

	// Can be overridden by subclasses
	protected int GetRegistrationErrorWrongUsernameOrPasswordTitle()
	{
		// The default title is the generic failure title. A subclass can return another resource.
		return R.string.RegistrationFailedTitle;
	}

	protected void ShowRegistrationFailureDialog(int nResTitle, int nResMessage, Object... messageArgs)
	{
		if(CDefinesList.Instance().IsRegistrationEnabled() && (m_bUserDismissedRegistrationError == false))
		{
			// The message resource goes through String.format with messageArgs. The calls in this
			// class pass none.
			String strMessage = String.format(m_context.getString(nResMessage), messageArgs);
			// Every registration error uses the same priority, so a single ClearNotification with
			// it removes any of them. This object is passed in to receive the dismiss result.
			CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_REGISTRATION_ERROR, CNotificationDialog.EDialogType.eDISMISS, m_context.getString(nResTitle), strMessage, this);
		}
	}

	protected void ShowServerUnreachableDialog()
	{
		if(CDefinesList.Instance().IsRegistrationEnabled() && CSFoneClientManager.Instance().GetSettings().IsServerUnreachableWarningEnabled())
		{
			CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_REGISTRATION_ERROR, CNotificationDialog.EDialogType.eDISMISS, m_context.getString(R.string.RegistrationErrorServerUnreachableTitle), m_context.getString(R.string.RegistrationErrorServerUnreachable), this);
		}
	}

	protected void StopWarningTimer()
	{
		CTrace.Entry(this, "StopWarningTimer");

		if(m_warningTimer != null)
		{
			m_warningTimer.Stop();
			m_warningTimer = null;
		}

		CTrace.Exit(this, "StopWarningTimer");
	}

	protected void CreateWarningTimer()
	{
		CTrace.Entry(this, "CreateWarningTimer");

		// Any earlier timer is stopped first, so at most one run of ShowWarningIcon is pending.
		StopWarningTimer();
		// Captured so that run() inside the anonymous timer can call this instance's
		// ShowWarningIcon.
		final CRegistration registration = this;
		m_warningTimer = new CSimpleTimer(20000L)
		{
			@Override
			public void run()
			{
				registration.ShowWarningIcon();
			}
		};
		m_warningTimer.Start();

		CTrace.Exit(this, "CreateWarningTimer");
	}

	// Hide the safety warning icon
	protected void HideWarningIcon()
	{
		CTrace.Entry(this, "HideWarningIcon");
		// Listeners are notified even when the flag was already false.
		m_bShowWarning = false;
		NotifyAllSubscriptionsStatusChanged();
		CTrace.Exit(this, "HideWarningIcon");
	}

	// Show the safety warning icon
	protected void ShowWarningIcon()
	{
		CTrace.Entry(this, "ShowWarningIcon");
		// Fires from the timer, and notifies even when the flag was already true.
		m_bShowWarning = true;
		NotifyAllSubscriptionsStatusChanged();
		CTrace.Exit(this, "ShowWarningIcon");
	}

	private void SetState(EState eState)
	{
		// Setting the same state again sends no notification and does not check the subscriptions
		// again.
		if(eState != m_eState)
		{
			m_eState = eState;

			// Notify listeners
			for(int i = 0; i < m_lstListener.size(); ++i)
			{
				m_lstListener.get(i).EventRegistrationStateChanged(m_eState);
			}

			// Start or cancel warning icon display when registered
			if(	(m_eState == EState.eSTATE_REGISTERED_CALL_ALLOWED) ||
				(m_eState == EState.eSTATE_REGISTERED_CALL_NOT_ALLOWED))
			{
				// Only entering a registered state starts the subscription check. Leaving that
				// state does not stop a running timer.
				UpdateAllSubscriptionsStatus();
			}
		}
	}
}
