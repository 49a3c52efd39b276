/*
 * Carries an asynchronous product lookup back to OfflineQRCodeActivity. It keeps the scanned text,
 * so onProductsFound receives both the products and the key that found them. An error restarts the
 * scanner instead.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.pojo.Product;

import java.util.List;

import app.base.ResultCallback;

class ProductLookupCallback implements ResultCallback<List<Product>> {
    private final String text;
    private final OfflineQRCodeActivity activity;

    ProductLookupCallback(OfflineQRCodeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onResult(List<Product> result) {
        this.onProductsLoaded(result);
    }

    public void onProductsLoaded(List<Product> products) {
        // Passes along the text stored at construction, not anything taken from the result.
        activity.onProductsFound(products, this.text);
    }

    @Override
    public void onError(Throwable e) {
        activity.resumeScanning();
    }
}
