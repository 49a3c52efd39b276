/*
 * Loads warehousing sheets page by page for one stock order and status and passes them to a
 * WarehousingSheetView. Each call builds a page request, and the callback drops results whose
 * status is not the latest requested.
 */
package com.cytatix.operator.biz.stockorder.log;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;

import java.util.List;

import javax.inject.Inject;

public class WarehousingSheetPresenterImpl extends BasePresenter implements WarehousingSheetPresenter {
    /**
     * Last page actually shown. It moves only when results are delivered, so a failed load-more
     * asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * The status whose sheets were last requested.
     */
    private int currentStatus;
    @Inject AppManager dataManager;


    @Inject
    WarehousingSheetPresenterImpl() {
    }

    @Override
    public void loadSheets(boolean isFromStart, long orderId, int orderStatus) {
        // E.g. with pageNum 3, a load-more asks for page 4 and a refresh asks for page 1.
        int page = isFromStart ? 1 : pageNum + 1;
        currentStatus = orderStatus;
        WarehousingSheetPageReq pageReq = new WarehousingSheetPageReq();
        pageReq.pageNum = page;
        pageReq.orderStatus = orderStatus;
        pageReq.stockOrderId = orderId;
        pageReq.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        addDisposable(dataManager.getStockManager().stockPartOrderPageList2(pageReq, new ResultCallback() {
            @Override
            public void onError(Throwable t) {
                ((WarehousingSheetView) view).finishRefreshing();
            }

            @Override
            public void onResult(Object sheets) {
                handleSheets((List) sheets);
            }

            // A later page that was already loaded is ignored; the first page always replaces the list
            public void handleSheets(List sheets) {
                // Results for an older status are dropped without finishing the view's refresh.
                if (orderStatus != currentStatus) {
                    return;
                }
                ((WarehousingSheetView) view).finishRefreshing();
                // If two load-mores both ask for page 4, the first sets pageNum to 4 and appends.
                // The second finds pageNum equal to page and is skipped.
                if (page == 1 || pageNum != page) {
                    pageNum = page;
                    ((WarehousingSheetView) view).showOrders(sheets, pageNum == 1);
                }
            }

        }));
    }
}
