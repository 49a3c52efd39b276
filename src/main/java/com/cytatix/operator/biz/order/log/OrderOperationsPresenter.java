/*
 * Loads an order's operation records and passes the list to the attached OrderOperationsFragment
 * through setRecords. loadOperations chooses between an online and an offline source from its
 * flag, and both deliver to the same view method. Each request's handle is passed to
 * addDisposable.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class OrderOperationsPresenter extends BasePresenter {

    @Inject
    OrderOperationsPresenter() {
    }

    public void loadOperations(long orderId, boolean bList) {
        // With bList false, fetchOperationRecords on the stock manager's order manager is used.
        // With bList true, the offline data manager is used; for example, loadOperations(12, true)
        // calls fetchOfflineOperationRecords(12, ...).
        if (!bList) {
            addDisposable(DIProvider.getStockManager().getOrderManager().fetchOperationRecords(orderId, new ResultCallback<List>() {
                @Override
                public void onResult(List result) {
                    ((OrderOperationsFragment) view).setRecords(result);
                }

                @Override
                public void onError(Throwable e) {
                }
            }));
        } else {
            addDisposable(DIProvider.getOfflineManager().getDataManager().fetchOfflineOperationRecords(orderId, new ResultCallback<List>() {
                @Override
                public void onResult(List result) {
                    ((OrderOperationsFragment) view).setRecords(result);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        }


    }


}
