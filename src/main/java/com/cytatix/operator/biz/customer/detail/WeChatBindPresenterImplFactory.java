/*
 * Creates WeChatBindPresenterImpl through its no-argument constructor; userManager is left unset
 * for the members injector.
 */
package com.cytatix.operator.biz.customer.detail;

import dagger.internal.Factory;

public abstract class WeChatBindPresenterImplFactory implements Factory<WeChatBindPresenterImpl> {
    public static WeChatBindPresenterImpl newInstance() {
        return new WeChatBindPresenterImpl();
    }
}
