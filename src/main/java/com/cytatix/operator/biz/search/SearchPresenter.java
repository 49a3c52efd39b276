/*
 * Builds the product-search filter data for SearchActivity: a category list padded with fixed
 * filter entries, and the search-attribute keys with the ones to preselect. loadSearchCategories
 * fetches the default filter through AppManager's product manager, while loadOfflineCategories
 * fetches top-level categories from the offline manager; both reach buildCategories, which hands
 * the finished list to the view. The setters for type and pageType must run before either load,
 * because buildCategories reads type and loadSearchCategories reads pageType when the callback
 * fires. cacheKey is only used by clearCache.
 */
package com.cytatix.operator.biz.search;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.base.ResultCallback;

public class SearchPresenter extends BasePresenter {

    /**
     * Dagger Lazy defers creating the manager until the first get() and then reuses it; the field
     * is package-visible so the members injector can assign it.
     */
    @Inject
    Lazy<AppManager> productManager;
    @Inject
    Lazy<OfflineProductManager> offlineProductManager;
    /**
     * type and pageType choose which fixed filter entries buildCategories adds; both stay at their
     * defaults (null and 0) until set.
     */
    private SearchActivity.Type type;
    private int pageType;
    private String cacheKey;

    @Inject
    public SearchPresenter() {
    }

    public void onDetach() {
    }

    /**
     * Edits the given list in place, then passes it to SearchActivity.setCategoryList. The
     * pageType parameter shadows the field, so callers decide which value applies. For
     * STOCK_COUNT_SEARCH_PRODUCT with fetched [A, B] and no cloud, the result is [All(-4),
     * NoInventory(-12), A, B, Unclassified(-1), StockMore(-3), StockLess(-2)]. Two inserts at
     * index 0 put All ahead of NoInventory.
     */
    private void buildCategories(List<Category> categories, int pageType) {
        if (type == SearchActivity.Type.STOCK_COUNT_SEARCH_PRODUCT) {
            Category no = new Category();
            no.categoryName = KpApp.getAppResources().getString(R.string.no_inventory);
            no.categoryId = -12L;
            categories.add(0, no);
            Category category = new Category();
            category.categoryName = KpApp.getAppResources().getString(R.string.all_category);
            category.categoryId = -4L;
            categories.add(0, category);
            Category unclassified = new Category();
            unclassified.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
            unclassified.categoryId = -1L;
            categories.add(unclassified);

            Category stockMore = new Category();
            stockMore.categoryName = KpApp.getAppResources().getString(R.string.stock_more);
            stockMore.categoryId = -3L;
            categories.add(stockMore);

            Category stockLess = new Category();
            stockLess.categoryName = KpApp.getAppResources().getString(R.string.stock_less);
            stockLess.categoryId = -2L;
            categories.add(stockLess);

            if (StoreDataUtils.getCorpRead().isHasCloud()) {
                Category recommend = new Category();
                recommend.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
                recommend.categoryId = 2L;
                categories.add(recommend);
            }
        } else {
            Category unclassified = new Category();
            unclassified.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
            unclassified.categoryId = -1L;
            categories.add(unclassified);

            // For the cart, stock and offline search types only Unclassified is appended. Every
            // other type also gets the stock filters, plus extra entries depending on pageType and
            // cloud support.
            if (type != SearchActivity.Type.SHOPPING_CART_MULTIPLE_SELECT && type != SearchActivity.Type.STOCK
                    && type != SearchActivity.Type.OFFLINE_PRODUCT && type != SearchActivity.Type.OFFLINE_MULTIPLE_SELECT_PRODUCT && type != SearchActivity.Type.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT) {
                // Combo(64) needs pageType 1 or 6, and either the product flag bit or at least one
                // combined product. The offline path passes 0, so it never gets this entry or the
                // online and offline pair.
                if ((pageType == 1 || pageType == 6) && hasComboProduct()) {
                    Category combine = new Category();
                    combine.categoryName = KpApp.getAppResources().getString(R.string.combo_product);
                    combine.categoryId = 64L;
                    categories.add(combine);
                }
                // Online(1) is added before Offline(0), so they appear in that order after any
                // Combo entry.
                if ((pageType == 1 || pageType == 6) && StoreDataUtils.getCorpRead().isHasCloud()) {
                    Category online = new Category();
                    online.categoryName = KpApp.getAppResources().getString(R.string.store_online);
                    online.categoryId = 1L;
                    Category offline = new Category();
                    offline.categoryName = KpApp.getAppResources().getString(R.string.store_offline);
                    offline.categoryId = 0L;
                    categories.add(online);
                    categories.add(offline);
                }

                if (StoreDataUtils.getCorpRead().isHasCloud()) {
                    Category recommend = new Category();
                    recommend.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
                    recommend.categoryId = 2L;
                    categories.add(recommend);
                }

                Category stockMore = new Category();
                stockMore.categoryName = KpApp.getAppResources().getString(R.string.stock_more);
                stockMore.categoryId = -3L;
                categories.add(stockMore);

                Category stockLess = new Category();
                stockLess.categoryName = KpApp.getAppResources().getString(R.string.stock_less);
                stockLess.categoryId = -2L;
                categories.add(stockLess);
            }
        }

        ((SearchActivity) this.view).setCategoryList(categories);
    }

    /**
     * When needEmptyAndCloud is false, the fetched categories are not built and setCategoryList is
     * not called, but the search keys are still sent to the view. Any error goes to onInitFailed.
     * addDisposable ties the request to this presenter's lifetime.
     */
    public void loadSearchCategories(boolean needEmptyAndCloud) {
        addDisposable(productManager.get().getProductManager().initProductFilterDefault(new ResultCallback<ProductSearchCategoryList>() {
            @Override
            public void onResult(ProductSearchCategoryList result) {
                if (needEmptyAndCloud) {
                    buildCategories(result.categoryList, pageType);
                }
                handleSearchKeys(result);
            }

            @Override
            public void onError(Throwable e) {
                ((SearchActivity) view).onInitFailed();
            }
        }));
    }

    public void loadOfflineCategories() {
        addDisposable(offlineProductManager.get().observeChildCategories(null, new ResultCallback<List<Category>>() {
            @Override
            public void onResult(List<Category> result) {
                // buildCategories inserts into the list it is given, so it receives the result of
                // copyObject rather than the manager's own result list. The 0 page type rules out
                // the pageType-gated entries.
                List<Category> categories = SerializeUtils.copyObject(result);
                buildCategories(categories, 0);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    /**
     * Splits productStateList into the keys enabled for search and the subset to preselect. It
     * marks each preselected key with setSelected(true), so the same objects appear marked in both
     * lists sent to the view.
     */
    private void handleSearchKeys(ProductSearchCategoryList result) {
        List<ProductSearchCategoryList.ProductSearchKey> searchProductKeys = new ArrayList<>();//所有选择的搜索key
        //获取选中的搜索key
        for (ProductSearchCategoryList.ProductSearchKey searchKey : result.productStateList) {
            if (searchKey.onSearch) {
                searchProductKeys.add(searchKey);
            }
        }

        List<ProductSearchCategoryList.ProductSearchKey> selectedKeys = new ArrayList<>();//上次开启的搜索key
        final String tag = DataManager.getInstance().getString("local.product.attr.switch");
        // TextUtils.isEmpty also treats a missing (null) stored value as empty, so without a saved
        // choice every enabled key is preselected.
        if (TextUtils.isEmpty(tag)) {
            for (ProductSearchCategoryList.ProductSearchKey searchKey : searchProductKeys) {
                searchKey.setSelected(true);
                selectedKeys.add(searchKey);
            }
        } else {
            // The stored value is a comma list of searchKey ids. selectedKeys follows its order,
            // and ids matching no enabled key are skipped. Example: enabled [name, barcode, code]
            // and "code,name" give [code, name]; a repeated id adds the same key twice.
            String searchKeyIds[] = tag.split(",");
            //合并
            for (String searchKeyId : searchKeyIds) {
                for (ProductSearchCategoryList.ProductSearchKey searchKey : searchProductKeys) {
                    if (searchKey.searchKey.equals(searchKeyId)) {
                        searchKey.setSelected(true);
                        selectedKeys.add(searchKey);
                        break;
                    }
                }
            }
        }

        ((SearchActivity) view).setSearchAttrs( new ArrayList<>(searchProductKeys), new ArrayList<>(selectedKeys));
    }

    public void setType(SearchActivity.Type type) {
        this.type = type;
    }

    /**
     * True when bit 0x1000 of the product flag is set or the corp setting reports a
     * combined-product count above zero.
     */
    private boolean hasComboProduct() {
        return (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x1000L) != 0L || StoreDataUtils.getCorpSettingRead().getCombineProductCount() > 0;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Removes the DataManager entry stored under cacheKey, so setCacheKey must have been called
     * first.
     */
    public void clearCache() {
        DataManager.getInstance().removeEntry(cacheKey, false);
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
