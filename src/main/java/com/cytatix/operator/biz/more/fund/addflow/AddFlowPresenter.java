/*
 * Presenter contract for the add-flow screen: lifecycle callbacks plus one int flow-type setter.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.base.LifecycleListener;

public interface AddFlowPresenter extends LifecycleListener {
    void setFlowType(int receipt);
}
