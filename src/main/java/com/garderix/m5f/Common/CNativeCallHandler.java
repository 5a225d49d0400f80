package com.garderix.m5f.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneUiHelper;
import com.garderix.m5f.Common.Library.Swig.CString;
import com.garderix.m5f.Common.Utils.CObserverManager;
import com.garderix.m5f.Common.Utils.CTrace;

import java.util.ArrayList;
import java.util.List;

/// <summary>
/// This class handles the dialing of the native call application.
/// It also handle the logic for deciding which one to use.
/// </summary>
public class CNativeCallHandler implements CFactory.IFactoryInitialization
{
	private Context m_context = null;
	private CPhoneStateListenerHelper m_phoneStateListenerHelper = null;
	private TelephonyManager m_telephonyManager =  null;
	private CObserverManager<INativeCallHandlerListener> m_listener = new CObserverManager<INativeCallHandlerListener>();
	private boolean m_bPhoneInService = false;

	/** 
	 * Function :			Instance
	 * Description :		Returns the singleton.
	 * @return CNativeCallHandler	Returns the singleton
	 */
	public static CNativeCallHandler Instance()
	{
        return (CNativeCallHandler) CFactory.Get(CFactory.EClass.eNATIVE_CALL_HANDLER);
	}

	/** 
	 * Function :					AddListener / RemoveListener
	 * Description :				Those methods add or remove a listener
	 * 
	 * @param listenerToAdd			The listener to add or remove
	 */
	public void AddListener(INativeCallHandlerListener listenerToAdd)
	{
		m_listener.Add(listenerToAdd);
	}
	public void RemoveListener(INativeCallHandlerListener listenerToAdd)
	{
		m_listener.Remove(listenerToAdd);
	}

	/**
	 * Function : 		Dial
	 * Description :	Builds a list of possible instances of Intent that could accept an M5F dial intent,
	 * 					and if more than one match, throws an application selection dialog to the User.
	 * @param activity 	The activity used for building the Intent and evaluating the respective Intent.
	 * @param strDestination The destination send to the native application.
	 * @param bEmergencyCall The whether the dialing is an emergency call
	 */
	public static void Dial(final Activity activity, final String strDestination, boolean bEmergencyCall) {

		Intent intent = GetNativeCallIntent(strDestination, bEmergencyCall);
		CTrace.L6(CNativeCallHandler.class, "Dial()-" + intent.getAction() + "-" + intent.getDataString());

		// When no activity resolves the intent at all, this method returns with no call and no
		// dialog. The error dialog below appears only when every match belongs to this
		// application.
		List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);
		if (!resInfo.isEmpty()) {
			List<Intent> targetedIntentList = new ArrayList<Intent>();
			for (ResolveInfo resolveInfo : resInfo) {

				String packageName = resolveInfo.activityInfo.packageName;
				// Only the first known system dialer is kept. Once one is found, the fallback scan
				// below is skipped and that dialer is launched directly.
				if ("com.android.phone".equals(packageName)
					|| "com.android.contacts".equals(packageName))
				{
					// found native dialer
					CTrace.L6(CNativeCallHandler.class, "Dial()-Native Dialer-" + packageName);
					Intent targetedIntent = new Intent(intent);
					targetedIntent.setPackage(packageName);
					targetedIntentList.add(targetedIntent);
					break;
				}	
			}

			// One package can expose several matching activities, so packages are deduplicated.
			// This application is left out so a native call never loops back to it.
			if (targetedIntentList.isEmpty()) {
				// No known native dialer found, collect all other applications handling the intent.
				for (ResolveInfo resolveInfo : resInfo)
				{
					String packageName = resolveInfo.activityInfo.packageName;
					if (!activity.getPackageName().equals(packageName))
					{
						// skip our own application and packages already listed
						boolean bFound = false;
						for (Intent intentTmp : targetedIntentList) {
							if (packageName.equals(intentTmp.getPackage())) {
								bFound = true;
								break;
							}
						}

						if (!bFound) {
							CTrace.L6(CNativeCallHandler.class, "Dial()-Native Dialer Selector List-" + packageName);
							Intent targetedIntent = new Intent(intent);
							targetedIntent.setPackage(packageName);
							targetedIntentList.add(targetedIntent);
						}
					}
				}
			}

			if (!targetedIntentList.isEmpty()) {
				// A single candidate is launched directly, with no chooser.
				if (targetedIntentList.size() == 1) {
					// found only one native dialer
					activity.startActivityForResult(targetedIntentList.get(0), 0);
				} else {
					// found more items
					if (bEmergencyCall) {
						// Special case for Emergency Call
						// 1. Create the selector intent from the first dialer
						Intent intentChooser = Intent.createChooser(targetedIntentList.remove(0),
								activity.getResources().getString(R.string.EmergencyCallApplicationSelectorTitle));
						// 2. Add the remaining dialers as initial options of the selector
						intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntentList.toArray(new Parcelable[0]));
						// go
						activity.startActivityForResult(intentChooser, 0);
					} else {
						// let the system resolve the non-targeted intent
						activity.startActivityForResult(intent, 0);
					}
				}
			} else {
				// No dialer found: display a dialog to the User.
				CTrace.L2(CNativeCallHandler.class, "Dial()- No Native Dialer Found");
				// This branch is reached only when every activity resolving the intent belongs to
				// this application.
				CNotificationDialog.Instance().ShowNotification(
						CNotificationDialog.ms_nPRIORITY_CALL_ERROR,
						CNotificationDialog.EDialogType.eDISMISS,
						activity.getResources().getString(R.string.GeneralErrorTitle),
						activity.getResources().getString(R.string.CallFailedNoNativeDialerFound),
						null);
			}
		}
	}

	/**
	 * Function : 		GetNativeCallIntent
	 * Description :	This method creates a native call intent for either ACTION_DIAL or ACTION_CALL
	 * @param strDestination the destination number to use in the intent
	 * @param bEmergencyCall indicates if the intent is for an emergency call
	 *
	 * @return Intent    The native call intent
	 */
	private static Intent GetNativeCallIntent(String strDestination, boolean bEmergencyCall)
	{
		CNativeNumber nativeNumber = CNativeNumber.Parse(strDestination);
		return GetNativeCallIntent(nativeNumber, bEmergencyCall);
	}

	/**
	 * Function : 		GetNativeCallIntent
	 * Description :	This method creates a native call intent for either ACTION_DIAL or ACTION_CALL
	 * @param nativeNumber a parsed Number
	 * @param bEmergencyCall indicates if the intent is for an emergency call
	 *
	 * @return Intent    The native call intent
	 */
	private static Intent GetNativeCallIntent(CNativeNumber nativeNumber, boolean bEmergencyCall)
	{
		// ACTION_DIAL opens the dialer prefilled and waits for the user. ACTION_CALL places the
		// call at once and needs the CALL_PHONE permission.
		String strIntentAction;
		//	Emergency calls use the ACTION_DIAL intent, other calls use ACTION_CALL
		if (bEmergencyCall)
			strIntentAction = Intent.ACTION_DIAL;
		else
			strIntentAction = Intent.ACTION_CALL;

		// The URI is never null here, because Parse always fills the builder with at least "tel:".
		return new Intent(strIntentAction, nativeNumber.ToUri());
	}

	/**
	 * Function : 		CanMakeCall
	 * Description :	Since we have multiple way of doing this, this method will indicate if this device can
	 * 					make a call using either our Dialer or the native dialer. This will not indicate if
	 * 					a call can be made using our registration!
	 * @param bEmergency Whether the call would be for an emergency call
	 */
	public static boolean CanMakeCall(boolean bEmergency)
	{
		boolean bResponseToCallIntent = ResponseToCallIntent(bEmergency);

		// A normal call needs both a SIM and the telephony feature. An emergency call needs only
		// the feature, so a device with no SIM can still report true.
		if (!bEmergency) {
			boolean bHasHardwareToMakeCall = HasHardwareToMakeCall();
			CTrace.L4(CNativeCallHandler.class, "CanMakeCall()- Emergencency: " + bEmergency + ", HasHardwareToMakeCall: " + bHasHardwareToMakeCall + ", ResponseToCallIntent: " + bResponseToCallIntent);
			return bHasHardwareToMakeCall && bResponseToCallIntent;
		}
		else // is Emergency
		{
			boolean bHasPhoneFeature = HasPhoneFeature();
			CTrace.L4(CNativeCallHandler.class, "CanMakeCall()- Emergencency: " + bEmergency + ", HasPhoneFeature: " + bHasPhoneFeature + ", ResponseToCallIntent: " + bResponseToCallIntent);
			// A missing sim card is ignored when checking telephony feature support.
			return bHasPhoneFeature && bResponseToCallIntent;
		}
	  }
	
	/**
	 * Function : 		HasHardwareToMakeCall
	 * Description :	Helper method to indicate if the Device has the capacity to do a call, i.e. it has
	 * 					a SIM card and the telephony feature.
	 * @return boolean 	true if the device has the hardware
	 */
	public static boolean HasHardwareToMakeCall()
	{
		boolean bHasSim = HasSimCard();
		boolean bHasPhoneFeature = HasPhoneFeature();

		CTrace.L4(CNativeCallHandler.class, "HasHardwareToMakeCall()- HasPhoneFeature:" + bHasPhoneFeature + ", HasSimCard: " + bHasSim);
		return bHasSim && bHasPhoneFeature;
	}

	/**
	 * Function : 		HasPhoneFeature
	 * Description :	Whether the system reports the FEATURE_TELEPHONY feature.
	 * @return boolean 	true if the system has the needed FEATURE_TELEPHONY to make a call using the PSTN hardware.
	 */
	public static boolean HasPhoneFeature()
	{
		return CSysMgr.Instance().GetAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
	}

	/**
	 * Function :		ResponseToCallIntent
	 * Description :	This method will iterate of all possible Intent to see if any other application then M5F
	 * 					could respond and therefore allow a call to be made using the native dialer
	 * Return :			boolean, true if we could handle a call if received
	 */
    public static boolean ResponseToCallIntent(boolean bEmergency)
    {
    	boolean bOtherPossibleDialer = false;
		// The destination is empty because only the action and the tel scheme matter when matching
		// activities.
		List<ResolveInfo> activities = CSysMgr.Instance().GetAppContext().getPackageManager().queryIntentActivities(GetNativeCallIntent("", bEmergency), PackageManager.GET_RESOLVED_FILTER);
		String myPackageName = CSysMgr.Instance().GetAppContext().getPackageName();
		
		if(activities != null)
		{
			for(ResolveInfo resolveInfo : activities)
			{
				String packageName= resolveInfo.activityInfo.packageName;
				// One handler from another package is enough. This application's own handler does
				// not count.
				if(!myPackageName.equals(packageName))
				{
					bOtherPossibleDialer = true;
					// No Need to keep looking for
					break;
				}
			}
		}

        if(!bOtherPossibleDialer == true)
            CTrace.L2(CNativeCallHandler.class, "ResponseToCallIntent() - No other dialer");

    	return bOtherPossibleDialer;
    }

    /** 
	 * Function : 		GetResultingCallModeType
	 * Description :	Get actual call mode type
	 * 
     * @return ECallModeType
	 */
	public static CSFoneSettings.ECallModeType GetResultingCallModeType()
	{
		// Resolution order is the user's choice (when the account allows it), then the account
		// default, then VOIP. The result is never DEFAULT.
		CSFoneSettings.ECallModeType ct = CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_DEFAULT;
        
        CSFoneAccountSettings curAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();

        // First check whether the user can select between nativeCall and VoipCall
        if(curAccount != null && curAccount.IsUserSelectOutgoingCallModeTypeEnabled())
        {
        	ct = CSFoneClientManager.Instance().GetSettings().GetCallModeType();
        }
        
        // Will happen when the user either doesn't have User select enabled or explicitly selected default
        if(curAccount != null && ct == CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_DEFAULT)
        {
        	// Any account default other than NATIVE, including DEFAULT itself, maps to VOIP.
        	switch(curAccount.GetCallModeTypeDefault())
        	{
        	case eCALL_MODE_TYPE_NATIVE:
        		ct = CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_NATIVE;
        		break;
        	default:
        		ct = CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_VOIP;
        	break;
        	}
        }

        
        // This is reached only when there is no active account. With no account the result is
        // always VOIP.
        if(ct == CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_DEFAULT)
        {
            ct = CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_VOIP;
        }

		return ct;
	}

    
    /** 
	 * Function :		ShouldUseNativeCall
	 * Description :	By combining the Settings with the Registration state, this method will allow to user
	 * 					know the best solution for doing a call.
	 * @return boolean 	true is the Native Call application should be used, false if our Dialer should be used
	 */
	public static boolean ShouldUseNativeCall()
	{
        boolean bNativeCallFallbackCondition = false;
        
		//If we are not registered and we are in service and the native call fallback is enabled, then force fallback to native call possibility
		CRegistration.EState state = CRegistration.Instance().GetState();
        // Fallback needs three things: the registration state is anything other than
        // registered-call-allowed, the cell service is up, and the active account enables it.
        if(state.equals(CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED) == false &&
           Instance().IsPhoneInService())
        {
        	//Enable the fallback only if the active account allows it
			CSFoneAccountSettings curAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
            if(curAccount != null && curAccount.IsUnregisteredNativeCallFallbackEnabled())
            {
        		bNativeCallFallbackCondition = true;
            }
        }
        
		// A SIM and the telephony feature are required in every case. For example, NATIVE mode on
		// a device without a SIM returns false.
		return ((GetResultingCallModeType() == CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_NATIVE) || bNativeCallFallbackCondition) && HasHardwareToMakeCall();
	}

    /** 
	 * Function :		IsNativeCallModeFallbackActive
	 * Description :	Return if unregistered native call fallback behavior is activated
	 * @return boolean 	True if the fallback mechanism is currently usable, false if not
	 */
	public static boolean IsNativeCallModeFallbackActive()
	{
        boolean bNativeCallFallbackCondition = false;
        
		// If we are not registered and the native call fallback is enabled, then use fallback 
      //  to native call possibility
		CRegistration.EState state = CRegistration.Instance().GetState();
        // Unlike ShouldUseNativeCall, cell service state and hardware are not checked here.
        if(state.equals(CRegistration.EState.eSTATE_REGISTERED_CALL_ALLOWED) == false)
        {
        	// Enable the fallback only if the active account allows it
			CSFoneAccountSettings curAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
            if(curAccount != null && curAccount.IsUnregisteredNativeCallFallbackEnabled())
            {
        		bNativeCallFallbackCondition = true;
            }
        }
        
		// This returns false when the mode already resolves to NATIVE, since fallback only applies
		// to a non-native mode.
		return GetResultingCallModeType() != CSFoneSettings.ECallModeType.eCALL_MODE_TYPE_NATIVE && bNativeCallFallbackCondition;	
	}

    /**
     * Function :		HasSimCard
     * Description :	Indicates if a SIM card is present, based on the SIM serial number.
     * @return boolean 	true if a SIM serial number is available
     */
    public static boolean HasSimCard() {

		TelephonyManager mTelephonyMgr = (TelephonyManager) CSysMgr.Instance().GetAppContext().getSystemService(Context.TELEPHONY_SERVICE);
		String sSimSerial = mTelephonyMgr.getSimSerialNumber();
		// An empty serial is treated the same as a missing SIM.
		return sSimSerial != null && !sSimSerial.equals("");
	}

    /**
     * Function:        getNetworkInfo
     * Description:     Get network information by using ConnectivityManager
     * @return NetworkInfo array
     */
    public static NetworkInfo[] getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager)CSysMgr.Instance().GetAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getAllNetworkInfo();
    }

    public boolean IsPhoneInService()
	{
		return m_bPhoneInService;
	}

	/** 
	 * Function :					FactoryInitialize 
	 * Description :				First method called to initialize the class. It must be called at the startup of the application. It will return if was already initialized.
	 * 
	 * @param context 				The caller's context
	 */
	@Override
	public void FactoryInitialize(Context context)
	{
		// Repeated calls keep the first context and do not register a second listener.
		if (m_context == null)
		{
			m_context = context;
			m_telephonyManager = (TelephonyManager)m_context.getSystemService(Context.TELEPHONY_SERVICE);
			m_phoneStateListenerHelper = new CPhoneStateListenerHelper();

			// If we can't make a call anyway, we are not in service!
			m_bPhoneInService = HasHardwareToMakeCall();

			m_telephonyManager.listen(m_phoneStateListenerHelper, PhoneStateListener.LISTEN_SERVICE_STATE);
		}
		else
			CTrace.L2(this, "Initialize-Already initialized"); 
	}

	@Override
	public void FactoryFinalize()
	{
		// This assumes FactoryInitialize ran, since the telephony manager is used without a null
		// check. After this point m_listener is null, so AddListener and RemoveListener must not
		// be called.
		m_listener.Clear();

		// The listener is unregistered before its reference is dropped, so no callback reaches a
		// finalized instance.
		m_telephonyManager.listen(m_phoneStateListenerHelper, PhoneStateListener.LISTEN_NONE);
		m_telephonyManager = null;
		m_phoneStateListenerHelper = null;
		m_context = null;
		m_listener = null;
	}

	private void NotifyListener()
	{
		// This guards against a service-state callback that arrives after FactoryFinalize.
		if(m_listener != null)
		{
			for(INativeCallHandlerListener current : m_listener)
			{
				if(current != null)
					current.EvShouldUseNativeCallChanged(this);
			}
		}
	}

	/**
	 * Listen to network state and react whether we have temporarely or not cell services
	 */
    private class CPhoneStateListenerHelper extends PhoneStateListener
	{
		@Override
		public void onServiceStateChanged(ServiceState serviceState)
		{
			CTrace.Entry(this, "onServiceStateChanged", serviceState);

			boolean bOldVal = m_bPhoneInService;
			// Any state other than 0 counts as out of service. Changes between non-zero states
			// therefore do not notify.
			m_bPhoneInService = (serviceState.getState() == 0);

			// Listeners hear only about transitions, never about repeated reports of the same
			// state.
			if(bOldVal != m_bPhoneInService)
				NotifyListener();

			CTrace.Exit(this, "onServiceStateChanged");
		}
	}

    // Helper structure
	private static class CNativeNumber
    {
        private StringBuilder m_strParsedDestination = new StringBuilder();

        public Uri ToUri()
        {
            Uri uri = null;
            // This is always true, because the builder is created with the object.
            if(m_strParsedDestination != null)
                uri = Uri.parse(m_strParsedDestination.toString().replace("#", Uri.encode("#")));
            return uri;
        }

        public static CNativeNumber Parse(String strDestination)
        {
            CNativeNumber nativeNumber = new CNativeNumber();
            
            if(strDestination != null)
            {
            	// Order matters. The number is cleaned, then the active account's rules transform
            	// it, and only then is everything except digits, *, # and + stripped. The last
            	// step alone turns "+1 (555) 010-9999" into "+15550109999".
            	strDestination = CSFoneUiHelper.GetCleanPhoneNumber(strDestination, false).CStr();

            	CSFoneAccountSettings curAccount = CSFoneClientManager.Instance().GetSettings().GetActiveAccount();
            	if(curAccount != null)
            	{
                    strDestination = CSFoneUiHelper.TransformPhoneNumber(new CString(strDestination), true, curAccount).CStr();
            	}
            	strDestination = strDestination.replaceAll("[^\\Q*\\E\\d\\Q#\\E\\Q+\\E]+", "");
            }
            else
            {
                CTrace.L2(CNativeNumber.class, "Parse-strDestination is null"); 
            }
            
            nativeNumber.m_strParsedDestination.append("tel:");
            nativeNumber.m_strParsedDestination.append(strDestination);
            
            return nativeNumber;
        }
    }

    /**
     * This is notified only when the in-service flag changes, because that flag feeds
     * ShouldUseNativeCall.
     */
    public interface INativeCallHandlerListener
	{
		void EvShouldUseNativeCallChanged(CNativeCallHandler nativeCallHandler);
	}
}
