/*
 * Stand-in for com.android.vending.billing.util.IabHelper, the in-app billing helper, which no
 * package registry serves; there is no app store here. Only the members the project calls.
 *
 * It answers as a store where nothing is paid: setup succeeds, an inventory query returns no
 * purchase, and a purchase flow ends cancelled with no purchase. The only way to own something is
 * addOwnedPurchaseForTest, which only tests call; the app never does. As the real helper, it
 * reports each result later, on the main thread.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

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
    private final List<Purchase> m_lstOwned = new ArrayList<Purchase>();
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
     * An item already owned is refused as the store would.
     */
    public void launchPurchaseFlow(Activity act, String strSku, int nRequestCode,
                                   final OnIabPurchaseFinishedListener listener, String strExtraData) {
        checkSetupDone("launchPurchaseFlow");
        final IabResult result = (findOwned(strSku) != null)
                ? new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item already owned: " + strSku)
                : new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled: " + strSku);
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
        for (Purchase purchase : m_lstOwned)
            inventory.addPurchase(purchase);
        post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    /** A consumed purchase is no longer owned. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        Purchase owned = (purchase != null) ? findOwned(purchase.getSku()) : null;
        if (owned != null)
            m_lstOwned.remove(owned);
        final IabResult result = (owned != null)
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned");
        post(new Runnable() {
            public void run() {
                if (listener != null)
                    listener.onConsumeFinished(purchase, result);
            }
        });
    }

    /**
     * For tests only: makes the store own a purchase, as if it had been paid. The app never calls
     * this, so in the app nothing is ever owned.
     */
    public void addOwnedPurchaseForTest(Purchase purchase) {
        m_lstOwned.add(purchase);
    }

    private Purchase findOwned(String strSku) {
        for (Purchase purchase : m_lstOwned) {
            if (purchase.getSku() != null && purchase.getSku().equals(strSku))
                return purchase;
        }
        return null;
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
