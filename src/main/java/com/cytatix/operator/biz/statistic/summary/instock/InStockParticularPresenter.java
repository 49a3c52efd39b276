/*
 * Loads one month's in-stock details for InStockParticularActivity while a loading dialog is
 * shown. On success it passes the rows and the response totals to the activity; on error it closes
 * the activity. The request is registered through addDisposable.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.ApiRespList;

/**
 * 概况界面presenter
 */

public class InStockParticularPresenter extends BasePresenter {

    /**
     * 加载数据
     */
    public void loadSummary(int year, int month) {
        ((InStockParticularActivity) view).showLoadingDialog("");
        // Both callbacks dismiss the dialog. On success the list is shown first, then the totals
        // read from the totalPayableAmount, totalQuantity and totalOrderCount keys; on failure the
        // screen closes through goBack.
        addDisposable(DIProvider.getStockManager().getStatisticManager().loadInStockParticular(year, month,
                new ResultCallback() {
            @Override
            public void onResult(Object o) {
                handleResult((ApiRespList) o);
            }

            @Override
            public void onError(Throwable throwable) {
                ((InStockParticularActivity) view).dismissDialog();
                ((InStockParticularActivity) view).goBack();
            }

            /**
             * 处理获取数据接口的结果
             *
             */
            public void handleResult(ApiRespList apiRespList) {
                // 关闭加载提示
                ((InStockParticularActivity) view).dismissDialog();
                ((InStockParticularActivity) view).showList(apiRespList.data);
                ((InStockParticularActivity) view).showSummary(
                        apiRespList.getDouble("totalPayableAmount"),
                        apiRespList.getDouble("totalQuantity"),
                        apiRespList.getDouble("totalOrderCount"));

            }
        }));
    }
}
