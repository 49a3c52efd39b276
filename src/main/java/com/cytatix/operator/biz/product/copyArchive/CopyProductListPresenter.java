/*
 * Paged loader for the copy-product list. Each call builds a FastCpProductRequest for the
 * session's corp and a chosen upstream corp, then shows the reply through the view. currentPage
 * tracks the last page actually shown; it decides both the next page to request and whether a
 * reply is applied.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductListPresenter extends BasePresenter implements CopyProductDetailView {
    @Inject
    AppManager dataManager;

    /**
     * Starts at 0, so the first non-search call asks for page 1; it changes only when a reply is
     * applied.
     */
    private int currentPage;

    @Inject
    CopyProductListPresenter() {

    }


    @Override
    public void showProductDetail(boolean reload, String searchText, int cpType, long upperCorpId, long categoryId, boolean isSearch) {
        // For example, after page 2 is shown, a plain call asks for page 3 while a search call
        // restarts at page 1. reload only toggles the dialog and does not reset paging.
        int requestPage = isSearch ? 1 : currentPage + 1;
        if (reload) {
            ((CopyProductPageView) view).showLoadingDialog("");
        }
        FastCpProductRequest request = new FastCpProductRequest();
        if (!TextUtils.isEmpty(searchText)) {
            request.enableSearch = 1;
        }
        request.searchText = searchText;
        request.cpType = cpType;
        request.upperCorpId = upperCorpId;
        request.lowCorpId = UserSession.getInstance().getSessionExt().getCorpId();
        // Zero or a negative id means no category filter; a positive id turns the filter on with a
        // one-element id list.
        if (categoryId <= 0) {
            request.category = 0;
        } else {
            request.category = 1;
            List<Long> list = new ArrayList<>();
            list.add(categoryId);
            request.categoryIds = list;
        }
        request.pageNum = requestPage;
        addDisposable(dataManager.getProductManager().fastCpProductList(request, (ResultCallback) new ResultCallback<ApiRespExtPageList>() {
            @Override
            public void onResult(ApiRespExtPageList apiRespExtPageList) {
                ((CopyProductPageView) view).dismissDialog();
                ((CopyProductPageView) view).hideLoading();
                // A page 1 reply always applies, and any other reply applies only if that page is
                // not already shown. For example, a second reply for page 3 after currentPage
                // became 3 is dropped. The view is told whether the page it receives is the first.
                if (requestPage == 1 || currentPage != requestPage) {
                    currentPage = requestPage;
                    ((CopyProductPageView) view).showProductPage(apiRespExtPageList, currentPage == 1);
                }
            }

            // On failure currentPage is unchanged, so the next plain call retries the same page.
            @Override
            public void onError(Throwable throwable) {
                ((CopyProductPageView) view).dismissDialog();
                ((CopyProductPageView) view).hideLoading();
            }
        }));
    }
}
