/*
 * Loads supplier pages for the fragment through a shared paged loader. The first loadSuppliers
 * call gets the secondary pager and registers the fragment's PageRequest with a callback. Every
 * call then either refreshes or loads the next page, and its disposable is handed to
 * addDisposable. Results go to updateSupplierList, errors go to updateEmptyState, and onDestroy
 * unregisters the request.
 */
package com.cytatix.operator.biz.supplier.search;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.PageRequest;

import app.base.PagedLoader;
import app.base.PageViewOption;
import app.base.ResultCallback;

import javax.inject.Inject;

public class SupplierNameSearchPresenter extends BasePresenter {

    private PagedLoader repository;
    /**
     * Results arrive later, so the callback reads the latest value. A load-more stores false, so
     * its result reaches updateSupplierList with isInit false.
     */
    private boolean isRefresh;
    private PageViewOption request;

    @Inject
    SupplierNameSearchPresenter() {
    }

    public void attachFragment(SupplierNameSearchFragment supplierFragment) {
        super.register(supplierFragment);
    }

    @Override
    public void register(BaseView iView) {
        attachFragment((SupplierNameSearchFragment) iView);
    }

    public void loadSuppliers(boolean isRefresh, PageRequest pageRequest) {
        this.isRefresh = isRefresh;
        // Only the PageRequest from the first call is registered. The fragment always passes its
        // one request object and changes searchText on it between calls.
        if (null == repository) {
            repository = DIProvider.getStockManager().getSyncManager()
                    .getSecondaryPager();
            request = repository.addViewOption(pageRequest, new ResultCallback() {
                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        ((SupplierNameSearchFragment)view).updateEmptyState();
                    }
                }

                @Override
                public void onResult(Object viewOption) {
                    PageViewOption pageViewOption = (PageViewOption) viewOption;
                    ((SupplierNameSearchFragment)view).updateSupplierList(pageViewOption.items, pageViewOption.hasMore(), SupplierNameSearchPresenter.this.isRefresh);
                }
            });
        }

        if (this.isRefresh) {
            addDisposable(repository.refresh());
        } else {
            addDisposable(repository.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // request is only set after the first load, so a presenter destroyed before any load skips
        // the removal.
        if (request != null) {
            repository.removeViewOption(request);
        }
    }
}
