/*
 * Paged list of products that can be copied from an upper corp. loadProductsFor stores the request
 * and loads the first page, and pull-to-refresh and load-more reuse that stored request.
 * showProductPage takes price settings from the first page's extension, marks each new item's
 * selection from the request's region and id lists, and then appends the items. The products list
 * is the same instance the adapter shows, so changes to it here are what the rows display.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.databinding.FragmentCopyProductListBinding;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.CustomerPriceAndTagEntity;
import com.cytatix.operator.pojo.CustomerTagEntity;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


public class CopyProductListFragment extends CopyProductFragmentBase implements CopyProductPageView {

    @Inject
    CopyProductListPresenter listPresenter;

    private CopyProductListCallback callback;
    private long upperCorpId;
    /**
     * This exact instance is handed to the adapter and returned by getProducts, so clearing or
     * adding here changes what both see.
     */
    private List<CopyProduct> products = new ArrayList<>();
    private CopyProductListAdapter adapter;
    private FastCpBatchCpProductRequest request;
    private double ratio = 1.0;
    private int priceIndex;

    @Override
    protected FragmentCopyProductListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentCopyProductListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void onPreInit() {

    }

    public List<CopyProduct> getProducts() {
        return products;
    }

    @Override
    protected void onPostInit() {
        binding.ptrLayout.setOnRefreshListener(this::onRefresh).setOnLoadMoreListener(this::onLoadMoreRequested);
        binding.tvNotifyImmediately.setOnClickListener(this::onNotifyClicked);
        // adapter is created in initData, so this needs initData to have run first.
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    @Override
    protected void initData() {
        adapter = new CopyProductListAdapter(getActivity(), products);
        adapter.setCallback(callback);
        // priceIndex is still 0 here; the real value comes from the first page in showProductPage.
        adapter.setPriceIndex(priceIndex);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvProduct.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Refresh passes showLoading true and load-more passes false; neither marks a region
        // change.
        loadPage(true);
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadPage(false);
    }

    private void onNotifyClicked(View view) {
        if(callback != null){
            callback.onLoadMore();
        }
    }

    private void onItemClicked(View view, int position) {
        if(callback != null){
            CopyProduct cp = products.get(position);
            callback.openProductDetail(cp, priceIndex, ratio);
        }
    }


    /**
     * Must be called before any refresh or load-more, because requestPage reads fields of request.
     */
    public void loadProductsFor(FastCpBatchCpProductRequest request, long upperCorpId, boolean isRegionChanged) {
        this.request = request;
        this.upperCorpId = upperCorpId;
        requestPage(true, isRegionChanged);
    }


    private void loadPage(boolean showLoading) {
        requestPage(showLoading, false);
    }

    private void requestPage(boolean showLoading, boolean isRegionChanged) {
        // Sends both request.upperCorpId and the separate upperCorpId given to loadProductsFor.
        presenter.showProductDetail(isRegionChanged, request.searchText, request.cpType, request.upperCorpId, upperCorpId, showLoading);
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicator with no delay, whichever one was
        // running.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    @Override
    protected CopyProductDetailView createPresenter() {
        return listPresenter;
    }

    @Override
    public void showProductPage(ApiRespExtPageList pageData, boolean isFirstPage) {
        CopyProductExt extend = (CopyProductExt) pageData.extend;

        // The empty banner, the callback and the price settings are handled only for the first
        // page.
        if (extend != null && isFirstPage) {
            if (extend.syncProductStatus) {
                binding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.llEmpty.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onProductsLoaded(pageData);
            }
            CustomerPriceAndTagEntity priceTagEntity = extend.customerPriceAndTagEntity;
            if (priceTagEntity != null) {
                CustomerTagEntity customerTagEntity = priceTagEntity.customerTagEntity;
                // Server indexes are 1-based, so a tag priceIndex of 2 becomes 1. Without a tag,
                // defaultPriceTpye is used instead and ratio keeps its previous value. A value of
                // 0 gives -1, which the clamp below raises to 0.
                if (customerTagEntity != null && priceTagEntity.customerTagId != 0) {
                    priceIndex = customerTagEntity.priceIndex - 1;
                    ratio = customerTagEntity.priceRatio;
                } else {
                    priceIndex = priceTagEntity.defaultPriceTpye - 1;
                }
                if(priceIndex < 0){
                    priceIndex = 0;
                }
                adapter.setRatio(ratio);
                adapter.setPriceIndex(priceIndex);
            }
        }

        // A first page replaces the list; any later page is appended.
        if (isFirstPage) {
            products.clear();
        }
        if (pageData.data != null && pageData.data.size() > 0) {
            for (CopyProduct p : (List<CopyProduct>) pageData.data) {
                // With region 1 every item starts selected and any id in excludeIds is cleared, so
                // with excludeIds [5] product 5 is unselected and product 6 is selected. With any
                // other region, only ids in includeIds end up selected.
                if (request.region == 1) {
                    // 全选模式默认都为选中
                    p.setSelected(true);
                    // 反选的则为非选择
                    if (request.excludeIds != null && request.excludeIds.size() > 0) {
                        for (Long pid : request.excludeIds) {
                            if (pid.longValue() == p.productId) {
                                p.setSelected(false);
                                break;
                            }
                        }
                    }
                } else {
                    // 局部选择，默认都为未选中
                    p.setSelected(false);
                    // 所选的，则为选中
                    if (request.includeIds != null && request.includeIds.size() > 0) {
                        for (Long pid : request.includeIds) {
                            if (pid.longValue() == p.productId) {
                                p.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }
            // Items are added only after their selection is set, so the notify below draws them
            // with the right state.
            products.addAll(pageData.data);
        }

        adapter.notifyDataSetChanged();
    }



    /**
     * Changes only the items already loaded; the request's include and exclude lists stay as they
     * are.
     */
    public void setAllSelected(boolean selected) {
        for (CopyProduct p : products) {
            p.setSelected(selected);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Forwarded to the adapter if it exists already; otherwise initData hands it over when it
     * creates the adapter.
     */
    public void setCallback(CopyProductListCallback callback) {
        this.callback = callback;
        if (adapter != null) {
            adapter.setCallback(callback);
        }
    }

    /**
     * Implemented by the host screen. Selection changes, row taps with the current price index and
     * ratio, first-page results and the notify button's tap all go out through these methods.
     */
    public interface CopyProductListCallback {

        void onProductSelectionChanged(CopyProduct changedProduct);

        void openProductDetail(CopyProduct changedProduct, int priceIndex, double ratio);

        void onProductsLoaded(ApiRespExtPageList pageData);

        void onLoadMore();
    }

}
