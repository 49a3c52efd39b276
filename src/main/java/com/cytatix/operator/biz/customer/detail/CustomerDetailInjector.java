/*
 * Declares the injection entry point for CustomerDetailActivity.
 */
package com.cytatix.operator.biz.customer.detail;

public interface CustomerDetailInjector {
    void inject(CustomerDetailActivity activity);
}
