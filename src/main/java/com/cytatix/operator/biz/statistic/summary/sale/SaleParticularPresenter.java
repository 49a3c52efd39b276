/*
 * Loads one month's sales detail through the statistic manager and pushes it into
 * SaleParticularActivity. A loading dialog opens first; on success it is dismissed and the month
 * summary and daily list are shown, in that order. On error the dialog is dismissed and the screen
 * is closed. The request handle is registered with addDisposable.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleParticular;

import app.base.ResultCallback;

public class SaleParticularPresenter extends BasePresenter {

    public void loadSaleParticular(int year, int month) {
        ((SaleParticularActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getStatisticManager().loadSaleParticular(year, month, new ResultCallback<SaleParticular>() {
            @Override
            public void onResult(SaleParticular result) {
                handleParticular(result);
            }

            // showSummary runs before showParticulars, so a null saleStatsOfMonth fails before the
            // daily list is filled.
            public void handleParticular(SaleParticular particular) {
                ((SaleParticularActivity) view).dismissDialog();

                ((SaleParticularActivity) view).showSummary(particular.saleStatsOfMonth);
                ((SaleParticularActivity) view).showParticulars(particular.saleStatsGroupByDay);
            }

            // A failed load leaves the screen instead of showing an empty list.
            @Override
            public void onError(Throwable e) {
                ((SaleParticularActivity) view).dismissDialog();
                ((SaleParticularActivity) view).goBack();
            }
        }));
    }
}
