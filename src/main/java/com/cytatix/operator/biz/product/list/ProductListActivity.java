/*
 * Hosts a product list whose query depends on the intent's from_type. Type 1 filters by a customer
 * id, 2 by a source corp id, 3 by the corp ids from productManager.getTaxRates(), 4 by a supply
 * flag, and 5 by a serialized supplier. Types 1, 2 and 5 show only a titled back bar. Every other
 * type, including 0, shows product and combo tabs. readIntentExtras fills the type and id fields,
 * and init builds the header. onStart attaches one ProductListFragment and loads it with
 * buildPageRequest's result. That cached request object is refilled on each build; tab changes,
 * setting events and new intents reuse it and reload the fragment.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityProductListBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import org.greenrobot.eventbus.Subscribe;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ProductListActivity extends HiltProductListActivity implements ProductListView {

    @Inject
    ProductListPresenterImpl productListPresenter;
    @Inject
    BasicDataManager productManager;

    private ActivityProductListBinding productListBinding;
    private int fromType;
    private long customerId;
    private long supCorpId;
    private boolean combineMode = false;
    private ProductListFragment productListFragment;
    private ProductPageRequest pageRequest;

    /**
     * Passes id 0, which is stored only when fromType is 1 or 2.
     */
    public static void start(Context context, int fromType) {
        start(context, fromType, 0L);
    }

    public static void start(Context context, int fromType, long id) {
        Intent intent = new Intent(context, ProductListActivity.class);
        // Type 1 stores the id as customer_id and type 2 as sup_corp_id. For any other type the id
        // is dropped, and readIntentExtras reads 0 for both.
        switch (fromType) {
            case 1:
                intent.putExtra("customer_id", id);
                break;
            case 2:
                intent.putExtra("sup_corp_id", id);
                break;
        }
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    @Override
    protected ActivityProductListBinding inflateContentBinding() {
        productListBinding = ActivityProductListBinding.inflate(getLayoutInflater());
        return productListBinding;
    }

    @Override
    protected ProductListPresenterImpl createPresenter() {
        return productListPresenter;
    }

    @Override
    public void initViews() {
        // Language id 5 gets a fixed 160dp tab layout width before the tabs are built.
        if (LocaleUtils.resolveLanguageId() == 5) {
            productListBinding.commonTabLayout.getLayoutParams().width =
                getResources().getDimensionPixelSize(R.dimen.dp_160);
        }
        init();
    }

    @Override
    protected void initData() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap opens only one screen.
        addSubscription(RxView.clicks(productListBinding.ivAdd)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe((v) -> openAddProduct(v)));
        addSubscription(RxView.clicks(productListBinding.ivSearch)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe((v) -> onSearchClicked(v)));
        addSubscription(RxView.clicks(productListBinding.lyCopyProductTips)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe((v) -> openCopyProduct(v)));
    }

    @Override
    protected void initEvents() {
        readIntentExtras(getIntent());
        // The upgrade check is subscribed only when the intent marks this activity as the main
        // one.
        if (getIntent().getBooleanExtra("is_main_activity", false)) {
            addSubscription(DownloadFileUtil2.subscribeUpgradeCheck());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Copies only from_type into the held intent, so later getIntent() reads of the type match
        // the new fields.
        getIntent().putExtra("from_type", intent.getIntExtra("from_type", 0));
        readIntentExtras(intent);
        // Clearing the cached request makes buildPageRequest start from a fresh object, so filters
        // from the previous type do not carry over.
        pageRequest = null;
        init();
        // An existing fragment is removed and rebuilt with the new request. If none exists yet,
        // onStart attaches it later.
        if (null != productListFragment) {
            KpActivityManager.removeFragment(getSupportFragmentManager(), productListFragment, true);
            productListFragment = null;

            ensureFragment();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets the price index to the default type every time the screen becomes visible.
        ProductUtils.setPriceIndex(ProductUtils.getDefaultPriceTypeIndex());
        // Creates and loads the fragment only on the first start. Later starts keep the current
        // list as it is.
        ensureFragment();

        // Only the unfiltered list (type 0) asks the presenter for stock; setHasStock ignores the
        // answer.
        if (fromType == 0) {
            ((ProductListPresenter) presenter).checkHasStock();
        }
    }

    /**
     * Any product or corporation setting change re-evaluates whether the combo tab may be shown.
     */
    @Subscribe
    public void onProductSettingUpdate(BasicDataManager.ProductSettingChangedEvent event) {
        updateTabLayout();
    }

    @Subscribe
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent event) {
        updateTabLayout();
    }

    private void readIntentExtras(Intent intent) {
        fromType = intent.getIntExtra("from_type", 0);
        customerId = intent.getLongExtra("customer_id", 0L);
        supCorpId = intent.getLongExtra("sup_corp_id", 0L);
    }

    /**
     * commitNow attaches the fragment synchronously, so refreshList can call loadData on it
     * straight away.
     */
    private void ensureFragment() {
        if (null == productListFragment) {
            productListFragment = new ProductListFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.product_list_fragment, productListFragment);
            ft.commitNow();

            refreshList();
        }
    }

    /**
     * Tab 0 is products and tab 1 is combos. Selecting a tab sets combineMode and reloads the list
     * with combineType 2 for combos or 1 for products, then updates the add button.
     */
    private void initTabs() {
        updateTabLayout();
        productListBinding.commonTabLayout.setTextBold(1);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabBean(getString(R.string.product)));
        tabs.add(new TabBean(getString(R.string.combo)));
        productListBinding.commonTabLayout.setTabData(tabs);

        productListBinding.commonTabLayout.setCurrentTab(0);
        combineMode = false;
        productListBinding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                combineMode = position == 1;
                // This local shadows the field, but buildPageRequest returns the cached field
                // object, so the same request is changed and sent.
                ProductPageRequest pageRequest = buildPageRequest();
                pageRequest.combineType = combineMode ? 2 : 1;
                productListFragment.loadData(pageRequest);
                updateAddButtonVisibility();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Returns whether combos are available: bit 0x1000 of productFlag is set, or
     * combineProductCount is positive. On the combo tab without that bit, a positive count hides
     * the add button entirely; every other case hands visibility to AuthorityChecker with
     * authority 1. Example: bit clear, count 3, combo tab showing hides the button and returns
     * true.
     */
    private boolean updateAddButtonVisibility() {
        boolean hasProductAuthority =
            (productManager.getProductSettingCopy().productFlag & 0x1000L) != 0;
        if (combineMode && !hasProductAuthority) {
            if (productManager.getCorporationSetting().combineProductCount > 0) {
                productListBinding.ivAdd.setVisibility(View.GONE);
            } else {
                AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE,
                    1L,
                    productListBinding.ivAdd);
            }
        } else {
            AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE,
                1L,
                productListBinding.ivAdd);
        }

        return hasProductAuthority || productManager.getCorporationSetting().combineProductCount > 0;
    }

    /**
     * The stock result is not used by this screen.
     */
    @Override
    public void setHasStock(boolean hasStock) {

    }

    /**
     * Builds the search intent for module 6 and adds the typed key only when it is non-empty. The
     * customer or supplier id is passed according to fromType, and the serialized supplier bytes
     * are forwarded when present. Needs productListFragment to be attached, because getModuleType
     * is read from it.
     */
    public void openSearch(String initKey) {
        Intent intent = new Intent(ProductListActivity.this, SearchActivity.class);
        intent.putExtra("module", 6);
        if (!TextUtils.isEmpty(initKey)) intent.putExtra("number", initKey);
        if (fromType == 1) {
            intent.putExtra("customer_id", customerId);
        } else if (fromType == 2) {
            intent.putExtra("sup_corp_id", supCorpId);
        }
        if (getIntent().getByteArrayExtra("supplier_lite") != null) {
            intent.putExtra("supplier_lite", getIntent().getByteArrayExtra("supplier_lite"));
        }
        SearchActivity.start(intent,
            ProductListActivity.this, SearchActivity.Type.SEARCH_PRODUCT,
            productListFragment.getModuleType());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key that KeyCodeUtils maps to a non-empty string opens search with that string as
        // the initial key. Other keys go to the default handling.
        if (!TextUtils.isEmpty(KeyCodeUtils.keyCodeToString(keyCode))) {
            openSearch(KeyCodeUtils.keyCodeToString(keyCode));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void init() {
        // Types 1, 2 and 5 get a plain titled back bar with no add or copy entry. All other types
        // build the tabs and show the add button only with product authority 1.
        if (fromType == 1
            || fromType == 2
            || fromType == 5) {
            productListBinding.actionBar.setTitle(getString(R.string.product));
            productListBinding.actionBar.setLeftIcon(R.mipmap.back);
            productListBinding.ivAdd.setVisibility(View.GONE);
            productListBinding.lyCopyProductTips.setVisibility(View.GONE);
        } else {
            initTabs();
            productListBinding.ivAdd.setVisibility(AuthorityChecker.hasProductAuthority(1L)
                ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reuses one request object and resets enableSearch on every build. For types 1 to 3 the id
     * list is cleared and refilled, not replaced, so only the current ids remain; for example,
     * type 2 with supCorpId 42 gives uniSourceCorpIds [42]. Types 4 and 5 set only their own
     * field, and type 0 adds no filter.
     */
    private ProductPageRequest buildPageRequest() {
        if (pageRequest == null) {
            pageRequest = new ProductPageRequest();
        }
        pageRequest.enableSearch = false;
        switch (fromType) {
            case 1:
                if (null != pageRequest.uniCorpIds) {
                    pageRequest.uniCorpIds.clear();
                } else {
                    pageRequest.uniCorpIds = new ArrayList<>();
                }
                pageRequest.uniCorpIds.add(customerId);
                break;

            case 2:
                if (null != pageRequest.uniSourceCorpIds) {
                    pageRequest.uniSourceCorpIds.clear();
                } else {
                    pageRequest.uniSourceCorpIds = new ArrayList<>();
                }
                pageRequest.uniSourceCorpIds.add(supCorpId);
                break;

            case 3:
                Collection<CustomerUnionCorpRes> taxRates = productManager.getTaxRates();
                if (pageRequest.uniSourceCorpIds != null) {
                    pageRequest.uniSourceCorpIds.clear();
                } else {
                    pageRequest.uniSourceCorpIds = new ArrayList<>();
                }
                // addSourceCorpId writes through the pageRequest field, which is the same object
                // whose list was just prepared.
                taxRates.stream().forEach(it -> addSourceCorpId(it));
                break;
            case 4:
                pageRequest.uniSupply = 2;
                break;
            case 5:
                // If deserialization yields null, searchSupplierIds is left as it was.
                byte[] bytes = getIntent().getByteArrayExtra("supplier_lite");
                SupplierName supplier = (SupplierName) SerializeUtils.deserialize(bytes);
                if (supplier != null) {
                    List<Long> searchSupplierIds = new ArrayList<>();
                    searchSupplierIds.add(supplier.supplierId);

                    pageRequest.searchSupplierIds = searchSupplierIds;
                }
                break;
        }
        return pageRequest;
    }

    private void addSourceCorpId(CustomerUnionCorpRes it) {
        pageRequest.uniSourceCorpIds.add(it.corpId);
    }

    private void openAddProduct(Object view) {
        // Passes combineMode, so the editor learns which tab was active when add was tapped.
        AddProductActivity.launchProductEditor(activity, -1L, "", true, combineMode);
    }

    private void onSearchClicked(Object view) {
        openSearch("");
    }

    private void openCopyProduct(Object view) {
        Intent intent = new Intent(this, CopyProductEntranceActivity.class);
        startActivity(intent);
    }

    /**
     * Turns the fragment's combo filter off, then loads with a combineType that follows the
     * current tab.
     */
    private void refreshList() {
        ProductPageRequest pageRequest = buildPageRequest();
        pageRequest.combineType = combineMode ? 2 : 1;
        productListFragment.setComboFilter(false);
        productListFragment.loadData(pageRequest);
    }

    private void updateTabLayout() {
        // Only the type 0 list reacts. When combos are not available the tabs are hidden. If the
        // combo tab was active, the screen falls back to products and reloads with combineType 1.
        if (fromType == 0) {
            if (updateAddButtonVisibility()) {
                productListBinding.commonTabLayout.setVisibility(View.VISIBLE);
            } else {
                productListBinding.commonTabLayout.setVisibility(View.GONE);
                if (combineMode) {
                    combineMode = false;
                    productListBinding.commonTabLayout.setCurrentTab(0);
                    ProductPageRequest pageRequest = buildPageRequest();
                    pageRequest.combineType = 1;
                    productListFragment.loadData(pageRequest);
                }
            }
        }
    }
}
