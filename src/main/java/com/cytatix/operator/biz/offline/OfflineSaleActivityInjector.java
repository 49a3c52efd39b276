/*
 * Declares the method the activity component uses to inject OfflineSaleActivity's fields.
 */
package com.cytatix.operator.biz.offline;

public interface OfflineSaleActivityInjector {
    void injectActivity(OfflineSaleActivity activity);
}
