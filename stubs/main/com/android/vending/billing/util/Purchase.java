/*
 * Stand-in for com.android.vending.billing.util.Purchase of the in-app billing helper, which no
 * package registry serves. Only the members the project calls. The store stand-in (IabHelper)
 * owns nothing, so it never hands one on.
 */
package com.android.vending.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String m_strSku;
    private final String m_strOrderId;
    private final String m_strDeveloperPayload;
    private final String m_strSignature;

    public Purchase(String strSku, String strOrderId, String strDeveloperPayload, String strSignature) {
        m_strSku = strSku;
        m_strOrderId = strOrderId;
        m_strDeveloperPayload = strDeveloperPayload;
        m_strSignature = strSignature;
    }

    public String getSku() {
        return m_strSku;
    }

    public String getOrderId() {
        return m_strOrderId;
    }

    public String getDeveloperPayload() {
        return m_strDeveloperPayload;
    }

    public String getSignature() {
        return m_strSignature;
    }

    /** The purchase data as the store would sign it: a JSON object of the fields above. */
    public String getOriginalJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", m_strOrderId);
            json.put("productId", m_strSku);
            json.put("developerPayload", m_strDeveloperPayload);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number, neither of which occurs here
        }
        return json.toString();
    }
}
