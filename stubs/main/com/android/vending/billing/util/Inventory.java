/*
 * Stand-in for com.android.vending.billing.util.Inventory of the in-app billing helper, which no
 * package registry serves. Only the members the project calls: the purchases a store query
 * returned, looked up by product id. The store stand-in (IabHelper) fills it with what it owns,
 * which is nothing unless a test set a purchase.
 */
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> m_mapPurchases = new HashMap<String, Purchase>();

    Inventory() {
    }

    void addPurchase(Purchase purchase) {
        m_mapPurchases.put(purchase.getSku(), purchase);
    }

    public boolean hasPurchase(String strSku) {
        return m_mapPurchases.containsKey(strSku);
    }
}
