/*
 * Receives each page from the stock flow pager and pushes it into StockFlowActivity. It replaces
 * the activity's list, attaches spec elements when there are several SKUs, and updates the
 * load-more state. It then refreshes the summary for the current flowType. On error it only
 * dismisses the dialog and stops the load-more spinner.
 */
package com.cytatix.operator.biz.stock.stockflow;

import com.annimon.stream.Stream;
import com.cytatix.operator.databinding.ActivityStockFlowBinding;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.StockFlow;

import app.base.PageViewOption;
import app.base.ResultCallback;

import java.util.List;

 class StockFlowPageCallback implements ResultCallback {
    private final StockFlowActivity activity;

    StockFlowPageCallback(StockFlowActivity stockFlowActivity) {
        activity = stockFlowActivity;
    }

    @Override
    public void onSuccess(Object ret) {
        onPageLoaded((PageViewOption) ret);
    }


    public void onPageLoaded(PageViewOption page) {
        activity.dismissDialog();
        // hasMore is stored on the activity so its load-more handler can skip requests once the
        // last page arrives.
        activity.hasMore = page.hasMore();
        // The list is cleared and refilled from page.items on every result, refresh or load-more
        // alike.
        activity.flowList.clear();
        activity.flowList.addAll(page.items);

        // 多个sku时才填充规格元素
        if (activity.skuModels.size() > 1) {
            Stream.of(activity.flowList).forEach(stockFlow -> fillElements(stockFlow));
        }

        activity.adapter.notifyDataSetChanged();
        activity.binding.refreshLayout.setEnableLoadMore(activity.hasMore);
        activity.binding.refreshLayout.finishLoadMore();
        activity.showSummary(page, activity.stockFlowRequest.flowType);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissDialog();
        activity.binding.refreshLayout.finishLoadMore();
    }


    private static boolean isSameSku(StockFlow stockFlow, ProductSkuModel skuModel) {
        return skuModel.skuId == stockFlow.skuId;
    }

    /**
     * Clears the row's elements first so repeated results do not append duplicates. It copies
     * elements from the first SKU with a matching skuId; if none matches, the row is left empty.
     */
    private void fillElements(StockFlow stockFlow) {
        stockFlow.elements.clear();

        List<ProductSkuModel> list = Stream.of(activity.skuModels).filter(skuModel -> StockFlowPageCallback.isSameSku(stockFlow, skuModel)).toList();
        if (!list.isEmpty()) {
            stockFlow.elements.addAll(list.get(0).elements);
        }
    }
}
