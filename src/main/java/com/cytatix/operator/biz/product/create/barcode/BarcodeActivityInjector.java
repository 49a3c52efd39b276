/*
 * Declares the single method the activity base casts its Hilt component to when injecting
 * BarcodeActivity.
 */
package com.cytatix.operator.biz.product.create.barcode;

public interface BarcodeActivityInjector {
    void inject(BarcodeActivity injectee);
}
