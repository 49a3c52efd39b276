/*
 * Creates a presenter with its plain constructor; its manager fields stay null until the members
 * injector fills them.
 */
package com.cytatix.operator.biz.offline.checkout;

import dagger.internal.Factory;

public abstract class OfflineCheckOutPresenterFactory implements Factory<OfflineCheckOutPresenter> {
    public static OfflineCheckOutPresenter providePresenter() {
        return new OfflineCheckOutPresenter();
    }
}
