package com.calberio.tagmanager.xiti;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-commerce data of the Xiti (AT Internet) tracking: the offers shown, the cart, the last
 * transaction, the products added, and the site id; kept here until the tracker sends them.
 */
public final class XitiAdapter {

    private static final List<List<String>> offers = new ArrayList<>();
    private static final List<String> cart = new ArrayList<>();
    private static final List<String> transaction = new ArrayList<>();
    private static final List<String> addedProducts = new ArrayList<>();
    private static String siteId;

    private XitiAdapter() {
    }

    public static synchronized void setOffers(List<List<String>> list) {
        offers.clear();
        if (list != null) offers.addAll(list);
    }

    public static synchronized void setCart(List<String> list) {
        cart.clear();
        if (list != null) cart.addAll(list);
    }

    /** The cart that was bought: the transaction, after which the cart is empty. */
    public static synchronized void setTransaction(List<String> list) {
        transaction.clear();
        if (list != null) transaction.addAll(list);
        cart.clear();
    }

    public static synchronized void setAddProduct(List<String> list) {
        addedProducts.clear();
        if (list != null) addedProducts.addAll(list);
    }

    public static synchronized void updateConfig(String id) {
        siteId = id;
    }
}
