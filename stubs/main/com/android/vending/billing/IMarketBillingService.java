/*
 * Stand-in for com.android.vending.billing.IMarketBillingService, the AIDL interface of the market
 * billing service (version 1), which no package registry serves; there is no market here. Only the
 * members the project calls: sendBillingRequest, and Stub.asInterface to wrap a bound service.
 *
 * A binder holding a local IMarketBillingService (a Stub subclass, which only tests provide) is
 * used as it is. Any other binder gets a market that answers every request with
 * RESULT_BILLING_UNAVAILABLE, so nothing can be bought or restored.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface {

    Bundle sendBillingRequest(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IMarketBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";
        /** Response code of a market where billing is not available. */
        private static final int RESULT_BILLING_UNAVAILABLE = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMarketBillingService asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMarketBillingService)
                return (IMarketBillingService) iin;
            return new Unavailable(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The market behind a foreign binder: billing is unavailable for every request. */
        private static class Unavailable implements IMarketBillingService {
            private final IBinder m_remote;

            Unavailable(IBinder remote) {
                m_remote = remote;
            }

            @Override
            public Bundle sendBillingRequest(Bundle bundle) {
                Bundle response = new Bundle();
                response.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
                return response;
            }

            @Override
            public IBinder asBinder() {
                return m_remote;
            }
        }
    }
}
