/*
 * Maps store product ids to five purchasable features, reads and writes each feature's entitlement
 * through the settings object of the client manager singleton, and shows the purchase-related
 * notification dialogs. A purchase arrives as a product id, which GetFromId resolves to a shared
 * feature instance. Unlock then dispatches it to a private routine that sets the matching flags
 * and saves settings, and some routines also refresh the media configuration. IsFeaturePurchased
 * reads the same flags back, and AreAllFeaturesActivated and GetPurchasedFeaturesString build on
 * it. The locked-application warning routes an unlock choice to the main activity, which opens the
 * purchase content.
 */
package com.garderix.m5f.Common.InAppPurchase;

import android.app.Activity;
import android.content.Context;

import com.garderix.m5f.Common.ActBase.CActivityHelper;
import com.garderix.m5f.Common.ActBase.CActivityManager;
import com.garderix.m5f.Common.CActMain;
import com.garderix.m5f.Common.CAppSfone;
import com.garderix.m5f.Common.CDefinesList;
import com.garderix.m5f.Common.CNotificationDialog;
import com.garderix.m5f.Common.Library.Swig.CSFoneAccountSettings;
import com.garderix.m5f.Common.Library.Swig.CSFoneClientManager;
import com.garderix.m5f.Common.Library.Swig.CSFoneSettings;
import com.garderix.m5f.Common.R;

//! Collect some helper methods for in-app purchases process
public class CStorePurchaseHelper
{
    //! Find the features that match given product id
    public static CPurchaseFeature GetFromId(String strId)
    {
        // Stays null when the id matches none of the five features, so callers must check the
        // result. A null strId throws, because equals is called on it.
        CPurchaseFeature feature = null;

        // The match is exact and case-sensitive, and the first matching branch wins.
        if (strId.equals(CPurchaseFeature.ms_APPLICATION_AND_ADS.GetMarketUniqueId()))
        {
            feature = CPurchaseFeature.ms_APPLICATION_AND_ADS;
        }
        else if (strId.equals(CPurchaseFeature.ms_TELEPHONY_PACK.GetMarketUniqueId()))
        {
            feature = CPurchaseFeature.ms_TELEPHONY_PACK;
        }
        else if (strId.equals(CPurchaseFeature.ms_VIDEO_CALLS.GetMarketUniqueId()))
        {
            feature = CPurchaseFeature.ms_VIDEO_CALLS;
        }
        else if (strId.equals(CPurchaseFeature.ms_SECURE_COMM_PACK.GetMarketUniqueId()))
        {
            feature = CPurchaseFeature.ms_SECURE_COMM_PACK;
        }
        else if (strId.equals(CPurchaseFeature.ms_G729_CODEC.GetMarketUniqueId()))
        {
            feature = CPurchaseFeature.ms_G729_CODEC;
        }

        return feature;
    }

    //! Unlock the given feature
    public static void Unlock(CPurchaseFeature feature)
    {
        // Features are compared by reference, so only the shared static instances match. A null or
        // unrecognised feature falls through and unlocks nothing.
        if (feature == CPurchaseFeature.ms_APPLICATION_AND_ADS)
        {
            UnlockApplication();
        }
        else if (feature == CPurchaseFeature.ms_TELEPHONY_PACK)
        {
            UnlockTelephonyPack();
        }
        else if (feature == CPurchaseFeature.ms_VIDEO_CALLS)
        {
            UnlockVideoCalls();
        }
        else if (feature == CPurchaseFeature.ms_SECURE_COMM_PACK)
        {
            UnlockSecurePack();
        }
        else if (feature == CPurchaseFeature.ms_G729_CODEC)
        {
            UnlockG729();
        }
    }

    //! Unlock all features
    public static void UnlockAll()
    {
        // Each routine saves settings on its own, so this saves five times and updates the media
        // configuration twice, once for the application and once for G.729.
        UnlockApplication();
        UnlockTelephonyPack();
        UnlockVideoCalls();
        UnlockSecurePack();
        UnlockG729();
    }

    //! Is all product activated ?
    public static boolean AreAllFeaturesActivated()
    {
        // The && chain short-circuits, so it stops querying settings at the first feature that is
        // not purchased.
        return IsFeaturePurchased(CPurchaseFeature.ms_APPLICATION_AND_ADS) &&
               IsFeaturePurchased(CPurchaseFeature.ms_G729_CODEC) &&
               IsFeaturePurchased(CPurchaseFeature.ms_TELEPHONY_PACK) &&
               IsFeaturePurchased(CPurchaseFeature.ms_VIDEO_CALLS) &&
               IsFeaturePurchased(CPurchaseFeature.ms_SECURE_COMM_PACK);
    }

    //! Is the given feature purchased ?
    public static boolean IsFeaturePurchased(CPurchaseFeature feature)
    {
        boolean bPurchased = false;

        // Unlike Unlock, this compares market ids, so any feature object carrying a known id is
        // recognised. A null feature throws, and an unknown id leaves the result false.
        if (feature.GetMarketUniqueId().equals(CPurchaseFeature.ms_APPLICATION_AND_ADS.GetMarketUniqueId()))
        {
            // The application counts as purchased exactly when the free version is not locked, the
            // state that UnlockApplication sets.
            if (!CSFoneClientManager.Instance().GetSettings().IsFreeVersionLocked())
            {
                bPurchased = true;
            }
            else
            {
                bPurchased = false;
            }
        }
        else if (feature.GetMarketUniqueId().equals(CPurchaseFeature.ms_G729_CODEC.GetMarketUniqueId()))
        {
            bPurchased = CSFoneClientManager.Instance().GetSettings().IsCodecUnlocked(CSFoneAccountSettings.ECodec.eG729);
        }
        else if (feature.GetMarketUniqueId().equals(CPurchaseFeature.ms_TELEPHONY_PACK.GetMarketUniqueId()))
        {
            // All three call capabilities are required. For example, if multiple calls and
            // transfer are allowed but conference is not, the pack reports false.
            if (CSFoneClientManager.Instance().GetSettings().CanHandleMultipleSipCalls() &&
                CSFoneClientManager.Instance().GetSettings().CanTransferSipCalls() &&
                CSFoneClientManager.Instance().GetSettings().CanEstablishConferenceSipCalls())
            {
                bPurchased = true;
            }
            else
            {
                bPurchased = false;
            }
        }
        else if (feature.GetMarketUniqueId().equals(CPurchaseFeature.ms_VIDEO_CALLS.GetMarketUniqueId()))
        {
            bPurchased = CSFoneClientManager.Instance().GetSettings().CanMakeVideoCalls();
        }
        else if (feature.GetMarketUniqueId().equals(CPurchaseFeature.ms_SECURE_COMM_PACK.GetMarketUniqueId()))
        {
            // The secure pack is represented solely by permission to use TLS SIP transport.
            bPurchased = CSFoneClientManager.Instance().GetSettings().CanUseTlsSipTransport();
        }

        return bPurchased;
    }

    //! Get a string representing for in-app purchase the features activated
    public static String GetPurchasedFeaturesString()
    {
        // Starts empty, and each purchased feature appends a comma, a space and its name.
        String strFeatures = new String();

        if (CDefinesList.Instance().GetGuiStorePurchaseEnabled())
        {
            if (IsFeaturePurchased(CPurchaseFeature.ms_APPLICATION_AND_ADS))
            {
                strFeatures += ", Unlock";
            }

            if (IsFeaturePurchased(CPurchaseFeature.ms_G729_CODEC))
            {
                strFeatures += ", Codec G.729";
            }

            if (IsFeaturePurchased(CPurchaseFeature.ms_TELEPHONY_PACK))
            {
                strFeatures += ", Telephony Pack";
            }

            if (IsFeaturePurchased(CPurchaseFeature.ms_VIDEO_CALLS))
            {
                strFeatures += ", Video Calls";
            }

            if (IsFeaturePurchased(CPurchaseFeature.ms_SECURE_COMM_PACK))
            {
                strFeatures += ", Secure Comm. Pack";
            }

            // Cuts only the first character, the leading comma, so a space remains. With G.729 and
            // video purchased, ", Codec G.729, Video Calls" becomes " Codec G.729, Video Calls".
            // With nothing purchased, the empty string is returned unchanged.
            if (strFeatures.length() > 0)
            {
                strFeatures = strFeatures.substring(1);
            }
        }
        else
        {
            // When the store purchase GUI is disabled, no feature is queried and this fixed text
            // is returned.
            strFeatures = "Built-in.";
        }

        return strFeatures;
    }

    //! Get the description of the lock pack locked
    public static String GetUnlockPackDescription()
    {
        // The two resources are joined with no separator, so any spacing must be inside the
        // strings themselves.
        return CAppSfone.Instance().getString(R.string.InAppPurchaseUnlockPackDescription) +
               CAppSfone.Instance().getString(R.string.InAppPurchaseBluetoothSupport);
    }

    //! Show the special application locked warning that propose the user to unlock the client
    public static void ShowApplicationLockedWarning()
    {
        Context ctx = CAppSfone.Instance();

        // The format arguments are the app name, the unlock button label and the pack description,
        // in that order, and they must match the placeholders in the warning resource. The unlock
        // label is also passed as the final argument.
        CNotificationDialog.Instance().ShowNotification(16, CNotificationDialog.EDialogType.eSTORE_PURCHASE_DIRECTLY,
                ctx.getString(R.string.GeneralApplicationLockedWarningTitle),
                String.format(ctx.getString(R.string.GeneralApplicationLockedWarning),
                              ctx.getString(R.string.appApplicationName),
                              ctx.getString(R.string.InAppPurchaseUnlockButtonLabel),
                              GetUnlockPackDescription()),
                              new CNotificationDialog.INotificationDialogResult()
                                {
                                    @Override
                                    public void EventNotificationDialogResult(CNotificationDialog.INotificationDialogResult.EResult eResult)
                                    {
                                        // Any result other than eUNLOCK closes the dialog without
                                        // further action.
                                        if (eResult == CNotificationDialog.INotificationDialogResult.EResult.eUNLOCK)
                                        {
                                            CActMain actMain = null;

                                            //Get the currently active activity
                                            Activity currentAct = CActivityManager.Instance().GetActive();

                                            //Route the message to the main activity, directly or through the parent
                                            if (currentAct != null)
                                            {
                                                // The active activity is used if it is the main
                                                // activity. Otherwise its parent is cast to the main
                                                // activity, but only when IsParentMain confirms that
                                                // the parent is main.
                                                if (currentAct instanceof CActMain)
                                                {
                                                    actMain = (CActMain) currentAct;
                                                }
                                                else if (CActivityHelper.IsParentMain(currentAct))
                                                {
                                                    //Just a sub activity send the message to Main instead
                                                    actMain = (CActMain) currentAct.getParent();
                                                }
                                            }

                                            // With no active activity, or one unrelated to the
                                            // main activity, the unlock choice is silently
                                            // dropped.
                                            if (actMain != null)
                                            {
                                                // Switches the main activity's More tab to the store
                                                // purchase content for the application feature.
                                                actMain.SetMoreTabContent(CDefinesList.Instance().GetIntentStorePurchaseFeature(CPurchaseFeature.ms_APPLICATION_AND_ADS));
                                            }
                                        }
                                    }
                                },
                              ctx.getString(R.string.InAppPurchaseUnlockButtonLabel));
    }

    //! Show a dismissable dialog with given title and message
    public static void ShowDismissableDialog(String strTitle, String strMessage)
    {
        // A null callback means the dialog result is not handled.
        CNotificationDialog.Instance().ShowNotification(16, CNotificationDialog.EDialogType.eDISMISS,
                strTitle, strMessage, null);
    }

    //! Show a dismissable dialog with given title and message
    public static void ShowDismissableDialog(int nResTitle, int nResMessage)
    {
        // This overload passes resource ids straight to the dialog instead of resolving them to
        // strings first.
        CNotificationDialog.Instance().ShowNotification(16, CNotificationDialog.EDialogType.eDISMISS,
                                                        nResTitle, nResMessage, null);
    }

    //! Show the dialog that become when the in-app purchase is unavailable
    public static void ShowInAppPurchaseUnavailableDialog()
    {
        ShowDismissableDialog(R.string.InAppPurchaseNotAvailableTitle, R.string.InAppPurchaseNotAvailableText);
    }

    //! Show a dialog indicating that the transactions are restored successfully
    public static void ShowRestoreCompletedDialog()
    {
        ShowDismissableDialog(R.string.InAppPurchaseRestoreSucceedTitle, R.string.InAppPurchaseRestoreSucceedText);
    }

    //! Show a dialog indicating that the transaction fails
    public static void ShowTransactionFailedDialog()
    {
        Context ctx = CAppSfone.Instance();
        // The failure text takes the application name as a format argument.
        ShowDismissableDialog(ctx.getString(R.string.InAppPurchaseTransactionFailedTitle),
                              ctx.getString(R.string.InAppPurchaseTransactionFailedText, ctx.getString(R.string.appApplicationName)));
    }

    //! Lock codec
    public static void LockCodec(CSFoneAccountSettings.ECodec eCodec)
    {
        // Locks by passing false to the same UnlockCodec call that UnlockG729 uses with true. It
        // then saves settings and refreshes the media configuration in the same order as
        // unlocking.
        CSFoneClientManager.Instance().GetSettings().UnlockCodec(eCodec, false);
        CSFoneClientManager.Instance().GetSettings().SaveSoftFoneSettings();

        CSFoneClientManager.Instance().UpdateMediaConfigurationA();
    }

    //! Do the unlocking of the application
    private static void UnlockApplication()
    {
        // Passing true clears the free-version lock, which IsFeaturePurchased then reports as the
        // application being purchased.
        CSFoneClientManager.Instance().GetSettings().UnlockFreeVersion(true);
        CSFoneClientManager.Instance().GetSettings().SaveSoftFoneSettings();

        CSFoneClientManager.Instance().UpdateMediaConfigurationA();
    }

    //! Unlock the telephony pack
    private static void UnlockTelephonyPack()
    {
        // All three flags are set together because IsFeaturePurchased reports the pack only when
        // every one of them is true.
        CSFoneClientManager.Instance().GetSettings().SetCanHandleMultipleSipCalls(true);
        CSFoneClientManager.Instance().GetSettings().SetCanEstablishConferenceSipCalls(true);
        CSFoneClientManager.Instance().GetSettings().SetCanTransferSipCalls(true);

        // A single save follows the three flag changes.
        CSFoneClientManager.Instance().GetSettings().SaveSoftFoneSettings();
    }

    //! Unlock video calls
    private static void UnlockVideoCalls()
    {
        // One settings reference is reused so that the global flag and the active account are
        // changed on the same object before saving.
        CSFoneSettings settings = CSFoneClientManager.Instance().GetSettings();
        settings.SetCanMakeVideoCalls(true);

        //Enable video on the active account
        CSFoneAccountSettings accountSettings = settings.GetActiveAccount();
        // Requires an active account, since the returned account settings are used without a null
        // check.
        accountSettings.EnableVideo(true);

        // Saving after the account change stores both the global video permission and the
        // account's video setting.
        settings.SaveSoftFoneSettings();
    }

    //! Unlock secure communication pack
    private static void UnlockSecurePack()
    {
        // This is the flag IsFeaturePurchased reads for the secure pack.
        CSFoneClientManager.Instance().GetSettings().SetCanUseTlsSipTransport(true);
        CSFoneClientManager.Instance().GetSettings().SaveSoftFoneSettings();
    }

    //! Unlock G.729 codec
    private static void UnlockG729()
    {
        // Passing true unlocks G.729, which IsFeaturePurchased checks through IsCodecUnlocked.
        // LockCodec reverses it with false.
        CSFoneClientManager.Instance().GetSettings().UnlockCodec(CSFoneAccountSettings.ECodec.eG729, true);
        CSFoneClientManager.Instance().GetSettings().SaveSoftFoneSettings();

        CSFoneClientManager.Instance().UpdateMediaConfigurationA();
    }
}
