/*
 * Stand-in for com.android.vending.billing.util.Inventory of the in-app billing helper, which no
 * package registry serves. Only the member the project calls: whether a store query returned a
 * purchase of a product. The store stand-in (IabHelper) owns nothing, so its inventory holds no
 * purchase.
 */
package com.android.vending.billing.util;

public class Inventory {
    Inventory() {
    }

    public boolean hasPurchase(String strSku) {
        return false;
    }
}
