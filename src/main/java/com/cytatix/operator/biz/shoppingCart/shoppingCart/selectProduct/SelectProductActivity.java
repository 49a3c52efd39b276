/*
 * Product-picker screen that pairs a category filter list with an online or offline product list
 * fragment. The filter list holds real categories plus synthetic rows whose ids are negative or
 * small fixed values. Clicking a level-1 row splices its level-2 children in beneath it. Clicking
 * a level-2 row that has children shows its level-3 children as both pager tabs and a grid. Every
 * choice ends in setSelectedCategory, which pushes the category to the fragment. Typed keys and
 * the search box open SearchActivity.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.CategoryView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivitySelectProductBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import app.base.ResultCallback;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SelectProductActivity extends HiltInjectActivity implements View.OnClickListener {

    /**
     * Filled by SelectProductMembersInjector through the Hilt component before any of this
     * screen's code reads it.
     */
    @Inject
    AppManager dataManager;
    @Inject
    UserSession permissionManager;

    /**
     * Read from the "module" intent extra, with -1 when absent; the value 10 enables the scan icon
     * and the left-click handler, and sets search code 10.
     */
    private int module;

    /**
     * Read by ThreeLevelCategoryAdapter to colour the matching level-3 item blue.
     */
    private Category selectedCategory;
    /**
     * The level-3 list behind the pager tabs and the grid; a tab position, a page index and a grid
     * position all index this same list.
     */
    private List categories;
    private boolean comboMode;
    private boolean offlineMode;


    private CategoryFilterAdapter filterAdapter;
    private ThreeLevelCategoryAdapter threeLevelAdapter;

    private ArrayList tabFragments;
    private List tabTitles;

    private Fragment currentFragment;
    /**
     * This is the same object as currentFragment, viewed as a CategoryView; setSelectedCategory
     * uses it, so it must be set before any category is selected.
     */
    private CategoryView productPage;

    @Override
    protected void beforeInit() {
        super.beforeInit();
    }

    @Override
    public void afterInit() {
        setClickListeners(this, binding.etSearch, binding.ivDrop, binding.bg);

        // Only module 10 gets the left-button handler and the scan handler on the right icon.
        if (module == 10) {
            binding.simpleActionbar.setLeftOnClickListener(this::onLeftClick);
            binding.simpleActionbar.getRightImageView().setOnClickListener(this::openScan);
        }
        binding.simpleActionbar.setRightOnClickListener(this::onRightClick);

        filterAdapter.setOnItemClickListener(this::onFilterItemClick);
        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs are built from categories in the same order, so the tab position maps
                // directly to its category.
                setSelectedCategory((Category) categories.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        threeLevelAdapter.setOnItemClickListener(this::onThreeLevelItemClick);
    }

    @Override
    protected ActivitySelectProductBinding createBinding() {
        return ActivitySelectProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Extras are read before anything else, because the title, the icon, the search code and
        // the filter rows all depend on them.
        comboMode = getIntent().getBooleanExtra("combo", false);
        offlineMode = getIntent().getBooleanExtra("offline", false);
        module = getIntent().getIntExtra("module", -1);
        if (comboMode) {
            binding.simpleActionbar.setTitle(R.string.select_child_product);
        }
        if (module == 10) {
            binding.simpleActionbar.setRightIcon(R.mipmap.scan);
        }
        // TYPE_NULL stops the soft keyboard from opening; the search box acts only as a button
        // that opens SearchActivity.
        binding.etSearch.setInputType(InputType.TYPE_NULL);
        binding.etSearch.requestFocus();

        // The level-3 categories are laid out in a three-column grid.
        binding.rvThreeLevelCategory.addItemDecoration(new SpaceItemDecoration(10, 3));
        binding.rvThreeLevelCategory.setLayoutManager(new GridLayoutManager(this, 3));
        threeLevelAdapter = new ThreeLevelCategoryAdapter();
        binding.rvThreeLevelCategory.setAdapter(threeLevelAdapter);

        binding.rvCategoryFilter.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCategoryFilter.setHasFixedSize(true);
        filterAdapter = new CategoryFilterAdapter();
        binding.rvCategoryFilter.setAdapter(filterAdapter);

        // afterInit attaches listeners to filterAdapter and threeLevelAdapter, so it must run
        // after both are created above.
        afterInit();

        // loadFilterCategories(null) fills the list at once with synthetic rows only;
        // loadTopCategories rebuilds it when the real categories arrive asynchronously.
        loadTopCategories();
        loadFilterCategories(null);

        // On large screens the filter list is given a fixed width of dp_100.
        if (ScreenUtils2.isLargeScreen(hostActivity)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rvCategoryFilter
                    .getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.dp_100);
            binding.rvCategoryFilter.setLayoutParams(params);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (comboMode) {
            // In combo mode the price index is reset to the default price type each time the
            // screen starts.
            ProductUtils.setPriceIndex(ProductUtils.getDefaultPriceTypeIndex());
        }

        // onStart runs again after returning from another screen; this guard creates and shows the
        // list fragment only once.
        if (currentFragment == null) {
            if (!offlineMode) {
                currentFragment = new SearchProductListFragment();
                ((SearchProductListFragment) currentFragment).setListener(this::selectDefaultCategory);
            } else {
                currentFragment = new OfflineProductListFragment();
                ((OfflineProductListFragment) currentFragment).setSelectMode(true);
            }
            productPage = (CategoryView) this.currentFragment;
            // The fragment is marked as refreshing before it is shown, while the first category
            // selection is still pending.
            productPage.setRefreshing(true);
            KpActivityManager.showFragment(getSupportFragmentManager(), currentFragment, R.id.fragment_container);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // bg is the dim overlay behind the category panel; tapping it closes the panel.
        if (i != R.id.bg) {
            if (i == R.id.et_search) {
                openSearch(null, module);
            } else if (i == R.id.iv_drop) {
                setCategoryPanelVisibility(View.VISIBLE);
            }
        } else {
            setCategoryPanelVisibility(View.GONE);
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key that KeyCodeUtils maps to a non-empty string opens search with that text passed
        // as "number"; back keys are checked only after this.
        String key = KeyCodeUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(key)) {
            openSearch(key, module);
            return true;
        }

        if (KeyCodeUtils.isBackKey(keyCode)) {
            onBackPressed();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void openSearch(String key, int module) {
        Intent i = new Intent(this, SearchActivity.class);
        i.putExtra("show_add_qty_view", true);
        i.putExtra("module", module);
        if (!TextUtils.isEmpty(key)) {
            i.putExtra("number", key);
        }

        //进入搜索界面的位置
        int code = 1;
        if (comboMode) {
            code = 7;
        }
        if (module == 10) {
            code = 10;
        }
        SearchActivity.start(i, this, !offlineMode ? SearchActivity.Type.SEARCH_PRODUCT :
                SearchActivity.Type.OFFLINE_PRODUCT, code);
    }

    private boolean hasComboProduct() {
        final BasicDataManager m = dataManager.getSyncManager();
        // This is true when bit 0x1000 of the product flag is set, or when the corp setting's
        // combine product count is above zero.
        return (m.getProductSettingRead().getProductFlag() & 0x1000L) != 0
                || m.getCorpSettingRead().getCombineProductCount() > 0;
    }

    class ThreeLevelCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        ThreeLevelCategoryAdapter() {
            super(R.layout.adapter_three_level_category, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Category item) {
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            tvCategoryName.setText(item.categoryName);
            tvCategoryName.setTextColor(ContextCompat.getColor(tvCategoryName.getContext(),
                    selectedCategory != null && item.categoryId == selectedCategory.categoryId ?
                            R.color.kpBlue : R.color.black));
        }
    }

    private void onLeftClick(Object v) {
        // RESULT_OK is set before leaving, so the caller sees the pick as finished.
        setResult(RESULT_OK);
        onBackPressed();
    }

    private void openScan(View v) {
        ScanHelper.startScan(this, 10);
    }

    private void onRightClick(Object v) {
        // In module 10 the right button leaves without setting a result.
        if (module == 10) {
            onBackPressed();
        } else {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    private void onFilterItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        Category item = filterAdapter.getItem(position);
        if (item == null) {
            return;
        }

        // Top rows are levels 0 and 1. Clicking the row that is already chosen does nothing.
        if (item.categoryLevel == 0 || item.categoryLevel == 1) {
            if (item.categoryId == filterAdapter.category1Id) {
                return;
            }
            int index = 0;
            // remove sub category level 2
            for (Iterator<Category> it = filterAdapter.getData().iterator(); it.hasNext(); ) {
                Category category = it.next();
                if (category.categoryLevel == 2) {
                    it.remove();
                    index = 1;
                }
            }
            if (index != 0) {
                // Removing rows shifts indexes. For example, with [Bought, All, A, All(-5), A1,
                // A2, B], clicking B at 6 removes three rows, so B is now at 3.
                position = filterAdapter.getData().indexOf(item);
            }

            setCategoryPanelVisibility(View.GONE);
            binding.rlThreeLevelCategory.setVisibility(View.GONE);
            filterAdapter.setCategory1Id(item.categoryId);
            // -6 means no level-2 row is chosen; CategoryFilterAdapter uses this to mark the top
            // row itself as selected.
            filterAdapter.setCategory2Id(-6);
            if (item.childrenCount > 0) {
                // position + 1 makes the loaded children appear directly below the clicked row.
                loadChildCategories(item, position + 1);
            }
            // The top row is selected at once, even while its children are still loading.
            setSelectedCategory(item);
        } else {
            if (item.categoryId == filterAdapter.getCategory2Id()) {
                return;
            }
            setCategoryPanelVisibility(View.GONE);
            binding.rlThreeLevelCategory.setVisibility(View.GONE);
            filterAdapter.setCategory2Id(item.categoryId);
            // A level-2 row that has children loads level 3 into the tabs; the product filter
            // changes only when that load succeeds or fails.
            if (item.childrenCount > 0) {
                loadChildCategories(item, position);
            } else {
                if (item.categoryId == -5) {
                    // The synthetic "All" row (-5) stands for its parent. A copy gets parentId as
                    // its id, so the product list filters by the parent, while the row in the
                    // adapter keeps -5 for highlighting.
                    item = (Category) SerializeUtils.copyObject(item);
                    item.categoryId = item.parentId;
                }
                setSelectedCategory(item);
            }
        }
        // Rows are redrawn so the bold text, colours and markers follow the new category1Id and
        // category2Id.
        filterAdapter.notifyDataSetChanged();
    }

    private void onThreeLevelItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        Category item = threeLevelAdapter.getItem(position);
        if (item != null) {
            setCategoryPanelVisibility(View.GONE);
            // Grid positions match pager pages because both are built from categories.
            binding.viewPager.setCurrentItem(position);
            setSelectedCategory(item);
        }
    }

    /**
     * 重置选择栏目
     */
    private void selectDefaultCategory() {
        // For a non-combo pick with a cart that is not a visitor's, the synthetic "Bought"
        // category (-7) is chosen; this matches the row loadFilterCategories puts first in that
        // case. Otherwise null clears the filter.
        if (!comboMode && dataManager.getOrderManager().getCart() != null && !dataManager
                .getOrderManager().getCart().isVisitor()) {
            Category category = new Category();
            category.categoryName = KpApp.getAppResources().getString(R.string.bought);
            category.categoryId = -7;
            setSelectedCategory(category);
        } else {
            setSelectedCategory(null);
        }
    }

    private void loadChildCategories(final Category category, final int position) {
        if (!offlineMode) {
            DIProvider.getStockManager().getProductManager().getCategoryProductCount(category, new ResultCallback<List<Category>>() {
                @Override
                public void onResult(List<Category> list) {
                    showChildCategories(list, category, position);
                }

                @Override
                public void onError(Throwable e) {
                    // If the children of a level-2 row fail to load, that row is still applied as
                    // the filter, since the click did not select it.
                    if (category.categoryLevel == 2) {
                        setSelectedCategory(category);
                    }
                }
            });
        } else {
            DIProvider.getOfflineManager().getTaskManager().observeChildCategories(category,
                    new ResultCallback<List<Category>>() {
                        @Override
                        public void onResult(List<Category> list) {
                            // showChildCategories inserts into the list it receives, so it is
                            // given copyObject's result rather than the observed list.
                            List<Category> copyList = (List<Category>) SerializeUtils.copyObject(list);
                            showChildCategories(copyList, category, position);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    private void showChildCategories(List<Category> list, Category currentCategory, int position) {
        // An empty child list changes nothing, so a row without children stays unexpanded.
        if (list.size() > 0) {
            // Level-1 children become rows spliced into the filter list. For example, clicking a
            // row at index 2 (position 3) with children [X, Y] inserts [All(-5), X, Y] at 3 to 5,
            // with the new All row preselected.
            if (currentCategory.categoryLevel == 1) {
                Category allCategory = new Category();
                allCategory.categoryLevel = 2;
                allCategory.parentId = currentCategory.categoryId;
                allCategory.categoryId = -5;
                allCategory.categoryName = KpApp.getAppResources().getString(R.string.all);
                list.add(0, allCategory);
                filterAdapter.setCategory2Id(-5);
                filterAdapter.getData().addAll(position, list);
                filterAdapter.notifyDataSetChanged();
            } else {
                binding.rlThreeLevelCategory.setVisibility(View.VISIBLE);
                tabTitles = new ArrayList<>();
                tabFragments = new ArrayList<>();

                // Replacing categories here keeps the tab listener, the grid and the pages in step
                // with the new list.
                this.categories = list;
                for (int i = 0; i < list.size(); i++) {
                    tabTitles.add(list.get(i).getTitle());
                    tabFragments.add(SimpleFragment.newInstance(list.get(i).getTitle()));
                }

                ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
                // The pager is reset to page 0 and every other page is kept alive: with four tabs
                // the offscreen limit is 3.
                binding.viewPager.setCurrentItem(0);
                binding.viewPager.setAdapter(adapter);
                binding.viewPager.setOffscreenPageLimit(tabFragments.size() - 1);
                binding.slidingTabLayout.setViewPager(binding.viewPager);
                binding.slidingTabLayout.setCurrentTab(0);
                binding.slidingTabLayout.notifyDataSetChanged();

                threeLevelAdapter.setNewData(categories);

                //默认选择第一个
                setSelectedCategory((Category) categories.get(0));
            }
        }
    }

    private void loadTopCategories() {
        if (!offlineMode) {
            addSubscription(DIProvider.getStockManager().getProductManager().initProductFilterDefault(new ResultCallback<ProductSearchCategoryList>() {
                @Override
                public void onResult(ProductSearchCategoryList productSearchCategoryList) {
                    // The categories are wrapped in a new ArrayList because loadFilterCategories
                    // adds rows to the list it receives; a null result yields only the synthetic
                    // rows.
                    loadFilterCategories(productSearchCategoryList != null ? new ArrayList<>(productSearchCategoryList.categoryList) : null);
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        } else {
            DIProvider.getOfflineManager().getTaskManager().observeChildCategories(null, new ResultCallback<List<Category>>() {
                @Override
                public void onResult(List<Category> list) {
                    List<Category> copyList = (List<Category>) SerializeUtils.copyObject(list);
                    loadFilterCategories(copyList);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }


    private void setSelectedCategory(Category category) {
        selectedCategory = category;
        // The "All" row (-4) clears the product filter by passing null; the grid is not refreshed
        // on this path.
        if (category != null && category.categoryId == -4) {
            productPage.setCategory(null);
        } else {
            productPage.setCategory(category);
            if (threeLevelAdapter != null) {
                threeLevelAdapter.notifyDataSetChanged();
            }
        }
    }

    class CategoryFilterAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
        /**
         * -4 starts the "All" row as the chosen top row; -6 means no level-2 row is chosen.
         */
        private long category1Id = -4;
        private long category2Id = -6;

        CategoryFilterAdapter() {
            super(R.layout.adapter_category_filter_item1, null);
        }

        private void setTitleBold(boolean isBold, TextView... tvCategoryNames) {
            for (TextView tvCategoryName : tvCategoryNames) {
                tvCategoryName.getPaint().setFakeBoldText(isBold);// 加粗
            }
        }

        public long getCategory1Id() {
            return category1Id;
        }

        public long getCategory2Id() {
            return category2Id;
        }

        public void setCategory1Id(long category1Id) {
            this.category1Id = category1Id;
        }

        public void setCategory2Id(long category2Id) {
            this.category2Id = category2Id;
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            TextView tvSelected = helper.getView(R.id.tv_selected);
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            LinearLayout llCategoryFilter = helper.getView(R.id.ll_category_filter);
            tvCategoryName.setText(item.categoryName);
            // A row is bold when its id matches either the chosen top id or the chosen level-2 id.
            setTitleBold(category1Id == item.categoryId || category2Id == item.categoryId, tvCategoryName);

            int bgColor = -1;
            int textColor = -1;
            if (item.categoryLevel == 0 || item.categoryLevel == 1) {
                // A top row is blue only when it is chosen and no level-2 row is chosen, so a
                // chosen parent turns black while a child is active. Its background is white when
                // chosen and grey otherwise.
                textColor = category1Id == item.categoryId && category2Id == -6 ? R.color.kpBlue : R.color.black;
                bgColor = category1Id == item.categoryId ? R.color.white : R.color
                        .color_EBEBEB;
            } else if (item.categoryLevel == 2) {
                textColor = category2Id == item.categoryId ? R.color.kpBlue : R.color.color_7F7F7F;
                bgColor = R.color.white; // under its chosen top-level row, which is white
            }
            llCategoryFilter.setBackgroundResource(bgColor);
            // Because && binds tighter than ||, the marker shows for the chosen top row when no
            // child is chosen, or for the chosen level-2 row.
            tvSelected.setVisibility(category1Id == item.categoryId && category2Id == -6 || category2Id ==
                    item.categoryId ? View.VISIBLE : View.INVISIBLE);
            tvCategoryName.setTextColor(ContextCompat.getColor(tvCategoryName.getContext(), textColor));
        }
    }

    /**
     * The rows are built in a fixed order. For an online, non-combo pick with a non-visitor cart
     * and cloud enabled, the list is Bought(-7), All(-4), the real categories, Unclassified(-1),
     * Combo(64) if hasComboProduct, then 1, 0, 2, then -3, -2, and -14, -13 when flag 16 is
     * present.
     */
    private void loadFilterCategories(List<Category> result) {
        if (result == null) {
            result = new ArrayList<>();
        }

        Category all = new Category();
        all.categoryName = KpApp.getAppResources().getString(R.string.all);
        all.categoryId = -4;
        result.add(0, all);

        if (!comboMode && !offlineMode && dataManager.getOrderManager().getCart() != null && !dataManager
                .getOrderManager().getCart().isVisitor()) {
            Category boughtId = new Category();
            boughtId.categoryName = KpApp.getAppResources().getString(R.string.bought);
            boughtId.categoryId = -7;
            // Bought is inserted at 0 after All, so it ends up first and becomes the chosen top
            // row, matching selectDefaultCategory.
            result.add(0, boughtId);
            filterAdapter.setCategory1Id(boughtId.categoryId);
        }

        //未归档
        Category unclassified = new Category();
        unclassified.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
        unclassified.categoryId = -1;
        result.add(unclassified);

        // In offline mode the list stops at All, the categories and Unclassified.
        if (!offlineMode) {
            if (!comboMode && hasComboProduct()) {
                // 组合商品
                Category comboProduct = new Category();
                comboProduct.categoryName = KpApp.getAppResources()
                        .getString(R.string.combo_product);
                comboProduct.categoryId = 64;
                result.add(comboProduct);
            }

            if (StoreDataUtils.getCorpRead().isHasCloud()) {
                //线上商店
                Category onlineStoreProductQty = new Category();
                onlineStoreProductQty.categoryName = KpApp.getAppResources().getString(R
                        .string.store_online);
                onlineStoreProductQty.categoryId = 1;

                //线下商店
                Category offlineStoreProductQty = new Category();
                offlineStoreProductQty.categoryName = KpApp.getAppResources().getString(R.string
                        .store_offline);
                offlineStoreProductQty.categoryId = 0;
                result.add(onlineStoreProductQty);
                result.add(offlineStoreProductQty);

                //拼发货
                Category pinFaGoodsQty = new Category();
                pinFaGoodsQty.categoryName = KpApp.getAppResources().getString(R.string
                        .recommend_product);
                pinFaGoodsQty.categoryId = 2;
                result.add(pinFaGoodsQty);
            }

            //库存多
            Category stockMoreQty = new Category();
            stockMoreQty.categoryName = KpApp.getAppResources().getString(R.string.stock_more);
            stockMoreQty.categoryId = -3;
            result.add(stockMoreQty);

            //库存少
            Category stockLessQty = new Category();
            stockLessQty.categoryName = KpApp.getAppResources().getString(R.string.stock_less);
            stockLessQty.categoryId = -2;
            result.add(stockLessQty);

            if (permissionManager.hasPaiFaFlag(16)) {
                //国内发货
                Category domesticShippingQty = new Category();
                domesticShippingQty.categoryName = KpApp.getAppResources().getString(R.string
                        .domestic_shipping);
                domesticShippingQty.categoryId = -14;
                result.add(domesticShippingQty);

                //海外发货
                Category overseasShippingQty = new Category();
                overseasShippingQty.categoryName = KpApp.getAppResources().getString(R.string
                        .overseas_shipping);
                overseasShippingQty.categoryId = -13;
                result.add(overseasShippingQty);
            }
        }

        // The whole row list is replaced, so a second call, as when top categories arrive,
        // discards any level-2 rows spliced in earlier.
        filterAdapter.setNewData(result);
    }

    private void setCategoryPanelVisibility(int viewStatus) {
        // The overlay and the level-3 grid always show and hide together; rlThreeLevelCategory is
        // shown and hidden separately.
        binding.bg.setVisibility(viewStatus);
        binding.rvThreeLevelCategory.setVisibility(viewStatus);
    }
}
