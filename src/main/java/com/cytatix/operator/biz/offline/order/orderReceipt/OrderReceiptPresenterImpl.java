/*
 * Receipt presenter: loadPayTypes reads the pay types from the corp manager and hands them to the
 * view in the same call. submitReceipt sends an order's finance request through the product
 * manager. On success it tells the view by passing back the request it sent, not the response. The
 * submission's disposable is registered with the base presenter, and onError does nothing, so the
 * view is only told about success.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import javax.inject.Inject;

public class OrderReceiptPresenterImpl extends BasePresenter implements OrderReceiptPresenter
{
    @Inject
    OfflineCorpManager receiptManager;

    @Inject
    OfflineManager2 productManager;

    @Inject
    OrderReceiptPresenterImpl()
    {
    }

    /**
     * Runs on the calling thread with no disposable; receiptManager must already be injected or
     * this throws.
     */
    @Override
    public void loadPayTypes()
    {
        ((OrderReceiptView) view).onPayTypesLoaded(receiptManager.getPayTypes());
    }

    @Override
    public void submitReceipt(long storeId, String storeName, long orderId, OrderFinanceReq financeReq)
    {
        // financeReq is captured by the anonymous callback, so the view later receives this exact
        // object.
        addDisposable(productManager.submitOrderFinance(storeId, storeName, orderId, financeReq, new ResultCallback()
        {
            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onResult(Object result)
            {
                // The result is cast to VoidResp and not read further; only its arrival matters.
                onFinanceSubmitted((VoidResp) result);
            }

            private void onFinanceSubmitted(VoidResp resp)
            {
                ((OrderReceiptView) view).onReceiptSubmitted(financeReq);
            }
        }));
    }
}
