package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;

/**
 * Extends LifecycleListener so it can serve as the presenter type of the activity base class.
 */
public interface SupplierFinanceFlowPresenter extends LifecycleListener {

    void requestFlowPage(boolean refresh, FinanceFlowPageRequest financeFlowPageRequest);

}
