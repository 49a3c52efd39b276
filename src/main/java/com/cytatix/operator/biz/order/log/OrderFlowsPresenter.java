/*
 * Loads an order's finance list and hands it to the attached OrderFlowsFragment through
 * updateFlows. loadFlows chooses the source from its flag, and both sources deliver to the same
 * view method. Each request's handle is passed to addDisposable.
 */
package com.cytatix.operator.biz.order.log;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class OrderFlowsPresenter extends BasePresenter  {


    @Inject
    OrderFlowsPresenter() {
    }

    public void loadFlows(long orderId, boolean bList) {
        // With bList false the order manager is queried. With bList true the offline data manager
        // is used instead; for example, loadFlows(7, true) calls fetchOfflineOrderFinanceList(7,
        // ...).
        if (!bList) {
            addDisposable(DIProvider.getStockManager().getOrderManager().fetchOrderFinanceList(orderId, new ResultCallback<List>() {
                @Override
                public void onResult(List result) {
                    ((OrderFlowsFragment) view).updateFlows(result);
                }

                @Override
                public void onError(Throwable e) {
                }
            }));
        } else {
            addDisposable(DIProvider.getOfflineManager().getDataManager().fetchOfflineOrderFinanceList(orderId, new ResultCallback<List>() {
                @Override
                public void onResult(List result) {
                    ((OrderFlowsFragment) view).updateFlows(result);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        }


    }


}
