package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface AddFlowView extends BaseView {
    /**
     * The raw List enforces no element type, so callers must know what the list holds.
     */
    void showClients(List clients);

    void showSuppliers(List suppliers);

    void showLoading();

    void dismissLoading2();
}
