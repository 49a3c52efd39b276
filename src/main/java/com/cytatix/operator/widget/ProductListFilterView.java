/*
 * Provides the filter bar above a product list, with three tap targets: a category dropdown, a
 * sort dropdown and a right-side "more filters" dialog. It reports each choice to an
 * ItemSelectListener. The filter options live in filterEntities, a list of FilterItem objects. The
 * list is built lazily by getFilterEntityList from store settings, staff authorities, online or
 * offline mode and sceneType. The dialog, supplier updates and EventBus handlers then patch the
 * items in place, finding each one by its numeric index (0 price type, 6 warehouse, 8 brand, 9
 * manufacturer, 16 cloud purchase permission, 26 supplier, 34 sales status). Construction builds
 * the sort list and registers with EventBus, so configure should follow construction, and the host
 * must call onDetach to unregister and dispose pending work.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import app.model.Selectable;
import app.model.SortableItem;
import logging.Logger;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.ValueCache;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.filter.FilterAdapter;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.popwindow.CategoryPopup;
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow;
import com.paifa.operator.R;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 普通商品列表搜索筛选
 */
public class ProductListFilterView extends FrameLayout implements View.OnClickListener {
    /** 使用场景 */
    protected int sceneType;
    /**
     * Read only by setCategoryList, so changing it through configure or setNeedComboProductFilter
     * affects only category lists built afterwards; when false no combo-product entry (id 64) is
     * added in any scene.
     */
    private boolean needComboProductFilter = true;

    /**
     * Created on the first showFilterDialog and then reused, so its callbacks are wired exactly
     * once and later openings only swap in fresh items.
     */
    protected FilterRightDialog filterDialog;

    /**
     * Built by initSortPopup from the constructor, so it is non-null once construction finishes;
     * removePriceSortIfHidden still guards against null.
     */
    protected MixedSortPopupWindow sortPopup;
    private CategoryPopup categoryPopup;
    private ConstraintLayout categoryLayout;
    private ConstraintLayout sortLayout;
    private ConstraintLayout filterMoreLayout;
    private ImageView sortIcon;
    private ImageView sortDropIcon;
    private TextView categoryText;
    private TextView sortText;

    /** 来源筛选 */
    private int fromType;

    // 筛选列表
    protected List<FilterItem> filterEntities;

    // 保存最后一次选择的商品分类
    private Category lastCategory;
    // 保存最后一次选择的 排序
    protected ListSelectBean lastSortKey;
    // 保存最后一次选择的 仓库
    private Warehouse lastWarehouse;

    /**
     * Filled once by getSortList; as long as it holds entries later calls return it unchanged, and
     * only an empty list triggers a rebuild and a new restore of lastSortKey.
     */
    protected List<SortableItem> sortList;
    /** 商品分类缓存数据 */
    private List cachedCategories;
    /** 仓库列表缓存 */
    private List<Warehouse> warehouses;

    private ItemSelectListener itemSelectListener;
    private Context context;
    /** 临时存储选择供应商 */
    private SupplierName tempSupplier;
    /**
     * Created on the first addDisposable and disposed only in onDetach; per RxJava, anything added
     * after that dispose is disposed at once.
     */
    private CompositeDisposable disposables;

    public ProductListFilterView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProductListFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Used by the EventBus handlers so that their main-thread Observable work is cancelled with
     * the view.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * This is the only place that undoes the EventBus.register done in init, so a host that never
     * calls it leaves the view registered and its handlers keep running.
     */
    public void onDetach() {
        disposeRequests();
        EventBus.getDefault().unregister(this);
    }

    protected String getStringRes(int resId) {
        return getContext().getString(resId);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // Passing this as the root attaches the inflated layout to the FrameLayout, so the
        // findViewById calls below resolve against the view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_list_filter, this);
        categoryText = view.findViewById(R.id.tv_category);
        sortText = view.findViewById(R.id.tv_sort);
        sortDropIcon = view.findViewById(R.id.iv_drop);
        sortIcon = view.findViewById(R.id.iv_sort11);
        categoryLayout = view.findViewById(R.id.rl_category);
        sortLayout = view.findViewById(R.id.rl_sort);
        filterMoreLayout = view.findViewById(R.id.rl_filter_more);
        categoryLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        filterMoreLayout.setOnClickListener(this);

        // This text is immediately overwritten by initSortPopup, whose setSortKey renders the sort
        // key restored from storage.
        String s = getContext().getString(R.string.create_time) + getContext().getString(R.string.desc_order);
        sortText.setText(s);
        // This runs from the constructor, before configure can set sceneType, so getSortList sees
        // sceneType 0 and always includes the price sort; configure later strips it again for
        // scenes 1 and 6.
        initSortPopup();
        // The @Subscribe handlers below start receiving events only from here on; onDetach is the
        // matching unregister.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化 排序弹窗
     */
    public void initSortPopup() {
        // The argument getSortList() is evaluated first and sets lastSortKey, which is why
        // setSortKey(lastSortKey) below is never handed null on first construction.
        if (sortPopup == null) {
            sortPopup = new MixedSortPopupWindow(getContext(), getSortList());
            // The popup reports a generic item, so it is cast to SortableItem before
            // onSortSelected stores it and notifies the listener.
            sortPopup.setOnItemSelectListener((position, t) -> onSortSelected(position, (SortableItem) t));
            // Resets the drop arrow that onClick selected when the sort popup opened.
            sortPopup.setOnDismissListener(this::collapseSortIcon);
            setSortKey(lastSortKey);
        }
    }

    /**
     * 加载分类
     */
    protected void loadCategoryData(boolean refresh) {
        // Both branches feed setCategoryList with the same refresh flag, and both send errors to
        // onCategoryLoadFailed, which acts only when refresh is true. refresh=true means "show the
        // popup once data arrives"; false just updates the cached list silently.
        if (!OperatorConfig.isOfflineMode()) {
            DIProvider.getStockManager().getProductManager().initProductFilterDefault(new ResultCallback<ProductSearchCategoryList>() {
                @Override
                public void onResult(ProductSearchCategoryList obj) {
                    onCategoriesLoaded(obj);
                }

                public void onCategoriesLoaded(ProductSearchCategoryList categories) {
                    // The server's categoryList is passed straight in, and setCategoryList then
                    // inserts its synthetic entries into that same list.
                    setCategoryList(refresh, categories.categoryList);
                }

                @Override
                public void onError(Throwable error) {
                    onCategoryLoadFailed(refresh);
                }
            });
        } else {
            // The offline store is queried for the children of a null parent; the result goes
            // through SerializeUtils.copyObject, and the synthetic entries are added to what that
            // call returns.
            DIProvider.getOfflineManager().getTaskManager().observeChildCategories(null, new ResultCallback<List<Category>>() {
                @Override
                public void onResult(List<Category> obj) {
                    onCategoriesLoaded(obj);
                }

                public void onCategoriesLoaded(List<Category> categories) {
                    setCategoryList(refresh, SerializeUtils.copyObject(categories));
                }

                @Override
                public void onError(Throwable error) {
                    onCategoryLoadFailed(refresh);
                }
            });
        }
    }

    /**
     * 重置筛选数据
     */
    protected void onFilterReset() {

    }

    /**
     * 获取商品列表筛选条件
     *
     * @return 筛选列表
     */
    public List<FilterItem> getFilterEntityList() {
        // The list is rebuilt whenever it is null or empty, so clearFilterEntities, or
        // restoreFilterState with an empty list, forces a rebuild on the next call. Items are
        // appended in display order, and each is tagged by the number passed to create(). Item 16
        // is never added here; applyRelaTypeFilter inserts it when a CItemsChangedEvent arrives.
        if (filterEntities == null || filterEntities.isEmpty()) {
            filterEntities = new ArrayList<>();

            // 船运类型
            if (UserSession.getInstance().hasPaiFaFlag(16)) {
                // Shipping type is gated on user-session flag 16; the option values are 2 for
                // domestic and 1 for foreign, and several may be selected at once.
                List list = new ArrayList();
                list.add(new CommonListSelect(2, getStringRes(R.string.ship_type_domestic)));
                list.add(new CommonListSelect(1, getStringRes(R.string.ship_type_foreign)));
                FilterItem filterItem = FilterItem.FilterItemBuilder
                        .create(21)
                        .title(getStringRes(R.string.shipping_type))
                        .multiSelect(true)
                        .children(list)
                        .build();
                filterEntities.add(filterItem);
            }

            // 价格
            if (AuthorityChecker.hasProductAuthority(64L)) {
                // 价格类型
                if (sceneType == 1 || sceneType == 6 || sceneType == 7 || sceneType == 8) {
                    // getPriceList packs the option list at [0] and the index of the selected
                    // option at [1].
                    Object[] objs = getPriceList();
                    int position = (Integer) objs[1];
                    List<Selectable> list = (List<Selectable>) objs[0];
                    // A price-type chooser makes sense only with two or more options. Scenes 6, 7
                    // and 8 need nothing more, while scene 1 also needs either order authority 512
                    // or extended order authority 65536.
                    if (list.size() > 1 && (sceneType != 1 ||
                            AuthorityChecker.hasOrderAuthority(512L) ||
                            AuthorityChecker.hasOrderExtendAuthority(65536L))) {
                        // checkable is true when the selected position is at or beyond
                        // DEFAULT_VISIBLE_LIMIT, that is, when the chosen option falls outside the
                        // initially shown options.
                        FilterItem filterItem = FilterItem.FilterItemBuilder
                                .create(0)
                                .title(getStringRes(R.string.filter_price_type))
                                .visible(false)
                                .checkable(position > FilterItem.DEFAULT_VISIBLE_LIMIT - 1)
                                .children(list)
                                .position(position)
                                .build();
                        filterEntities.add(filterItem);
                    }

                    // 价格区间
                    List<CommonSelect> options = new ArrayList<>();
                    options.add(new CommonSelect(
                            getStringRes(R.string.lowest_price),
                            getStringRes(R.string.highest_price),
                            getStringRes(R.string.lowest_price_error_hint),
                            getStringRes(R.string.highest_price_error_hint)));
                    FilterItem priceExtentFilter = FilterItem.FilterItemBuilder
                            .create(1)
                            .title(getStringRes(R.string.price_extent))
                            .type(1)
                            .children(options)
                            .enabled(false)
                            .searchable(true)
                            .build();
                    filterEntities.add(priceExtentFilter);
                }
            }

            // 是否已加入购物车
            if (sceneType == 2) {
                // The "all" option (value -1) is preselected, and position(0) points at it, so the
                // cart filter starts unrestricted.
                List<Selectable> options = new ArrayList<>();
                CommonListSelect all = new CommonListSelect(-1, getStringRes(R.string.all));
                all.setSelected(true);
                options.add(all);
                options.add(new CommonListSelect(0, getStringRes(R.string.added1)));
                options.add(new CommonListSelect(1, getStringRes(R.string.not_added)));
                FilterItem filterProduct = FilterItem.FilterItemBuilder.create(17)
                        .title(getStringRes(R.string.include_cart_product))
                        .visible(false)
                        .position(0)
                        .children(options)
                        .build();
                filterEntities.add(filterProduct);
            }

            // 特价
            if ((sceneType == 1 || sceneType == 6) && (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x100000L) != 0L) {
                List<Selectable> options = new ArrayList<>();
                options.add(new CommonListSelect(1, getStringRes(R.string.yes)));
                options.add(new CommonListSelect(2, getStringRes(R.string.deny)));
                FilterItem filterItem = FilterItem.FilterItemBuilder
                        .create(14)
                        .title(getStringRes(R.string.special_price))
                        .multiSelect(true)
                        .children(options)
                        .build();
                filterEntities.add(filterItem);
            }

            // 云商仓 上架状态
            if (StoreDataUtils.getCorpRead().isHasCloud()) {
                // Cloud-store shelf status uses 1 for online and 0 for offline, and it counts
                // toward the insert position that applyRelaTypeFilter computes.
                List<Selectable> options = new ArrayList<>();
                options.add(new CommonListSelect(1, getStringRes(R.string.online_product)));
                options.add(new CommonListSelect(0, getStringRes(R.string.offline_product)));
                FilterItem filterItem = FilterItem.FilterItemBuilder
                        .create(2)
                        .title(getStringRes(R.string.cloud_store_off_shelves))
                        .multiSelect(true)
                        .children(options)
                        .build();
                filterEntities.add(filterItem);
            }

            // 同步状态
            if ((StoreDataUtils.getProductSettingRead().getShowFlag() & 1L) != 0L) {
                // Sync status is shown when show-flag bit 1 is set; its option values are the
                // negative codes -8 and -9.
                List options = new ArrayList<Selectable>();
                options.add(new CommonListSelect(-8, getStringRes(R.string.synchronized_)));
                options.add(new CommonListSelect(-9, getStringRes(R.string.unsynchronized)));
                FilterItem syncStatusFilter = FilterItem.FilterItemBuilder
                        .create(3)
                        .title(getStringRes(R.string.product_sync))
                        .multiSelect(true)
                        .children(options)
                        .build();
                filterEntities.add(syncStatusFilter);
            }

            // 供货状态
            if ((StoreDataUtils.getProductSettingRead().getShowFlag() & 4L) != 0L) {
                List options = new ArrayList<Selectable>();
                options.add(new CommonListSelect(1, getStringRes(R.string.has_supplier)));
                options.add(new CommonListSelect(2, getStringRes(R.string.not_supply)));
                // Opening from fromType 4 preselects "has supplier", so the list starts filtered
                // to supplied products.
                if (fromType == 4) {
                    ((Selectable) options.get(0)).setSelected(true);
                }
                FilterItem filterItem = FilterItem.FilterItemBuilder
                        .create(15)
                        .title(getStringRes(R.string.supply_status))
                        .multiSelect(true)
                        .children(options)
                        .build();
                filterEntities.add(filterItem);
            }

            // 批次开启状态
            if (StoreDataUtils.getProductSettingRead().getBatchSettingStatus() != 4 && sceneType != 7) {
                List options = new ArrayList<Selectable>();
                options.add(new CommonListSelect(-10, getStringRes(R.string.open)));
                options.add(new CommonListSelect(-11, getStringRes(R.string.close)));
                FilterItem filterItem = FilterItem.FilterItemBuilder
                        .create(4)
                        .title(getStringRes(R.string.batch_state))
                        .multiSelect(true)
                        .children(options)
                        .build();
                filterEntities.add(filterItem);
            }

            // 离线端隐藏商品来源选项
            if (!OperatorConfig.isOfflineMode()) {
                // The source options come from two independent groups, and the item is added only
                // if at least one group contributed. Show-flag bit 2 adds the fixed sources (0, 5,
                // 1, plus 7 under user-session flag 32). Show-flag bit 8, outside scene 3, appends
                // the sync manager's taxRates collection.
                List options = new ArrayList<Selectable>();
                if ((StoreDataUtils.getProductSettingRead().getShowFlag() & 2L) != 0L) {
                    options.add(new CommonListSelect(0, getStringRes(R.string.manually_create)));
                    options.add(new CommonListSelect(5, getStringRes(R.string.upstream_synchronization)));
                    options.add(new CommonListSelect(1, getStringRes(R.string.ai_add_product)));
                    if (UserSession.getInstance().hasPaiFaFlag(32)) {
                        options.add(new CommonListSelect(7, getStringRes(R.string.product_source_third_party)));
                    }
                }
                if (sceneType != 3 && (StoreDataUtils.getProductSettingRead().getShowFlag() & 8L) != 0L) {
                    Collection<CustomerUnionCorpRes> taxRates = AppManager.getInstance().getSyncManager().getTaxRates();
                    if (taxRates != null) {
                        if (fromType == 3) {
                            // For fromType 3 every entry of that collection is marked selected;
                            // this changes the very objects returned by getTaxRates, not fresh
                            // ones.
                            taxRates.stream().forEach(res -> res.setSelected(true));
                        }
                        options.addAll(taxRates);
                    }
                }
                if (!options.isEmpty()) {
                    FilterItem filterItem = FilterItem.FilterItemBuilder
                            .create(5)
                            .title(getStringRes(R.string.product_source))
                            .multiSelect(true)
                            .children(options)
                            .build();
                    filterEntities.add(filterItem);
                }
            }

            // 供应商
            if ((sceneType == 1 || sceneType == 6) && !OperatorConfig.isOfflineMode() && AppManager.getInstance().getSyncManager().isSupplierNameEnabled()) {
                // The supplier item has type(2) and no children; its value is set later by
                // applySupplierFilter through setSupplier, and tapping it reaches
                // onSupplierSearchClicked.
                FilterItem filterItem = FilterItem.FilterItemBuilder
                        .create(26)
                        .title(getStringRes(R.string.supplier))
                        .type(2)
                        .build();
                filterEntities.add(filterItem);
            }

            // 销售状态
            addSalesStatusFilter();

            if (!OperatorConfig.isOfflineMode() && StoreDataUtils.isWholesaleModeEnabled() && DIProvider.getPreferenceHelper().isModule1Enabled()) {
                // 仓库
                List<Warehouse> productContainers = getWarehouseList();
                // position stays 0 unless there are more warehouses than DEFAULT_VISIBLE_LIMIT and
                // one of them is selected, so checkable below can only become true in that case.
                int position = 0;
                // 仓库数量超过默认显示数量时才查找选中项
                if (productContainers.size() > FilterItem.DEFAULT_VISIBLE_LIMIT) {
                    for (int i = 0; i < productContainers.size(); i++) {
                        if (productContainers.get(i).getSelected()) {
                            position = i;
                            break;
                        }
                    }
                }
                FilterItem warehouseFilter = FilterItem.FilterItemBuilder
                        .create(6)
                        .title(getStringRes(R.string.warehouse))
                        .checkable(position > FilterItem.DEFAULT_VISIBLE_LIMIT - 1)
                        .children(productContainers)
                        .build();
                filterEntities.add(warehouseFilter);
            }

            // 库存
            if (!OperatorConfig.isOfflineMode() && DIProvider.getPreferenceHelper().isModule1Enabled()) {
                List<CommonSelect> options = new ArrayList<>();
                options.add(new CommonSelect(
                        getStringRes(R.string.lowest_stock),
                        getStringRes(R.string.highest_stock),
                        getStringRes(R.string.lowest_stock_error_hint),
                        getStringRes(R.string.highest_stock_error_hint)));
                // Unlike the price range, the stock range is built with enabled(true); both use
                // type(1) with one CommonSelect child.
                FilterItem stockExtentFilter = FilterItem.FilterItemBuilder
                        .create(7)
                        .title(getStringRes(R.string.stock_extent))
                        .enabled(true)
                        .type(1)
                        .children(options)
                        .build();
                filterEntities.add(stockExtentFilter);
            }

            // 品牌
            if (ProductUtils.isAttrEnabled("productBrand")) {
                // Brand and manufacturer are added only when the attribute is enabled and the
                // local list is non-empty; applyBrandFilter later refreshes or removes these items
                // when a BrandChangedEvent arrives.
                List brands = StoreDataUtils.getLocalBrands();
                if (!brands.isEmpty()) {
                    FilterItem filterItem = FilterItem.FilterItemBuilder
                            .create(8)
                            .title(getStringRes(R.string.print_prod_brand))
                            .multiSelect(true)
                            .children(brands)
                            .build();
                    filterEntities.add(filterItem);
                }
            }

            // 生产厂家
            if (ProductUtils.isAttrEnabled("productManufacturer")) {
                List manufacturers = StoreDataUtils.getLocalManufacturers();
                if (!manufacturers.isEmpty()) {
                    FilterItem filterItem = FilterItem.FilterItemBuilder
                            .create(9)
                            .title(getStringRes(R.string.manufacturer))
                            .multiSelect(true)
                            .children(manufacturers)
                            .build();
                    filterEntities.add(filterItem);
                }
            }

        }
        return filterEntities;
    }

    /**
     * 销售状态
     */
    private void addSalesStatusFilter() {
        // No-op offline (no online managers) and until filterEntities exists. Replaces an existing
        // item 34 in place or appends one, so repeated calls keep a single item reset to on-sale.
        if (!OperatorConfig.isOfflineMode() && AppManager.getInstance().getSyncManager().isSaleStatusEnabled() && filterEntities != null) {
            List<Selectable> options = new ArrayList<>();
            options.add(new CommonListSelect(1, getStringRes(R.string.product_on_sale)));
            options.add(new CommonListSelect(0, getStringRes(R.string.product_sale_off)));
            options.get(0).setSelected(true);
            FilterItem salesStatusFilter = FilterItem.FilterItemBuilder
                    .create(34)
                    .title(getStringRes(R.string.sales_status))
                    .multiSelect(true)
                    .position(0)
                    .children(options)
                    .build();
            boolean hasStatusFilter = false;
            int i = 0;
            for (; i < filterEntities.size(); i++) {
                FilterItem filterItem = filterEntities.get(i);
                if (filterItem.getIndex() == 34) {
                    hasStatusFilter = true;
                    break;
                }
            }
            if (!hasStatusFilter) {
                filterEntities.add(salesStatusFilter);
            } else {
                filterEntities.set(i, salesStatusFilter);
            }
        }
    }

    /**
     * 获取最后选择的商品分类
     *
     * @return 商品分类
     */
    public Category getLastCategory() {
        return lastCategory;
    }

    /**
     * 获取最后一次选择的 排序
     */
    public ListSelectBean getLastSelectSortKey() {
        // lastSortKey is set as a side effect of getSortList; normally it is already set by
        // initSortPopup during construction.
        if (lastSortKey == null) {
            getSortList();
        }
        return lastSortKey;
    }

    /**
     * 获取最后一次选择的 仓库
     */
    public Warehouse getLastSelectWarehouse() {
        // getWarehouseList sets lastWarehouse only when a warehouse matches the stored id, so the
        // result can still be null. When the cached list already exists, the reload is skipped as
        // well.
        if (lastWarehouse == null) {
            getWarehouseList();
        }
        return lastWarehouse;
    }

    /**
     * 获取 选择排序数据
     *
     * @return 列表
     */
    protected List<SortableItem> getSortList() {
        // 保存数据列表
        if (sortList == null) {
            sortList = new ArrayList<>();
        }
        if (sortList.isEmpty()) {
            // createTime, modifyTime and stock use the five-argument constructor. All three get
            // the sort flag, so setSortKey appends asc/desc text to their titles.
            ListSelectBean createTime = new ListSelectBean(
                    getStringRes(R.string.create_time),
                    null, "createTime", 0, true);
            ListSelectBean modifyTime = new ListSelectBean(
                    getStringRes(R.string.modify_time),
                    null, "modifyTime", 0, false);
            ListSelectBean stock = new ListSelectBean(
                    getStringRes(R.string.reality_stock), null, "productStock", 0, false);

            createTime.setSort(true);
            modifyTime.setSort(true);
            stock.setSort(true);

            // sortType 1 renders as descending in setSortKey, so the fallback default reads as
            // "create time, descending".
            createTime.setSortType(1);
            sortList.add(createTime);
            sortList.add(modifyTime);
            // 离线端不显示按库存排序
            if (!OperatorConfig.isOfflineMode() && DIProvider.getPreferenceHelper().isModule1Enabled() && (StoreDataUtils.getCorporation().isStandardVersion())) {
                sortList.add(stock);
            }
            // Price sorting is added for any scene except 1 and 6. At construction sceneType is
            // still 0, so it is added, and removePriceSortIfHidden drops it later.
            if (sceneType != 1 && sceneType != 6) {
                ListSelectBean price = new ListSelectBean(
                        getStringRes(R.string.goods_price),
                        null, "price", 0, false);
                price.setSort(true);
                sortList.add(price);
            }

            // Entries built with the three-argument constructor get no sort flag, so setSortKey
            // shows just their title, with no asc/desc suffix.
            sortList.add(new ListSelectBean(getStringRes(R.string.product_name_), "productName", false));

            // 离线端不显示分类排序
            if (!OperatorConfig.isOfflineMode()) {
                sortList.add(new ListSelectBean(getStringRes(R.string.classify), "category", false));
            }

            // Each enabled product attribute becomes a sort entry, except volume, weight and
            // supplier name. Only productNo gets the sort flag and the product-number title.
            List<ProductSetting.Attr> attrList = StoreDataUtils.getProductSetting().attrList;
            for (ProductSetting.Attr attr : attrList) {
                if (attr.attrStatus // 属性启用并且不是重量、体积、供应商名称
                        && !attr.attrKey.equals("productVolume")
                        && !attr.attrKey.equals("productWeight")
                        && !attr.attrKey.equals("supplierName")) {
                    ListSelectBean listSelectBean = new ListSelectBean(attr.attrKeyValue, attr.attrKey, false);
                    if (attr.attrKey.equals("productNo")) {
                        listSelectBean.setSort(true);
                        listSelectBean.setTitle(getStringRes(R.string.product_number));
                    }
                    sortList.add(listSelectBean);
                }
            }

            // 设置缺省值
            ListSelectBean defaultSort = createTime;
            // The saved key is matched against the new list by sortKey. The matching list entry
            // becomes lastSortKey and takes over the saved sortType; every other entry is
            // deselected and reset to sortType 0. With no saved key, createTime keeps sortType 1
            // and shows descending.
            lastSortKey = (ListSelectBean) DataManager.getInstance().getObjectWithFlag("local.product.sortKey", ListSelectBean.class, false);
            if (lastSortKey == null) {
                lastSortKey = defaultSort;
            } else {
                boolean hasSorted = false;
                for (SortableItem sortItem : sortList) {
                    ListSelectBean bean = (ListSelectBean) sortItem;
                    if (bean.getSortKey().equals(lastSortKey.getSortKey())) {
                        bean.setSelected(true);
                        bean.setSortType(lastSortKey.getSortType());
                        lastSortKey = bean;
                        hasSorted = true;
                    } else {
                        bean.setSelected(false);
                        bean.setSortType(0);
                    }
                }
                // When a saved key matches nothing (for example "category" saved online and
                // restored offline), the loop has already reset createTime to sortType 0, so the
                // fallback shows as ascending.
                if (!hasSorted) {
                    lastSortKey = (ListSelectBean) sortList.get(0);
                    lastSortKey.setSelected(true);
                }
            }
        }
        return sortList;
    }

    /**
     * 获取当前选择的供应商
     */
    public SupplierName getTempSupplier() {
        return tempSupplier;
    }

    /**
     * 删除排序项中的价格排序
     */
    public void removePriceSortIfHidden() {
        if (sortPopup == null) {
            return;
        }
        // The loop breaks right after remove, so the for-each never advances over the modified
        // list and cannot throw ConcurrentModificationException.
        List<SortableItem> items = sortPopup.getItems();
        for (SortableItem sortItem : items) {
            ListSelectBean item = (ListSelectBean) sortItem;
            if (item.getSortKey().equals("price")) {
                items.remove(item);
                break;
            }
        }
        // If price was the current sort, the first item is selected, set to descending and shown.
        // The listener is not told, and nothing is persisted here.
        if (lastSortKey.getSortKey().equals("price")) {
            lastSortKey = (ListSelectBean) items.get(0);
            lastSortKey.setSelected(true);
            lastSortKey.setSortType(1);
            setSortKey(lastSortKey);
        }
    }

    /**
     * 清除筛选数据
     */
    public void clearFilterEntities() {
        // The list is emptied in place rather than nulled; because an empty list counts as
        // unbuilt, the next getFilterEntityList, showFilterDialog or applySupplierFilter call
        // rebuilds it.
        if (filterEntities != null) {
            filterEntities.clear();
        }
    }

    /**
     * 设置商品分类
     *
     * @param category 商品分类
     */
    public void setCategory(Category category) {
        this.lastCategory = category;
        if (categoryText != null) {
            // A null category means "all categories", so the label falls back to that string.
            categoryText.setText(category != null ? category.categoryName : getStringRes(R.string.all_category));
        }
    }

    /**
     * 设置分类列表
     *
     * @param refresh    是否弹出分类列表
     * @param categories 分类列表
     */
    public void setCategoryList(boolean refresh, List categories) {
        // The passed list is modified in place and so must be mutable. Example: server list [A,
        // B], with combo products and cloud enabled, becomes [All(-4), A, B, Unclassified(-1),
        // Combo(64), Recommended(2)].
        Category addressType0 = new Category();
        addressType0.categoryName = KpApp.getAppResources().getString(R.string.all_category);
        addressType0.categoryId = -4L;
        categories.add(0, addressType0);
        Category addressType = new Category();
        addressType.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
        addressType.categoryId = -1L;
        categories.add(addressType);

        if (needComboProductFilter) {
            // 是否维护过组合商品
            if ((sceneType == 1 || sceneType == 6 || sceneType == 8) && hasComboProducts()) {
                Category addressType1 = new Category();
                addressType1.categoryName = KpApp.getAppResources().getString(R.string.combo_product);
                addressType1.categoryId = 64L;
                categories.add(addressType1);
            }
        }

        if (StoreDataUtils.getCorpRead().isHasCloud()) {
            Category recommend = new Category();
            recommend.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
            recommend.categoryId = 2L;
            categories.add(recommend);
        }
        // The list is cached so that a popup created later by showCategoryDialog can be seeded
        // with it, and it is pushed right away into a popup that already exists.
        cachedCategories = categories;
        if (categoryPopup != null) {
            categoryPopup.setCategories(cachedCategories);
        }
        if (refresh) {
            // showCategoryPopup(false) never starts another load, so a refresh-triggered load
            // shows the popup once and does not loop.
            showCategoryPopup(false);
        }
    }

    private boolean hasComboProducts() {
        // Combo products count as present if product flag bit 0x1000 is set or the corporation's
        // combined-product count is positive.
        return (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x1000L) != 0L
                || StoreDataUtils.getCorpSettingRead().getCombineProductCount() > 0;
    }

    /**
     * 重新生成筛选条件
     *
     * @param category       商品分类
     * @param filterEntities 筛选列表
     */
    public void restoreFilterState(Category category, List filterEntities) {
        // The given list replaces filterEntities by reference; a null or empty list makes the next
        // getFilterEntityList rebuild from settings.
        this.setCategory(category);
        this.filterEntities = filterEntities;
    }

    /**
     * 初始化配置信息
     *
     * @param sceneType              场景
     * @param isEnableSelectCategory 为 true 时隐藏商品分类选择
     * @param canFilterComboProducts 是否需要组合商品筛选
     */
    public void configure(int sceneType, boolean isEnableSelectCategory, boolean canFilterComboProducts) {
        // sceneType only affects filter items built after this call, and the sort list already
        // exists, so the one sort change applied here is the price removal for scenes 1 and 6.
        this.sceneType = sceneType;
        this.needComboProductFilter = canFilterComboProducts;
        // A true isEnableSelectCategory hides the category layout, which matches the javadoc
        // above.
        if (isEnableSelectCategory) {
            this.categoryLayout.setVisibility(GONE);
        }
        if (sceneType == 1 || sceneType == 6) {
            removePriceSortIfHidden();
        }
    }

    /**
     * 监听权限变更
     */
    @Subscribe
    public void onAuthorityUpdate(UserSession.StaffChangedEvent event) {
        // Staff authority changes can change getPriceTypeAuthorityList, so the price-type item's
        // options and selection are recomputed; the item is neither added nor removed here.
        refreshPriceFilter();
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        int id = v.getId();
        if (id == R.id.rl_sort) {
            // 排序
            Context activityContext;
            // Inside a Hilt fragment the view's context is a FragmentContextWrapper, so its base
            // context is unwrapped to reach the Activity that the casts below need.
            if (context instanceof ViewComponentManager.FragmentContextWrapper) {
                activityContext = ((ViewComponentManager.FragmentContextWrapper) context).getBaseContext();
            } else {
                activityContext = context;
            }
            // The drop arrow is selected here and cleared by collapseSortIcon when the popup
            // dismisses.
            sortDropIcon.setSelected(true);
            sortPopup.show((Activity) activityContext, ProductListFilterView.this);
        } else if (id == R.id.rl_filter_more) {
            Context activityContext;
            if (context instanceof ViewComponentManager.FragmentContextWrapper) {
                activityContext = ((ViewComponentManager.FragmentContextWrapper) context).getBaseContext();
            } else {
                activityContext = context;
            }
            // The keyboard is hidden first, and the dialog opens 100 ms later on ThreadManager's
            // scheduler.
            EditTextUtils.hideKeyboard((Activity) activityContext);
            ThreadManager.getInstance().scheduleDelayed(this::showFilterDialogDelayed, 100L);
        } else if (id == R.id.rl_category) {
            // The category dropdown builds its popup on first use and may trigger a category load.
            showCategoryDialog();
        }
    }

    private void showFilterDialogDelayed() {
        showFilterDialog();
    }

    private boolean applyRelaTypeFilter() {
        // This always returns true, and the value only feeds the ignored subscriber. With no
        // filter list built yet it returns early, and item 16 is then never added.
        if (filterEntities == null || filterEntities.isEmpty()) {
            return true;
        }
        // fromIndex counts the items with index 0, 1, 2 or 14 across the whole list, and the
        // cloud-permission item is inserted at that count. Example: [0, 1, 14, 2, 3, ...] gives 4,
        // so item 16 lands directly after item 2.
        int fromIndex = 0;
        boolean hasCloudFilter = false;
        for (Iterator<FilterItem> it = filterEntities.iterator(); it.hasNext(); ) {
            FilterItem filterItem = it.next();
            if (filterItem.getIndex() == 0
                    || filterItem.getIndex() == 1
                    || filterItem.getIndex() == 2
                    || filterItem.getIndex() == 14) {
                fromIndex += 1;
            }
            if (filterItem.getIndex() == 16) {
                // If permission is now off, the stale item is removed and the method returns at
                // once; the iterator's remove avoids a ConcurrentModificationException.
                if (!isCloudPermissionEnabled()) {
                    it.remove();
                    return true;
                }
                // The children are replaced with the latest cached list; beforehand each new entry
                // takes the selected state of the old child with the same cusRelaTypeId, so user
                // choices survive the refresh.
                List<CustomerRelaType> relaTypes = AppManager.getInstance().getSyncManager().getCachedCList();
                relaTypes.stream().forEach(v -> syncRelaTypeSelection(filterItem, v));
                filterItem.setChildren(relaTypes);
                hasCloudFilter = true;
            }
        }
        if (!hasCloudFilter) {
            insertCloudPermissionFilter(filterEntities, fromIndex);
        }
        return true;
    }

    private void insertCloudPermissionFilter(List<FilterItem> items, int position) {
        // With cloud permission disabled nothing is inserted. A position of -1 means append, but
        // applyRelaTypeFilter always passes a count of 0 or more.
        if (!isCloudPermissionEnabled()) {
            return;
        }
        List<CustomerRelaType> list = AppManager.getInstance().getSyncManager().getCachedCList();
        FilterItem filterItem = FilterItem.FilterItemBuilder.create(16)
                .title(getStringRes(R.string.cloud_shop_purchase_permission))
                .multiSelect(true)
                .children(list)
                .build();
        if (position == -1) {
            items.add(filterItem);
        } else {
            items.add(position, filterItem);
        }
    }

    private boolean isCloudPermissionEnabled() {
        // The permission filter needs online mode, a cloud-enabled corporation and cloud-store
        // flag bit 0x80000.
        return !OperatorConfig.isOfflineMode()
                && StoreDataUtils.getCorpRead().isHasCloud()
                && (StoreDataUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) != 0L;
    }

    /**
     * This always returns true for the subscriber. It does nothing before the filter list is
     * built, and it never adds brand or manufacturer items that were missing.
     */
    private boolean applyBrandFilter() {
        if (filterEntities == null || filterEntities.isEmpty()) {
            return true;
        }
        Iterator<FilterItem> it = filterEntities.iterator();
        while (it.hasNext()) {
            FilterItem filterItem = it.next();
            if (filterItem.getIndex() == 8) {
                // A disabled attribute removes its item through the iterator, and continue skips
                // the refresh below.
                if (!ProductUtils.isAttrEnabled("productBrand")) {
                    it.remove();
                    continue;
                }
                // Fresh local brands replace the children after copying the selection from old
                // children whose titles match; manufacturers get the same treatment below.
                List<ProAttrConstEntity> brands = StoreDataUtils.getLocalBrands();
                brands.stream().forEach(entity -> syncEntityTo(filterItem, entity));
                filterItem.setChildren(brands);
            } else if (filterItem.getIndex() == 9) {
                if (!ProductUtils.isAttrEnabled("productManufacturer")) {
                    it.remove();
                    continue;
                }
                List<ProAttrConstEntity> manufacturers = StoreDataUtils.getLocalManufacturers();
                manufacturers.stream().forEach(entity -> syncEntitySelection(filterItem, entity));
                filterItem.setChildren(manufacturers);
            }
        }
        return true;
    }

    /**
     * 重新计算并获取价格分类
     */
    private Object[] getPriceList() {
        List<Selectable> list = new ArrayList<>();
        boolean hasPriceSetted = false;
        int priceIndex;
        long customerTagId;
        // Only enabled price types from the authority list are offered. The current choice comes
        // from the cart first, then from runtime overrides in ValueCache, so a price picked in the
        // dialog wins over the customer default.
        List<ProductSetting.PriceType> priceTypeList = StoreDataUtils.getProductSettingRead().getPriceTypeAuthorityList();

        if (!OperatorConfig.isOfflineMode()) {
            ShoppingCart cart = DIProvider.getStockManager().getOrderManager().getCart();
            priceIndex = (int) cart.customerDefaultPriceIndex;
            customerTagId = cart.customerTagId;
        } else {
            OfflineSaleEntity cart = DIProvider.getOfflineManager().getDataManager().getShoppingCart().offlineSaleEntity;
            priceIndex = cart.customerDefaultPriceIndex;
            customerTagId = cart.customerTagId;
        }

        // applyPriceSelection writes these ValueCache keys, so after a confirmed choice the stored
        // index replaces the cart's default.
        String runtimePriceIndex = ValueCache.getInstance().getCached("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(runtimePriceIndex)) {
            priceIndex = NumberUtils.parseInt(runtimePriceIndex);
        }

        String runtimeTagId = ValueCache.getInstance().getCached("shoppingCartPriceTagId", false);
        // Scenes 6, 7 and 8 use ProductUtils' price index and ignore customer tags, so tag
        // selection never applies there.
        if (sceneType == 6 || sceneType == 7 || sceneType == 8) {
            priceIndex = ProductUtils.getPriceIndex();
            runtimeTagId = null;
            customerTagId = 0L;
        }
        // A non-empty runtime tag id selects a tag. Otherwise, if a runtime index was stored, the
        // tag id is forced to 0, because applyPriceSelection stores an empty tag id when a plain
        // price type was chosen.
        if (!TextUtils.isEmpty(runtimeTagId)) {
            customerTagId = NumberUtils.parseLong(runtimeTagId);
        } else if (!TextUtils.isEmpty(runtimePriceIndex)) {
            customerTagId = 0L;
        }

        // 添加价格分类
        for (int i = 0; i < priceTypeList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypeList.get(i);
            // 筛选状态开启才有效
            if (priceType.priceTypeStatus) {
                // With no tag in effect, the price type whose index equals priceIndex is selected.
                // With a tag in effect every price type is deselected, so the tag alone stays
                // selected.
                if (customerTagId == 0L) {
                    // 筛选价格分类
                    if (!hasPriceSetted && priceType.index == priceIndex) {
                        hasPriceSetted = true;
                    }
                    priceType.setSelected(priceType.index == priceIndex);
                } else {
                    priceType.setSelected(false);
                }
                // 增加选项
                list.add(priceType);
            }
        }

        // 增加价格标签
        if (sceneType == 1 && (StoreDataUtils.getCorpSettingRead().getCustomerFlag() & 8L) != 0L) {
            List<CustomerTag> customerTagList = StoreDataUtils.getCustomerTags();
            if (customerTagList != null && !customerTagList.isEmpty()) {
                if (!hasPriceSetted) {
                    for (CustomerTag tag : customerTagList) {
                        if (customerTagId == tag.tagId) {
                            hasPriceSetted = true;
                            tag.setSelected(true);
                            break;
                        }
                    }
                }
                list.addAll(customerTagList);
            }
        }

        // 必须选中一个价格分类
        int position = 0;
        if (hasPriceSetted) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSelected()) {
                    position = i;
                    break;
                }
            }
        } else {
            list.get(0).setSelected(true);
        }
        return new Object[]{list, position};
    }

    /**
     * 获取仓库列表
     *
     * @return 当前所有启用的仓库
     */
    private List<Warehouse> getWarehouseList() {
        // The warehouse list is cached, and refreshWarehouseFilter clears it to force a reload.
        // The stored id defaults to "0", and the warehouse with that id is marked selected and
        // becomes lastWarehouse.
        if (warehouses == null || warehouses.isEmpty()) {
            warehouses = StoreDataUtils.getWarehouses(true);
            String warehouseParam = DataManager.getInstance().getStringForCurrentUser("local.product.list", false, "0");
            long warehouseId = Long.parseLong(warehouseParam);
            for (Warehouse p : warehouses) {
                if (warehouseId == p.warehouseId) {
                    p.setSelected(true);
                    lastWarehouse = p;
                } else {
                    p.setSelected(false);
                }
            }
        }
        return warehouses;
    }

    private void showCategoryDialog() {
        if (categoryPopup == null) {
            // getPfUpstreamId is passed when the popup is created, so subclasses override it to
            // scope the categories; the category list cached by setCategoryList seeds the new
            // popup.
            categoryPopup = new CategoryPopup(getContext(), getPfUpstreamId());
            categoryPopup.setOnCategoryClickListener(this::onCategorySelected);
            categoryPopup.setOnDismissListener(this::onCategoryDialogDismissed);
            if (cachedCategories != null) {
                categoryPopup.setCategories(cachedCategories);
            }
        }
        showCategoryPopup(true);
    }

    /**
     * 下拉分类
     *
     * @param showDefaultState 是否在显示时重新加载分类数据
     */
    private void showCategoryPopup(boolean showDefaultState) {
        // With an empty popup, only a user-initiated open (showDefaultState true) starts a load
        // whose result opens the popup. Otherwise the popup shows at once, and online it also
        // reloads quietly with refresh false to catch server changes.
        List<Category> ordinaryCategories = categoryPopup.getCategories();
        if (ordinaryCategories == null || ordinaryCategories.isEmpty()) {
            if (showDefaultState) {
                loadCategoryData(true);
            }
        } else {
            sortIcon.setSelected(true);
            categoryPopup.show(KpActivityManager.getInstance().getLatestActivity(), categoryLayout);
            // 刷新下拉列表 避免本地和云端的数据不一致
            if (showDefaultState && !OperatorConfig.isOfflineMode()) {
                loadCategoryData(false);
            }
        }
    }

    /**
     * 分类加载失败时，使用已有数据或空列表显示分类
     */
    private void onCategoryLoadFailed(boolean refresh) {
        // Only loads that were meant to open the popup react. They show existing data, or failing
        // that a list holding just the synthetic All/Unclassified entries, so the user still gets
        // a popup.
        if (refresh) {
            List categories = categoryPopup.getCategories();
            if (categories != null && !categories.isEmpty()) {
                showCategoryPopup(false);
            } else {
                setCategoryList(true, new ArrayList<>());
            }
        }
    }

    /**
     * 选择分类回调
     *
     * @param category 选择的商品分类
     */
    private void onCategorySelected(Category category) {
        // The label, the popup's highlighted row and the listener are all updated from one
        // selection.
        setCategory(category);
        categoryPopup.selectCategory(category);
        categoryPopup.refresh();
        if (itemSelectListener != null) {
            itemSelectListener.onCategoryChanged(category);
        }
    }

    /**
     * 分类窗口关闭回调
     */
    private void onCategoryDialogDismissed() {
        // The category arrow is the ImageView held in sortIcon; it is selected while the category
        // popup shows.
        sortIcon.setSelected(false);
    }

    private void showFilterDialog() {
        // The same lazy build as getFilterEntityList, so the first open creates the items.
        if (filterEntities == null || filterEntities.isEmpty()) {
            filterEntities = getFilterEntityList();
        }
        if (filterDialog == null) {
            // The dialog is bound to the activity that is latest when it is first created, and it
            // is reused from then on.
            filterDialog = new FilterRightDialog(KpActivityManager.getInstance().getLatestActivity(), false, true);
            // 筛选项选择状态更新
            filterDialog.setFilterCallback(this::onFilterItemChanged);
            // 供应商筛选项点击时回调
            filterDialog.setSupplierSearchCallback(this::onSupplierSearchClicked);
            filterDialog.setPriceCompareCallback(new FilterAdapter.PriceCompareListener() {
                @Override
                public void onNoSalesToggle(boolean isSelect) {
                    if (itemSelectListener != null) {
                        itemSelectListener.onFilterStateChanged(isSelect);
                    }
                }

                @Override
                public void onOptionsClick() {
                    if (itemSelectListener != null) {
                        itemSelectListener.onFilterReset();
                    }
                }
            });
            // 筛选项确认/重置回调
            filterDialog.setResultCallback(new FilterRightDialog.FilterResultCallback() {
                @Override
                public void onConfirm(List<FilterItem> items) {
                    // The confirmed items become filterEntities; in scenes 1, 6 and 7 the first
                    // price-type item (index 0) is then applied before the listener sees the
                    // result.
                    filterEntities = items;
                    if (sceneType == 1
                            || sceneType == 6
                            || sceneType == 7) {
                        for (FilterItem items1 : items) {
                            if (items1.getIndex() == 0) {
                                applyPriceSelection(items1);
                                break;
                            }
                        }
                    }
                    if (itemSelectListener != null) {
                        itemSelectListener.onFilterApplied(items);
                    }
                }

                @Override
                public void onClear() {
                    // Clearing drops the pending supplier, tells the listener and then calls the
                    // onFilterReset hook, which subclasses can override.
                    tempSupplier = null;
                    if (itemSelectListener != null) {
                        itemSelectListener.onFilterCleared();
                    }
                    onFilterReset();
                }
            });
            filterDialog.setOnDismissListener(this::onDialogDismissed);
        }
        // The dialog gets the object returned by SerializeUtils.copyObject rather than
        // filterEntities itself, and filterEntities is reassigned only in onConfirm.
        filterDialog.setItems(SerializeUtils.copyObject(filterEntities));
        filterDialog.show();
    }

    /**
     * 应用选择的价格分类
     *
     * @param filterItem 价格分类筛选项
     */
    private void applyPriceSelection(FilterItem filterItem) {
        // Only the first selected child is applied. A PriceType means ratio 1.0 and no tag; a
        // CustomerTag brings its own tag id, price ratio and price index.
        List<Selectable> children = filterItem.getChildren();
        for (Selectable selectable : children) {
            if (!selectable.getSelected()) {
                continue;
            }
            int priceType;
            double tagRatio;
            long tagId;
            if (selectable instanceof ProductSetting.PriceType) {
                priceType = ((ProductSetting.PriceType) selectable).index;
                tagRatio = 1.0;
                tagId = 0L;
            } else {
                CustomerTag tag = (CustomerTag) selectable;
                tagId = tag.tagId;
                tagRatio = tag.priceRatio;
                priceType = tag.priceIndex;
            }
            // Scenes 6 and 7 only record the index with ProductUtils, and every other scene except
            // 1 ignores the choice; continue moves on, but by then no other child is selected.
            if (sceneType != 1) {
                if (sceneType == 6 || sceneType == 7) {
                    ProductUtils.setPriceIndex(priceType);
                }
                continue;
            }
            // 设置参数
            ValueCache.getInstance().put("shoppingCartPriceIndex", "" + priceType, false);
            ValueCache.getInstance().put("shoppingCartPriceTagId", tagId != 0L ? "" + tagId : "", false);
            ValueCache.getInstance().put("shoppingCartPriceTagRatio", "" + tagRatio, false);
            if (!OperatorConfig.isOfflineMode()) {
                ShoppingCart cart = DIProvider.getStockManager().getOrderManager().getCart();
                // 购物车
                cart.customerDefaultPriceIndex = priceType;
                cart.customerTagId = tagId;
                cart.customerTagPriceRatio = tagRatio;
                // 发布价格分类修改通知
                OrderManager.CartSnapshot snapshot = new OrderManager.CartSnapshot(cart);
                // The snapshot is posted with active false. This view also has @Subscribe handlers
                // for CartSnapshot and OfflineCartUpdateEvent that call refreshPriceFilter.
                snapshot.active = false;
                ThreadManager.getInstance().postEvent(snapshot);
            } else {
                // 发布价格分类修改通知
                ThreadManager.getInstance().postEvent(new OfflineManager2.OfflineCartUpdateEvent());
            }
            break;
        }
    }

    private void onSupplierSearchClicked() {
        if (itemSelectListener != null) {
            itemSelectListener.onSupplierSearch();
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        if (itemSelectListener != null) {
            itemSelectListener.onFilterDismissed();
        }
    }

    /**
     * 排序弹窗关闭时更改icon
     */
    private void collapseSortIcon() {
        sortDropIcon.setSelected(false);
    }

    /**
     * 重置供应商选项
     *
     * @param supplier         当前选中供应商
     * @param updateUiOnlyFlag 是否只更新原始筛选数据
     */
    public void applySupplierFilter(SupplierName supplier, boolean updateUiOnlyFlag) {
        // When updateUiOnlyFlag is true, the stored supplier item is changed directly. When it is
        // false, the supplier is kept in tempSupplier and set only on the copyObject result, which
        // goes to an open dialog; filterEntities then changes only if the user confirms.
        if (filterEntities == null || filterEntities.isEmpty()) {
            filterEntities = getFilterEntityList();
        }
        if (updateUiOnlyFlag) {
            for (FilterItem filterItem : filterEntities) {
                if (filterItem.getIndex() == 26) {
                    filterItem.setSupplier(supplier);
                    break;
                }
            }
        } else {
            tempSupplier = supplier;
            List<FilterItem> copyFilterItems = SerializeUtils.copyObject(filterEntities);
            for (FilterItem filterItem : copyFilterItems) {
                if (filterItem.getIndex() == 26) {
                    filterItem.setSupplier(supplier);
                    break;
                }
            }
            // 弹窗显示时 重置供应商筛选项
            if (filterDialog != null && filterDialog.isShowing()) {
                filterDialog.setItems(copyFilterItems);
            }
        }
    }


    /**
     * 重置筛选数据
     *
     * @param index    筛选类型（价格分类、仓库）
     * @param data     更新数据
     * @param position 选中位置
     */
    private void updateFilterItem(int index, List data, int position) {
        // Nothing happens before the filter list is built, or when no item has this index (for
        // example when the price chooser was skipped for having one option).
        if (filterEntities == null) {
            return;
        }
        for (FilterItem filterItem : filterEntities) {
            if (filterItem.getIndex() == index) {
                filterItem.setPosition(position);
                filterItem.setChildren(data);
                break;
            }
        }
    }

    /**
     * 设置来源类型
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * 设置是否显示组合商品
     */
    public void setNeedComboProductFilter(boolean filterShow) {
        this.needComboProductFilter = filterShow;
    }

    /**
     * 设置 监听
     */
    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    /**
     * 设置 默认选择排序项目
     *
     * @param item 选择排序项目
     */
    public void setSortKey(ListSelectBean item) {
        // sortType 1 renders as descending and any other value as ascending; entries without the
        // sort flag show only their title, e.g. a product name sort shows just its title.
        String orderText = item.getSortType() == 1 ? getContext().getString(R.string.desc_order) : getContext().getString(R.string.asc_order);
        String sortText = item.getSort() ? item.getTitle() + orderText : item.getTitle();
        this.sortText.setText(sortText);
    }

    /**
     * 选择筛选回调
     */
    private void onFilterItemChanged(List<FilterItem> items, Selectable item) {

    }

    /**
     * 选择排序 回调
     *
     * @param position 选择的位置
     * @param item     选项内容
     */
    private void onSortSelected(int position, SortableItem item) {
        // The chosen item is kept in memory and reported; nothing here saves it under
        // local.product.sortKey.
        lastSortKey = (ListSelectBean) item;
        if (itemSelectListener != null) {
            itemSelectListener.onSortChanged(lastSortKey);
        }
        setSortKey(this.lastSortKey);
    }

    /**
     * 刷新 价格筛选列表
     */
    public void refreshPriceFilter() {
        // The list and the selected position are recomputed together, so the item's position
        // always matches its children.
        Object[] objs = getPriceList();
        updateFilterItem(0, (List<Selectable>) objs[0], (Integer) objs[1]);
    }

    /**
     * 刷新 仓库筛选列表
     */
    public void refreshWarehouseFilter() {
        // Clearing the cache makes getWarehouseList reload and re-read the stored warehouse id;
        // position -1 is passed instead of a searched index.
        if (warehouses != null) {
            warehouses.clear();
        }
        updateFilterItem(6, getWarehouseList(), -1);
    }

    /**
     * 取消订阅
     */
    private void disposeRequests() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * 客户关系更新后，更新云商城采购权限筛选数据
     */
    @Subscribe
    public void onCustomerRelaTypeListUpdateEvent(BasicDataManager.CItemsChangedEvent event) {
        // Both schedulers are the main thread, so applyRelaTypeFilter changes filterEntities on
        // the same thread as the UI; errors are only logged.
        addDisposable(Observable.fromCallable(this::applyRelaTypeFilter)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductListFilterView::onCustomerRelaTypeLoaded, e -> Logger.logThrowable(e))
        );
    }

    /**
     * 品牌 && 生产厂家 修改后 刷新数据源
     */
    @Subscribe
    public void onProductBrandAndManufacturerUpdateEvent(BasicDataManager.BrandChangedEvent event) {
        // Runs applyBrandFilter on the main thread in the same way, with the Disposable tracked so
        // that onDetach cancels it.
        addDisposable(Observable.fromCallable(this::applyBrandFilter)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductListFilterView::onBrandUpdateLoaded, e -> Logger.logThrowable(e))
        );
    }

    /**
     * The subscribers ignore the Boolean result; the filter helpers do all their work as side
     * effects.
     */
    private static void onCustomerRelaTypeLoaded(Boolean ignored) {
        // do nothing
    }

    private static void onBrandUpdateLoaded(Boolean ignored) {
        // do nothing
    }

    /**
     * Relationship types count as the same entry when their cusRelaTypeId values match.
     */
    private static boolean isSameRelaType(CustomerRelaType type, CustomerRelaType child) {
        return child.cusRelaTypeId == type.cusRelaTypeId;
    }

    private static void copyRelaTypeSelection(CustomerRelaType type, CustomerRelaType child) {
        type.setSelected(child.getSelected());
    }

    /**
     * Copies the selection from the first old child with the same id onto the fresh entry; when no
     * child matches, the entry keeps its own state.
     */
    private static void syncRelaTypeSelection(FilterItem filterItem, CustomerRelaType type) {
        List<Selectable> children = filterItem.getChildren();
        children.stream()
                .filter(f -> isSameRelaType(type, (CustomerRelaType) f))
                .findFirst()
                .ifPresent(f -> copyRelaTypeSelection(type, (CustomerRelaType) f));
    }

    /**
     * Brand entries are matched by title, and the first old child with the same title hands its
     * selected state to the fresh entry.
     */
    private static void syncEntityTo(FilterItem filterItem, ProAttrConstEntity entity) {
        List<Selectable> children = filterItem.getChildren();
        children.stream().filter(c -> hasSameTitleEntity(entity, c))
                .findFirst()
                .ifPresent(c -> copyEntitySelectionTo(entity, c));
    }

    private static void copyEntitySelectionTo(ProAttrConstEntity entity, Selectable c) {
        entity.setSelected(c.getSelected());
    }

    private static boolean hasSameTitleEntity(ProAttrConstEntity entity, Selectable c) {
        return c.getTitle().equals(entity.getTitle());
    }

    /**
     * Manufacturer entries use the same title matching as syncEntityTo, copying the first matching
     * child's selection.
     */
    private static void syncEntitySelection(FilterItem filterItem, ProAttrConstEntity entity) {
        List<Selectable> children = filterItem.getChildren();
        children.stream().filter(c -> hasSameTitle(entity, c))
                .findFirst()
                .ifPresent(c -> copyEntitySelection(entity, c));
    }

    private static void copyEntitySelection(ProAttrConstEntity entity, Selectable c) {
        entity.setSelected(c.getSelected());
    }

    private static boolean hasSameTitle(ProAttrConstEntity entity, Selectable c) {
        return c.getTitle().equals(entity.getTitle());
    }

    /**
     * 离线购物车更新时刷新价格分类筛选
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineManager2.OfflineCartUpdateEvent event) {
        // An offline cart change may change the customer default price or tag, so the price-type
        // selection is recomputed.
        refreshPriceFilter();
    }

    /**
     * 商品设置更新后修改数据源
     */
    @Subscribe
    public void onProductSettingUpdate(BasicDataManager.ProductSettingChangedEvent event) {
        // A change in product settings can enable or disable price types, so the price item's
        // options are rebuilt.
        refreshPriceFilter();
    }

    /**
     * 筛选数据源刷新
     *
     * @param event 更新数据
     */
    @Subscribe
    public void onUpdateFilterViewEvent(BasicDataManager.AttrExpandChangedEvent event) {
        // Attribute changes can add or remove whole filter items, so the list is emptied and
        // rebuilt the next time it is needed.
        clearFilterEntities();
    }

    /**
     * 员工仓库权限变更
     */
    @Subscribe
    public void onStaffWarehouseUpdate(BasicDataManager.StaffListEvent event) {
        // 仓库列表更新后 重置仓库筛选列表
        refreshWarehouseFilter();
    }

    /**
     * 购物车更新时刷新价格分类筛选
     */
    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot event) {
        // An online cart change, including the snapshot that applyPriceSelection posts, recomputes
        // the price-type selection.
        refreshPriceFilter();
    }

    /**
     * The upstream id passed to CategoryPopup is 0 here; subclasses override this to scope the
     * categories.
     */
    protected long getPfUpstreamId() {
        return 0L;
    }

    /**
     * Host callbacks: onCategoryChanged comes from the category popup, onSortChanged from the sort
     * popup, onFilterStateChanged and onFilterReset from the dialog's no-sales toggle and options
     * click, and onFilterApplied and onFilterCleared from confirm and clear. onFilterDismissed
     * fires whenever the dialog closes.
     */
    public interface ItemSelectListener {
        void onCategoryChanged(Category category);

        void onFilterStateChanged(boolean selected);

        void onFilterReset();

        void onFilterDismissed();

        void onFilterCleared();

        void onFilterApplied(List<FilterItem> items);

        // 点击供应商筛选项时回调
        void onSupplierSearch();

        void onSortChanged(ListSelectBean sortKey);
    }
}
