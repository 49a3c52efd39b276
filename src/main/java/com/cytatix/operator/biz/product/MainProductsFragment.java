/*
 * Shows the product catalogue under a two-tab header, with products at index 0 and combos at index
 * 1, and hands one reused ProductPageRequest to the child ProductListFragment. The selected tab
 * sets combineType on that request: 1 for products and 2 for combos. The tab bar is shown only
 * when bit 12 of the product setting flag is set or the corporation has combo products. That check
 * runs again on EventBus setting events, and if the bar is hidden while combos are selected, the
 * list falls back to tab 0. onPreInit must set settingManager before initData builds the tabs, and
 * onStart looks up the child list.
 */
package com.cytatix.operator.biz.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.ThreadManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.FragmentMainProductsBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ProductDownloader;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

public class MainProductsFragment extends FragmentComponentBase {

    /**
     * Supplies the cart through the order manager, and the setting manager that onPreInit takes
     * from it.
     */
    @Inject
    AppManager dataManager;

    private BasicDataManager settingManager;
    private ProductListFragment productListFragment;
    /**
     * True only while tab index 1 is active; it picks combineType and is passed to the product
     * editor.
     */
    private boolean comboSelected;
    /**
     * Created lazily and then reused, so every loadData call receives the same object with its
     * latest field values.
     */
    private ProductPageRequest pageRequest;

    /**
     * Refreshes the cart id and customer on every call, sending customer 0 for a visitor cart, and
     * leaves combineType for the caller to set.
     */
    private ProductPageRequest buildPageRequest() {
        if (pageRequest == null) {
            pageRequest = new ProductPageRequest();
        }
        pageRequest.enableSearch = false;
        ShoppingCart shoppingCart = dataManager.getOrderManager().getCart();
        pageRequest.cartId = shoppingCart.cartId;
        pageRequest.customerId = shoppingCart.isVisitor() ? 0L : shoppingCart.customerId;
        return pageRequest;
    }

    /**
     * The visibility check runs first and needs settingManager, so onPreInit has to run before
     * this method.
     */
    private void initTabs() {
        updateTabLayoutVisibility();

        binding.commonTabLayout.setTextBold(1);
        // The order of entries fixes the positions: position 0 is the product tab and position 1
        // is the combo tab, which is what onTabSelect tests.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabBean(getString(R.string.product)));
        mTabEntities.add(new TabBean(getString(R.string.combo)));

        binding.commonTabLayout.setTabData(mTabEntities);
        binding.commonTabLayout.setCurrentTab(0);
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // For example, tapping position 1 sets comboSelected, the list reloads with
                // combineType 2, and then the add button is re-evaluated.
                comboSelected = position == 1;
                ProductPageRequest pageRequest = buildPageRequest();
                pageRequest.combineType = comboSelected ? 2 : 1;
                productListFragment.loadData(pageRequest);
                checkTabVisible();
            }
        });
    }

    /**
     * Tests bit 12 of the product setting flag. The add button is hidden only when combos are
     * selected, that bit is clear and the combo count is above 0; otherwise authority check 4
     * decides. The method returns true when the bit is set or at least one combo exists.
     */
    private boolean checkTabVisible() {
        boolean hasProduct = (settingManager.getProductSettingCopy().productFlag & (1L << 12)) != 0;

        if (comboSelected && !hasProduct && settingManager.getCorporationSetting().combineProductCount > 0) {
            binding.ivAdd.setVisibility(View.GONE);
        } else {
            AuthorityChecker.setVisibilityByAuthority(4, 1L, binding.ivAdd);
        }

        return hasProduct || settingManager.getCorporationSetting().combineProductCount > 0;
    }

    private void onAddClick(Object view) {
        // Opens the editor with -1L, an empty string and true, and passes comboSelected so the
        // editor knows whether the combo tab was active.
        AddProductActivity.launchProductEditor(requireActivity(), -1L, "", true, comboSelected);
    }

    private void onSearchClick(Object view) {
        // A null number opens search without a prefilled number.
        openSearch(null);
    }

    private void onBackClick(View view) {
        ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    /**
     * When the tab bar is hidden while combos are selected, this resets to tab 0 and reloads with
     * combineType 1, so the list does not stay filtered to combos with no tab left to switch back.
     */
    private void updateTabLayoutVisibility() {
        if (checkTabVisible()) {
            binding.commonTabLayout.setVisibility(View.VISIBLE);
        } else {
            //如果没组合产品则隐藏tab page
            binding.commonTabLayout.setVisibility(View.GONE);
            if (comboSelected) {
                comboSelected = false;
                binding.commonTabLayout.setCurrentTab(0);
                ProductPageRequest pageRequest = buildPageRequest();
                pageRequest.combineType = 1;
                productListFragment.loadData(pageRequest);
            }
        }
    }

    /**
     * A key that KeyCodeUtils maps to a non-empty string opens search prefilled with it; other
     * keys fall through to default handling.
     */
    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        String key = KeyCodeUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(key)) {
            openSearch(key);
            return true;
        }
        return super.handleKeyUp(keyCode, event);
    }

    /**
     * Reads the module type from the child list, so it needs productListFragment to have been
     * found in onStart. The "number" extra is added only when it is non-empty.
     */
    private void openSearch(String number) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("module", productListFragment.getModuleType());
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("number", number);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT, productListFragment.getModuleType());
    }

    @Override
    protected FragmentMainProductsBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentMainProductsBinding.inflate(getLayoutInflater());
    }

    /**
     * Only scrolls the list to the top; no new data is requested.
     */
    public void refreshProductList() {
        if (productListFragment != null) {
            productListFragment.scrollToTop();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Product or corporation setting changes can flip the tab rule, so both events re-run the
     * visibility check.
     */
    @Subscribe
    public void onProductSettingUpdate(BasicDataManager.ProductSettingChangedEvent event) {
        updateTabLayoutVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        ensureProductList();
    }

    /**
     * Runs the lookup once, on the first onStart. It finds the child by its layout id and loads it
     * with the combineType of the current tab, leaving the child's combo filter off.
     */
    private void ensureProductList() {
        if (productListFragment == null) {
            productListFragment = (ProductListFragment) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
            ProductPageRequest pageRequest = buildPageRequest();
            pageRequest.combineType = comboSelected ? 2 : 1;
            productListFragment.loadData(pageRequest);
            productListFragment.setComboFilter(false);
        }
    }

    @Subscribe
    public void onUpdateCorporationSetting(BasicDataManager.CorporationSettingEvent event) {
        updateTabLayoutVisibility();
    }

    @Override
    protected void onPreInit() {
        // initTabs depends on this assignment, so it must happen before initData.
        settingManager = dataManager.getSyncManager();
        ProductDownloader.INSTANCE.restoreCache();
    }

    @Override
    protected void onPostInit() {
        // throttleFirst drops any further taps within one second of an accepted tap, so one double
        // tap opens one editor or one search.
        addSubscription(RxView.clicks(binding.ivAdd).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onAddClick));
        addSubscription(RxView.clicks(binding.ivSearch).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSearchClick));
    }

    @Override
    protected void initData() {
        // For language id 5 only, the tab layout gets the fixed dp_160 width.
        if (LocaleUtils.resolveLanguageId() == 5) {
            binding.commonTabLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_160);
        }
        initTabs();
        binding.actionBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
        AuthorityChecker.setVisibilityByAuthority(4, 1L, binding.ivAdd);
        binding.actionBar.setTitle(getString(R.string.product));
        // Registration comes after the tabs are built; the matching unregister calls are in
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }
}
