/*
 * Builds the presenter with its no-argument constructor; its repository fields are filled
 * separately by members injection.
 */
package com.cytatix.operator.biz.customer.settle;

import dagger.internal.Factory;

public abstract class SettleRecordPresenter_Factory implements Factory<SettleRecordPresenter> {
    public static SettleRecordPresenter newInstance() {
        return new SettleRecordPresenter();
    }
}
