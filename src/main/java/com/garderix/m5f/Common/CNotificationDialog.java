/*
 * Shows at most one alert dialog at a time across the app's activities and settles competing
 * requests by numeric priority. Callers pass a priority and an EDialogType to ShowNotification,
 * which wraps them in the inner CBasicNotificationDialog, or they pass their own
 * INotificationDialog; the current one is held in m_notificationDialog. Activity resume and pause
 * events, received after FactoryInitialize registers with CActivityManager, re-show the current
 * dialog on the active activity, or dismiss it when no activity is active. Button and cancel
 * callbacks report an EResult to the caller's listener and then, through the manager set in
 * ShowNotification, forget the current dialog if it is still the same one.
 */
package com.garderix.m5f.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.Utils.CTrace;

public class CNotificationDialog implements CFactory.IFactoryInitialization,
		CActivityManager.IActivityListener
{
	// =============
	// Values
	// =============

	// -----------------------------
	// Exports
	// -----------------------------

	// Used for generic user query
	public static final int ms_nPRIORITY_USER_QUERY = 1;

	// Feedback that there is a chance that application state might become
	// unstable
	public static final int ms_nPRIORITY_SYSTEM_WARNING = 2;

	// Indicate an error during the initialisation phase of web browser control
	public static final int ms_nPRIORITY_WEB_LOAD_ERROR = 4;

	// Indicate an error during the phone registration process
	public static final int ms_nPRIORITY_REGISTRATION_ERROR = 8;

	// Feedback of a in-app purchase
	public static final int ms_nPRIORITY_INAPP_PURCHASE = 16;

	// Indicate an problem with the login to the sign-in server
	public static final int ms_nPRIORITY_SIGN_IN_ERROR = 32;

	// Indicate an problem with the user's request
	public static final int ms_nPRIORITY_USER_ERROR = 64;

	// Warning related to a call
	public static final int ms_nPRIORITY_CALL_WARNING = 128;

	// Critical level of priority
	public static final int ms_nPRIORITY_CALL_ERROR = 256;

	// Critical level of priority
	public static final int ms_nPRIORITY_SECURITY = 512;

	// ===============
	// Enumerations
	// ===============

	// ----------------------------------
	// Class: CNotificationDialog
	// ----------------------------------

	public enum EDialogType
	{
		/**
		 * eAPP_UPDATE_NOTIFICATION builds the same single-button dialog as eOK, and
		 * eSTORE_PURCHASE_DIRECTLY differs from eSTORE_PURCHASE only in its negative button label
		 * and in not being cancelable.
		 */
		eAPP_UPDATE_NOTIFICATION, eDISMISS, eDISMISS_FOREVER, eSTORE_PURCHASE, eSTORE_PURCHASE_DIRECTLY, eOK, eOK_DISMISS, eYES_NO
	}
	
	// ============================
	// Interfaces
	// ============================

	// ----------------------------------
	// Interface: INotificationDialog
	// ----------------------------------

	public interface INotificationDialog
	{
		/**
		 * Receives the callback used to report that the dialog finished; it is set to null when
		 * the dialog is cleared, so a later finish reaches nobody.
		 */
		public void SetManager(INotificationDialogManager manager);

		/**
		 * Compared against the current dialog's priority in ShowNotification and tested against a
		 * bit mask in ClearNotification(int), so single-bit values like the ms_nPRIORITY constants
		 * work with both.
		 */
		public int GetPriority();

		/**
		 * Takes the dialog off screen while it stays the current notification, for example when no
		 * activity is active.
		 */
		public void Dismiss();

		/**
		 * Called on every activity resume or pause as well as on first display, so an
		 * implementation must tolerate repeated calls.
		 */
		public void Show(Activity activity);

		/**
		 * Called when this dialog is refused because a higher-priority one is showing, or when it
		 * is replaced or cleared by mask.
		 */
		public void Overridden();
	}

	// ----------------------------------
	// Interface: INotificationDialogManager
	// ----------------------------------

	public interface INotificationDialogManager
	{
		/**
		 * Reports that the given dialog finished; the implementation here forgets it only if it is
		 * still the current dialog.
		 */
		public void Terminated(INotificationDialog notificationDialog);
	}

	// ----------------------------------
	// Interface: INotificationDialogResult
	// ----------------------------------

	public interface INotificationDialogResult
	{
		public enum EResult
		{
			eDISMISS, eDISMISS_FOREVER, eUNLOCK, eCANCEL, eOK, eNO
		}

		/**
		 * Called once per button press or cancel, before the dialog is released.
		 */
		public void EventNotificationDialogResult(EResult eResult);
	}

	// ============================
	// Attributes
	// ============================

	// ----------------------------------
	// CNotificationDialog
	// ----------------------------------

	private INotificationDialog m_notificationDialog = null;
	

	// =========================
	// Public Methods
	// =========================

	public static CNotificationDialog Instance()
	{
		// Returns the factory-held instance; activity events reach it only after FactoryInitialize
		// has registered it.
		return (CNotificationDialog) CFactory.Get(CFactory.EClass.eNOTIFICATION_DIALOG);
	}

	public INotificationDialog GetNotificationDialog()
	{
		return m_notificationDialog;
	}

	public void ShowNotification(int nPriority, EDialogType eDialogType, String strTitle, String strMessage,
			INotificationDialogResult notificationdialogResult, String strButtonLabel)
	{
		// A null button label makes the inner dialog fall back to its default label.
		ShowNotification(new CBasicNotificationDialog(nPriority, eDialogType, strTitle, strMessage, notificationdialogResult, strButtonLabel));
	}

	public void ShowNotification(int nPriority, EDialogType eDialogType, String strTitle, String strMessage,
			INotificationDialogResult notificationdialogResult)
	{
		ShowNotification(nPriority, eDialogType, strTitle, strMessage, notificationdialogResult, null);
	}

	public void ShowNotification(int nPriority, EDialogType eDialogType, int nResTitle, int nResMessage,
			INotificationDialogResult notificationdialogResult)
	{
		// Resource ids are resolved through the application context, so the strings can be loaded
		// even when no activity exists.
		Context ctx = CAppSfone.Instance();

		ShowNotification(nPriority, eDialogType, ctx.getString(nResTitle), ctx.getString(nResMessage),
				notificationdialogResult);
	}

	public void ShowNotification(int nPriority, EDialogType eDialogType, int nResTitle, int nResMessage,
			INotificationDialogResult notificationdialogResult, int nButtonLabel)
	{
		Context ctx = CAppSfone.Instance();

		ShowNotification(nPriority, eDialogType, ctx.getString(nResTitle), ctx.getString(nResMessage),
				notificationdialogResult, ctx.getString(nButtonLabel));
	}

	/**
	 * A new dialog is refused only when its priority is strictly lower than the current one's, so
	 * an equal priority replaces it. Example: with a ms_nPRIORITY_USER_ERROR (64) dialog showing,
	 * a ms_nPRIORITY_USER_QUERY (1) request gets Overridden and is dropped, while a
	 * ms_nPRIORITY_CALL_ERROR (256) request replaces it.
	 */
	public void ShowNotification(INotificationDialog newNotificationDialog)
	{
		if (m_notificationDialog != null
				&& newNotificationDialog.GetPriority() < m_notificationDialog.GetPriority())
		{
			newNotificationDialog.Overridden();
		}
		else
		{
			if (m_notificationDialog != null)
			{
				m_notificationDialog.Overridden();
			}

			// Detaches and dismisses the old dialog before the new one is stored, so the old one's
			// late callbacks cannot reach this class.
			ClearNotification();

			m_notificationDialog = newNotificationDialog;
			// The manager compares identity, so a callback from a dialog that was already replaced
			// leaves the current one alone.
			m_notificationDialog.SetManager(new INotificationDialogManager()

			{
				public void Terminated(INotificationDialog notificationDialog)
				{
					if (m_notificationDialog == notificationDialog)
					{
						m_notificationDialog = null;
					}
				}
			});

			// True closes any visible alert before showing; if no activity is active, the new
			// dialog is only stored and appears on the next resume or pause event.
			UpdateDialog(true);
		}
	}

	/**
	 * Clears the current dialog only when its priority shares a bit with the mask. Example: a mask
	 * of 64 | 256 = 320 clears a dialog of priority 256 but keeps one of priority 128, since 128 &
	 * 320 is 0.
	 */
	public void ClearNotification(int nPriorityMask)
	{
		if (m_notificationDialog != null
				&& (m_notificationDialog.GetPriority() & nPriorityMask) != 0)
		{
			m_notificationDialog.Overridden();

			ClearNotification();
		}
	}

	// ======================================
	// IFactoryInitialization Implementation
	// ======================================

	// ----------------------------------
	// IFactoryInitialization
	// ----------------------------------

	public void FactoryInitialize(Context context)
	{
		// Registration lets ActivityStateChanged move the dialog between activities.
		CActivityManager.Instance().AddListener(this);
	}

	public void FactoryFinalize()
	{
		CActivityManager.Instance().RemoveListener(this);
		// Unregisters first, so no activity event can re-show the dialog while it is being
		// cleared.
		ClearNotification();
	}

	// ==========================================
	// IActivityListener Implementation
	// ==========================================

	public void ActivityStateChanged(Activity activity, CActivityManager.EEvent eEvent)
	{
		// Both events recompute the display because the active activity may have changed; false
		// keeps an alert that is already built instead of rebuilding it.
		switch (eEvent)
		{
		case eRESUME:
		case ePAUSE:
			UpdateDialog(false);
			break;
		default:
			break;
		}
	}

	// =============================
	// Private Methods
	// =============================

	// -------------------------
	// CNotificationDialog
	// -------------------------

	private void DismissAlert()
	{
		if (m_notificationDialog != null)
		{
			m_notificationDialog.Dismiss();
		}
	}

	/**
	 * With no active activity the alert is dismissed but the current dialog is kept, so a later
	 * event shows it again. With bReplace false, Show does nothing while its alert still exists.
	 */
	private void UpdateDialog(boolean bReplace)
	{
		Activity activity = CActivityManager.Instance().GetActive();

		if (activity == null)
		{
			DismissAlert();
		}
		else
		{
			if (bReplace)
			{
				DismissAlert();
			}

			if (m_notificationDialog != null)
			{
				m_notificationDialog.Show(activity);
			}
		}
	}

	/**
	 * Unlike ClearNotification(int), this does not call Overridden; callers that need it call it
	 * first.
	 */
	private void ClearNotification()
	{
		if (m_notificationDialog != null)
		{
			m_notificationDialog.SetManager(null);
		}

		DismissAlert();

		m_notificationDialog = null;
	}

	/**
	 * Standard implementation behind the convenience ShowNotification overloads; it builds an
	 * AlertDialog on Show according to its EDialogType and keeps it in m_alertDialog until it is
	 * dismissed or finishes.
	 */
	private class CBasicNotificationDialog implements INotificationDialog
	{
		// ============================
		// Attributes
		// ============================

		// ----------------------------------
		// CBasicNotificationDialog
		// ----------------------------------

		private final int m_nPriority;
		private final EDialogType m_eType;
		private final String m_strTitle;
		private final String m_strMessage;
		private final INotificationDialogResult m_notificationDialogResult;
		private final String m_strButtonLabel;

		/**
		 * Set by the outer class while this is the current dialog, otherwise null.
		 */
		private INotificationDialogManager m_manager = null;

		/**
		 * Null whenever no alert is built; Show builds one only in that state, which prevents
		 * stacked duplicates on repeated Show calls.
		 */
		private AlertDialog m_alertDialog = null;
		

		// =========================
		// Private Methods
		// =========================

		// ----------------------------------
		// CBasicNotificationDialog
		// ----------------------------------

		private CBasicNotificationDialog(int nPriority, EDialogType eDialogType, String strTitle, String strMessage,
				INotificationDialogResult notificationdialogResult, String strButtonLabel)
		{
			m_nPriority = nPriority;
			m_eType = eDialogType;
			m_strTitle = strTitle;
			m_strMessage = strMessage;
			m_notificationDialogResult = notificationdialogResult;
			m_strButtonLabel = strButtonLabel;
		}

		// ===========================================
		// INotificationDialog Implementation
		// ===========================================

		// ------------------------------------
		// INotificationDialog
		// ------------------------------------

		public void SetManager(INotificationDialogManager manager)
		{
			m_manager = manager;
		}

		public int GetPriority()
		{
			return m_nPriority;
		}

		/**
		 * Calls dismiss only when the alert's owner activity is still tracked by CActivityManager;
		 * in both cases the reference is dropped, so the next Show builds a fresh alert on the
		 * active activity.
		 */
		public void Dismiss()
		{
			if (m_alertDialog != null)
			{
				if (CActivityManager.Instance().GetActivities().containsKey(m_alertDialog.getOwnerActivity()))
				{
					m_alertDialog.dismiss();
					m_alertDialog = null;
				}
				else
				{
					m_alertDialog = null;
				}
			}
		}

		public void Show(Activity activity)
		{
			if (m_alertDialog == null)
			{
				switch (m_eType)
				{
				case eDISMISS:
					m_alertDialog = CreateDismissDialog(activity);
					break;
				case eDISMISS_FOREVER:
					m_alertDialog = CreateDismissForeverDialog(activity);
					break;
				case eSTORE_PURCHASE:
					m_alertDialog = CreateStorePurchaseDialog(activity);
					break;
				case eSTORE_PURCHASE_DIRECTLY:
					m_alertDialog = CreateStorePurchaseDialog(activity);
					break;
				case eOK:
				case eAPP_UPDATE_NOTIFICATION:
					m_alertDialog = CreateOkDialog(activity);
					break;
				case eOK_DISMISS:
					m_alertDialog = CreateOkDismissDialog(activity);
					break;
				case eYES_NO:
					m_alertDialog = CreateYesNoDialog(activity);
					break;
				default:
					break;
				}

				// The owner activity is recorded so Dismiss can check whether that activity is
				// still tracked.
				m_alertDialog.setOwnerActivity(activity);
				m_alertDialog.show();
			}
		}

		/**
		 * The inner implementation does nothing when replaced; other INotificationDialog
		 * implementations can react here.
		 */
		public void Overridden()
		{
			// Default implementation is empty.
		}

		// -------------------------
		// Private Methods
		// -------------------------

		// ----------------------------------
		// CBasicNotificationDialog
		// ----------------------------------

		private AlertDialog CreateStorePurchaseDialog(final Activity activity)
		{
			// The positive button, which reports eUNLOCK, appears only when a button label was
			// given; the negative button reports eCANCEL.
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			int nButtonNegative = ((m_eType == EDialogType.eSTORE_PURCHASE_DIRECTLY) ? R.string.GeneralDismissButtonLabel
																						: R.string.GeneralCancel);

			builder.setIcon(R.drawable.ic_lock);

			builder.setTitle(m_strTitle);
			builder.setMessage(m_strMessage);

			// Set up the buttons
			if (m_strButtonLabel != null)
			{
				builder.setPositiveButton(m_strButtonLabel, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						if (m_notificationDialogResult != null)
						{
							m_notificationDialogResult
									.EventNotificationDialogResult(INotificationDialogResult.EResult.eUNLOCK);
						}

						CBasicNotificationDialog.this.Terminated();
					}
				});
			}

			builder.setNegativeButton(nButtonNegative, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					if (m_notificationDialogResult != null)
					{
						m_notificationDialogResult.EventNotificationDialogResult(INotificationDialogResult.EResult.eCANCEL);
					}

					CBasicNotificationDialog.this.Terminated();
				}
			});

			// The direct variant cannot be closed with the back key or an outside touch, so one of
			// its buttons must be pressed; the other variant reports eCANCEL on cancel.
			if (m_eType == EDialogType.eSTORE_PURCHASE_DIRECTLY)
			{
				builder.setCancelable(false);
			}
			else
			{
				builder.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialog)
					{
						if (m_notificationDialogResult != null)
						{
							m_notificationDialogResult.EventNotificationDialogResult(INotificationDialogResult.EResult.eCANCEL);
						}

						CBasicNotificationDialog.this.Terminated();
					}
				});

				builder.setCancelable(true);
			}

			return (builder.create());
		}

		private AlertDialog CreateDismissDialog(Activity activity)
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			// The flags are OK, Dismiss, Dismiss forever and No; here they give a single neutral
			// Dismiss button.
			BuildDialogHelper(builder, false, true, false, false);

			return (builder.create());
		}

		private AlertDialog CreateDismissForeverDialog(Activity activity)
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			// Dismiss as the neutral button and Dismiss forever in the positive slot.
			BuildDialogHelper(builder, false, true, true, false);

			return (builder.create());
		}

		private AlertDialog CreateOkDialog(Activity activity)
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			BuildDialogHelper(builder, true, false, false, false);

			return builder.create();
		}

		private AlertDialog CreateOkDismissDialog(Activity activity)
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			// OK as the positive button and Dismiss as the neutral one.
			BuildDialogHelper(builder, true, true, false, false);

			return builder.create();
		}

		private AlertDialog CreateYesNoDialog(Activity activity)
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			// OK plus No; BuildDialogHelper labels the positive button Yes for this combination.
			BuildDialogHelper(builder, true, false, false, true);

			return builder.create();
		}

		/**
		 * Each flag adds one button whose click reports the matching EResult and then calls
		 * Terminated. The Dismiss-forever button also uses the positive slot, so it would replace
		 * OK if both flags were set; no caller here sets both.
		 */
		private void BuildDialogHelper(AlertDialog.Builder builder, boolean bOkButton, boolean bDismissButton,
				boolean bDismissForeverButton, boolean bNoButton)
		{
			CTrace.Entry(this, "BuildDialogHelper", builder, bOkButton, bDismissButton, bDismissForeverButton, bNoButton);

			builder.setTitle(m_strTitle);
			builder.setMessage(m_strMessage);

			if (bOkButton)
			{
				Context ctx = CAppSfone.Instance();
				// Example: eYES_NO passes OK and No with no dismiss flags, so the label is Yes;
				// eOK_DISMISS sets a dismiss flag, so the label stays OK. A non-null
				// m_strButtonLabel overrides either.
				int nStrId = ((bNoButton && !bDismissButton && !bDismissForeverButton) ? R.string.GeneralYes
						: R.string.GeneralOk);

				builder.setPositiveButton((m_strButtonLabel == null ? ctx.getString(nStrId) : m_strButtonLabel),
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								if (m_notificationDialogResult != null)
								{
									m_notificationDialogResult
											.EventNotificationDialogResult(INotificationDialogResult.EResult.eOK);
								}

								CBasicNotificationDialog.this.Terminated();
							}
						});
			}

			if (bDismissButton)
			{
				builder.setNeutralButton(R.string.GeneralDismissButtonLabel, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						if (m_notificationDialogResult != null)
						{
							m_notificationDialogResult
									.EventNotificationDialogResult(INotificationDialogResult.EResult.eDISMISS);
						}

						CBasicNotificationDialog.this.Terminated();
					}
				});
			}

			if (bDismissForeverButton)
			{
				builder.setPositiveButton(R.string.GeneralDismissForeverButtonLabel, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						if (m_notificationDialogResult != null)
						{
							m_notificationDialogResult
									.EventNotificationDialogResult(INotificationDialogResult.EResult.eDISMISS_FOREVER);
						}

						CBasicNotificationDialog.this.Terminated();
					}
				});
			}

			if (bNoButton)
			{
				builder.setNegativeButton(R.string.GeneralNo, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						if (m_notificationDialogResult != null)
						{
							m_notificationDialogResult.EventNotificationDialogResult(INotificationDialogResult.EResult.eNO);
						}

						CBasicNotificationDialog.this.Terminated();
					}
				});
			}

			// A cancel, by the back key or an outside touch, reports eCANCEL for every type built
			// here.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface dialog)
				{
					if (m_notificationDialogResult != null)
					{
						m_notificationDialogResult.EventNotificationDialogResult(INotificationDialogResult.EResult.eCANCEL);
					}

					CBasicNotificationDialog.this.Terminated();
				}
			});

			builder.setCancelable(true);

			CTrace.Exit(this, "BuildDialogHelper");
		}

		/**
		 * Runs after each result is reported; the manager forgets this dialog if it is still
		 * current, and dropping the alert reference lets a later Show build it again.
		 */
		private void Terminated()
		{
			if (m_manager != null)
			{
				m_manager.Terminated(this);
			}

			m_alertDialog = null;
		}
	}
}
