/*
 * Stand-in for com.android.vending.billing.util.IabHelper, the in-app billing helper, which no
 * package registry serves; there is no app store here. Only the members the project calls.
 *
 * It answers as a store where nothing is paid: setup succeeds, an inventory query returns no
 * purchase, and a purchase flow ends cancelled with no purchase. As the real helper, it reports
 * each result later, on the main thread.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private boolean m_bDebugLog = false;
    private boolean m_bSetupDone = false;
    private boolean m_bDisposed = false;

    public IabHelper(Context context, String strBase64PublicKey) {
        // No store to reach and no signature to check: the context and key are not needed.
    }

    public void enableDebugLogging(boolean bEnable) {
        m_bDebugLog = bEnable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (m_bSetupDone)
            throw new IllegalStateException("IAB helper is already set up.");
        m_bSetupDone = true;
        post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void dispose() {
        m_bSetupDone = false;
        m_bDisposed = true;
    }

    /**
     * No store screen exists to pay in, so the flow ends as the user cancelling it: no purchase.
     */
    public void launchPurchaseFlow(Activity act, String strSku, int nRequestCode,
                                   final OnIabPurchaseFinishedListener listener, String strExtraData) {
        checkSetupDone("launchPurchaseFlow");
        final IabResult result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled: " + strSku);
        log("launchPurchaseFlow " + result);
        post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onIabPurchaseFinished(result, null);
            }
        });
    }

    /**
     * The stand-in never starts a store screen, so no activity result is one of its own.
     */
    public boolean handleActivityResult(int nRequestCode, int nResultCode, Intent data) {
        return false;
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        final Inventory inventory = new Inventory();
        post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    /** Nothing is ever owned, so nothing is consumed. */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
    }

    private void checkNotDisposed() {
        if (m_bDisposed)
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    private void checkSetupDone(String strOperation) {
        checkNotDisposed();
        if (!m_bSetupDone)
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + strOperation);
    }

    /** Results come later on the main thread; none arrives once the helper is disposed of. */
    private void post(final Runnable runnable) {
        m_handler.post(new Runnable() {
            public void run() {
                if (!m_bDisposed)
                    runnable.run();
            }
        });
    }

    private void log(String strMessage) {
        if (m_bDebugLog)
            Log.d("IabHelper", strMessage);
    }
}
