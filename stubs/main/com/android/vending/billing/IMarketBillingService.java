/*
 * Stand-in for com.android.vending.billing.IMarketBillingService, the AIDL interface of the market
 * billing service (version 1), which no package registry serves; there is no market here. Only the
 * members the project calls: sendBillingRequest, and Stub.asInterface to wrap a bound service.
 *
 * The market behind any binder answers every request with RESULT_BILLING_UNAVAILABLE, so nothing
 * can be bought or restored.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface {

    Bundle sendBillingRequest(Bundle bundle) throws RemoteException;

    abstract class Stub {
        /** Response code of a market where billing is not available. */
        private static final int RESULT_BILLING_UNAVAILABLE = 3;

        public static IMarketBillingService asInterface(final IBinder obj) {
            return new IMarketBillingService() {
                @Override
                public Bundle sendBillingRequest(Bundle bundle) {
                    Bundle response = new Bundle();
                    response.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
                    return response;
                }

                @Override
                public IBinder asBinder() {
                    return obj;
                }
            };
        }
    }
}
