/*
 * Shows one product on a two-tab screen: an order-entry tab backed by OrderPlacingFragment and a
 * detail tab backed by ProductDetailFragment, both driven by an injected OrderPlacingPresenter.
 * The static launch helpers pack the product, its stock figure, the warehouse choice and the flags
 * into Intent extras, and beforeInit unpacks them. initView asks the presenter to load the
 * product, and the presenter answers through onProductLoaded, which hands off to refreshPage. On
 * the first load refreshPage chooses which tab to open, and it compares the stock captured at
 * launch with freshly summed stock, calling presenter.ackProduct when they differ. currentTab,
 * productExtend and the permission flags are shared by the tab listener, the key handlers and the
 * refresh code, so tab changes should go through switchTab.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.databinding.ActivityOrderplacingBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import keyevent.KeyEventHandler;
import logging.Logger;
import io.reactivex.Observable;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderPlacingActivity extends OrderPlacingHiltActivity<OrderPlacingPresenter> implements View.OnClickListener {

    /**
     * Holds the launch extras without their product, because launchDetailed strips product before
     * serializing. onProductLoaded or onProductSelected fills product in later, and until then
     * checkStockUpdate returns early.
     */
    private ProductExtend productExtend;
    /**
     * Stock figure taken from the product's searchWarehouseStock at launch. Every later stock sum
     * is compared against it, and nothing shown here changes it after beforeInit.
     */
    private double productStock;
    private OrderPlacingFragment orderPlacingFragment;
    private ProductDetailFragment productDetailFragment;
    /**
     * 0 is the order-entry tab and 1 is the detail tab. switchTab keeps this value in step with
     * the action bar.
     */
    private int currentTab = 0;
    /**
     * A value of 1 stops the first load from staying on the order tab through the sale-source or
     * authority branch of refreshPage.
     */
    private int force = 0;
    /**
     * -1, the default, turns off stock checks in checkStockUpdate. 0 compares against the
     * warehouseIds list or a given figure. Any other value names the single warehouse whose stock
     * is summed.
     */
    private long warehouseId = -1;
    private long productId;
    private boolean firstLoad = true;//是否第一次load商品结束
    private List<String> tabTitles = new ArrayList<>();

    private KeyEventHandler keyHandler;

    /**
     * launchDetailed sets this to 10 only for spec type 8; on every other path it keeps the -1
     * default from beforeInit.
     */
    private int module;
    private int specType = -1;//规格类型
    private List<Long> warehouseIds;//仓配销当前仓库
    private boolean hasSupplierInfo = false;//是否有供应商信息
    private boolean hasPaifaSupply = false;//是否有派发信息
    private boolean purchaseFlag = false; //为true且无已保存订单时只显示商品详情tab

    @Inject
    BasicDataManager companyManager;
    @Inject
    OrderManager saleOrderManager;//订货管理器
    @Inject
    OrderPlacingPresenter presenter;//订货界面业务处理类
    @Inject
    UserSession authManager;//权限管理器

    /**
     * When true, tapping save skips the order manager's lock check in onClick.
     */
    private boolean editLocked = false;

    /**
     * @param productExtend 商品信息
     * @param force         强制订货状态
     * @param sameProduct   清单是否有同一个商品
     * @param warehouseId   仓库id
     * @param barcode       商品条码
     * @param warehouseList 仓配销商品需要显示的仓库id
     * @param clearLastPrice    未使用，始终按false处理
     */
    public static void launch(Context context, ProductExtend productExtend, int force, int sameProduct, long warehouseId,
    String barcode, List<Long> warehouseList, boolean clearLastPrice) {
        // Passes specType -1, so launchDetailed writes neither the spec_type extra nor the module
        // extra.
        launchDetailed(context, productExtend, force, sameProduct, warehouseId, barcode, warehouseList, false,-1);

    }


    /**
     * Every extra key written here must match the key beforeInit reads; "stock" and
     * "productExtend" are always written, while barcode, warehouseList and spec_type are optional.
     */
    public static void launchDetailed(Context context, ProductExtend productExtend, int force, int sameProduct, long warehouseId, String barcode, List<Long> warehouseList, boolean clearLastPrice, int specType) {
        Product product =productExtend.product;
        ProductLastPrice productLastPrice =productExtend.productLastPrice;

        Intent intent = new Intent(context, OrderPlacingActivity.class);

        intent.putExtra("product_id", productExtend.product.productId);
        if (specType != -1) {
            intent.putExtra("spec_type", specType);
            if(specType == 8){
                intent.putExtra("module", 10);
            }
        }
        // The stock travels as its own extra because the product object is left out of the
        // serialized productExtend.
        intent.putExtra("stock", SerializeUtils.serialize(productExtend.product.searchWarehouseStock));
        // 序列化时暂时去掉product（以及可选的last price），之后恢复
        productExtend.product = null;
        if (clearLastPrice) {
            productExtend.productLastPrice = null;
        }
        // Serialized while product is null, so the receiving activity gets a ProductExtend without
        // a product and has to load it. When clearLastPrice is true, the last price is left out as
        // well.
        intent.putExtra("productExtend", SerializeUtils.serialize(productExtend));
        productExtend.product = product;
        if (clearLastPrice) {
            productExtend.productLastPrice = productLastPrice;
        }

        intent.putExtra("force", force);
        intent.putExtra("sameProduct", sameProduct);
        intent.putExtra("warehouseId", warehouseId);
        // Only non-null barcode and warehouse lists are written.
        if (barcode != null) {
            intent.putExtra("barcode", barcode);
        }
        if (warehouseList != null) {
            intent.putExtra("warehouseList", SerializeUtils.serialize(warehouseList));
        }

        context.startActivity(intent);
    }

    /**
     * Helper that supplies the default clearLastPrice=false.
     */
    public static void launchSimple(Context context, ProductExtend productExtend,
                                    int force, int sameProduct, long warehouseId, String barcode, List<Long> warehouseList) {
        launch(context, productExtend, force, sameProduct, warehouseId, barcode, warehouseList, false);
    }


    /**
     * Callback that onSaveResult hands to ProductUtils.handleScanSale. When overrideCheck is false
     * it passes the extend to presenter.updateOrderProduct; otherwise it does nothing.
     */
    private void onSaveConfirmed(boolean overrideCheck, boolean openEditor, double skipThreshold, ProductExtend extend) {
        if (!overrideCheck) {
            presenter.updateOrderProduct(extend, null, null);
        }
    }

    private static void onPriceError(Throwable err) {
    }

    /**
     * Adds, for each SKU, the stock of the first stock entry whose warehouse appears in
     * warehouseIds. Example: an SKU with entries (warehouse 3, stock 5) then (warehouse 7, stock
     * 2) and warehouseIds [7, 3] contributes 5, because the loop stops at warehouse 3. It runs on
     * an io thread from checkStockUpdate.
     */
    private Double sumWarehouseStock(ProductExtend extend) {
        double sum = 0;

        for (ProductSkuModel skuModel : extend.product.productSkuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                boolean boo = false;
                for (Long warehouseId : warehouseIds) {
                    if (stocks.warehouseId == warehouseId) {
                        boo = true;
                        sum = DoubleUtils.add2(sum, stocks.stock);
                        break;
                    }
                }
                // 每个sku只取第一个匹配的仓库库存
                if (boo) {
                    break;
                }
            }
        }
        return sum;
    }

    /**
     * Runs on the main thread. Any difference from the launch-time productStock, however small,
     * logs and makes the presenter re-acknowledge the product.
     */
    private void onStockChanged(Double sum) {
        if (productStock != sum) {
            Logger.infoWithArgs("OrderPlacingActivity", "OrderPlacingActivity oldProductStock: %s  newProductStock: %s", productStock, sum);
            if (presenter != null) {
                presenter.ackProduct(productId);
            }
        }
    }

    private static void onStockError(Throwable err) {
    }

    /**
     * For each SKU, adds the stock of the first entry for the selected warehouseId. Example: two
     * SKUs holding 4 and 6 in that warehouse give 10, and an SKU with no entry there adds nothing.
     */
    private Double sumStockForWarehouse(ProductExtend extend) {
        double sum = 0;

        for (ProductSkuModel skuModel : extend.product.productSkuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    sum = DoubleUtils.add2(sum, stocks.stock);
                    break;
                }
            }
        }

        return sum;
    }

    /**
     * Same comparison as onStockChanged, but the log line also records the selected warehouse.
     */
    private void onWarehouseStockChanged(Double sum) {
        if (productStock != sum) {
            Logger.infoWithArgs("OrderPlacingActivity", "OrderPlacingActivity warehouseId %s oldProductStock: %s  newProductStock: %s", warehouseId, productStock, sum);
            if (presenter != null) {
                presenter.ackProduct(productId);
            }
        }
    }

    /**
     * The handler is built only when is90K() is true. On other devices keyHandler stays null, and
     * onKeyDown and onKeyUp skip it.
     */
    private void initKeyHandler() {
        if (DeviceProperties.DeviceChecks.is90K()) {
            keyHandler = new KeyHandler(this)
                    .registerSingle(102, false, this::handleKeyShortcut);
        }
    }

    /**
     * Does nothing while the detail tab (1) is showing.
     */
    private void handleKeyShortcut() {
        if (currentTab != 1) {
            orderPlacingFragment.openRemarkPage();
        }
    }

    /**
     * Each call replaces the sliding tab titles with the current tabTitles, so callers rebuild
     * them with initTabTitles first.
     */
    private void initTabs() {
        binding.segmentTabLayout.setVisibility(View.GONE);
        binding.kpSlidingTabLayout.setVisibility(View.VISIBLE);
        binding.kpSlidingTabLayout.setTitles(tabTitles.toArray(new String[tabTitles.size()]));
        binding.kpSlidingTabLayout.setListener(this::onTabSelected);
    }

    /**
     * Collapses the app bar, then hands the position to the detail fragment unchanged, so the
     * position is an index into the current tabTitles list.
     */
    private void onTabSelected(int position) {
        binding.appBarLayout.setExpanded(false);
        productDetailFragment.scrollToSection(position);
    }

    /**
     * True only when the cart already has an order (orderId not 0) whose orderSource is 2.
     */
    private boolean isOrderFromSaleSource() {
        return saleOrderManager.getCart().orderId != 0 && saleOrderManager.getCart().orderSource == 2;
    }

    /**
     * A loaded extend without a product closes the screen. Otherwise only its product is copied
     * into this.productExtend, while the loaded extend itself goes to refreshPage for the stock
     * check and the fragment display.
     */
    public void onProductLoaded(ProductExtend productExtend) {
        if (productExtend.product == null) {
            showToastResId(R.string.null_product);
            onBackPressed();
        } else {
            this.productExtend.product = productExtend.product;
            refreshPage(productExtend);
        }
    }

    /**
     * 更新页面显示数据
     */
    private void refreshPage(ProductExtend productExtend){
        // A null argument means this.productExtend is used, as when onProductSelected calls.
        // Passing -1 as the new stock makes the case of warehouse 0 with no list return without
        // comparing.
        checkStockUpdate(productExtend == null ? this.productExtend : productExtend, -1);

        refreshProductView();

        // A product with a paifa entity, viewed by staff for whom notBoss() is false, gains an
        // extra first detail section, and the tabs are rebuilt.
        if (this.productExtend.product.productPaiFaExpandEntity != null) {
            if (!authManager.getStaffRead().notBoss()) {
                hasPaifaSupply = true;
                initTabTitles();
                initTabs();
            }
        }

        orderPlacingFragment.displayProduct(productExtend == null ? this.productExtend : productExtend);

        // The detail fragment exists only after switchTab(1) and may not be attached yet. When
        // switchTab has just created it, switchTab binds it itself.
        if (productDetailFragment != null && productDetailFragment.isAdded()) {
            productDetailFragment.bindProduct((Product) SerializeUtils.copyObject(this.productExtend.product));
        }


        // Tab routing happens only on the first completed load; later reloads keep the tab the
        // user is on.
        if (firstLoad) {
            firstLoad = false;
            if(force != 1 && (isOrderFromSaleSource() || AuthorityChecker.hasOrderOrExtendAuthority())){
                orderPlacingFragment.updateScanCallback();
            } else if (specType != 8) {
                // A non-ultimate corp that is editing an existing cart order stays on the order
                // tab. The return also skips the purchaseFlag update below on this first load.
                if (!companyManager.getCorpRead().isUltimate() && saleOrderManager.getCart().orderId != 0) {
                    orderPlacingFragment.updateScanCallback();
                    return;
                } else {
                    switchTab(1);//跳转到详情界面
                    // The app bar is expanded in a callback posted 50 ms later, so it runs after
                    // switchTab has returned.
                    binding.appBarLayout.postDelayed(() -> OrderPlacingActivity.this.scrollAppBarToTop(), 50);
                }
            }
        }


        if (this.productExtend != null && this.productExtend.product != null) {
            // purchaseFlag is recomputed on every refresh from the sellable check. Together with
            // the lack of a saved order, it forces the detail tab here and blocks tab 0 in the tab
            // listener.
            purchaseFlag = ProductAttrUtils.INSTANCE.isSellable(this.productExtend.product);
        }
        if (purchaseFlag && !saleOrderManager.hasSavedOrder()) {
            switchTab(1);
        }
    }

    private void scrollAppBarToTop() {
        if (binding != null) {
            binding.appBarLayout.setExpanded(true);
        }
    }

    /**
     * The last price is set only on the order tab. bindProduct gets mode 0 on the order tab and 2
     * otherwise, which is why switchTab calls this after changing currentTab.
     */
    private void refreshProductView() {
        if (currentTab == 0) {
            binding.pdView.setLastPrice(productExtend, 0, getPriceDecimals(), getQuantityDecimals());
        }
        binding.pdView.setProductExtend(productExtend);
        binding.pdView.bindProduct(productExtend.product, currentTab != 0 ? 2 : 0, getPriceDecimals(), getQuantityDecimals());
    }

    private void onDownloadClicked(Object unused) {
        productDetailFragment.downloadProduct();
    }

    private void onShareClicked(Object unused) {
        productDetailFragment.shareProduct();
    }

    /**
     * With an empty or null barcode the price label follows the unit's price type; otherwise the
     * label shows the barcode and product name.
     */
    public void showUnit(Product.Unit unit, String barCode, String productName) {
        if(TextUtils.isEmpty(barCode)){
            binding.pdView.updatePriceType(unit, getPriceDecimals());
        }else{
            binding.pdView.setPriceText(barCode, productName);
        }


    }

    /**
     * Order matters because onTabSelected passes indexes straight through. With both optional
     * flags off there are 4 titles; with paifa and supplier info on there are 6, and base info
     * moves from index 0 to 1.
     */
    public void initTabTitles() {
        tabTitles.clear();
        if (hasPaifaSupply) {
            tabTitles.add(getString(R.string.paifa_supply));
        }
        tabTitles.add(getString(R.string.base_info));
        tabTitles.add(getString(R.string.sale_info));
        if (hasSupplierInfo) {
            tabTitles.add(getString(R.string.supplier_infos2));
        }
        tabTitles.add(getString(R.string.stock_info));
        tabTitles.add(getString(R.string.other_info));
    }

    @Override
    protected ActivityOrderplacingBinding createBinding() {
        return ActivityOrderplacingBinding.inflate(getLayoutInflater());
    }

    public ActivityOrderplacingBinding getBinding() {
        return binding;
    }

    /**
     * Clears the order manager's input view when the activity is released.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        AppManager.getInstance().getOrderManager().setInputView(null);
    }


    public int getModule() {
        return module;
    }

    public OrderPlacingPresenter getPresenter() {
        return presenter;
    }

    /**
     * Reloads the whole product through the presenter with the same arguments as the normal
     * initial load.
     */
    public void reloadStock() {
        presenter.loadProduct(productId, false);
    }

    public int getSpecType() {
        return specType;
    }

    /**
     * The selected product replaces the one held here, and the page refreshes from
     * this.productExtend.
     */
    public void onProductSelected(Product product) {
        this.productExtend.product = product;
        refreshPage(null);
    }

    public void onCloseRequested() {
        onBackPressed();
    }

    /**
     * Only puts the order fragment into its loading state; the current tab is left unchanged.
     */
    public void showOrderTab() {
        orderPlacingFragment.setLoading(true);
    }

    /**
     * 检查库存是否发生变化，变化时通知presenter更新商品
     */
    public void checkStockUpdate(ProductExtend productExtend, double newProductStock) {

        // Warehouse -1 or a product that has not loaded yet means there is nothing to compare.
        if (warehouseId == -1 || this.productExtend.product == null) {
            return;
        }
        if (warehouseId == 0) {
            if (warehouseIds == null || warehouseIds.isEmpty()) {
                // -1 is the value refreshPage passes, so a refresh alone never triggers a
                // comparison in this branch.
                if (newProductStock == -1) {
                    return;
                }
                if (productStock != newProductStock) {
                    Logger.infoWithArgs("OrderPlacingActivity", "OrderPlacingActivity warehouseId %s oldProductStock: %s  newProductStock: %s", warehouseId, productStock, newProductStock);
                    presenter.ackProduct(productId);
                }
            } else {//按warehouseIds中的仓库汇总库存比对
                if (productExtend == null) {
                    return;
                }
                // Summing runs on an io thread and the comparison on the main thread. The
                // subscription is registered through addSubscription.
                addSubscription(Observable.fromCallable(() -> sumWarehouseStock(productExtend)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onStockChanged, OrderPlacingActivity::onStockError));
            }
        } else {//按选中仓库的库存比对
            if (productExtend == null) {
                return;
            }
            addSubscription(Observable.fromCallable(() -> sumStockForWarehouse(productExtend)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onWarehouseStockChanged, OrderPlacingActivity::onPriceError));
        }
    }

    @Override
    protected void beforeInit() {
        // These fields are read later by initView, afterInit and the refresh code. The defaults
        // apply when an extra is absent, as spec_type and module are on the plain launch path.
        productId = getIntent().getLongExtra("product_id", -1);
        module = getIntent().getIntExtra("module", -1);

        // The cast relies on the stock extra, which launchDetailed always writes.
        productStock = (double) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock"));
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productExtend"));

        force = getIntent().getIntExtra("force", 0);
        warehouseId = getIntent().getLongExtra("warehouseId", -1);
        specType = getIntent().getIntExtra("spec_type", -1);

        warehouseIds = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouseList"));
        initTabTitles();
    }

    @Override
    protected OrderPlacingPresenter createPresenter() {
        // Returns the injected instance, so the base class and this activity use the same
        // presenter.
        return presenter;
    }


    @Override
    protected void afterInit() {
        // Only these five views route to onClick. Share and download use the throttled streams
        // below instead.
        setClickListeners(this, binding.ivDel, binding.tvSave, binding.productDetailMenuLayout.tvMore, binding.llCbExcludeStock, binding.ivQuery);
        binding.orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int tab) {
                // Tab 0 is checked against four rules in order. A purchase-flagged product without
                // a saved order goes back to the detail tab. A sale-source order is allowed at
                // once. An ultimate corp without order or extend authority stays on the detail
                // tab. A non-ultimate corp with no cart order also stays on the detail tab. Every
                // other case falls through to switchTab.
                if (tab == 0) {
                    if (isPurchaseFlagged(OrderPlacingActivity.this) && !saleOrderManager.hasSavedOrder()) {
                        ToastUtils.showShortRes(R.string.purchase_not_available);
                        switchTab(1);
                        return;
                    } else if (isSaleOrder(OrderPlacingActivity.this)) {
                        switchTab(tab);
                        return;
                    } else if (companyManager.getCorpRead().isUltimate() && !AuthorityChecker.hasOrderOrExtendAuthority()) {
                        // The toast appears only when the user also lacks both of these specific
                        // authorities. The tab is reset either way.
                        if (!(AuthorityChecker.hasOrderAuthority(32L) || AuthorityChecker.hasOrderExtendAuthority(32768L))) {
                            showToastResId(R.string.no_sale_create_order);
                        }
                        // Only the action bar selection is reset; currentTab and the bottom views
                        // stay as they were.
                        binding.orderPlacingActionbar.setCurrentTab(1);
                        return;
                    } else if (!companyManager.getCorpRead().isUltimate() && saleOrderManager.getCart().orderId == 0) {
                        showToastResId(R.string.cloud_can_not_create_new_order);
                        binding.orderPlacingActionbar.setCurrentTab(1);
                        return;
                    }
                } else {
                    binding.appBarLayout.setExpanded(true);                        //点击商品详情的时候，展开AppBarLayout
                }
                switchTab(tab);
            }

            @Override
            public void onTabReselect(int tab) {

            }
        });

        // throttleFirst drops repeat taps that come within one second of the last accepted tap.
        addSubscription(RxView.clicks(binding.productDetailMenuLayout.tvNewShare).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> onShareClicked(unused)));
        addSubscription(RxView.clicks(binding.productDetailMenuLayout.tvDownload).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> onDownloadClicked(unused)));


    }

    /**
     * Static helpers that let the anonymous tab listener read activity state.
     */
    static boolean isSaleOrder(OrderPlacingActivity activity) {
        return activity.isOrderFromSaleSource();
    }

    static boolean isPurchaseFlagged(OrderPlacingActivity activity) {
        return activity.purchaseFlag;
    }


    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }

    @Override
    protected void initView() {
        // Spec type 8 relabels the first tab for choosing a spec instead of placing an order.
        if (specType == 8) {
            binding.orderPlacingActionbar.setTitlesRes(getString(R.string.choose_spec), getString(R.string.detail));
        } else {
            binding.orderPlacingActionbar.setTitlesRes(getString(R.string.order_placing), getString(R.string.detail));
        }

        binding.productDetailMenuLayout.tvPrint.setVisibility(View.VISIBLE);
        // Paifa flag 16 decides whether trans-correct or the authority-controlled edit item is
        // shown; both are hidden again further down.
        if (authManager.hasPaiFaFlag(16)) {
            binding.productDetailMenuLayout.tvTransCorrect.setVisibility(View.VISIBLE);
        } else {
            binding.productDetailMenuLayout.tvTransCorrect.setVisibility(View.GONE);
            AuthorityChecker.setVisibilityByAuthority(4, 2L, binding.productDetailMenuLayout.tvEdit);
        }

        // The order fragment must exist before any load result arrives, because refreshPage and
        // the key shortcut use it without null checks.
        orderPlacingFragment = new OrderPlacingFragment();
        initKeyHandler();

        KpActivityManager.showFragmentHidingOthers(getSupportFragmentManager(), orderPlacingFragment, R.id.fl_container, true);
        initTabs();
        // A sale product with a nonzero conflictStatus is loaded by its saleProductId with true;
        // otherwise the plain productId is loaded with false.
        if (productExtend != null && productExtend.saleProduct != null && productExtend.saleProduct.conflictStatus != 0) {
            presenter.loadProduct(productExtend.saleProduct.saleProductId, true);
        } else {
            presenter.loadProduct(productId, false);

        }

        // In spec-choosing mode the total is hidden, and the save button takes the full row width.
        if (specType == 8) {
            binding.tvTotalMoney.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvSave.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            binding.tvSave.setLayoutParams(params);
        }
        // These lines run after the authority-based settings above, so the menu always ends up
        // with edit, trans-correct and print hidden and share and download shown.
        binding.productDetailMenuLayout.tvEdit.setVisibility(View.GONE);
        binding.productDetailMenuLayout.tvTransCorrect.setVisibility(View.GONE);
        binding.productDetailMenuLayout.tvPrint.setVisibility(View.GONE);
        binding.productDetailMenuLayout.tvNewShare.setVisibility(View.VISIBLE);
        binding.productDetailMenuLayout.tvDownload.setVisibility(View.VISIBLE);
        // Only an existing sale line (nonzero saleProductId) gets an index. An index already known
        // is applied at once; otherwise the presenter fetches it and is expected to call
        // selectProductIndex.
        if (productExtend != null && productExtend.saleProduct != null && productExtend.saleProduct.saleProductId != 0) {
            SaleOrderData saleOrderData = productExtend.saleProduct;
            if (saleOrderData.productIndex != null) {
                selectProductIndex(saleOrderData.productIndex);
            } else {
                presenter.selectProductIndexLoad((saleOrderData).saleProductId);
            }
        }
    }

    public void setEditLocked(boolean lock) {
        editLocked = lock;
    }

    public void selectProductIndex(Integer index) {
        binding.pdView.setProductIndex(index);
    }

    public void setSupplierFlag(boolean hasSupplierInfo) {
        // Titles are rebuilt only when the flag actually changes, so repeated identical calls do
        // not reset the tab layout.
        if (this.hasSupplierInfo != hasSupplierInfo) {
            this.hasSupplierInfo = hasSupplierInfo;
            initTabTitles();
            initTabs();
        }
    }

    public void showTotalMoney(String totalMoney) {
        if (binding != null) {
            // Joins the label and the amount with one space; for an amount of "12.50" the text
            // becomes the total-money label, a space, then 12.50.
            binding.tvTotalMoney.setText(String.format("%s %s", getString(R.string.order_total_money), totalMoney));
        }
    }

    public void showErrorDialog(String errorInfo) {
        // A null or empty message shows no dialog. The dialog closes only through its button, not
        // by touching outside it.
        if (!TextUtils.isEmpty(errorInfo)) {
            OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                    .setTitle(errorInfo)
                    .setBottomText(getString(R.string.sure))
                    .create(hostActivity);
            oneButtonDialog.setCanceledOnTouchOutside(false);
            oneButtonDialog.show();
        }
    }

    public void switchTab(int position) {
        binding.orderPlacingActionbar.setCurrentTab(position);
        // currentTab is set before refreshProductView, which reads it to choose the last-price and
        // bind mode.
        currentTab = position;
        binding.llBottom.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.productDetailMenuLayout.llBottomMenu.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        binding.rlTab.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        if (productExtend != null && productExtend.product != null) {
            refreshProductView();
        }

        // Showing the order tab also refocuses the quantity field and refreshes the price unit
        // label and the price-update prompt.
        if (position == 0) {
            KpActivityManager.showFragmentHidingOthers(getSupportFragmentManager(), orderPlacingFragment, R.id.fl_container, true);
            orderPlacingFragment.focusQtyDelayed(0);
            orderPlacingFragment.updatePriceUnitLabel();
            orderPlacingFragment.maybeShowPriceUpdate();
        } else if (position == 1) {
            boolean needBind = false;
            // The detail fragment is created lazily on the first switch to tab 1 and bound only
            // then. Later product changes reach it through refreshPage.
            if (productDetailFragment == null) {
                productDetailFragment = new ProductDetailFragment();
                needBind = true;
            }
            KpActivityManager.showFragmentHidingOthers(getSupportFragmentManager(), productDetailFragment, R.id.fl_container, true);
            if (needBind) {
                productDetailFragment.bindProduct((Product) SerializeUtils.copyObject(productExtend.product));
            }
            productDetailFragment.focusEmptyFieldDelayed();

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Devices that are not the vendor brand get default key handling only.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event);
        }

        if (keyHandler != null) {
            keyHandler.handleKeyEvent(keyCode, event);
        }

        // Confirm keys are consumed here on every tab. On the order tab they also call the
        // fragment's hideProgress.
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            if (currentTab != 1) {
                orderPlacingFragment.hideProgress();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                orderPlacingFragment.showProgress();
                break;
            case R.id.tv_save:
                // The order manager's lock blocks saving unless editLocked was set through
                // setEditLocked.
                if (!editLocked) {
                    if (saleOrderManager.isLocked()) {
                        ToastUtils.showShortRes(R.string.editing_order_limit_error_quit);
                        return;
                    }
                }
                orderPlacingFragment.hideProgress();
                break;
            case R.id.tv_more:
                productDetailFragment.showPopupMenu();
                break;
            // Tapping anywhere on the row toggles the checkbox.
            case R.id.ll_cb_exclude_stock:
                binding.cbExcludeStock.setChecked(!binding.cbExcludeStock.isChecked());
                break;
            case R.id.iv_query:
                ChooseDialog.createBuilder(OrderPlacingActivity.this)
                        .setMessageRes(R.string.exclude_stock_hint1)
                        .setRightText(getString(R.string.i_know))
                        .buildAndShow();
                break;
        }
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductEvent event) {
        // Only type 2 product events trigger a full reload.
        if (event.type == 2) {
            presenter.loadProduct(productId, false);
        }
    }

    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductChangedEvent event) {
        // Any product change event reloads with the same call as reloadStock.
        reloadStock();
    }

    @Subscribe
    public void onUserUpdateQty(OrderManager.ResetEvent event) {
        // The fragment check covers events that arrive before initView has created the fragment.
        if (orderPlacingFragment != null) {
            orderPlacingFragment.markQtyChanged();
        }
    }


    /**
     * 订货回调
     */
    public void onSaveResult(boolean hasBeenSaved, ProductExtend extend, String barCode) {
        // An unsaved result with an extend goes to handleScanSale with onSaveConfirmed as its
        // callback. Spec type 8 saves show no success toast.
        if (!hasBeenSaved && extend != null) {
            ProductUtils.handleScanSale(hostActivity, extend, barCode, this::onSaveConfirmed);
        } else {
            if (specType != 8) {
                showToastResId(R.string.save_succeed);
            }
        }
        // Every outcome, saved or not, dismisses the dialog, returns RESULT_OK and closes the
        // screen.
        dismissDialog();
        setResult(RESULT_OK);
        onBackPressed();
    }


    public void openOrderEditor(ProductExtend productExtend, String orderSource) {
        // The fragment is put into loading state, then gets the product with true as its first
        // argument and the order source.
        showOrderTab();
        orderPlacingFragment.onProductUpdated(true, productExtend, orderSource);
    }

    /**
     * Public wrapper around the base class dismissDialog, used from outside the activity.
     */
    public void dismissProgress() {
        dismissDialog();
    }

}
