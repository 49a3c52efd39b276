/*
 * Presenter contract for picking a counterparty: it loads pages of customers or suppliers, each
 * from its own request object, plus lifecycle callbacks.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;

public interface TargetClientPresenter extends LifecycleListener {
    /**
     * Takes a boolean flag plus the paging request for customers.
     */
    void loadCustomers(boolean isHideDialog, CustomerPageRequest customerPageRequest);
    /**
     * Same shape as loadCustomers, but takes a supplier page request instead.
     */
    void loadSuppliers(boolean isHideDialog, SupplierPageRequest supplierPageRequest);
}
