/*
 * Runs a screen for copying products from an upper corp into the current corp. One
 * FastCpBatchCpProductRequest collects every choice made on the screen: the tab type, the upper
 * corp, the search text, the category and which products are selected. It is handed to the list
 * fragment whenever products reload. The fragment reports loaded pages and selection changes back
 * through callbacks, which keep totalCount and the selection fields in step. Going forward chains
 * two screens, the category chooser (request code 0) and then price settings (request code 1).
 * Their results either advance the chain, step back, reset the request or finish this screen.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.core.OperatorConfig;
import app.wechat.api.WeChatApi;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.databinding.ActivityCopyProductBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TabLayout;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;
import com.cytatix.operator.widget.popwindow.CategoryPopup;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductActivity extends CopyProductActivityBase<ActivityCopyProductBinding, CopyProductFilterView>
        implements CopyProductListView,
        CopyProductListFragment.CopyProductListCallback, CategoryFilterView.OnCategoryFilterViewCallback {
    @Inject
    CopyProductCategoryPresenter copyProductPresenter;
    private CategoryPopup categoryPopup;
    private SimpleListPopupWindow upperCorpPopup;
    private CopyProductListFragment listFragment;
    /**
     * Shared state for the whole screen. Filters, selection and copy targets are all written here,
     * and the object is serialized whole to the price screen, so fields set earlier travel with
     * it.
     */
    private FastCpBatchCpProductRequest request = new FastCpBatchCpProductRequest();
    private String[] tabTitles;
    /**
     * The top-level categories from the last category fetch. onUpperCorpSelected uses them to
     * reset the category to the first entry.
     */
    private List<Category> categories;
    /**
     * Categories picked in the chooser. They are sent back to the chooser when it reopens, so
     * earlier picks show again.
     */
    private List<Category> chosenCategories = new ArrayList<>();
    /**
     * Server-side count of products matching the current filters, taken from the last loaded page.
     * All-selected counts and exclude-based counts are measured against it.
     */
    private int totalCount;
    /**
     * Left at 0 until selectCategory runs. updateBottomBarState and the copy request both test it
     * against 0.
     */
    private long categoryId;

    @Override
    protected CopyProductFilterView createPresenter() {
        return copyProductPresenter;
    }

    @Override
    public int getFilterLevel() {
        return 1;
    }

    @Override
    protected ActivityCopyProductBinding createBinding() {
        return ActivityCopyProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Each tab starts with a count of "0"; onProductsLoaded replaces these titles with real
        // counts.
        tabTitles = new String[]{
                String.format(getString(R.string.copy_product_cate_1), "0"),
                String.format(getString(R.string.copy_product_cate_2), "0"),
                String.format(getString(R.string.copy_product_cate_3), "0")
        };
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // The tab index becomes request.cpType, so tab 1 is the type that showProductSetting
        // checks for.
        binding.tabLayout.setItemClickListener((item, index) -> onTabChanged(item, index));
        binding.ivSearch.setOnClickListener(view -> showSearch(view));
        binding.topBar.getLeftRelativeLayout().setOnClickListener(view -> onBackOrHideSearch(view));
        binding.cetSearch.setDelayTextChangedListener(new SearchTextWatcher(this));
        binding.tvNext.setOnClickListener(view -> onNextClicked(view));
        binding.topBar.getRightRelativeLayout().setOnClickListener(view -> openSettings(view));
        binding.cbUpperCorpFilter.setOnClickListener(view -> toggleUpperCorpFilter(view));
        binding.cbCategoryFilter.setOnClickListener(view -> toggleCategoryFilter(view));
        binding.ivSelect.setOnClickListener(view -> toggleSelectAll(view));
    }

    @Override
    protected void initData() {
        binding.tabLayout.setTabTitles(tabTitles);
        // The fragment is declared in the layout and looked up by id. Callbacks must be set here,
        // before any load, or selection and page results would not reach this activity.
        listFragment = (CopyProductListFragment) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
        listFragment.setCallback(this);
        // categoryId is still 0 here, so passing true takes the hidden branch: tabs and the bottom
        // bar stay gone and the category filter is greyed until a loaded page reports otherwise.
        updateBottomBarState(true);
        presenter.setEditable(false);
    }

    @Override
    public void onLoadMore() {
        presenter.showEmpty();
    }

    /**
     * Static so the watcher holds only the explicit owner reference. It reloads products whenever
     * the search box text really changes.
     */
    private static class SearchTextWatcher extends SimpleTextWatcher {
        private final CopyProductActivity owner;

        SearchTextWatcher(CopyProductActivity activity) {
            this.owner = activity;
        }

        /**
         * A reload happens only when the text differs from the stored search. For example, with
         * "ab" stored, typing "ab" again does nothing, and with nothing stored, an empty box does
         * nothing. Clearing "ab" to "" stores "" and reloads.
         */
        private void updateSearchText(CharSequence s, CopyProductActivity activity) {
            if ((owner.request.searchText != null && !owner.request.searchText.equals(s.toString()))
                    || (owner.request.searchText == null && !TextUtils.isEmpty(s.toString()))) {
                owner.request.searchText = s.toString();
                // false is passed as the edit flag, unlike the filter reloads, which all pass
                // true.
                activity.reloadProducts(false);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ConditionalRunner.runIfNotNull(this.owner, (runner) -> updateSearchText(s,
                    runner));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the category chooser started by openChooseCategory, and 2008 is the only
        // result from it that goes on to pricing.
        if (requestCode == 0) {
            if (resultCode == 2008) {
                if (data != null) {
                    chosenCategories.clear();
                    // The picks come back serialized under the same key used to send them. The old
                    // list is cleared only when data is present, so a result without data keeps
                    // the earlier picks.
                    List<Category> list = (List<Category>) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category"));
                    if (list != null && list.size() > 0) {
                        chosenCategories.addAll(list);
                    }
                }
                this.request.lowCorpId = UserSession.getInstance().getSessionExt().getCorpId();

                // category acts as a flag: 0 when no category filter is set, and 1 with a
                // single-element categoryIds list. For example, categoryId 42 gives category 1 and
                // categoryIds [42].
                if (this.categoryId <= 0) {
                    request.category = 0L;
                } else {
                    request.category = 1L;
                    List<Long> categoryIds = new ArrayList<>();
                    categoryIds.add(this.categoryId);
                    request.categoryIds = categoryIds;
                }
                this.request.categoryList = chosenCategories;

                // The fully built request moves on to the price screen, whose result comes back
                // under code 1.
                openPriceSettings();
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                // Result 1 starts a fresh request but keeps the tab, corp and search filters, so
                // the list shows the same view with nothing selected and no chosen categories.
                FastCpBatchCpProductRequest old = request;
                request = new FastCpBatchCpProductRequest();
                request.cpType = old.cpType;
                request.upperCorpId = old.upperCorpId;
                request.searchText = old.searchText;
                chosenCategories.clear();
                updateSelectedCount(0);
                reloadAllProducts();
            } else if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == RESULT_CANCELED && data != null) {
                // On cancel, the price screen returns its copy of the request, which replaces ours
                // so its edits survive. The chooser then reopens with a reverse slide, stepping
                // back one screen.
                request = (FastCpBatchCpProductRequest) SerializeUtils.deserialize(data.getByteArrayExtra("copy_product_price_data"));
                openChooseCategory();
                overridePendingTransition(R.anim.activity_close_out_right, R.anim.activity_close_in_left);
            }
        }
    }

    private void onTabChanged(TabLayout.TabItem item, int index) {
        this.request.cpType = index;
        reloadAllProducts();
    }

    private void showSearch(View view) {
        binding.llSearch.setVisibility(View.VISIBLE);
        EditTextUtils.showKeyboard(binding.cetSearch);
    }

    private void onBackOrHideSearch(View view) {
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
            // Clearing the text fires the search watcher, so a non-empty stored search is reset to
            // "" and the list reloads before the bar hides.
            binding.cetSearch.setText("");
            EditTextUtils.hideKeyboardFor(binding.cetSearch);
            binding.llSearch.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void onNextClicked(View view) {
        this.presenter.hideLoading();
    }

    private void openSettings(View view) {
        Intent intent = new Intent(this, CopyProductSettingActivity.class);
        // The launcher delivers the settings result to this lambda instead of onActivityResult.
        // Only RESULT_OK triggers a reload.
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (int resultCode, Intent data) -> {
            if (resultCode == RESULT_OK) {
                reloadAllProducts();
            }
        });
    }

    private void toggleUpperCorpFilter(View view) {
        // The corp popup exists only after showMoreProducts has received a corp list. Until then a
        // click only calls presenter.setEditable(true).
        if (upperCorpPopup == null) {
            this.presenter.setEditable(true);
        } else {
            binding.ivUpperCorpFilter.setImageResource(R.mipmap.up_small_black);
            upperCorpPopup.show(this, binding.cbUpperCorpFilter);
        }
    }

    private void toggleCategoryFilter(View view) {
        // With no popup yet, categories are requested with needShow true. The answer reaches
        // showProductList, which builds the popup and opens it.
        if (categoryPopup == null) {
            presenter.showProductsByCategory(request.upperCorpId, true, null, false);
        } else {
            binding.ivCategoryFilter.setImageResource(R.mipmap.up_small_black);
            categoryPopup.show(this, binding.cbCategoryFilter);
        }
    }

    private void toggleSelectAll(View view) {
        // Drawable level 1 means every product is selected, level 0 means none.
        boolean region = binding.ivSelect.getDrawable().getLevel() != 1;
        binding.ivSelect.getDrawable().setLevel(region ? 1 : 0);
        // region 1 means everything matching the filters is selected, minus excludeIds. region 0
        // means only includeIds are selected.
        request.region = region ? 1 : 0;
        listFragment.setAllSelected(region);
        // Both lists are emptied, since a select-all or select-none replaces any earlier per-item
        // choices.
        request.includeIds = new ArrayList<>();
        request.excludeIds = new ArrayList<>();
        List<CopyProduct> products = listFragment.getProducts();
        int count = 0;
        // The count comes from the loaded rows. When selecting, any selected row means all
        // totalCount products count. When clearing, any unselected row means 0. For example, with
        // totalCount 120 and 20 rows loaded, selecting all gives 120.
        if (products != null && products.size() > 0) {
            for (CopyProduct p : products) {
                if (request.region == 1 && p.getSelected()) {
                    count = totalCount;
                } else if (request.region == 0 && !p.getSelected()) {
                    count = 0;
                    break;
                }
            }
        }
        updateSelectedCount(count);
    }

    private void resetCategoryArrow() {
        binding.ivCategoryFilter.setImageResource(R.mipmap.drop_small_black);
    }

    private void onUpperCorpSelected(int index, UpperCorpEntity e) {
        binding.tvUpperCorp.setText(e.corpName);
        request.upperCorpId = e.corpId;
        // Changing corp clears the old category mark and falls back to the first category. The
        // popup is dropped so the next filter tap fetches categories for the new corp.
        if (categories != null && categories.size() > 0) {
            for (Category c : categories) {
                if (c.categoryId == categoryId) {
                    c.setSelected(false);
                    break;
                }
            }
            selectCategory(categories.get(0));
            categoryPopup = null;
        }
        reloadAllProducts();
        // true is passed with categoryId now set by selectCategory, so the bars are shown unless
        // that first category's id is 0.
        updateBottomBarState(true);
    }

    private void resetUpperCorpArrow() {
        binding.ivUpperCorpFilter.setImageResource(R.mipmap.drop_small_black);
    }

    private void reloadAllProducts() {
        reloadProducts(true);
    }

    private void reloadProducts(boolean edit) {
        // Any earlier selection is dropped before loading, so ids from the previous filter never
        // reach the next request.
        updateSelectedCount(0);
        binding.tvProductNumber.setText("0");
        binding.ivSelect.getDrawable().setLevel(0);
        request.region = 0;
        request.includeIds = null;
        request.excludeIds = null;
        // The fragment loads with the whole request, so it sees every filter and the reset
        // selection state.
        listFragment.loadProductsFor(request, categoryId, edit);
    }

    private void onCategoryClicked(Category category) {
        // Only leaf categories are applied. Clicks on categories with children do nothing here,
        // and the popup itself handles expanding them.
        if (category.childrenCount == 0) {
            this.categoryPopup.selectCategory(category);
            categoryPopup.close();
            selectCategory(category);
            reloadAllProducts();
        }
    }

    private void selectCategory(Category category) {
        String name = "";
        if (category != null) {
            category.setSelected(true);
            name = category.categoryName;
        }
        this.categoryId = category.categoryId;
        binding.tvCategoryFilter.setText(name);
    }

    private void updateSelectedCount(int total) {
        // Reaching the full count forces select-all mode, and reaching zero forces none. Both drop
        // the id lists, since region alone describes those states. For example, with totalCount 8,
        // selecting the eighth item one by one switches to region 1.
        if (totalCount == total) {
            request.region = 1;
            binding.ivSelect.getDrawable().setLevel(1);
            request.excludeIds = null;
            request.includeIds = null;
        } else if (total == 0) {
            request.region = 0;
            binding.ivSelect.getDrawable().setLevel(0);
            request.excludeIds = null;
            request.includeIds = null;
        }
        binding.tvProductNumber.setText("" + total);
        // Next is enabled only for 1 to 500 selected products. Above 500 it stays disabled and a
        // toast names the limit.
        binding.tvNext.setEnabled(total > 0 && total <= 500);
        this.request.total = total;
        if (total > 500) {
            ToastUtils.showShort(String.format(getString(R.string.copy_product_max_total), 500));
        }
    }

    @Override
    public void onProductSelectionChanged(CopyProduct product) {
        // Both lists are rebuilt from the loaded rows on every change, so they always match the
        // current checkboxes.
        List<Long> includeIds = new ArrayList<>();
        List<Long> excludeIds = new ArrayList<>();
        List<CopyProduct> products = listFragment.getProducts();
        if (products != null && products.size() > 0) {
            for (CopyProduct p : products) {
                if (p.getSelected()) {
                    includeIds.add(p.productId);
                }
                if (!p.getSelected()) {
                    excludeIds.add(p.productId);
                }
            }
        }
        int totalCount = 0;
        // The previous exclude list is kept only to detect the step back to all-selected, and both
        // request lists are cleared before a branch refills one.
        List<Long> originalExcludeIds = request.excludeIds;
        request.includeIds = null;
        request.excludeIds = null;
        // Back to all-selected: every loaded row is checked and the only earlier exclusion was the
        // product just toggled. For example, totalCount 50 with product 7 excluded, then 7
        // rechecked, gives 50.
        if (includeIds.size() == products.size() && originalExcludeIds != null && originalExcludeIds.size() == 1
                && originalExcludeIds.get(0).equals(product.productId)) {
            binding.ivSelect.getDrawable().setLevel(1);
            request.region = 1;
            totalCount = this.totalCount;
        } else {
            // All rows unchecked, with everything already loaded, means nothing is selected.
            if (excludeIds.size() == products.size() && excludeIds.size() == this.totalCount) {
                binding.ivSelect.getDrawable().setLevel(0);
                request.region = 0;
            } else {
                binding.ivSelect.getDrawable().setLevel(0);
                // Otherwise the count follows the current mode. In none mode, 4 checked rows give
                // includeIds of size 4 and a count of 4. In all mode with totalCount 50, 3
                // unchecked rows give excludeIds of size 3 and a count of 47.
                if (request.region == 0) {
                    request.includeIds = includeIds;
                    totalCount = includeIds.size();
                } else {
                    request.excludeIds = excludeIds;
                    totalCount = this.totalCount - excludeIds.size();
                }
            }

        }
        updateSelectedCount(totalCount);
    }


    @Override
    public void showProductList(List<Category> data, boolean needShow, Category c, boolean isLoadMore) {
        // A null parent means the top-level list. A non-null parent means that category's
        // children, which go into the existing popup, and which onChildrenRequested asks for.
        if (c == null) {
            if (data == null || data.size() == 0) {
                return;
            }

            categories = data;
            // A new popup is built from scratch, so the previous selection marks are restored from
            // categoryId below.
            categoryPopup = new CategoryPopup(this, 0L);
            categoryPopup.setCategories(data);
            categoryPopup.setFilterCallback(this);
            categoryPopup.setOnDismissListener(() -> resetCategoryArrow());
            categoryPopup.setOnCategoryClickListener(category -> onCategoryClicked(category));

            // The stored category is marked and its name shown in the filter bar. With -1, the
            // first category is marked without changing the label.
            if (this.categoryId != -1) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    Category category = data.get(i);
                    if (category.categoryId == this.categoryId) {
                        category.setSelected(true);
                        binding.tvCategoryFilter.setText(category.categoryName);
                        break;
                    }
                }
            } else if (data.size() > 0) {
                data.get(0).setSelected(true);
            }
            if (needShow) {
                binding.ivCategoryFilter.setImageResource(R.mipmap.up_small_black);
                categoryPopup.show(this, binding.cbCategoryFilter);
            }
        } else {
            if (categoryPopup != null) {
                categoryPopup.showChildren(data, c, isLoadMore);
            }
        }
    }


    @Override
    public void showMoreProducts(List<UpperCorpEntity> data, boolean needShow) {
        if (data == null || data.size() == 0) {
            return;
        }
        // A new corp popup replaces any earlier one each time a corp list arrives.
        upperCorpPopup = new SimpleListPopupWindow(this, data);
        upperCorpPopup.setOnDismissListener(() -> resetUpperCorpArrow());
        upperCorpPopup.setOnItemSelectListener((index, e) -> onUpperCorpSelected(index, (UpperCorpEntity) e));
        // An upperCorpId of 0 (the request's start) means none chosen yet, so the first corp
        // becomes the default.
        if (request.upperCorpId <= 0 && data.size() > 0) {
            UpperCorpEntity entity = data.get(0);
            request.upperCorpId = entity.corpId;
            entity.setSelected(true);
        }
        // Whichever corp matches the request, chosen earlier or defaulted just above, is marked
        // and shown in the bar.
        for (UpperCorpEntity entity : data) {
            if (entity.corpId == request.upperCorpId) {
                entity.setSelected(true);
                binding.tvUpperCorp.setText(entity.corpName);
                break;
            }
        }
        if (needShow) {
            binding.ivUpperCorpFilter.setImageResource(R.mipmap.up_small_black);
            upperCorpPopup.show(this, binding.cbUpperCorpFilter);
        } else {
            // When the list was fetched without opening the popup, products reload at once for the
            // chosen or defaulted corp.
            reloadAllProducts();
        }
    }


    @Override
    public void onProductsLoaded(ApiRespExtPageList page) {
        if (page != null && page.extend != null) {
            // Stored for the selection math in toggleSelectAll, onProductSelectionChanged and
            // updateSelectedCount. It changes only when a page arrives with an extend block.
            totalCount = page.total;
            if (((CopyProductExt) page.extend).fastStats != null) {
                tabTitles = new String[]{
                        String.format(getString(R.string.copy_product_cate_1),
                                "" + ((CopyProductExt) page.extend).fastStats.notCp),
                        String.format(getString(R.string.copy_product_cate_2),
                                "" + ((CopyProductExt) page.extend).fastStats.alreadyCpNotModify),
                        String.format(getString(R.string.copy_product_cate_3),
                                "" + ((CopyProductExt) page.extend).fastStats.alreadyCpAndModify)
                };
                binding.tabLayout.updateTabTitles(tabTitles);
            }
            // The server's sync status controls which of the two bar states is shown.
            updateBottomBarState(((CopyProductExt) page.extend).syncProductStatus);
        }
    }

    @Override
    public void onChildrenRequested(Category category, boolean isLoadMore) {
        presenter.showProductsByCategory(request.upperCorpId, false, category, isLoadMore);
    }

    @Override
    public void openProductDetail(CopyProduct product, int index, double ratio) {
        Intent intent = new Intent(this, CopyProductDetailActivity.class);
        intent.putExtra("upper_corp_id", request.upperCorpId);
        intent.putExtra("product_id", product.productId);
        intent.putExtra("price_index", index);
        intent.putExtra("price_ratio", ratio);
        startActivity(intent);
    }

    public void updateBottomBarState(boolean syncProductStatus) {
        // Bars and the category filter are shown when sync is off or a category is set. They are
        // hidden and greyed only when sync is on and categoryId is 0. For example, sync true with
        // categoryId 0 hides them, and sync true with categoryId 5 shows them.
        if (!syncProductStatus || this.categoryId != 0) {
            binding.lyTabLayout.setVisibility(View.VISIBLE);
            binding.tvCategoryFilter.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.ivCategoryFilter.setImageResource(R.mipmap.drop_small_black);
            binding.cbCategoryFilter.setEnabled(true);
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            binding.lyTabLayout.setVisibility(View.GONE);
            binding.tvCategoryFilter.setTextColor(ContextCompat.getColor(this, R.color.color_A3A3A3));
            binding.ivCategoryFilter.setImageResource(R.mipmap.drop_small_gray);
            binding.cbCategoryFilter.setEnabled(false);
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    private void openChooseCategory() {
        Intent intent = new Intent(this, ChooseCategoryActivity.class);
        intent.putExtra("entrance_type", 1);
        intent.putExtra("changeCategory", false);
        // The picks travel serialized, and the result comes back under request code 0, which
        // onActivityResult turns into the price step.
        intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
        startActivityForResult(intent, 0);
    }

    private void openPriceSettings() {
        Intent intent = new Intent(this, CopyProductPriceSettingActivity.class);
        // The whole request, with filters, selection and categories, goes serialized to the price
        // screen under the key its cancel result is read from.
        intent.putExtra("copy_product_price_data", SerializeUtils.serialize(request));
        startActivityForResult(intent, 1);
    }

    @Override
    public void showProductSetting(CpProductSettingEntity entity) {
        // Only cpType 1, the middle tab, can show a warning first. Every other type goes straight
        // to the category chooser.
        if (request.cpType != 1) {
            openChooseCategory();
            return;
        }

        String message = null;
        // spec and unit both 1 give tip1, spec only gives tip2 and unit only gives tip3. When
        // neither is 1 there is no warning and the chooser opens directly.
        if (entity.productSpec == 1 && entity.productUnit == 1) {
            message = getString(R.string.copy_product_attr_tip1);
        } else if (entity.productSpec == 1 && entity.productUnit != 1) {
            message = getString(R.string.copy_product_attr_tip2);
        } else if (entity.productSpec != 1 && entity.productUnit == 1) {
            message = getString(R.string.copy_product_attr_tip3);
        } else {
            openChooseCategory();
            return;
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .setRightText(getString(R.string.copy_product_next)).create(this);
        // The right button continues to the category chooser, the same step taken when no warning
        // is needed.
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                openChooseCategory();
            }
        });
        dialog.show();
    }

    @Override
    public void showSyncShare(String message) {
        Staff staffCopy = DIProvider.getProductManager().getStaffWorkable();
        // Title and description are fixed before loading starts, so both avatar callbacks share
        // the same text.
        String title = String.format(hostActivity.getString(R.string.copy_prod_sync_title), staffCopy.staffName);
        String desc = hostActivity.getString(R.string.copy_prod_sync_desc);
        showLoadingDialog("");
        // An 80 by 80 bitmap built from the staff name is the placeholder while the avatar loads.
        Drawable drawable = new BitmapDrawable(OperatorConfig.getInstance().getContext().getResources(),
                BitmapUtils.createTextBitmap(80, 80, 32.0F, staffCopy.staffName, getResources().getColor(R.color.color_D4D4D4), getResources().getColor(R.color.white)));
        // The avatar loads asynchronously. Success passes the loaded drawable and failure passes
        // the drawable given to onLoadFailed, and both end in shareProductInfo, which closes the
        // loading dialog.
        Glide.with(this).load(staffCopy.staffAvatar)
                .placeholder(drawable)
                .into(new SimpleTarget() {
                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        shareProductInfo(drawable, title, desc, message);
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        shareProductInfo((Drawable) resource, title, desc, message);
                    }
                });
    }

    private void shareProductInfo(Drawable drawable, String title, String desc, String message) {
        dismissDialog();
        // The share call needs a bitmap, so whichever drawable arrived is converted first.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        WeChatApi.getInstance().shareWebpage(title, desc, bitmap, message, 2001);
    }

}
