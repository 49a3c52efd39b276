/*
 * Supplies the finance-flow list screen with option lists, paged flow data and a share chain. It
 * reaches its managers through DIProvider and reports back through the FinanceFlowView held in
 * view. Paging uses one PagedLoader and one registered view option; both are created on the first
 * loadFlowPage call, reused for refresh and next-page calls, and unregistered in onDestroy.
 * Sharing runs in sequence: shareFinanceFlow creates a statement, requestShareCode turns its id
 * into a code id, and sendShareImage either shares to WeChat or fetches image bytes that
 * shareCallback decodes and shows. Each request handle returned by a manager call is handed to
 * addDisposable.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.ConditionalRunner;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.wechat.api.WeChatApi;

public class FinanceFlowPresenter extends BasePresenter<FinanceFlowView> {
    /**
     * Null until the first loadFlowPage call creates it, then kept for the presenter's lifetime.
     */
    private PagedLoader listCall;
    /**
     * Handle for the one view option registered on listCall; it is used to reload, to page on, and
     * to unregister in onDestroy.
     */
    private PageViewOption listToken;

    @Inject
    FinanceFlowPresenter() {
    }

    /**
     * The fixed type codes choose which ranges the date picker offers; the fragment's picker
     * preselects type 4 from this set.
     */
    public List getDateRangeTypes() {
        return DateRangeHelper.getDateRanges(2, 3, 4, 5, 6, 8);
    }

    /**
     * Two options carrying the keys "DESC" and "ASC", with descending first and marked selected;
     * the fragment turns the choice into pageRequest.sortDirection.
     */
    public List getSortOptions() {
        List sortList = new ArrayList<>();
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.in_descending_order_of_time), "DESC", true));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.in_ascending_order_of_time), "ASC", false));

        return sortList;
    }

    /**
     * Three options: the first is selected by default and carries null as its value, and the
     * others carry 0 and 1.
     */
    public List getFlowTypeOptions() {
        List flowTypes = new ArrayList<>();
        flowTypes.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.all_stock_flow), true, null));
        flowTypes.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.receive_and_pay_flow), false, 0));
        flowTypes.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.balance_money_flow), false, 1));
        return flowTypes;
    }

    /**
     * Inserts a placeholder store with storeId 0 and the "all" title at index 0, so the filter
     * panel's first entry stands for every store; the list returned by getCachedHListCopy is
     * modified in place.
     */
    public List getStoreOptions() {
        List<Store> stores = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
        Store store = new Store();
        store.storeName = view.getContext().getString(R.string.all);
        store.storeId = 0L;

        stores.add(0, store);
        return stores;
    }

    /**
     * 加载导购员列表
     */
    public void loadStaffOptions() {
        // Before the view gets the list, a Staff with only its name set to "all" is inserted at
        // index 0. Errors are ignored, so the fragment's staffList stays null and its filter
        // button requests the list again.
        addDisposable(DIProvider.getStockManager().getSyncManager().loadAllStaffList(true, new ResultCallback<List<Staff>>() {
            @Override
            public void onResult(List<Staff> staffList) {
                Staff staff = new Staff();
                staff.staffName = view.getContext().getString(R.string.all);
                staffList.add(0, staff);
                view.showFlowItems(staffList);
            }

            @Override
            public void onError(Throwable error) {

            }
        }));
    }

    public void loadFlowPage(boolean isRefresh, PageRequest pageRequest) {
        // Only the first call builds the loader and registers a view option with its pageRequest
        // and callback; later calls reuse listToken and do not read their pageRequest argument.
        if (listCall == null) {
            listCall = DIProvider.getStockManager().getFinanceManager().getFinanceFlowPages();
            listToken = listCall.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption listResult) {
                    view.showFlows(listResult.items, listResult.hasMore());
                    if (isRefresh) {
                        // Summary totals are read from named extras of the page result and passed
                        // to the view along with the result's total count.
                        Double hasDebtTime = listResult.getDoubleExtra("beginDebt");
                        Double hasDebtToNow = listResult.getDoubleExtra("endDebt");
                        Double monthBegin = listResult.getDoubleExtra("timeDebt");
                        Double curMonthPay = listResult.getDoubleExtra("duringPaid");
                        Double curMonthPurchase = listResult.getDoubleExtra("duringPay");
                        view.showStatistics(hasDebtTime, hasDebtToNow, monthBegin,
                                curMonthPay, curMonthPurchase, listResult.total);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // In the fragment this only stops the refresh and load-more indicators, so the
                    // items already loaded stay on screen.
                    view.showEmptyView();
                }
            });
        }

        // A refresh restarts from the first page; otherwise the next page for the same token is
        // requested.
        addDisposable(isRefresh ? listCall.reloadFirstPage(listToken) : listCall.loadNextPageFor(listToken));
    }

    /**
     * The loading dialog opened here stays up until a later step dismisses it: a failure here or
     * in requestShareCode, the WeChat branch, or shareCallback.
     */
    public void shareFinanceFlow(FinanceFlowPageRequest request, final Bitmap bitmap) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getFinanceManager().createStatementOrder2(request, new ResultCallback<Long>() {
            @Override
            public void onResult(Long statementId) {
                requestShareCode(statementId, bitmap);
            }

            @Override
            public void onError(Throwable error) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Builds the code request from type 10, the company id and the statement id; on success it
     * passes the code id and the thumbnail bitmap on to sendShareImage.
     */
    public void requestShareCode(Long statementId, final Bitmap bitmap) {
        BasicDataManager offlineManager = DIProvider.getStockManager().getSyncManager();
        Map<String, Object> params = new HashMap<>();
        params.put("type", 10);
        params.put("corpId", offlineManager.getCorpRead().getCorpId());
        params.put("statementId", statementId);

        addDisposable(offlineManager.loadCustomCodeId(params, new ResultCallback<FlowerCodeIdResp>() {
            @Override
            public void onResult(FlowerCodeIdResp flowerCodeIdResp) {
                sendShareImage(flowerCodeIdResp.codeId, bitmap);
            }

            @Override
            public void onError(Throwable error) {
                view.dismissDialog();
                view.showMessage(view.getContext().getString(R.string.get_flowercode_failed));
            }
        }));
    }

    /**
     * Picks one of three outputs in order. It fetches image bytes through loadQrCode when the
     * company has custom cloud on, or makes a WeChat mini-program share when WeChat is installed,
     * or else fetches image bytes through getQrCode2 for the current staff id. Both byte paths end
     * in shareCallback, which closes the dialog.
     */
    public void sendShareImage(String codeId, Bitmap bitmap) {
        final BasicDataManager offlineManager = DIProvider.getStockManager().getSyncManager();
        // 自己定义
        if (offlineManager.getCorporation().isOpenCustomCloud()) {
            addDisposable(offlineManager.loadQrCode(codeId, "", 0L, shareCallback));
        }
        // 微信分享
        else if (WeChatApi.getInstance().isWxInstalled()) {
            // The WeChat branch has no callback here, so the dialog is closed before the hand-off;
            // the formatted title and the bitmap go with the share.
            view.dismissDialog();
            String shareTile = String.format(view.getContext()
                    .getString(R.string.share_finace_title), offlineManager.getCorpRead().getCorpName());
            WeChatApi.getInstance().shareMiniProgramPage(codeId, shareTile, "", bitmap, 10);
        }
        // 查看对账单
        else {
            addDisposable(offlineManager.getQrCode2(codeId, UserSession.getInstance().getStaffId(), "", shareCallback));
        }
    }

    /**
     * Shared by both image-fetching branches of sendShareImage; success and error both close the
     * dialog before showing anything.
     */
    private final ResultCallback<byte[]> shareCallback = new ResultCallback<byte[]>() {
        @Override
        public void onResult(byte[] bytes) {
            showShareBitmap(bytes);
        }

        public void showShareBitmap(byte[] data) {
            view.dismissDialog();
            // The catch turns an exception thrown while decoding, such as from null data, into the
            // load-error message.
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                view.showChartImage(bitmap);
            } catch (Exception e) {
                view.showMessage(view.getContext().getString(R.string.load_sore_flower_code_error));
            }
        }

        @Override
        public void onError(Throwable error) {
            view.dismissDialog();
            view.showMessage(view.getContext().getString(R.string.load_sore_flower_code_error));
        }
    };

    /**
     * Unregisters the view option held in the listToken field from the loader.
     */
    private void cancelListRequest(PageViewOption listToken) {
        listCall.removeViewOption(this.listToken);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // listToken is null when no page was ever requested, and then there is nothing to
        // unregister; whenever listToken is set, listCall is set too.
        ConditionalRunner.runIfNotNull(listToken, token -> cancelListRequest(token));
    }
}
