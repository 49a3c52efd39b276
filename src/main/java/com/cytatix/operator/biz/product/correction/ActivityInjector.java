/*
 * One-method contract that the activity's component is cast to, so it can inject a
 * TranErrorCorrectionActivity.
 */
package com.cytatix.operator.biz.product.correction;

public interface ActivityInjector {
    void injectActivity(TranErrorCorrectionActivity activity);
}
