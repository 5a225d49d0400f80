/*
 * Tracks one app-update check against the provisioning server and reacts to its reply.
 * ExecuteAppUpdateNotificationRequest sets the pending flag, tells listeners and sends the
 * request. Later, EvAppUpdateNotificationResponseReceived stores the mandatory flag, version, URL
 * and message, then picks the mandatory dialog or the notification bar. It then clears the pending
 * flag and tells listeners again. The stored fields are read by GetFormattedReleaseNotes and
 * OpenUpdateUrl, which the dialog's OK result calls. FactoryInitialize must run before AddListener
 * or RemoveListener, because it creates the listener list; FactoryFinalize sets the list back to
 * null.
 */
package com.garderix.m5f.Common;

import android.content.Context;

import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.Library.Swig.CActivityList;
import com.garderix.m5f.Common.Library.Swig.SProvisioningFailureParams;
import com.garderix.m5f.Common.Library.Swig.SProvisioningResponseAppUpdateNotifParams;
import com.garderix.m5f.Common.Utils.CTrace;
import com.garderix.m5f.Common.Utils.CUriHelper;

import java.util.ArrayList;

//=============================================================================================
/**
 * A class to manage the display of update notification dialog box.
 *
 */
//=============================================================================================
public class CAppUpdateNotificationManager implements CFactory.IFactoryInitialization
{
	//=========================================================================================
	/**
	 * Interface for classes that want to receive event from the class.
	 */
	//=========================================================================================
	public interface IAppUpdateNotificationListener
	{
		//-------------------------------------------------------------------------------------
		/**
		 * Event from the class when status association with the request to the server change.
		 */
		//-------------------------------------------------------------------------------------
		void EvAppUpdateNotificationStatusChanged();
	}
	//=========================================================================================

	//=========================================================================================
	/*
	 * Data members.
	 */
	//=========================================================================================
	private ArrayList<IAppUpdateNotificationListener> m_lstListener = null;

	/**
	 * True from the moment a request is sent until its reply is handled, and while true
	 * ExecuteAppUpdateNotificationRequest refuses to send another one.
	 */
	private boolean m_bPending = false;
	/**
	 * Taken from the reply, but it only takes effect with a non-empty URL, where it selects the
	 * mandatory dialog instead of the notification bar.
	 */
	private boolean m_bMandatory = false;
	/**
	 * Only changed from outside through SetActAppUpdateNotificationVisibility; while true,
	 * EvNewVersionAvailable does not post a notification-bar entry. FactoryInitialize does not
	 * reset it.
	 */
	private boolean m_bActAppUpdateNotificationVisible = false;
	/**
	 * These three strings are null before FactoryInitialize, then "" until a reply carrying data
	 * arrives; a null reply resets them to "".
	 */
	private String  m_strVersion = null;
	private String  m_strUrl = null;
	private String  m_strMessage = null;
	//=========================================================================================

	//=========================================================================================
	/**
	 * Singleton
	 *
	 * @return The instance.
	 */
	//=========================================================================================
	public static CAppUpdateNotificationManager Instance() {
		// The single instance is owned by CFactory and looked up by its enum key, then cast to
		// this class.
		return (CAppUpdateNotificationManager)CFactory.Get(CFactory.EClass.eAPP_UPDATE_NOTIFICATION_MANAGER);
	}

	//=========================================================================================
	/**
	 * Initialize
	 *
	 * @param context Current context
	 */
	//=========================================================================================
	@Override
	public void FactoryInitialize(Context context)
	{
		// The list exists only from here until FactoryFinalize; AddListener and RemoveListener
		// dereference it without a null check.
		m_lstListener = new ArrayList<>();

		// Clears any earlier result so getters return false and empty strings until the first
		// reply.
		m_bPending = false;
		m_bMandatory = false;
		m_strVersion = "";
		m_strUrl = "";
		m_strMessage = "";
	}

	//=========================================================================================
	/**
	 * Finalize
	 */
	//=========================================================================================
	@Override
	public void FactoryFinalize()
	{

		// After this, notification calls find a null list and skip the loop, while AddListener and
		// RemoveListener would throw NullPointerException.
		m_lstListener.clear();
		m_lstListener = null;
	}

	//=========================================================================================
	/**
	 * Add a listener
	 * @param listener Listener to add.
	 */
	//=========================================================================================
	public void AddListener(IAppUpdateNotificationListener listener)	{
		// Duplicates are ignored, so each listener receives one event per notification, in the
		// order the listeners were added.
		if (!m_lstListener.contains(listener)) {
			m_lstListener.add(listener);
		}
	}

	//=========================================================================================
	/**
	 * Remove a listener
	 * @param listener Listener to remove.
	 */
	//=========================================================================================
	public void RemoveListener(IAppUpdateNotificationListener listener)	{
		if (m_lstListener.contains(listener)) {
			m_lstListener.remove(listener);
		}
	}

	//=========================================================================================
	/**
	 * Notify all tagged listener that status chanded.
	 */
	//=========================================================================================
    public void NotifyAppUpdateNotificationStatusChanged() {
		CTrace.Entry(this, "NotifyAppUpdateNotificationStatusChanged");

		if (m_lstListener != null) {
			// Listeners are called synchronously on the caller's thread, one after another, before
			// this method returns.
			for(int i = 0; i < m_lstListener.size();  i++) {
				m_lstListener.get(i).EvAppUpdateNotificationStatusChanged();
			}
		}

		CTrace.Exit(this, "NotifyAppUpdateNotificationStatusChanged");
	}

	//=========================================================================================
	/**
	 * Returns the request status.
	 * @return The request status.
	 */
	//=========================================================================================
	public boolean IsPending() {
		return m_bPending;
	}

	//=========================================================================================
	/**
	 * Returns if the last version found is mandatory or not.
	 * @return if the last version found is mandatory or not.
	 */
	//=========================================================================================
	public boolean IsMandatory() {
		return m_bMandatory;
	}

	//=========================================================================================
	/**
	 * Set the ActAppUpdateNotification visibility status.
	 * @param bIsVisible The ActAppUpdateNotification visibility status.
	 */
	//=========================================================================================
	public void SetActAppUpdateNotificationVisibility(boolean bIsVisible) {
		m_bActAppUpdateNotificationVisible = bIsVisible;
	}

	//=========================================================================================
	/**
	 * Returns if ActAppUpdateNotification is visible or not.
	 * @return if ActAppUpdateNotification is visible or not.
	 */
	//=========================================================================================
	public boolean IsActAppUpdateNotificationVisible() {
		return m_bActAppUpdateNotificationVisible;
	}

	//=========================================================================================
	/**
	 * Returns the version found.
	 * @return the version found.
	 */
	//=========================================================================================
	public String GetVersion() {
		return m_strVersion;
	}

	//=========================================================================================
	/**
	 * Returns the URL version found.
	 * @return the URL version found.
	 */
	//=========================================================================================
	public String  GetUrl() {
		return m_strUrl;
	}

	//=========================================================================================
	/**
	 * Returns the message returned from the URL version found.
	 * @return the message returned from the URL version found.
	 */
	//=========================================================================================
	public String GetMessage() {
		return m_strMessage;
	}

	//=========================================================================================
	/**
	 * Returns formatted release notes.
	 * @return formatted release notes.
	 */
	//=========================================================================================
	public String GetFormattedReleaseNotes() {
		// Version and message are appended only when non-null and non-empty. For example, version
		// "2.1" with message "Fixes" gives "2.1", a newline, the release-notes label, a newline,
		// then "Fixes". With an empty version the text starts with the newline; with both empty
		// the result is "".
		String strReleaseNotes = "";

		if ((GetVersion() != null) && (!GetVersion().isEmpty())) {
			strReleaseNotes += GetVersion();
		}
		
		if ((GetMessage() != null) && (!GetMessage().isEmpty())) {
			strReleaseNotes += "\n";
			// The label text comes from the application resources through CSysMgr's application
			// context.
			strReleaseNotes += CSysMgr.Instance().GetAppContext().getString(R.string.OptionsWindowUpgradeReleaseNotes) + "\n" + GetMessage();
		}
		
		return strReleaseNotes;
	}

	//=========================================================================================
	/**
	 * Open URL Update page.
	 */
	//=========================================================================================
	public void OpenUpdateUrl() {
		CTrace.Entry(this, "OpenUpdateUrl");

		// An empty or null URL opens nothing; otherwise the browser is launched from whichever
		// activity CActivityManager reports as active.
		if ((m_strUrl != null) && !m_strUrl.isEmpty()) {
			CUriHelper.OpenInBrowser(CActivityManager.Instance().GetActive(), m_strUrl);
		}

		CTrace.Exit(this, "OpenUpdateUrl");
	}

	//=========================================================================================
	/**
	 * Execute a AppUpdate request if possible.
	 *
	 * @return True if request sent, else False.
	 */
	//=========================================================================================
	public boolean ExecuteAppUpdateNotificationRequest() {
		CTrace.Entry(this, "ExecuteAppUpdateNotificationRequest");
		boolean bSuccess = false;

		// A request goes out only when none is pending and CDefinesList allows it; otherwise the
		// method returns false and changes no state.
		if ((m_bPending == false) && CDefinesList.CanExecuteAppUpdateNotificationRequest()) {
			m_bPending = true;
			// Listeners are told before the request is sent, so they already see IsPending return
			// true.
			NotifyAppUpdateNotificationStatusChanged();
			CSignInMgrHttpProvisioning.RequestAppUpdateNotification();
			bSuccess = true;
		}

		CTrace.Exit(this, "ExecuteAppUpdateNotificationRequest", bSuccess);
		return bSuccess;
	}

	//=========================================================================================
	/**
	 * Called when the reply to a GetAppUpdateNotification request is received.
	 *
	 * @param stFailureParams Failure parameters.
	 * @param sProvisioningResponseAppUpdateNotifParams Response parameters.
	 */
	//=========================================================================================
	public void EvAppUpdateNotificationResponseReceived(SProvisioningFailureParams stFailureParams, SProvisioningResponseAppUpdateNotifParams sProvisioningResponseAppUpdateNotifParams) {
		CTrace.Entry(this, "EvAppUpdateNotificationResponseReceived", stFailureParams, sProvisioningResponseAppUpdateNotifParams);

		// A null response clears the previous result, and no dialog or notification is raised.
		if (sProvisioningResponseAppUpdateNotifParams == null) {
			m_bMandatory = false;
			m_strVersion = "";
			m_strUrl = "";
			m_strMessage = "";

		} else {
			m_bMandatory = sProvisioningResponseAppUpdateNotifParams.getMandatory();
			// Each field of the response object is converted to a Java String with CStr.
			m_strVersion = sProvisioningResponseAppUpdateNotifParams.getVersion().CStr();
			m_strUrl = sProvisioningResponseAppUpdateNotifParams.getUrl().CStr();
			m_strMessage = sProvisioningResponseAppUpdateNotifParams.getMessage().CStr();

			// The mandatory flag is honoured only with a URL. For example, mandatory true with URL
			// "" matches neither branch and nothing is shown, and any non-empty URL without the
			// flag goes to the notification bar.
			if (!m_strUrl.isEmpty() && m_bMandatory) {
				EvMandatoryVersionAvailable();

			} else if (!m_strUrl.isEmpty()) {
				EvNewVersionAvailable();
			}
		}

		// The pending flag is cleared on both paths, including a null response, so a new request
		// can be sent afterwards.
		m_bPending = false;
		NotifyAppUpdateNotificationStatusChanged();
		CTrace.Exit(this, "EvAppUpdateNotificationResponseReceived");
	}

	//=========================================================================================
	/**
	 * Called when a version is available.
	 */
	//=========================================================================================
	public void EvNewVersionAvailable() {
		CTrace.Entry(this, "EvNewVersionAvailable");

		// Nothing is posted if the notification bar instance is unavailable, or if the update
		// activity is already visible.
		if ((CNotificationBar.Instance() != null)
            && (IsActAppUpdateNotificationVisible() == false))
        {
			CNotificationBar.Instance().ShowNotificationForAppUpdateNotification();
        }

		CTrace.Exit(this, "EvNewVersionAvailable");
	}

	//=========================================================================================
	/**
	 * Called when a mandatory version is available.
	 */
	//=========================================================================================
	public void EvMandatoryVersionAvailable() {
		CTrace.Entry(this, "EvMandatoryVersionAvailable");

		// The dialog is only shown while no call is in progress.
		if (CActivityList.Instance() != null && CActivityList.Instance().GetCallCount() == 0) {
			// Registration is first disallowed and then dropped, but only when the engine is
			// initialized.
			if ((CSysMgr.Instance() != null) && CSysMgr.Instance().IsEngineInitialized()) {
				CRegistration.Instance().AllowRegistration(false);
				CRegistration.Instance().Unregister();
			}
			
	        // Open the mandatory version dialog.
			Context context = CSysMgr.Instance().GetAppContext();

			// The dialog uses user-error priority; its body is the formatted release notes and its
			// button text is the upgrade "click here" string.
			CNotificationDialog.Instance().ShowNotification(CNotificationDialog.ms_nPRIORITY_USER_ERROR,
    				                                        CNotificationDialog.EDialogType.eAPP_UPDATE_NOTIFICATION,
    						                                context.getString(R.string.NotificationMandatoryVersionTitle),
    						                                GetFormattedReleaseNotes(),
    						                                new CNotificationDialog.INotificationDialogResult() {
     					                               public void EventNotificationDialogResult(CNotificationDialog.INotificationDialogResult.EResult eResult) {
   						                               // Only an OK result opens the update URL; any other
   						                               // result does nothing here.
   						                               if (eResult == EResult.eOK) {
        						                               OpenUpdateUrl();
   						                               }
   					                               }
    				                               },
													context.getString(R.string.OptionsWindowUpgradeClickHere));
		}

		CTrace.Exit(this, "EvMandatoryVersionAvailable");
	}
}
//=============================================================================================
