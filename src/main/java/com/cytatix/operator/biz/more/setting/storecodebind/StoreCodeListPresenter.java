/*
 * Backs StoreCodeListActivity by casting the view to that class. queryStoreCode resolves one code
 * and opens the bind page. loadStoreCodes creates a PagedLoader on the first call, registers one
 * callback with it, then triggers either a refresh or the next page. The shared callback uses the
 * refreshing flag to decide whether to update the total. onDestroy unregisters that callback.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.PageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.Arrays;
import java.util.List;

public class StoreCodeListPresenter extends BasePresenter{
    private PageViewOption viewOption;
    private PagedLoader loader;
    /**
     * Written on every loadStoreCodes call and read inside the single registered callback, so it
     * reflects the most recent request.
     */
    private boolean refreshing;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewOption is set only right after loader is created, so a non-null viewOption also
        // means loader is non-null.
        if(viewOption!=null) {
            loader.removeViewOption(viewOption);
        }
    }

    /**
     * 查询牌号
     * @param code 牌号
     */
    public void queryStoreCode(String code) {
        // Only errors carrying one of these two codes show their message; any other failure just
        // closes the loading dialog.
        final List<Integer> codes = Arrays.asList(610007, 610000);

        ((StoreCodeListActivity)view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().getStoreCode(code, codes, new ResultCallback<StoreCode>() {
            @Override
            public void onResult(StoreCode storeCode) {
                ((StoreCodeListActivity)view).dismissDialog();
                ((StoreCodeListActivity)view).openBindPage(storeCode);
            }

            @Override
            public void onError(Throwable t) {
                ((StoreCodeListActivity)view).dismissDialog();
                // Wraps any throwable so a code can be read from it, even from a non-API failure.
                ApiException e = ApiException.wrap(t);
                if (codes.contains(e.getCode())) {
                    ((StoreCodeListActivity)view).showMessage(e.getMsg());
                }
            }
        }));
    }

    /**
     * 加载列表
     * @param refresh 是否为刷新操作
     */
    public void loadStoreCodes(boolean refresh) {
        refreshing = refresh;
        // Created and registered only once; later calls reuse the loader and the same callback.
        if(loader==null) {
            loader = DIProvider.getStockManager().getSyncManager().getStoreCodePager();
            PageRequest request = new PageRequest();
            // Pages are requested for the current session's corp id.
            request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
            viewOption = loader.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    ((StoreCodeListActivity)view).showStoreCodes(result.items, result.hasMore());
                    if(refreshing) {
                        // The total is read from the page extras as a Double and truncated by
                        // longValue, for example 12.0 becomes 12; it is only updated on refreshes.
                        Double totalBundleNum = result.getDoubleExtra("totalBundleNum");
                        ((StoreCodeListActivity)view).showTotalCount(totalBundleNum.longValue());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    ((StoreCodeListActivity)view).finishRefresh();
                }
            });
        }
        // A refresh restarts from the first page, while false asks the loader for the page after
        // the last one.
        if(refreshing) {
            addDisposable(loader.refresh());
        } else {
            addDisposable(loader.loadNextPage());
        }
    }
}
