/*
 * Presenter for the company picker. It loads the common companies and the custom list through
 * OrderManager, creates and deletes custom entries, and drives search through a paged loader. The
 * constructor registers one PageRequest with that loader, and searchExpress edits the same request
 * before asking for a refresh or the next page; page results and errors both reach the view
 * through showSearchResult. Network calls hand their disposables to addDisposable, and onDestroy
 * removes the loader registration. A failure in either list load closes the screen.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.annimon.stream.Stream;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.ExpressExtendInfo;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExpressCompanyPresenterImpl extends BasePresenter
        implements ExpressCompanyPresenter {
    private OrderManager dataManager;
    /**
     * The single request registered with the pager; searchExpress changes its searchText in place
     * rather than registering a new request.
     */
    private PageRequest pageRequest = new PageRequest();
    private PagedLoader listCache;

    /**
     * Handle returned by addViewOption; the error path reuses its items and hasMore, and onDestroy
     * removes it.
     */
    private PageViewOption pageHandle;

    @Inject
    ExpressCompanyPresenterImpl(OrderManager dataManager) {
        this.dataManager = dataManager;

        listCache = dataManager.getExpressCorpPager();
        pageHandle = listCache.addViewOption(pageRequest,
                new ResultCallback<PageViewOption>() {
                    // Pushes the pager's items, plus whether more pages remain, straight to the
                    // view.
                    @Override
                    public void onResult(PageViewOption item) {
                        ((ExpressCompanyView) view).showSearchResult(item.items, item.hasMore());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed first page drops the last query's rows; a failed next page
                        // keeps the rows loaded so far.
                        ((ExpressCompanyView) view).showSearchResult(pageRequest.pageNum > 1
                                ? pageHandle.items : new ArrayList<>(), pageHandle.hasMore());
                    }
                });
    }

    /**
     * Copies name, logo, phone, id, short name and express type; type and title keep whatever a
     * new ExpressInfo holds.
     */
    private static ExpressInfo toExpressInfo(OrderExpressInfo item) {
        ExpressInfo info = new ExpressInfo();
        info.expName = item.expressName;
        info.imgUrl = item.expressLogo;
        info.phone = item.expressPhone;
        info.id = item.expressId;
        info.simpleName = item.expressSimpleName;
        info.expressType = item.expressType;

        return info;
    }

    @Override
    public void loadData() {
        // Starts both loads back to back; each reports to the view through its own callback.
        loadCommonExpress();
        loadExtendInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the registration made in the constructor.
        listCache.removeViewOption(pageHandle);
    }

    public void createExpress(String name) {
        ((ExpressCompanyView) view).showLoadingDialog("");
        // On success the loading dialog stays up until loadExtendInfo dismisses it after reloading
        // the tags; on failure it is dismissed and the list is left unchanged.
        addDisposable(dataManager.addCustomExpress2(name,
                new ResultCallback<ApiVoidResp>() {
                    @Override
                    public void onResult(ApiVoidResp item) {
                        loadExtendInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((ExpressCompanyView) view).dismissDialog();
                    }
                }));
    }

    public void deleteExpress(ExpressInfo info) {
        ((ExpressCompanyView) view).showLoadingDialog("");
        // Deletes by id, with the same dialog flow as createExpress.
        addDisposable(dataManager.deleteCustomExpress2(info.id,
                new ResultCallback<ApiVoidResp>() {
                    @Override
                    public void onResult(ApiVoidResp item) {
                        loadExtendInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((ExpressCompanyView) view).dismissDialog();
                    }
                }));
    }

    public void loadExtendInfo() {
        ((ExpressCompanyView) view).showLoadingDialog("");
        // Also runs after each successful create or delete, so a failure here closes the screen
        // even then.
        addDisposable(
                dataManager.fetchCustomExpressList(new ResultCallback<ApiRespExtendList>() {
                    @Override
                    public void onResult(ApiRespExtendList item) {
                        ((ExpressCompanyView) view).dismissDialog();
                        // extend must be an ExpressExtendInfo or the cast throws.
                        ExpressExtendInfo extend = (ExpressExtendInfo) item.extend;
                        // A null data list becomes an empty one, and a maximum of zero or less
                        // falls back to 5: for example 0 gives 5, while 8 stays 8.
                        List<ExpressInfo> custom = convertList(item.data);
                        ((ExpressCompanyView) view).showCustomExpress(custom != null ? custom : new ArrayList<>(),
                                extend.maxCustomCount > 0 ? extend.maxCustomCount : 5);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((ExpressCompanyView) view).dismissDialog();
                        ((ExpressCompanyView) view).closeScreen();
                    }
                }));
    }

    public void loadCommonExpress() {
        addDisposable(
                dataManager.fetchCommonExpress(new ResultCallback<ApiRespList>() {
                    @Override
                    public void onResult(ApiRespList response) {
                        // The title row always comes first, followed by the converted companies;
                        // null data leaves only the title.
                        List<ExpressInfo> items = new ArrayList<>();

                        ExpressInfo titleItem = new ExpressInfo();
                        // Type 0 with a string resource id as title, which the adapter renders
                        // with its title layout.
                        titleItem.type = 0;
                        titleItem.title = R.string.commonly_used_express2;
                        items.add(titleItem);

                        List<ExpressInfo> converted = convertList(response.data);
                        if (converted != null) {
                            items.addAll(converted);
                        }
                        ((ExpressCompanyView) view).showCommonExpress(items);
                    }

                    // No loading dialog is shown for this load, so the error path only closes the
                    // screen.
                    @Override
                    public void onError(Throwable throwable) {
                        ((ExpressCompanyView) view).closeScreen();
                    }
                }));
    }

    public List<ExpressInfo> convertList(List<OrderExpressInfo> items) {
        // Returns null for null input, so each caller supplies its own fallback.
        return items == null ? null : Stream.of(items)
                .map(ExpressCompanyPresenterImpl::toExpressInfo).toList();
    }

    @Override
    public void searchExpress(boolean clearData, String text) {
        pageRequest.searchText = text;
        // clearData true restarts the paged load and false asks for the next page; either way the
        // disposable goes to addDisposable.
        addDisposable(clearData ? listCache.refresh() : listCache.loadNextPage());
    }
}
