/*
 * Injection hook that the activity component is cast to, so that inject() can fill the activity's
 * fields.
 */
package com.cytatix.operator.biz.offline.checkout;

public interface OfflineCheckOutActivityInjector {
    void injectActivity(OfflineCheckOutActivity target);
}
