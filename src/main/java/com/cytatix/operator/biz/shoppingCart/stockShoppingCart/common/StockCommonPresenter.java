/*
 * Presenter that pages the stock cart's products for StockCommonFragment, keeping one request
 * object whose category, search text, sort and page size are edited before each load. A
 * PagedLoader view option is registered on the first loadPage, and its callback pushes each page
 * to the fragment. EventBus events from cart, order and corporation-setting changes either patch a
 * single row in place or schedule a full reload after 200 ms. register must run first, since
 * attachView creates the request that every filter, search and sort call edits; onDestroy removes
 * the view option and unregisters from EventBus.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.text.TextUtils;

import app.base.PagedLoader;
import app.base.PageViewOption;
import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import app.model.SortableItem;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockCommonPresenter extends BasePresenter {
    /**
     * pageLoader and pageResult are assigned together in loadPage and stay null until the first
     * load.
     */
    private PagedLoader pageLoader;
    private PageViewOption pageResult;
    private StockShoppingCartPageRequest pageRequest;
    private Category selectedCategory;
    private ListSelectBean sortOption;

    @Inject
    public StockCommonPresenter() {
    }

    @Override
    public void register(BaseView baseView) {
        // Routes registration through attachView so the request is built and EventBus registration
        // happens.
        attachView((StockCommonFragment) baseView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageLoader is non-null here because it is set in the same step as pageResult.
        if (pageResult != null) {
            pageLoader.removeViewOption(pageResult);
        }
        EventBus.getDefault().unregister(this);
    }

    @Inject
    AppManager dataManager;
    @Inject
    UserSession settingManager;

    @Subscribe
    public void onOrderSettingUpdate(OrderManager.ClearEvent event) {
        ((StockCommonFragment) view).loadOrderSetting();
    }

    @Subscribe
    public void onShoppingCartProductUpdate(StockManager.ProductOperation event) {
        // Type 1 skips the row search and goes straight to the delayed reload. Otherwise, when row
        // 4 matches, type 3 removes it and redraws with the total minus one, and any other type
        // replaces its product; a match returns early so no reload follows.
        int operation = event.type;
        if (operation != 1 && pageResult != null) {
            for (int i = 0; i < pageResult.items.size(); i++) {
                ProductExtend model = (ProductExtend) pageResult.items.get(i);
                if (model != null && model.stockOrderProduct != null && model.stockOrderProduct.stockOrderProductId == event.stockOrderProductId) {
                    if (operation == 3) {
                        pageResult.items.remove(i);
                        ((StockCommonFragment) view).onProductUpdated(event.stockOrderProduct, i, true);
                    } else {
                        ((StockCommonFragment) view).onProductUpdated(event.stockOrderProduct, i, false);
                    }
                    return;
                }
            }
        }
        // Reached when no row matched or the type is 1; the reload runs 200 ms later, and its
        // handle is registered through addDisposable.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshAfterProductChange, 200));
    }

    private void refreshAfterProductChange() {
        loadPage(true);
    }

    @Subscribe
    public void onShoppingCartUpdate(StockManager.CartSupplierUpdate event) {
        ((StockCommonFragment) view).refreshSortOptions();
        if (event.supplierChanged) {
            addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshAfterCartChange, 200));
        }
    }

    private void refreshAfterCartChange() {
        loadPage(true);
    }

    private void refreshFilter() {
        // With no category and no search text the list is cleared to empty with total 0 instead of
        // loading; e.g. filterByCategory(null) with an empty search shows nothing.
        if (selectedCategory != null || !TextUtils.isEmpty(pageRequest.searchContent)) {
            loadPage(true);
        } else {
            ((StockCommonFragment) view).showData(new ArrayList<>(), false, 0);
        }
    }

    @Subscribe
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent event) {
        ((StockCommonFragment) view).updateScale(dataManager.getSyncManager().getDefaultTypeA(), dataManager.getSyncManager().getQtyScale());
    }

    public void attachView(StockCommonFragment view) {
        super.register(view);
        // A fresh request is created on each attach, which discards any earlier filter, search and
        // sort.
        pageRequest = new StockShoppingCartPageRequest();
        EventBus.getDefault().register(this);
    }

    public void filterByCategory(Category category) {
        selectedCategory = category;
        // A null category clears the filter by sending id 0.
        pageRequest.categoryId = category != null ? category.categoryId : 0L;
        refreshFilter();
    }

    public void searchByKeyword(String keyword) {
        pageRequest.searchContent = keyword;
        refreshFilter();
    }

    /**
     * The request's sort is always updated; the choice is saved to the cart only when needRefresh
     * is true.
     */
    public void changeSort(ListSelectBean sortBean, boolean needRefresh) {
        sortOption = sortBean;
        applySortOption();
        if (needRefresh) {
            applySortOrder(sortBean);
        }
    }

    private void applySortOption() {
        if (sortOption != null) {
            pageRequest.sortKey = sortOption.getSortKey();
            // sortType 2 maps to direction 1 and any other type to 0; buildSortOptions applies the
            // reverse mapping, so direction 1 reads back as type 2.
            pageRequest.sortDirection = sortOption.getSortType() == 2 ? 1 : 0;
        }
    }

    /**
     * Works on a copy of the cart, writes the sort into it and saves it; the loading dialog is
     * dismissed on both success and error.
     */
    public void applySortOrder(ListSelectBean sortBean) {
        ((StockCommonFragment) view).showLoadingDialog(R.string.loading);
        StockShoppingCart cartCopy = dataManager.getStockManager().getCartCopy();
        cartCopy.sortKey = sortBean.getSortKey();
        cartCopy.sortDirection = sortBean.getSortType() == 2 ? 1 : 0;
        addDisposable(dataManager.getStockManager().updateStockShoppingCart2(cartCopy, new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart stockShoppingCart) {
                ((StockCommonFragment) view).dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                ((StockCommonFragment) view).dismissDialog();
            }
        }));
    }

    public void loadPage(boolean reload) {
        // The view option is registered once; later calls reuse it, and its callback reads the
        // total from pageResult.
        if (pageLoader == null) {
            pageLoader = dataManager.getStockManager().getCartProductPager();
            pageResult = pageLoader.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption option) {
                    ((StockCommonFragment) view).showData(option.items, option.hasMore(), pageResult.total);
                }

                @Override
                public void onError(Throwable e) {
                    ((StockCommonFragment) view).stopRefreshing();
                }
            });
        }
        // The page size is overridden only by a positive setting; otherwise the request keeps its
        // current size.
        if (settingManager.getRequestSize() > 0) {
            pageRequest.pageSize = settingManager.getRequestSize();
        }
        // reload starts again from this view option's first page; otherwise the loader fetches the
        // next page.
        addDisposable(reload ? pageLoader.reloadFirstPage(pageResult) : pageLoader.loadNextPage());
    }

    /**
     * Builds five fixed options, of which only creation time, quantity and purchase price take a
     * direction, then one per enabled product attribute other than volume and weight, with
     * productNo relabelled. The option whose key equals the cart's sortKey is selected and the
     * method returns, so exactly one option ends up selected; with no match the first option is
     * selected with sortType 1.
     */
    public List buildSortOptions() {
        List<SortableItem> sortList = new ArrayList<>();
        ListSelectBean orderTime = new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time), "createTime", false);
        orderTime.setSort(true);
        sortList.add(orderTime);
        ListSelectBean stockQuantity = new ListSelectBean(KpApp.getAppResources().getString(R.string.stock_quantity), "quantity", false);
        stockQuantity.setSort(true);
        sortList.add(stockQuantity);
        ListSelectBean stockPrice = new ListSelectBean(KpApp.getAppResources().getString(R.string.purchasing_price), "purchasePrice", false);
        stockPrice.setSort(true);
        sortList.add(stockPrice);
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));
        List<ProductSetting.Attr> attrList = dataManager.getSyncManager().getProductSettingCopy().attrList;
        for (ProductSetting.Attr attr : attrList) {
            if (!attr.attrStatus || attr.attrKey.equals("productVolume") || attr.attrKey.equals("productWeight")) {
                continue;
            }
            String attrKeyValue = attr.attrKeyValue;
            if (attr.attrKey.equals("productNo")) {
                attrKeyValue = OperatorConfig.getInstance().getResources().getString(R.string.product_number);
            }
            sortList.add(new ListSelectBean(attrKeyValue, attr.attrKey, false));
        }
        StockShoppingCart cartCopy = dataManager.getStockManager().getCartCopy();
        for (SortableItem item : sortList) {
            ListSelectBean listSelectBean = (ListSelectBean) item;
            if (listSelectBean.getSortKey().equals(cartCopy.sortKey)) {
                listSelectBean.setSelected(true);
                if (listSelectBean.getSort()) {
                    listSelectBean.setSortType(cartCopy.sortDirection == 1 ? 2 : 1);
                }
                // Returning here leaves later options unselected.
                return sortList;
            }
        }
        ListSelectBean bean = (ListSelectBean) sortList.get(0);
        bean.setSortType(1);
        bean.setSelected(true);
        return sortList;
    }
}
