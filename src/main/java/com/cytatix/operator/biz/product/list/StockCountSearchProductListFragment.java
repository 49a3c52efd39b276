/*
 * Lets a stock-count user pick a product for an inventory sheet, either by tapping a listed
 * product or by scanning a barcode. Listing goes through loadProductPage with one long-lived
 * request that holds the sort, warehouse, text, search keys and category filters. Results arrive
 * in showProductPage or showSearchResult and fill the products list shared with the adapter. A
 * scan stores the code in searchKeyword and calls addScanProduct, and showScanResult then
 * searches, reports no product, or returns the scan response to the caller as an activity result.
 */
package com.cytatix.operator.biz.product.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.PageViewOption;
import app.model.CategoryView;
import app.scanner.KeyLifecycleListener;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.databinding.FragmentStockCountSearchProductListBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import app.model.MutexSelectable;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockCountSearchProductListFragment extends StockCountSearchProductListFragmentBase
        implements SearchProductView, CategoryView, KeyLifecycleListener.ScanCallback {

    /**
     * createPresenter returns this field, so injection must be complete before the base class asks
     * for the presenter.
     */
    @Inject
    SearchProductPresenterImpl searchPresenter;

    private StockCountListCallback listener;
    /**
     * Taken from the last page shown; while false, pull-up only closes the indicator.
     */
    private boolean hasMore;
    private long warehouseId;
    private long inventorySheetId;
    private String searchKeyword;
    private String searchText;
    /**
     * Created with the fragment so setWarehouseId and setCategory can write to it before any view
     * exists.
     */
    private ProductPageRequest pageRequest = new ProductPageRequest();
    private List products = new ArrayList();
    private StockCountSearchProductListAdapter adapter;

    /**
     * Runs from onPreInit: newest products first, combineType 1 and search enabled as the starting
     * request.
     */
    private void applyDefaultSort() {
        pageRequest.sortKey = "createTime";
        pageRequest.sortDirection = "DESC";
        pageRequest.combineType = 1;
        pageRequest.enableSearch = true;
    }

    private void onItemClick(View v, int position) {
        ProductExtend productExtend = (ProductExtend) products.get(position);
        Product product = productExtend.product;
        // searchKeyword is set by onScanned and setSearchKeyword. It is cleared by search
        // and setCategory, so typing or picking a category ends scan mode.
        if (TextUtils.isEmpty(searchKeyword)) {
            Intent intent = new Intent();
            // The bare Product is serialized, though the key is "productExtend".
            intent.putExtra("productExtend", SerializeUtils.serialize(product));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            presenter.scanBarcode(searchKeyword, inventorySheetId, warehouseId, product.productId);
        }
    }

    /**
     * A MainActivity host is told about a cart update with null before the list reloads from the
     * first page.
     */
    private void onPullDownRefresh(final RefreshLayout refreshLayout) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onShoppingCartProductUpdate(null);
        }
        requestProducts(true);
    }

    private void onPullUpLoadMore(final RefreshLayout refreshLayout) {
        if (hasMore) {
            requestProducts(false);
        } else {
            // 没有更多数据了
            refreshLayout.finishLoadMore();
        }
    }

    private void requestProducts(boolean isRefresh) {
        presenter.loadProductPage(pageRequest, isRefresh);
    }

    private void initRefreshLayout() {
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(this::onPullDownRefresh);
        binding.ptrLayout.setOnLoadMoreListener(this::onPullUpLoadMore);
    }

    @Override
    protected FragmentStockCountSearchProductListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentStockCountSearchProductListBinding.inflate(inflater, container, false);
    }

    @Override
    protected SearchProductPresenter createPresenter() {
        return searchPresenter;
    }

    /**
     * A non-empty result replaces the list and tells the listener the refresh has finished. An
     * empty or null result keeps the current list and only shows a toast.
     */
    @Override
    public void showSearchResult(List products, String searchText) {
        if (products != null && products.size() > 0) {
            if (listener != null) {
                listener.onRefreshFinished(false);
            }
            this.products.clear();
            this.products.addAll(products);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortRes(R.string.no_product);
        }
    }

    /**
     * Replaces the list with option.items and toggles between the list and the empty view.
     * Load-more is switched off as soon as no further page exists.
     */
    @Override
    public void showProductPage(PageViewOption option) {
        hasMore = option.hasMore();
        binding.ptrLayout.setEnableLoadMore(hasMore);
        products.clear();
        products.addAll(option.items);
        if (products.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * Passes 0 as the product id, whereas a tap in scan mode passes the tapped product's id to
     * scanBarcode.
     */
    @Override
    public void onScanned(String keyword) {
        searchKeyword = keyword;
        presenter.addScanProduct(keyword, inventorySheetId, warehouseId, 0);
    }

    public void setInventorySheetId(long inventorySheetId) {
        this.inventorySheetId = inventorySheetId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
        // Copied into the request as well, so every later listing is limited to this warehouse.
        pageRequest.warehouseId = warehouseId;
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void hidePageLoading() {
        // A delay of 0 closes both the refresh and load-more indicators at once.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    /**
     * Typing leaves scan mode by clearing searchKeyword, then reloads from the first page with the
     * new text.
     */
    @Override
    public void search(String keyword) {
        searchText = keyword;
        searchKeyword = null;
        pageRequest.searchText = keyword;
        requestProducts(true);
    }

    @Override
    public void clear() {
        // getCategory here always returns null, so clear always calls search(null).
        if (getCategory() != null) {
            search("");
        } else {
            search(null);
        }
    }

    @Override
    public void close() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * Scene 3 runs a product search for the code in this warehouse. Scene 4 shows a no-product
     * toast and finishes only when the listener reports a count of 1. Any other scene returns the
     * serialized response plus the barcode with RESULT_OK.
     */
    @Override
    public void showScanResult(ScanCodeAddProductResp response, String keyword) {
        if (response.scene == 3) {
            presenter.searchProducts(keyword, warehouseId);
        } else if (response.scene == 4) {
            ToastUtils.showShortRes(R.string.no_product);
            if (listener != null && listener.getCount() == 1) {
                getActivity().finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("scan_code_add_product", SerializeUtils.serialize(response));
            intent.putExtra("barcode", keyword);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void showCategories(List list) {
        List<String> keys = new ArrayList<>();
        if (list != null) {
            for (MutexSelectable s : (List<MutexSelectable>) list) {
                ProductSearchCategoryList.ProductSearchKey key = (ProductSearchCategoryList.ProductSearchKey) s;
                keys.add(key.searchKey);
            }
        }
        pageRequest.searchKey = keys;
    }

    /**
     * Rebuilds the filter fields like SearchProductListFragment, with three differences:
     * combineType resets to 1, there is no delivery filter, and id -12 limits the list to
     * inventorySheetId, which must be set first. The category itself is not stored, and the list
     * always reloads from the first page.
     */
    @Override
    public void setCategory(Category category) {
        searchKeyword = null;
        pageRequest.category = 0;
        pageRequest.stockStatus = 0;
        pageRequest.stockInventorySheetId = 0L;
        pageRequest.closeFlag = 0;
        pageRequest.openFlag = 0;
        pageRequest.combineType = 1;
        pageRequest.categoryIds.clear();
        if (category != null) {
            // 优先处理标签的过滤
            if (category.categoryId > 100) {
                pageRequest.category = 1;
                pageRequest.categoryIds.add(category.categoryId);
            } else if (category.categoryId == -1) {
                pageRequest.category = category.categoryId;
            } else {
                // 以下是按照特殊条件过滤的
                switch ((int) category.categoryId) {
                    case 0:
                        pageRequest.closeFlag = 1;
                        break;
                    case 1:
                        pageRequest.openFlag = 1;
                        break;
                    case -3:
                        pageRequest.stockStatus = 1;
                        break;
                    case -2:
                        pageRequest.stockStatus = -1;
                        break;
                    case 2:
                        pageRequest.openFlag = 2;
                        break;
                    case 64:
                        pageRequest.combineType = 2;
                        break;
                    case -12:
                        pageRequest.stockInventorySheetId = inventorySheetId;
                        break;
                    default:
                        break;
                }
            }
        }
        requestProducts(true);
    }

    @Override
    public Category getCategory() {
        // Always null, so callers never see a selected category for this list.
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A keyword set through setSearchKeyword before the view existed is replayed as a scan
        // once the activity is created.
        if (!TextUtils.isEmpty(searchKeyword)) {
            onScanned(searchKeyword);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a ScanActivity host delivers scanner input, and this fragment registers as its
        // callback.
        if (getActivity() instanceof ScanActivity) {
            ((ScanActivity) getActivity()).setScanCallback(asResultCallback());
        }
    }

    public KeyLifecycleListener.ScanCallback asResultCallback() {
        return this;
    }

    @Override
    protected void onPreInit() {
        applyDefaultSort();
    }

    /**
     * Uses the adapter that initData creates, so initData must run before onPostInit.
     */
    @Override
    protected void onPostInit() {
        super.onPostInit();
        initRefreshLayout();
        adapter.setOnItemClickListener((v, position) -> onItemClick(v, position));
    }

    @Override
    protected void initData() {
        adapter = new StockCountSearchProductListAdapter(getActivity(), products);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setAdapter(adapter);
    }

    public void setListener(StockCountListCallback listener) {
        this.listener = listener;
    }

    /**
     * onRefreshFinished is called after each non-empty search result; getCount decides whether a
     * no-product scan closes the screen.
     */
    public interface StockCountListCallback {
        void onRefreshFinished(boolean refresh);

        int getCount();
    }
}
