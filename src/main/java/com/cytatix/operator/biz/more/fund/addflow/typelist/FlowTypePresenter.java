/*
 * Presenter contract for the flow-type list: it loads types by an int and reacts to a chosen
 * CustomFlowType.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.CustomFlowType;

public interface FlowTypePresenter extends LifecycleListener {
    void onTypeSelected(CustomFlowType flowType);

    /**
     * The int picks which group of flow types is loaded.
     */
    void loadFlowTypes(int type);
}
