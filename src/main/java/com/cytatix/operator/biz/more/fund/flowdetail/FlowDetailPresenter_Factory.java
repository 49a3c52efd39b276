/*
 * Creates a FlowDetailPresenter with its empty constructor; its managers are injected afterwards.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import dagger.internal.Factory;

public abstract class FlowDetailPresenter_Factory implements Factory {

    public static FlowDetailPresenter newInstance() {
        return new FlowDetailPresenter();
    }

}
