/*
 * Shows one product for a stock order in two pager pages. Page 0 is the order form fragment, which
 * also serves as the ProductView callback, and page 1 is the product detail fragment. launch packs
 * a product id, a serialized ProductExtend without its product, and flags into the intent;
 * initEvents reads them back, and initViews builds the pager and asks the presenter to load the
 * product. Loaded data, save results and cancellation come back through public methods such as
 * onProductExtendLoaded, onSaveFinished and onCancelled. onBackPressed stores which page was open,
 * and onProductExtendLoaded reads that value to pick the starting page when force is not 0.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.model.ProductView;

import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.databinding.ActivityStockOrderplacingBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class StockOrderPlacingActivity extends StockOrderPlacingHiltActivity implements View.OnClickListener {
    /**
     * Read from the "product_id" extra, -1 when missing; onProductStockUpdate reloads by this id.
     */
    private long productId;
    /**
     * From the "force" extra, 0 when missing. A value of 0 makes onProductExtendLoaded always stay
     * on the order page.
     */
    private int force;
    /**
     * Deserialized from the intent, where launch set its product to null. onProductExtendLoaded
     * and onProductUpdated put a product back in and keep the other fields.
     */
    private ProductExtend productExtend;
    private StockOrderPlacingFragment orderPlacingFragment;
    private StockProductDetailFragment productDetailFragment;
    /**
     * Points at the order fragment once the pager adapter creates or restores it. It is null
     * before that, so every use checks it.
     */
    private ProductView callback;
    /**
     * True while pager page 1 is shown. It drives the bottom bar, the last-price row, the back key
     * and the value stored on exit.
     */
    private boolean detailTabSelected;

    @Inject
    StockOrderPlacingPresenter presenter;

    @Inject
    ModuleFlagChecker shopSettings;
    @Inject
    BasicDataManager shopManager;

    @Override
    protected ActivityStockOrderplacingBinding createBinding() {
        return ActivityStockOrderplacingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockOrderPlacingPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        setClickListeners(this, getBinding().ivDel, getBinding().tvSave, getBinding().checkExcludeCost
                , getBinding().ivQuery, getBinding().llGift);
        getBinding().orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                // Page 1 first expands the app bar so the detail page shows from its top.
                // setCurrentItem then fires onPageSelected, which updates the remaining state.
                if (i == 1) {
                    getBinding().appBarLayout.setExpanded(true);
                }
                getBinding().viewPager.setCurrentItem(i);
            }
        });
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page is changed from code, as in
                // onProductExtendLoaded.
                getBinding().orderPlacingActionbar.setCurrentTab(position);
                detailTabSelected = position == 1;
                updatePdView();
                getBinding().llBottom.setVisibility(detailTabSelected ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onProductExtendLoaded(ProductExtend pd) {
        dismissDialog();
        // A result with no product ends the screen after a toast, without touching the fragments.
        if (pd.product == null) {
            showToastResId(R.string.null_product);
            onBackPressed();
            return;
        }
        // Only the product is replaced; productExtend keeps its other fields, and updatePdView
        // passes the whole productExtend to setLastPrice.
        productExtend.product = pd.product;
        productDetailFragment.bindProduct(pd.product);
        updatePdView();
        getBinding().pdView.bindProduct(productExtend.product, 1, getPriceDecimals(), getQuantityDecimals());

        if (callback != null) {
            callback.displayProduct(pd);
        }

        // With force 0, the order page stays and its scan callback is refreshed. Otherwise the
        // per-user value "open_stock_order_placing" (default "true") decides. For example, if the
        // user last left from the detail page, onBackPressed stored "false", so this branch
        // switches to page 1 and expands the app bar in a post delayed by 50 ms.
        if (force == 0 ||
                Boolean.parseBoolean(DataManager.getInstance().getStringForCurrentUser("open_stock_order_placing", false, "true"))) {
            orderPlacingFragment.updateScanCallback();
        } else {
            getBinding().viewPager.setCurrentItem(1);
            getBinding().appBarLayout.postDelayed(() -> expandAppBar(), 50);
        }

        // Runs after the page choice and reads the stockOrderProduct of the pd passed in, not of
        // productExtend.
        updateExcludeCostView(pd);
    }

    //成本价计算类型不为 1 且拥有 32 权限时显示不计算成本价视图
    private void updateExcludeCostView(ProductExtend pd) {
        int costCalculationType = shopManager.getCorporationSetting().costCalculationType;
        if (costCalculationType != 1
                && AuthorityChecker.hasProductAuthority(32L)) {
            // The row and its line are only made visible here. When the condition fails they keep
            // whatever visibility they already have.
            getBinding().llExcludeCost.setVisibility(View.VISIBLE);
            getBinding().lineExcludeCost.setVisibility(View.VISIBLE);

            StockOrderProduct stockOrderProduct = pd.stockOrderProduct;
            if (stockOrderProduct != null) {
                // Checked exactly when excludeCost is 1; with no stockOrderProduct the checkbox
                // keeps its current state.
                getBinding().checkExcludeCost.setChecked(stockOrderProduct.excludeCost == 1);
            }
        }
    }

    public void updateTotalMoney(String money) {
        // The binding check makes calls that arrive after the view is gone do nothing.
        if (binding != null) {
            getBinding().tvTotalMoney.setText(String.format("%s %s", getString(R.string.total_money), money));
        }
    }

    public void onProductAdded(ProductExtend productExtend, String matchMethod) {
        // Without a callback nothing happens. Otherwise loading is shown first, then the callback
        // gets the added product and its match method.
        if (callback != null) {
            onRefreshRequested();
            callback.onProductUpdated(true, productExtend, matchMethod);
        }
    }

    public void onCancelled() {
        dismissDialog();
        onBackPressed();
    }

    private void expandAppBar() {
        // Needed because this runs from a delayed post, and the binding may be gone by then.
        if (binding == null) {
            return;
        }
        getBinding().appBarLayout.setExpanded(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Save only asks the callback to hide progress, and only while the activity is not
                // finishing.
                if (callback != null && !isFinishing()) {
                    callback.hideProgress();
                }
                break;
            case R.id.iv_del:
                // Delete asks for confirmation first. Only the right button acts, by calling
                // showProgress on the callback; the left one does nothing here.
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.del_stock_shopping_cart_product_hint1)).create(activity);
                dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick(View view) {
                    }

                    @Override
                    public void onRightClick(View view) {
                        if (callback != null) {
                            callback.showProgress();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.iv_query:
                // Shows the exclude-cost hint in a dialog with the left button hidden.
                ChooseDialog.createBuilder(this).setMessageRes(R.string.dialog_exclude_cost_hint)
                        .hideLeftButton().setRightText(getString(R.string.i_know)).buildAndShow();
                break;
            case R.id.ll_gift:
                // A tap anywhere on the gift row toggles its checkbox.
                getBinding().cbGift.setChecked(!getBinding().cbGift.isChecked());
                break;
        }
    }

    public static void launch(Context context, ProductExtend productExtend, int force, int fromSearch, String scanBarcode) {
        // The product is nulled on copyPd before serializing, so it travels only as its id in
        // "product_id", and initViews loads it again. The "barcode" extra is added only for a
        // non-null barcode.
        ProductExtend copyPd = (ProductExtend) SerializeUtils.copyObject(productExtend);
        Intent intent = new Intent(context, StockOrderPlacingActivity.class);
        intent.putExtra("product_id", copyPd.product.productId);
        copyPd.product = null;
        intent.putExtra("productExtend", SerializeUtils.serialize(copyPd));
        intent.putExtra("force", force);
        intent.putExtra("sameProduct", fromSearch);
        if (scanBarcode != null) {
            intent.putExtra("barcode", scanBarcode);
        }
        context.startActivity(intent);
    }

    public void onRefreshRequested() {
        if (callback != null) {
            callback.setLoading(true);
        }
    }

    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductChangedEvent event) {
        presenter.loadProduct(productId, false);
    }

    public void onSaveFinished(boolean successful, ProductExtend product, String scanMatchMethod) {
        // A success, or a failure with no product, only shows the saved toast. A failure with a
        // product goes through ProductUtils.handleScanMatch with argument 2, and its result is
        // passed to onExcludeCostResult. In every case RESULT_OK is set and the screen is left.
        if (successful || product == null) {
            showToastResId(R.string.save_succeed);
        } else {
            ProductUtils.handleScanMatch(activity, product, scanMatchMethod, 2, (success, updated, amount, pd) -> {
                onExcludeCostResult(success, updated, amount, pd);
            });
        }
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    public void onProductUpdated(Product product) {
        // A null product keeps the current one. Either way the full load path runs again, page
        // choice included.
        if (product != null) productExtend.product = product;
        onProductExtendLoaded(productExtend);
    }

    private void onExcludeCostResult(boolean success, boolean updated, double open, ProductExtend pd) {
        // Only an unsuccessful result triggers a save of pd, with both other arguments null. The
        // updated flag and the amount are not used.
        if (!success) presenter.saveStockOrderProduct(pd, null, null);
    }

    private void updatePdView() {
        // The last-price row is filled on the order page and hidden on the detail page.
        if (!detailTabSelected) {
            getBinding().pdView.setLastPrice(productExtend, 1, getPriceDecimals(), getQuantityDecimals());
        } else {
            getBinding().pdView.getLlLastPrice().setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        //记录离开时所在的页签，下次打开时据此决定是否切到详情页
        DataManager.getInstance().putStoredValue("open_stock_order_placing", String.valueOf(!detailTabSelected), false);
        dismissDialog();
        super.onBackPressed();
    }

    public ActivityStockOrderplacingBinding getBinding() {
        // Casts the base class's binding field, so this returns null while binding is null. That
        // is why some callers check binding first.
        return (ActivityStockOrderplacingBinding) binding;
    }

    public boolean isExcludeCostChecked() {
        return getBinding().checkExcludeCost.isChecked();
    }

    public void showErrorDialog(String errorMsg) {
        // A null message shows nothing. The dialog ignores outside touches, and its button calls
        // finish through onCloseClick, which bypasses onBackPressed, so no page value is stored.
        if (errorMsg != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(errorMsg)
                    .setBottomText(getString(R.string.sure))
                    .create(activity);

            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(this::onCloseClick);
            dialog.show();
        }
    }

    private void onCloseClick(View v) {
        finish();
    }

    public StockOrderPlacingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On devices where isVendorBrand is true, the back key is consumed and the screen stays
        // open. On the order page it only hides the callback's progress; on the detail page it
        // does nothing. Other keys, and every key on other devices, go to the superclass.
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            if (KeyCodeUtils.isBackKey(keyCode)) {
                if (!detailTabSelected) {
                    if (callback != null) {
                        callback.hideProgress();
                    }
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initEvents() {
        productId = getIntent().getLongExtra("product_id", -1);
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productExtend"));
        force = getIntent().getIntExtra("force", 0);
    }

    @Override
    protected void initViews() {
        getBinding().orderPlacingActionbar.setTitlesRes(getString(R.string.order_placing),
                getString(R.string.detail));

        // Swiping between pages is off, so pages change only through the tab strip or code.
        getBinding().viewPager.setScrollable(false);
        getBinding().viewPager.setAdapter(new StockOrderPlacingPagerAdapter(getSupportFragmentManager()));
        // With no extend, no stockOrderProduct, or conflictStatus 0, the product id is loaded with
        // false. Otherwise the stockOrderProductId is loaded with true; for example,
        // conflictStatus 1 loads by stockOrderProductId.
        if (productExtend == null || productExtend.stockOrderProduct == null || productExtend.stockOrderProduct.conflictStatus == 0) {
            presenter.loadProduct(productId, false);
        } else {
            presenter.loadProduct(productExtend.stockOrderProduct.stockOrderProductId, true);
        }

        // Uses detailTabSelected as it stands at this point; onPageSelected does not update this
        // area later.
        getBinding().orderPlacingActionbar.getRightRelativeLayout().setVisibility(detailTabSelected ? View.VISIBLE : View.GONE);
        // When its module is off, the total keeps its space (INVISIBLE), while the gift row below
        // is removed from layout (GONE).
        getBinding().tvTotalMoney.setVisibility(shopSettings.isModule2Enabled() ? View.VISIBLE : View.INVISIBLE);
        getBinding().llGift.setVisibility(shopSettings.isModule128Enabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fragments and callback are assigned in getItem and again in instantiateItem.
     * FragmentPagerAdapter doesn't call getItem for a fragment its FragmentManager already holds.
     */
    private class StockOrderPlacingPagerAdapter extends FragmentPagerAdapter {

        StockOrderPlacingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only called when the FragmentManager holds no fragment for the position. Every
            // position other than 0 maps to the detail fragment, and getCount keeps positions to 0
            // and 1.
            if (position == 0) {
                if (orderPlacingFragment == null) {
                    orderPlacingFragment = new StockOrderPlacingFragment();
                    callback = orderPlacingFragment;
                }
                return orderPlacingFragment;
            } else {
                if (productDetailFragment == null) {
                    productDetailFragment = new StockProductDetailFragment();
                }
                return productDetailFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Whatever instance the superclass returns, new or restored, becomes the field, so
            // callback and later calls reach the fragment actually shown.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                orderPlacingFragment = (StockOrderPlacingFragment) item;
                callback = orderPlacingFragment;
            } else {
                productDetailFragment = (StockProductDetailFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty; the tab strip's labels come from setTitlesRes in initViews.
            return "";
        }
    }
}
