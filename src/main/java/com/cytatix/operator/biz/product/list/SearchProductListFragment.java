/*
 * Turns the search screen's inputs into product list queries. Intent extras for spec type,
 * customer, the select flag and a serialized supplier are read once and folded into the shared
 * request. That request is then handed to the child list fragment, which loads using the cart that
 * its module type selects. Later category picks rebuild only the filter fields of that same
 * request, while search text and search keys are written into it as they arrive.
 */
package com.cytatix.operator.biz.product.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.CategoryView;
import app.model.MutexSelectable;

import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the child ProductListFragment and keeps one shared ProductPageRequest for search text,
 * search keys and category filters. The child fragment and the request are only created in
 * onStart, so search, showCategories and setCategory must not be called before that.
 */
public class SearchProductListFragment extends SearchProductListFragmentBase implements CategoryView {

    /**
     * Supplies the order, stock and transfer carts whose ids scope the first load in
     * fetchProducts.
     */
    @Inject
    AppManager managerProvider;
    private Category category;
    private ProductListFragment productListFragment;

    /**
     * Created lazily in fetchProducts and then mutated in place, so search text and search keys
     * survive category changes.
     */
    private ProductPageRequest pageRequest;
    private ProductListReadyListener listener;
    /**
     * Last text passed to search; setCategory(null) shows the empty layout only while this is
     * empty and select mode is off.
     */
    private String keyword;
    private long customerId;
    private boolean selectProduct;

    private SupplierName supplier;
    private int specType;

    /**
     * Resets the category-related fields of the shared request, then sets at most one filter
     * chosen by categoryId. Ids above 100 are tags, so 150 gives category=1 and categoryIds=[150].
     * An id of -1 is copied into category, 0 sets closeFlag=1, -14 sets deliveryType=1 and 64 sets
     * combineType=2. Other ids, and a null category, leave only the reset. searchText, searchKey
     * and the cart fields are left untouched.
     */
    private ProductPageRequest buildPageRequest(Category category) {
        pageRequest.categoryIds.clear();
        pageRequest.category = 0;
        pageRequest.openFlag = 0;
        pageRequest.closeFlag = 0;
        pageRequest.stockStatus = 0;
        pageRequest.deliveryType = null;
        // 强制设置组合品的过滤
        pageRequest.combineType = productListFragment.getModuleType() == 1 || productListFragment.getModuleType() == 6 ? 0 : 1;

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
                    case -14:
                        pageRequest.deliveryType = 1;
                        break;
                    case -13:
                        pageRequest.deliveryType = 0;
                        break;
                    case 64:
                        pageRequest.combineType = 2;
                        break;
                    default:
                        break;
                }
            }
        }


        return pageRequest;
    }

    /**
     * Does its work only on the first onStart, while productListFragment is still null. The layout
     * must contain a ProductListFragment with the id product_list_fragment, or the cast and later
     * calls fail.
     */
    private void initProductList() {
        if (productListFragment == null) {
            productListFragment = (ProductListFragment) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
            productListFragment.setNeedRefresh(getActivity() instanceof SearchActivity);
            // A spec_type of -1, the default when the extra is absent, leaves the child's source
            // unchanged.
            specType = requireActivity().getIntent().getIntExtra("spec_type", -1);
            if (specType != -1) {
                productListFragment.setFromSource(specType);
            }
            if (productListFragment.isNeedRefresh()) {
                productListFragment.initKeyboardListener();
            }
            customerId = requireActivity().getIntent().getLongExtra("customer_id", 0L);
            selectProduct = getActivity().getIntent().getBooleanExtra("select_Product", false);
            // The supplier_lite extra holds serialized bytes; without it, supplier stays null and
            // fetchProducts sends an empty supplier list.
            if (requireActivity().getIntent().getByteArrayExtra("supplier_lite") != null) {
                supplier = (SupplierName) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("supplier_lite"));
            }
            fetchProducts();
            if (listener != null) {
                // Fires only once, right after the first load starts, so a listener must be set
                // before the first onStart.
                listener.onLoaded();
            }
        }
    }

    /**
     * Builds or updates the shared request for the first load. A nonzero customer_id replaces
     * uniCorpIds with that single id, and the supplier becomes a one-element searchSupplierIds
     * list. The module type then decides which cart id goes into the request: 1 or 10 use the
     * order cart, 2 the stock cart and 3 the transfer cart. For example, a visitor order cart
     * sends customerId 0.
     */
    private void fetchProducts() {
        if (pageRequest == null) {
            pageRequest = new ProductPageRequest();
            pageRequest.combineType = productListFragment.getModuleType() == 1 || productListFragment.getModuleType() == 6 ? 0 : 1;
        }

        if (customerId != 0) {
            if (pageRequest.uniCorpIds != null) {
                pageRequest.uniCorpIds.clear();
            } else {
                pageRequest.uniCorpIds = new ArrayList<>();
            }
            pageRequest.uniCorpIds.add(customerId);

        }
        if (supplier != null) {
            List<Long> ids = new ArrayList<>();
            ids.add(supplier.supplierId);
            pageRequest.searchSupplierIds = ids;
        } else {
            pageRequest.searchSupplierIds = new ArrayList<>();
        }
        pageRequest.enableSearch = true;
        switch (productListFragment.getModuleType()) {
            case 1:
            case 10:
                ShoppingCart cart = managerProvider.getOrderManager().getCart();
                pageRequest.cartId = cart.cartId;
                pageRequest.customerId = cart.isVisitor() ? 0 : cart.customerId;
                // The second argument is the inverse of the select_Product extra, so it is true
                // when the screen is not in select mode.
                productListFragment.loadDataInternal(pageRequest, !requireActivity().getIntent().getBooleanExtra("select_Product", false), false);
                break;
            case 2:
                StockShoppingCart stockCart = managerProvider.getStockManager().getCartCopy();
                pageRequest.cartId = stockCart.cartId;
                pageRequest.supplierId = stockCart.isDefaultSupplier() ? 0 : stockCart.supplierId;
                productListFragment.loadDataInternal(pageRequest, !requireActivity().getIntent().getBooleanExtra("select_Product", false), false);
                break;
            case 3:
                // getCartOrThrow fails here if no transfer cart exists, so module type 3 requires
                // one.
                TransferCart transferCart = managerProvider.getTransferManager().getCartOrThrow();
                pageRequest.cartId = transferCart.cartId;
                productListFragment.loadDataInternal(pageRequest, !requireActivity().getIntent().getBooleanExtra("select_Product", false), false);
                break;
            default:
                productListFragment.loadDataInternal(pageRequest, !requireActivity().getIntent().getBooleanExtra("select_Product", false), false);
                break;
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_product_list, container, false);
    }


    @Override
    public void setRefreshing(boolean refreshing) {

    }

    /**
     * Requires initProductList to have run; it keeps all current filters and only replaces
     * searchText.
     */
    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        pageRequest.searchText = keyword;
        productListFragment.onSearch(pageRequest);
    }


    /**
     * With a category chosen the text becomes the empty string, otherwise null; both count as
     * empty in setCategory's keyword check.
     */
    @Override
    public void clear() {
        if (getCategory() != null) {
            search("");
        } else {
            search(null);
        }
    }

    /**
     * Handles three cases. An id of -7 sends a separate fresh request holding only the order
     * cart's customer and cart ids, and the shared request is left as it was. A null category with
     * no keyword outside select mode resets the filters and shows an empty list without loading.
     * Any other case rebuilds the filters and loads.
     */
    @Override
    public void setCategory(Category category) {
        this.category = category;
        if (category != null) {
            if (category.categoryId == -7) {
                ShoppingCart cart = managerProvider.getOrderManager().getCart();
                ProductPageRequest cartRequest = new ProductPageRequest();
                cartRequest.customerId = cart.customerId;
                cartRequest.cartId = cart.cartId;
                productListFragment.searchWithRequest(cartRequest);
                return;
            }
        } else if (!selectProduct && TextUtils.isEmpty(keyword)) {
            // 展示空布局
            this.pageRequest = buildPageRequest(null);
            productListFragment.onDataLoaded(null, false, 0.0, true);
            return;
        }
        this.pageRequest = buildPageRequest(category);
        // 只显示上架的
        if (requireActivity().getIntent().getBooleanExtra("only_on_sale", false)) {
            pageRequest.saleStatus = 1;
        } else {
            pageRequest.saleStatus = null;
        }
        productListFragment.loadData(pageRequest);
    }

    @Override
    public Category getCategory() {
        return category;
    }

    /**
     * Replaces the request's search keys with each item's searchKey, or with an empty list when
     * list is null. Every item must be a ProductSearchKey, and no reload is triggered here.
     */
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

    @Override
    public void onStart() {
        super.onStart();
        initProductList();
    }

    public void setListener(ProductListReadyListener listener) {
        this.listener = listener;
    }

    public interface ProductListReadyListener {
        void onLoaded();
    }
}
