/*
 * Drives the cart product list for CommonShoppingCartFragment. The fragment calls loadCartPage
 * with keyword, sort and category. On the first call, that lazily registers one
 * ShoppingCartPageRequest with the cart product pager, then reloads the first page or loads the
 * next one, and results are pushed back through showProductList. attachFragment subscribes to
 * EventBus and onDestroy unsubscribes. Cart events either patch one loaded row in place or reload
 * using the last remembered query. The presenter also builds the sort option list and saves a
 * chosen sort onto the cart.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import app.core.OperatorConfig;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartPresenter extends BasePresenter {

    @Inject
    public ShoppingCartPresenter() {
    }

    /**
     * Set through ShoppingCartPresenterMembersInjector after construction, so it is still null
     * inside the constructor.
     */
    @Inject
    AppManager dataManager;
    @Inject
    UserSession settingsManager;
    /**
     * productPage and pageLoader stay null until the first loadCartPage call and are set together
     * there.
     */
    private PageViewOption productPage;
    private PagedLoader pageLoader;

    /**
     * Counts rows removed locally through correctNum; the count is zeroed on every reload.
     */
    private ShoppingCartPageRequest pageRequest;
    /**
     * The last query is kept so that event handlers and reloadPage can reissue it unchanged.
     */
    private String searchKeyword;
    private ListSelectBean sortSelection;
    private Category category;

    /**
     * 重新刷新页面
     */
    private void reloadPage() {
        loadCartPage(true, searchKeyword, sortSelection, category);
    }

    /**
     * 应用排序规则
     */
    public void applySort(ListSelectBean sortBean) {
        // Assumes the registered view is a CommonShoppingCartFragment.
        CommonShoppingCartFragment fragment = (CommonShoppingCartFragment) view;
        fragment.showLoadingDialog(R.string.loading);
        ShoppingCart shoppingCart = dataManager.getOrderManager().getCart();
        shoppingCart.sortKey = sortBean.getSortKey();
        // Maps sort type 2 to direction 1 and any other type to 0; buildSortOptions maps it back,
        // so direction 1 becomes type 2 and 0 becomes type 1.
        shoppingCart.sortDirection = sortBean.getSortType() == 2 ? 1 : 0;

        addDisposable(dataManager.getOrderManager().updateCart(shoppingCart, new ResultCallback<ShoppingCart>() {

            @Override
            public void onResult(ShoppingCart result) {

                CommonShoppingCartFragment fragment = (CommonShoppingCartFragment) view;
                fragment.dismissDialog();
                // The fragment's sort selection changes only when the update succeeds; on error
                // only the dialog closes.
                fragment.setSortBean(sortBean);
            }

            @Override
            public void onError(Throwable throwable) {

                CommonShoppingCartFragment fragment = (CommonShoppingCartFragment) view;
                fragment.dismissDialog();
            }
        }));
    }

    /**
     * Options come out in a fixed order with custom sort first. Only entries with setSort(true)
     * get a direction, and exactly one entry is returned selected.
     */
    public List buildSortOptions() {
        List sortList = new ArrayList();

        // 自定义排序
        ListSelectBean customSortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.custom_sort), "customSortNum", false);
        sortList.add(customSortBean);

        //选品时间
        ListSelectBean selectTimeSortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time), "", false);
        selectTimeSortBean.setSort(true);
        sortList.add(selectTimeSortBean);

        // 订货数量
        ListSelectBean qtySortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_product_qty), "totalQty", false);
        qtySortBean.setSort(true);
        sortList.add(qtySortBean);

        // 辅助数量
        if (StoreDataUtils.hasAuxiliaryUnit(null)) {
            ListSelectBean auxQtySortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_product_aux_qty), "totalAuxQty", false);
            auxQtySortBean.setSort(true);
            sortList.add(auxQtySortBean);
        }
        // 订货价格
        ListSelectBean priceSortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_price), "selectPrice", false);
        priceSortBean.setSort(true);
        sortList.add(priceSortBean);

        //价格折扣
        ListSelectBean discountSortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_price_discount), "discountRatio", false);
        discountSortBean.setSort(true);
        sortList.add(discountSortBean);

        //商品名称
        ListSelectBean nameSortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false);
        sortList.add(nameSortBean);

        //供应商
        ListSelectBean supplierNameBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.supplier_company_name), "supplierName", false);
        sortList.add(supplierNameBean);

        //分类
        ListSelectBean supplierSortBean = new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false);
        sortList.add(supplierSortBean);

        //商品自定义属性
        List<ProductSetting.Attr> attrList = dataManager.getSyncManager().getProductSettingCopy().attrList;
        for (ProductSetting.Attr attr : attrList) {
            if (attr.attrStatus) {
                if (!attr.attrKey.equals("productVolume") && !attr.attrKey.equals("productWeight")) {

                    String attrKey = attr.attrKeyValue;
                    if (attr.attrKey.equals("productNo")) {
                        attrKey = OperatorConfig.getInstance().getResources().getString(R.string.product_number);
                    }

                    ListSelectBean attrSortBean = new ListSelectBean(attrKey, attr.attrKey, false);
                    sortList.add(attrSortBean);
                }
            }
        }

        //选中标志
        ShoppingCart cart = dataManager.getOrderManager().getCart();
        // The first option whose key equals cart.sortKey is selected. For example, sortKey
        // "totalQty" with sortDirection 1 selects the quantity option with sortType 2.
        for (Object o : sortList) {

            ListSelectBean sortBean = (ListSelectBean) o;
            if (sortBean.getSortKey().equals(cart.sortKey)) {

                sortBean.setSelected(true);
                if (sortBean.getSort()) {
                    sortBean.setSortType(cart.sortDirection == 1 ? 2 : 1);
                }
                return sortList;
            }
        }

        //默认选择第一个项目
        ListSelectBean sortBean = (ListSelectBean) sortList.get(0);
        sortBean.setSortType(1);
        sortBean.setSelected(true);
        return sortList;
    }


    @Override
    public void register(BaseView view) {
        // Goes through attachFragment so that EventBus registration happens along with the base
        // registration.
        attachFragment((CommonShoppingCartFragment) view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (productPage != null) {

            // pageLoader is set in the same block as productPage, so it is non-null here.
            pageLoader.removeViewOption(productPage);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新分类和对应界面
     */
    @Subscribe
    public void onProductSettingUpdate(BasicDataManager.ProductSettingChangedEvent event) {

        ((CommonShoppingCartFragment) view).refreshFilter();
        ((CommonShoppingCartFragment) view).notifyDataChanged();
    }

    /**
     * 购物车商品变更
     */
    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.CartProductUpdate event) {

        // For any update type except 1 with a non-zero id, the handler scans the loaded rows. Type
        // 3 removes the matching row; other types refresh it in place. For example, type 2 for id
        // 42 at index 5 calls onProductUpdated(product, 5, false) and skips the reload. When no
        // row matches, the code falls through to a full reload.
        if (event.updateType != 1 &&
                event.saleProductId != 0) {
            // 查找要更新的页对象
            for (int i = 0; i < productPage.items.size(); i++) {
                ProductExtend productExtend = (ProductExtend) productPage.items.get(i);
                if (productExtend != null && productExtend.saleProduct != null &&
                        productExtend.saleProduct.saleProductId == event.saleProductId) {

                    // 类型3时从列表中移除
                    if (event.updateType == 3) {
                        if (pageRequest != null) {
                            pageRequest.correctNum++;
                        }
                        // The row is removed before notifying the fragment, so index i names the
                        // position that was just dropped.
                        productPage.items.remove(i);
                        ((CommonShoppingCartFragment) view).onProductUpdated(event.saleProduct, i, true);
                        return;
                    } else {
                        ((CommonShoppingCartFragment) view).onProductUpdated(event.saleProduct, i, false);
                        return;
                    }
                }
            }
        }

        // Posts the reload through ThreadManager.runOnMain rather than calling it directly.
        ThreadManager.getInstance().runOnMain(() -> reloadPage());
    }

    /**
     * 购物车变更
     */
    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot event) {
        // Passes the stored filters back in, so the same query is reloaded and re-stored.
        loadCartPage(true, searchKeyword, sortSelection, category);
        ((CommonShoppingCartFragment) view).refreshFilter();
    }

    /**
     * 更新公司配置
     */
    @Subscribe
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent event) {
        ((CommonShoppingCartFragment) view).setScale(dataManager.getSyncManager().getDefaultTypeA(), dataManager.getSyncManager().getQtyScale());
    }

    /**
     * 加载购物车页面详情
     *
     * @param isReloadData 是否重新刷新列表
     */
    public void loadCartPage(boolean isReloadData, String searchKeyword, ListSelectBean sortSelection, Category category) {

        // 记录搜索关键字
        this.sortSelection = sortSelection;
        // Stored before anything else, so later event-driven reloads reuse these values.
        this.searchKeyword = searchKeyword;
        this.category = category;

        // The first call creates the loader and request; every later call mutates that same
        // request. onError checks view for null, while onResult does not.
        if (pageLoader == null) {

            // 创建页面加载器
            pageLoader = dataManager.getOrderManager().getCartProductPager();
            pageRequest = new ShoppingCartPageRequest();
            // The returned PageViewOption is the items list that onShoppingCartProductUpdate scans
            // and edits.
            productPage = pageLoader.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {

                @Override
                public void onResult(PageViewOption result) {

                    ((CommonShoppingCartFragment) view).showProductList(result.items, result.total, result.hasMore());
                }

                @Override
                public void onError(Throwable throwable) {
                    if (view != null) {

                        ((CommonShoppingCartFragment) view).finishRefresh();
                    }
                }
            });
        }

        // 设置分页大小
        if (settingsManager.getRequestSize() > 0) {
            // Only a positive request size overrides pageSize; zero or a negative value leaves the
            // previous page size.
            pageRequest.pageSize = settingsManager.getRequestSize();
        }

        // 设置查询关键字
        pageRequest.searchText = TextUtils.isEmpty(searchKeyword) ? "" : searchKeyword;

        // 更新排序键
        if (sortSelection != null) {
            pageRequest.sortKey = sortSelection.getSortKey();
        }

        // Reset on every call, so passing a null category clears an earlier category filter. A
        // null sortSelection, by contrast, keeps the previous sortKey.
        pageRequest.categoryId = 0;
        if (category != null) {

            pageRequest.categoryId = category.categoryId;
        }

        if (isReloadData) {
            // 重新加载列表
            pageRequest.correctNum = 0;
            // A reload zeroes correctNum; loadNextPage leaves it as it is.
            addDisposable(pageLoader.reloadFirstPage(productPage));
        } else {
            // 加载下一页
            addDisposable(pageLoader.loadNextPage());
        }
    }

    /**
     * attach fragment and subscribe to events
     */
    public void attachFragment(CommonShoppingCartFragment fragment) {
        super.register(fragment);
        // EventBus rejects registering the same subscriber twice, so this must run once per
        // presenter before onDestroy.
        EventBus.getDefault().register(this);
    }


    public void saveCustomSort(UpdateShoppingCartProductCustomSortReq request) {
        // Read before the request is sent, so it reflects the sort key at save time. The filter is
        // refreshed only when the cart was not sorted by custom sort, and errors are ignored.
        boolean notCustomSort = !dataManager.getOrderManager().getCartRead().getSortKey().equals("customSortNum");
        addDisposable(dataManager.getOrderManager().updateCartSortOrder(request, new ResultCallback<VoidResp>() {

            @Override
            public void onResult(VoidResp result) {
                if (notCustomSort) {
                    ((CommonShoppingCartFragment) view).refreshFilter();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }
}
