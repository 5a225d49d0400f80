/*
 * Stand-in for com.android.vending.billing.util.IabResult of the in-app billing helper, which no
 * package registry serves. Only the members the project calls: whether a store operation
 * succeeded, and its message and response code as text for traces.
 */
package com.android.vending.billing.util;

public class IabResult {
    private final int m_nResponse;
    private final String m_strMessage;

    public IabResult(int nResponse, String strMessage) {
        m_nResponse = nResponse;
        m_strMessage = strMessage;
    }

    public boolean isSuccess() {
        return m_nResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + m_strMessage + " (response: " + m_nResponse + ")";
    }
}
