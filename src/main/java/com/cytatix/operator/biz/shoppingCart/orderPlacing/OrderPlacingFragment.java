/*
 * Drives the order-entry screen for one product. It fills the quantity, unit, price, discount,
 * gift, batch, warehouse, tax and remark inputs from a ProductExtend, and keeps them consistent
 * through text watchers and the unit and price pickers. On save it turns them into SaleOrderData
 * details that go to the hosting OrderPlacingActivity's presenter. displayProduct must run first:
 * it sets the product, the per-product flags and the unit indexes, registers the quantity watchers
 * and restores an existing line through initSelectedProduct. The watchers, dialogs and
 * onProductUpdated all read and write the same fields: unitIndex, priceUnitIndex, selectedPrice,
 * warehouse, stockLimit and the scan maps. Saving runs computeDetails on the io scheduler and
 * handles the result on the main thread.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentOrderplacingBinding;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.entity.SpecTableItemModel;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TaxRateHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BasePopup;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SelectOrderPriceTypeBottomDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecListenerUtils;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.widget.popwindow.menu.MenuPopup;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.keyboard.NumberKeyboardHelper;
import logging.Logger;
import app.model.ProductView;
import app.model.Selectable;
import remark.RemarkDialog;
import io.reactivex.Observable;
import app.scanner.KeyLifecycleListener;

/**
 * The class fills several callback roles at once. Scans arrive through onScanned, the spec widget
 * reports through the OrderPlacingSpecListener methods, saving comes in through onProductUpdated
 * and hideProgress, and view clicks go through onClick. Most methods assume displayProduct has
 * already set productExtend and orderSettingBean. onScanned checks both for null and returns
 * early.
 */
public class OrderPlacingFragment extends OrderPlacingHiltFragment<FragmentOrderplacingBinding> implements KeyLifecycleListener.ScanCallback, ProductView, OrderPlacingSpecView.OrderPlacingSpecListener, View.OnClickListener {
    private static final String TAG = "pfdev-OrderPlacing";
    /**
     * Read from the intent's "module" extra, and -1 when the extra is absent. Module 10 forbids
     * negative quantities, hides the price, discount, gift and remark rows, and uses the outbound
     * default quantity. recalcSkuPrice applies best-price lookup only while module is -1.
     */
    private int module;
    /**
     * Product being placed, together with its sale line (saleProduct). displayProduct sets it and
     * almost every other method dereferences it, so those methods must not run before
     * displayProduct.
     */
    private ProductExtend productExtend;
    /**
     * Price type currently applied. Its price is the 100% base that the discount and price
     * watchers convert between, and its priceTypeId is used to find the same type again after a
     * unit change.
     */
    private Product.Unit.Price selectedPrice;
    private SelectOrderPriceTypeBottomDialog priceTypeDialog;
    /**
     * Index into product.unitList of the quantity unit. Outside module 10, selectUnitIndex refuses
     * a quantity unit below priceUnitIndex, and updateAmountText converts quantities only when
     * this index is the larger of the two.
     */
    private int unitIndex;
    /**
     * Index of the unit that prices are quoted in. Choosing a price unit also moves unitIndex to
     * the same index, so the quantity unit has to be set again afterwards whenever it should
     * differ.
     */
    private int priceUnitIndex;
    /**
     * True when OrderProductUtil reports that only the extended price may change on this line. It
     * disables the quantity inputs, hides delete, blocks unit, remark, warehouse and gift changes
     * through checkEditingLocked, and moves focus to the price field.
     */
    private boolean isEditing;
    /**
     * Set when the line is new (it has no sale line yet) and never cleared here. New lines take
     * the default price, the remembered warehouse and the last-price rules; existing lines are
     * rebuilt from their first detail.
     */
    private boolean addingNewProduct;
    private Warehouse warehouse;
    private SimpleListPopupWindow warehouseMenu;
    private OrderSettingBean orderSettingBean;

    /**
     * 默认折扣率 100%
     */
    private int priceTypeIndex = 0;
    /**
     * Discount percent, either typed by the user or derived from the typed price. 100 means the
     * entered price equals selectedPrice.price. The value is also passed to
     * ProductUtils.applyBestPrice.
     */
    private double discountRate = 100;
    /**
     * Batch delivery type, chosen from the batch menu or restored from the line. Value 5 is the
     * type that opens batch selection and makes onProductUpdated require each detail's batch total
     * to match its quantity.
     */
    private int batchDeliveryType;
    /**
     * Total the existing line had when it was opened. On an existing order, qtyWatcher applies the
     * stock limit again only when this value is non-zero and the typed quantity differs from it.
     */
    private double totalQtyRecorded = 0;
    private boolean isFixedPriceProduct = false;
    private boolean hideSpecLine = false;
    private boolean isSkuBarcodeMode = false;
    /**
     * Becomes true once a price comes from best-price lookup or from the price-type dialog. After
     * that, applyPriceType stops showing the last-price label, and unchecking gift no longer
     * multiplies by the cart price tag ratio.
     */
    private boolean priceEdited = false;
    private boolean hasAuxUnit = false;
    private boolean hasBatch = false;
    private boolean isPriceLocked = false;
    private boolean isKpPay = false;
    private OrderPlacingActivity orderPlacingActivity;
    /**
     * Gate for onScanned. It is set true by the delayed quantity focus, by onExpandChanged and by
     * setLoading(true). It is cleared before an unknown barcode goes to the presenter, so further
     * scans are refused until setLoading(true) is called again.
     */
    private boolean canScan;
    //can be sku barcode or product barcode
    private String scanBarcode = null;
    /**
     * SKU-mode scans, keyed by ProductSkuModel, with a Pair of unit index and barcode as the
     * value. A null key is the marker put by clearScanMap; it tells computeDetails to wipe earlier
     * barcodes before the other entries are applied.
     */
    private HashMap skuScanMap = new HashMap();
    /**
     * Unit-mode scans, keyed by unit index, with the barcode as the value. It holds at most one
     * entry after any scan, because onScanned clears it before each put; a null key is the same
     * clear marker as in skuScanMap.
     */
    private HashMap unitScanMap = new HashMap();
    private MenuPopup batchMenu;
    /**
     * Set once, by the quantity listener registered half a second after display. Until then
     * recalcSkuPrice records totals but never re-prices, so quantities written during setup keep
     * their prices.
     */
    private boolean qtyChanged = false;
    private boolean priceUpdatedShown;

    /**
     * Last total seen by recalcSkuPrice. A repeat of the same total is skipped unless qtyUpdated
     * or qtyChanged forces the method to run.
     */
    private double lastQty = 0;
    /**
     * Set by onUnitPicked so that the next recalcSkuPrice runs even though the total is unchanged;
     * recalcSkuPrice resets it.
     */
    private boolean qtyUpdated = false;

    private boolean hasTax = false;
    private BottomListDialog taxDialog = null;

    /**
     * Tax rates from corporationManager, plus an exempt entry with id -1 that displayProduct
     * appends. The tax dialog keeps its selection flags on these same objects.
     */
    private List taxRates = new ArrayList();
    private TaxRate selectedTaxRate = null;

    /**
     * Limit compared with quantity times the quantity unit's ratio, both for clipping and for the
     * red text colour. It holds the chosen warehouse's stock, or warehouseStock when the warehouse
     * id is 0.
     */
    private double stockLimit;
    /**
     * Aggregate stock, either summed over warehouses or taken at product level, and either real or
     * available depending on isAvailableStock1Enabled. stockLimit falls back to it when the
     * warehouse id is 0.
     */
    private double warehouseStock;

    /**
     * Flag source for this screen. When isModule16Enabled is true, the exclude-stock option is
     * shown and the warehouse stock check is skipped. When isModule1Enabled is false, the
     * warehouse row is hidden.
     */
    @Inject
    ModuleFlagChecker stockPermission;

    @Inject
    OrderManager shoppingCartManager;

    @Inject
    BasicDataManager corporationManager;

    private NumberKeyboardHelper qtyKeyboardHelper;

    @Override
    protected FragmentOrderplacingBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentOrderplacingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEvents() {
        // displayProduct reads hasTax again from corporationManager and overwrites this value.
        hasTax = AppManager.getInstance().getSyncManager().isTaxEnabled();
    }

    @Override
    protected void initData() {
        //添加点击事件
        setClickListeners(this, binding.llPriceUnit, binding.llQtyUnit, binding.llAddRemark, binding.ivHistory, binding.llStock, binding.llPriceTitle,
                binding.llGift, binding.ivBatch, binding.tvBatch, binding.llSelectBatch, binding.llTaxSwitch);
    }

    @Override
    protected void initViews() {
        // The launching barcode, if any, drives unit or SKU preselection in initSelectedProduct
        // and the scan-barcode stamping in computeDetails.
        scanBarcode = requireActivity().getIntent().getStringExtra("barcode");
        module = requireActivity().getIntent().getIntExtra("module", -1);
        orderPlacingActivity = (OrderPlacingActivity) getActivity();

        // etEmpty never shows the system keyboard. It is the focus target for fixed-price
        // products, whose price field is hidden.
        EditTextUtils.disableSoftInput(binding.etEmpty);
        // Known POS devices get no soft input on the numeric fields. Other devices use
        // NumberKeyboardHelper, whose visibility listener expands the app bar again when the
        // keyboard hides.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
            EditTextUtils.disableSoftInput(binding.etPrice);
            EditTextUtils.disableSoftInput(binding.etAuxQty);
            EditTextUtils.disableSoftInput(binding.etDiscount);
        } else {
            qtyKeyboardHelper = new NumberKeyboardHelper(getActivity());
            qtyKeyboardHelper.setHideOnFocusLoss(true);
            qtyKeyboardHelper.setVisibilityListener(show -> expandAppBar(show));
        }

        // Discount and price rewrite each other, and each write skips the other side's watcher so
        // the pair does not loop. priceChangeWatcher is registered before priceWatcher, so it runs
        // first: it clears gift on a non-zero price and refreshes the amount.
        binding.etDiscount.addTextChangedListener(discountWatcher);
        binding.etPrice.addTextChangedListener(priceChangeWatcher);
        binding.etPrice.addTextChangedListener(priceWatcher);
        // Without order authority 512 the price field is disabled and the gift and discount rows
        // are hidden. displayProduct disables it again for price-locked products.
        setPriceEditable(AuthorityChecker.hasOrderAuthority(512L));


        hideViewsByPermission();


        // When the warehouse row is hidden and the gift row is gone as well, lineGift is made
        // visible instead.
        if (!stockPermission.isModule1Enabled()) {
            binding.llWarehouse.setVisibility(View.GONE);
            if (binding.llGift.getVisibility() == View.GONE) {
                binding.lineGift.setVisibility(View.VISIBLE);
            }
        }

        if (module == 10) {
            //出库单不允许输入负数
            binding.etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            //其他单据可输入负数
            binding.etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        // With select-all on focus, a typed digit replaces the default quantity instead of being
        // appended to it.
        binding.etQty.setSelectAllOnFocus(true);
        binding.etQty.selectAll();
        binding.spec.setOnOrderPlacingSpecClickListener(this);

        // 设置小数位数
        EditTextUtils.setDecimalFilter(binding.etQty, 8, quantityDecimals);
        // Quantity and price use the shared quantityDecimals and priceDecimals precisions.
        // Discount is capped at two decimals, which matches the two-decimal text that
        // refreshDiscountFromPrice writes.
        EditTextUtils.setDecimalFilter(binding.etPrice, 8, priceDecimals);
        EditTextUtils.setDecimalFilter(binding.etDiscount, 3, 2); // 百分比2位

        // Posted, so focus is requested after the field has been attached and laid out.
        binding.etQty.post(() -> focusQtyOrPrice());

        //出库不显示仓库、批发价、价格、折扣和备注
        if (module == 10) {
            binding.llWarehouse.setVisibility(View.GONE);
            binding.llBoardPrice.setVisibility(View.GONE);
            binding.rlPrice.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.lineGift.setVisibility(View.GONE);
            binding.lineSpec.setVisibility(View.GONE);
            binding.llRemark.setVisibility(View.GONE);
        }

    }

    /**
     * The quantity field always gets focus, but for a line whose quantity is locked (isEditing)
     * the price text is the one selected. The binding check drops a post that runs after the view
     * is gone.
     */
    private void focusQtyOrPrice() {
        if (binding != null) {
            binding.etQty.requestFocus();
            if (!isEditing) {
                binding.etQty.selectAll();
            } else {
                binding.etPrice.selectAll();
            }
        }
    }

    /**
     * Runs on keyboard visibility changes. Only a hide expands the app bar, and only when the
     * activity binding and its app bar exist.
     */
    private void expandAppBar(boolean show) {
        if (!show && orderPlacingActivity.getBinding() != null && orderPlacingActivity.getBinding().appBarLayout != null) {
            orderPlacingActivity.getBinding().appBarLayout.setExpanded(true);
        }
    }

    private void hideViewsByPermission() {

        // The board price row stays if either extended authority 65536 or order authority 512 is
        // held. The discount row needs authority 512.
        boolean hasBoardPrice = AuthorityChecker.hasOrderExtendAuthority(65536L);
        boolean hasAdjustPrice = AuthorityChecker.hasOrderAuthority(512L);
        //批发价及改价权限都没有时不显示批发价
        if (!(hasBoardPrice | hasAdjustPrice)) {
            binding.llBoardPrice.setVisibility(View.GONE);
        }
        if (!hasAdjustPrice) {
            binding.rlDiscount.setVisibility(View.GONE);
        }

        if (module == 10) {
            binding.llGift.setVisibility(View.GONE);
        }

    }

    @Override
    public void displayProduct(ProductExtend extend) {
        // binding is null once the view is destroyed, so a late call is dropped.
        if (extend == null || binding == null) {
            return;
        }
        productExtend = extend;
        extend.checkSaleLastPrice();
        // Decided first because isEditing steers focus, the keyboard, quantity enabling and which
        // price is shown later in this method.
        isEditing = OrderProductUtil.canOnlyChangeExtendPrice(extend);
        // In module 10, if the delivery manager already holds this product, its sale line is
        // placed on this extend through SerializeUtils.copyObject, so earlier outbound entries
        // come back.
        if (module == 10 && !AppManager.getInstance().getDeliveryManager().getProducts().isEmpty()) {
            ProductExtend outboundProduct = AppManager.getInstance().getDeliveryManager().findProduct(extend.product.productId);
            if (outboundProduct != null) {
                Logger.info(TAG, "从出库单恢复数据到销售单");
                extend.saleProduct = (SaleOrderData) SerializeUtils.copyObject(outboundProduct.saleProduct);
            }
        }
        isKpPay = shoppingCartManager.getCartRead().isKpPay();
        hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(extend.product);
        Product product = extend.product;
        // The flags below come from batchStatus or productStatus bits. Later code reads these
        // fields rather than testing the same bits again.
        hasBatch = (product.batchStatus & 1L) != 0;
        isFixedPriceProduct = product.checkProductStatus(128);
        hideSpecLine = extend.product.checkProductStatus(4);
        isSkuBarcodeMode = extend.product.checkProductStatus(256);
        // The assignment happens inside the condition: isPriceLocked is stored and, when it is
        // true, the price field is disabled and the gift and discount rows are hidden.
        if (isPriceLocked = extend.product.checkProductStatus(1024)) {
            setPriceEditable(false);
        }
        // Only the map for the active scan mode is recreated if it is missing; both maps also
        // start non-null from their field initialisers.
        if (isSkuBarcodeMode) {
            if (skuScanMap == null) {
                skuScanMap = new HashMap();
            }
        } else if (unitScanMap == null) {
            unitScanMap = new HashMap();
        }
        // A line counts as new if an earlier display marked it so, or if it has no sale line yet.
        // New lines never get the isKpPay restrictions, and a missing sale line comes from
        // DataManager.newSaleOrderData.
        if (addingNewProduct || extend.saleProduct == null) {
            addingNewProduct = true;
            isKpPay = false;
            if (extend.saleProduct == null) {
                extend.saleProduct = DataManager.getInstance().newSaleOrderData();
            }
        }
        // The activity locks its own editing whenever the line already exists.
        if (requireActivity() instanceof OrderPlacingActivity) {
            ((OrderPlacingActivity) requireActivity()).setEditLocked(!addingNewProduct);
        }
        // For isKpPay lines, price and discount are read-only, and consumeTouch swallows touches
        // on the gift checkbox so it cannot be toggled by hand.
        if (isKpPay) {
            binding.etPrice.setEnabled(false);
            binding.etDiscount.setEnabled(false);
            binding.cbGift.setOnTouchListener((v, event) -> consumeTouch(v, event));
        }
        // Fixed-price products keep a price on each detail, so the price and discount rows are
        // removed and focus goes to the keyboard-less etEmpty.
        if (isFixedPriceProduct) {
            binding.rlPrice.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.etEmpty.setVisibility(View.VISIBLE);
            binding.etEmpty.requestFocus();
        }
        // Default indexes come back as [quantity unit, price unit]. With a single unit the picker
        // arrows are hidden, which matches showUnitDialog returning early.
        int[] unitIndexes = ProductUtils.getDefaultUnitIndexes(extend.product);
        unitIndex = unitIndexes[0];
        priceUnitIndex = unitIndexes[1];
        if (extend.product.unitList.size() <= 1) {
            binding.ivQtyUnit.setVisibility(View.GONE);
            binding.ivPriceUnit.setVisibility(View.GONE);
        }
        Product.Unit qtyUnit = extend.product.unitList.get(unitIndex);
        Product.Unit priceUnit = extend.product.unitList.get(priceUnitIndex);
        if (!TextUtils.isEmpty(qtyUnit.unitName)) {
            binding.tvQtyUnit.setText(qtyUnit.unitName);
        }
        if (!TextUtils.isEmpty(priceUnit.unitName)) {
            setPriceUnitText(priceUnit);
        }
        // Price type index defaults from the price unit. showPriceTypeDialog falls back to index 0
        // when this value is beyond the unit's price list.
        priceTypeIndex = ProductUtils.resolveCartPriceIndex(priceUnit);
        int skuIndex;
        // The starting SKU index comes from the activity's getSpecType. A value of -1, or a host
        // that is not an OrderPlacingActivity, means the first SKU.
        if (!(requireActivity() instanceof OrderPlacingActivity)
                || (skuIndex = ((OrderPlacingActivity) requireActivity()).getSpecType()) == -1) {
            skuIndex = 0;
        }
        // The spec widget receives the quantity field and the keyboard helper, so that in spec
        // mode (spec.isReady()) it can drive quantity input itself.
        binding.spec.bindProductWithOptions(extend, priceDecimals, quantityDecimals, binding.llQty, binding.etQty, qtyKeyboardHelper, skuIndex, isKpPay);
        binding.spec.setUnit(qtyUnit, false);
        binding.spec.updateUnit(priceUnit, true, false);
        // Outside module 10, the remark row is hidden in the spec widget's non-table mode and
        // shown otherwise.
        if (module != 10) {
            binding.llRemark.setVisibility(binding.spec.isReady() && !binding.spec.isTableMode() ? View.GONE : View.VISIBLE);
        }
        // loadOrderSetting must run before initSelectedProduct, which reads orderSettingBean for
        // the scan and last-price rules. showPriceTypeDialog must also pick selectedPrice before
        // initSelectedProduct uses it.
        loadStock();
        loadOrderSetting();
        showPriceTypeDialog();
        // Remove-then-add keeps a single registration if showProduct runs again. textWatcher is
        // added first, so it runs before qtyWatcher. Both come before initSelectedProduct, so the
        // quantity it writes for an opened line counts in the total.
        binding.etQty.removeTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.removeTextChangedListener(qtyWatcher);
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.addTextChangedListener(qtyWatcher);
        initSelectedProduct(priceUnit);
        // The price, discount and aux fields share the helper's number keyboard; when price is
        // disabled, only the aux field is attached. Show-on-focus is switched off while the fields
        // are attached and back on afterwards.
        if (qtyKeyboardHelper != null) {
            SparseArray ids = new SparseArray();
            ids.put(binding.etPrice.getId(), binding.etPrice.getId());
            ids.put(binding.etDiscount.getId(), binding.etDiscount.getId());
            ids.put(binding.etAuxQty.getId(), binding.etAuxQty.getId());
            qtyKeyboardHelper.setInputMap(ids);
            qtyKeyboardHelper.setShowOnFocus(false);
            if (binding.etPrice.isEnabled()) {
                qtyKeyboardHelper.attach(binding.etPrice, binding.etDiscount, binding.etAuxQty);
            } else {
                qtyKeyboardHelper.attach(binding.etAuxQty);
            }
            qtyKeyboardHelper.setShowOnFocus(true);
        }
        // Without specs the quantity field also uses the helper, and the keyboard opens at once
        // unless the line is locked. With specs the spec widget owns quantity input, the extra
        // divider is hidden and the spec divider shown.
        if (!binding.spec.isReady()) {
            if (qtyKeyboardHelper != null) {
                qtyKeyboardHelper.attach(binding.etQty);
                if (!isEditing) {
                    qtyKeyboardHelper.postShow();
                }
            }
        } else {
            if (binding.lineExtra != null) {
                binding.lineExtra.setVisibility(View.GONE);
            }
            binding.lineSpec.setVisibility(View.VISIBLE);
            binding.llBatch.setPadding(0, 0, 0, 0);
        }
        // With module 16, the exclude-stock checkbox is restored from the saved details. Any
        // detail whose excludeStock is 1 ticks the box and shows its row.
        if (stockPermission.isModule16Enabled()) {
            boolean excludeStock = false;
            for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                if (detail.excludeStock == 1) {
                    excludeStock = true;
                    break;
                }
            }
            orderPlacingActivity.getBinding().cbExcludeStock.setChecked(excludeStock);
            if (excludeStock) {
                orderPlacingActivity.getBinding().rlExcludeStock.setVisibility(View.VISIBLE);
            }
        }
        // auxQtyWatcher runs on both the quantity and the aux field, so a mixed-sign pair gets a
        // warning whichever field changes.
        if (hasAuxUnit) {
            binding.rlAuxQty.setVisibility(View.VISIBLE);
            binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
            binding.etAuxQty.setSelectAllOnFocus(true);
            binding.etQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
            EditTextUtils.setDecimalFilter(binding.etAuxQty, 8, quantityDecimals);
            binding.tvAuxQtyUnit.setText(extend.product.auxiliaryUnitName);
        }
        // productStatus bit 0x40 hides the aux row even when the product has an auxiliary unit.
        if ((extend.product.productStatus & 0x40L) != 0) {
            binding.rlAuxQty.setVisibility(View.GONE);
            binding.tvAuxQtyTitle.setVisibility(View.GONE);
        }
        if (isBatchEnabled()) {
            binding.llBatch.setVisibility(View.VISIBLE);
        }
        // The gift listener is attached only when the price is not locked and order authority 512
        // is held; otherwise the checkbox gets no listener here.
        if (!isPriceLocked && AuthorityChecker.hasOrderAuthority(512L)) {
            binding.cbGift.setOnCheckedChangeListener(giftCheckListener);
        }
        maybeShowPriceUpdate();
        // In SKU-barcode mode with a scanned barcode, focus is left to the asynchronous SKU
        // lookup. Otherwise quantity (or price, when the line is locked) gets focus after 150 ms;
        // the quantity path goes through focusQtyInput, which also re-enables scanning.
        if (!isSkuBarcodeMode || TextUtils.isEmpty(scanBarcode)) {
            if (!isEditing) {
                focusQtyDelayed(150);
            } else {
                binding.etQty.postDelayed(() -> focusPriceInput(), 150);
            }
        }
        // Remove-then-add keeps a single registration of the price field's own watcher when
        // displayProduct runs again.
        binding.etPrice.removeTextChangedListener(binding.etPrice.textWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        if ((isFixedPriceProduct || DeviceProperties.DeviceChecks.isKnownPosDevice()) && orderPlacingActivity.getBinding() != null
                && orderPlacingActivity.getBinding().appBarLayout != null) {
            orderPlacingActivity.getBinding().appBarLayout.setExpanded(true);
        }
        // Cleared so that showBatchMenu rebuilds its entries from this product's batchStatus bits.
        batchMenu = null;
        if (module == 10) {
            if (hideSpecLine) {
                if (binding.lineExtra != null) {
                    binding.lineExtra.setVisibility(View.GONE);
                }
                binding.lineSpec.setVisibility(View.GONE);
            } else if (binding.lineExtra != null) {
                binding.lineExtra.setVisibility(View.VISIBLE);
            }
        }
        // 延迟监听，初始化时的数量变化不算用户修改
        binding.etQty.postDelayed(() -> {
            if (binding != null && binding.etQty != null) {
                binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        markQtyChanged();
                    }
                });
            }
        }, 500);
        // Quantity and aux fields are enabled or disabled according to isEditing.
        updateQtyEnabled();
        // The assignment happens inside the condition: hasTax is refreshed from
        // corporationManager. The exempt entry with id -1 goes to the end of the fetched list, and
        // the saved or default rate is resolved before updateTaxView writes it into the sale line.
        if (hasTax = corporationManager.isTaxEnabled()) {
            taxRates = corporationManager.getTaxRates();
            TaxRate exemptRate = new TaxRate();
            exemptRate.setTaxRateId(-1L);
            exemptRate.setTaxName(getString(R.string.tax_exempt));
            taxRates.add(exemptRate);
            selectedTaxRate = TaxRateHelper.INSTANCE.resolveTaxRate(extend, true);
            updateTaxView();
        }
    }

    /**
     * 获取仓库
     */
    private void loadStock() {

        // Status bit 2048 is held as supplierProduct. Such products skip the warehouse lookup and
        // get a single placeholder with SUPPLIER_WAREHOUSE_ID, and warehouse stocks are computed
        // only with the department flag. In spec mode the work runs on the io scheduler and is
        // applied on the main thread; otherwise it runs inline.
        boolean supplierProduct = productExtend.product.checkProductStatus(2048);
        boolean warehouseEnabled = !supplierProduct && corporationManager.hasDepartmentFlag();
        if (binding.spec.isReady()) {
            addSubscription(Observable.fromCallable(() -> loadSkuArray(warehouseEnabled, supplierProduct))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> applyStockResult(warehouseEnabled, object)));
        } else {
            Object[] result = buildSkuStockArgs(warehouseEnabled, supplierProduct);
            applyWarehouseList(warehouseEnabled, (double[]) result[0], (List) result[1]);
        }
    }

    /**
     * Runs on the io scheduler from loadStock and gives the same result as calling
     * buildSkuStockArgs directly.
     */
    private Object[] loadSkuArray(boolean warehouseEnabled, boolean supplierProduct) {
        return buildSkuStockArgs(warehouseEnabled, supplierProduct);
    }

    /**
     * Returns {stock array or null, warehouse list}. stock is null when warehouses are disabled;
     * applyWarehouseList then never indexes it, because loadStock passes the same flag in as
     * isSkuAssign.
     */
    private Object[] buildSkuStockArgs(boolean warehouseEnabled, boolean supplierProduct) {
        double[] stock = warehouseEnabled ? ProductUtils.calcTotalStocks(productExtend.product) : null;
        List list;
        if (!supplierProduct) {
            list = orderPlacingActivity.getPresenter().formatWarehouseStocks(productExtend, stock, quantityDecimals);
        } else {
            list = new ArrayList();
            Warehouse warehouse = new Warehouse();
            warehouse.warehouseId = Warehouse.SUPPLIER_WAREHOUSE_ID;
            list.add(warehouse);
        }

        return new Object[]{stock, list};
    }

    private void applyStockResult(boolean isSkuAssign, Object[] result) {
        applyWarehouseList(isSkuAssign, (double[]) result[0], (List) result[1]);
    }

    /**
     * The editable branch turns on select-all and shows the gift row, but leaves the price field's
     * enabled state as it is.
     */
    private void setPriceEditable(boolean editable) {
        if (!editable) {
            binding.etPrice.setEnabled(false);
            binding.llGift.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
        } else {
            binding.etPrice.setSelectAllOnFocus(true);
            binding.etDiscount.setSelectAllOnFocus(true);
            binding.llGift.setVisibility(View.VISIBLE);
            binding.lineExtra.setVisibility(View.GONE);
        }
    }

    /**
     * The first list entry is the default, and a dropdown is offered only when there are several
     * warehouses and stock is enabled. A remembered id replaces the default when it is found in
     * the list, and the selected flag moves with it. New lines take that id from the stored
     * preference, existing lines from lockStockWarehouseId.
     */
    private void applyWarehouseList(boolean isSkuAssign, double[] stock, List list) {
        if (list != null && list.size() != 0) {
            warehouse = (Warehouse) list.get(0);
            if (list.size() > 1 && isSkuAssign) {
                binding.ivWarehouseDrop.setVisibility(View.VISIBLE);
                warehouse.setSelected(true);

                long oldWarehouseId = 0;
                if (addingNewProduct) {
                    String oldWarehouseIdStr = DataManager.getInstance().getStoredValue("local.order.placing.warehouse", false);
                    if (!TextUtils.isEmpty(oldWarehouseIdStr)) {
                        oldWarehouseId = Long.parseLong(oldWarehouseIdStr);
                    }
                } else {
                    oldWarehouseId = productExtend.saleProduct.lockStockWarehouseId;
                }

                //如果有上次使用的仓库，默认选中上次的
                if (oldWarehouseId != 0) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Warehouse warehouseTemp = (Warehouse) iterator.next();
                        if (warehouseTemp.warehouseId == oldWarehouseId) {
                            warehouse.setSelected(false);
                            warehouse = warehouseTemp;
                            warehouse.setSelected(true);
                            break;
                        }
                    }
                }
                warehouseMenu = new SimpleListPopupWindow(getActivity(), list);
                warehouseMenu.setOnItemSelectListener((position, item) -> onWarehouseSelected(position, (Warehouse) item));
            }

        } else {
            // A null or empty list falls back to the corporation's first warehouse.
            warehouse = corporationManager.getFirstWarehouse();
        }
        // isAvailableStock1Enabled chooses available stock over real stock. With warehouses,
        // available stock is stock[0] minus stock[1]; for example, {50, 8} gives 42.
        boolean stockDisplay = stockPermission.isAvailableStock1Enabled();
        if (isSkuAssign) {
            warehouseStock = !stockDisplay ? stock[0] : stock[0] - stock[1];
            updateWarehouseView();
            updateWarehouseStock(warehouse);
            orderPlacingActivity.checkStockUpdate(null, stock[0]);
        } else {
            // Without warehouse stocks, the total row shows product-level stock, with auxiliary
            // stock in brackets. The title reads as supplier stock for the supplier placeholder,
            // and stockLimit becomes that product-level value.
            binding.ivWarehouseDrop.setVisibility(View.GONE);
            if (stockDisplay) {
                String auxStockStr = "";
                if (hasAuxUnit) {
                    auxStockStr = String.format("(%s%s)", NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.product.getAvailableAuxStock()), quantityDecimals), productExtend.product.auxiliaryUnitName);
                }
                String title = getString(R.string.available_stock);
                if (warehouse != null && warehouse.warehouseId == Warehouse.SUPPLIER_WAREHOUSE_ID) {
                    title = String.format("%s(%s)", getString(R.string.supplier_stock), getString(R.string.available));
                }
                binding.tvTotalStock.setText(String.format("%s: %s%s", title, ProductUtils.formatQuantity(productExtend.product.getAvailableStock(), productExtend.product, quantityDecimals), auxStockStr));
            } else {
                String auxStockStr = "";
                if (hasAuxUnit) {
                    auxStockStr = String.format("(%s%s)", NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.product.auxiliaryStock), quantityDecimals), productExtend.product.auxiliaryUnitName);
                }
                String title = getString(R.string.reality_stock);
                if (warehouse != null && warehouse.warehouseId == Warehouse.SUPPLIER_WAREHOUSE_ID) {
                    title = getString(R.string.supplier_stock);
                }
                binding.tvTotalStock.setText(String.format("%s: %s%s", title, ProductUtils.formatStock(productExtend.product, quantityDecimals), auxStockStr));
            }

            warehouseStock = !stockDisplay ? productExtend.product.productStock : productExtend.product.getAvailableStock();
            stockLimit = warehouseStock;
            orderPlacingActivity.checkStockUpdate(null, productExtend.product.productStock);
        }
    }

    /**
     * Stores the dialog's batch choice on the first detail only. This picker is opened outside
     * spec mode, where the line has a single detail.
     */
    private void setBatchDetails(List batchDetails) {
        productExtend.saleProduct.details.get(0).batchDetails = batchDetails;
        updateBatchText();
    }

    /**
     * Best-price callback: the extend and rate arguments are ignored and only the price is
     * applied.
     */
    private void onPriceResult(ProductExtend productExtend, Product.Unit.Price price, double rate) {
        applyPrice(price);
    }

    /**
     * A rejected selection keeps the current warehouse. An accepted one updates stockLimit and
     * stores its id for the next new line.
     */
    private void onWarehouseSelected(int position, Warehouse item) {
        if (!checkWarehouseStock(item)) return;
        warehouse = item;
        updateWarehouseStock(warehouse);
        updateWarehouseView();
        DataManager.getInstance().putStoredValue("local.order.placing.warehouse", String.valueOf(warehouse.warehouseId), false);
    }

    private void applyPriceFromScan(ProductExtend productExtend, Product.Unit.Price price, double rate) {
        applyPrice(price);
    }

    /**
     * Takes the price at priceTypeIndex in this unit and multiplies it by the product's cart price
     * tag ratio; for example, 10.00 with ratio 1.2 gives 12.00. If the unit has no price at that
     * index, the field is emptied.
     */
    private void refreshPriceUnit(Product.Unit priceUnit) {
        if (priceUnit.priceList != null && priceUnit.priceList.size() > priceTypeIndex) {
            selectedPrice = priceUnit.priceList.get(priceTypeIndex);
            binding.spec.setUnitPrice(selectedPrice, false, false);
            double price = DoubleUtils.multiply2(selectedPrice.price, ProductUtils.getCartPriceTagRatio(productExtend.product));
            binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price), priceDecimals));
        } else {
            binding.etPrice.setText("");
        }
    }

    /**
     * A warehouse with id 0 falls back to the aggregate warehouseStock.
     */
    private void updateWarehouseStock(Warehouse warehouse) {
        stockLimit = warehouse.warehouseId != 0 ? warehouse.warehouseStock : warehouseStock;
    }

    /**
     * New lines take the list price, then the barcode's unit, then the last price. Existing lines
     * are rebuilt from their first detail: units, batch text, remark, price type, price, aux
     * quantity and total, then the gift state.
     */
    private void initSelectedProduct(Product.Unit priceUnit) {
        if (addingNewProduct) {
            refreshPriceUnit(priceUnit);
            if (applyBarcodeUnit()) {
                applyLastPrice();
                refreshAmount();
            }
            // Without specs, a new line needs one detail because later steps read details.get(0).
            // That detail is tied to the first SKU when the product has any.
            if (!binding.spec.isReady() && productExtend.saleProduct.details.isEmpty()) {
                SaleOrderData.Detail detail = new SaleOrderData.Detail();
                if (!productExtend.product.productSkuModels.isEmpty()) {
                    detail.skuId = productExtend.product.productSkuModels.get(0).skuId;
                }
                productExtend.saleProduct.details.add(detail);
            }
        } else {
            if (AuthorityChecker.hasOrderOrExtendAuthority()) {
                orderPlacingActivity.getBinding().ivDel.setVisibility(View.VISIBLE);
            }
            if (!productExtend.saleProduct.details.isEmpty()) {
                SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                // Units removed since the line was saved make the stored indexes invalid, so the
                // page closes with a notice instead of indexing past the end of the list.
                if (detail.priceUnitIndex >= productExtend.product.unitList.size() || detail.unitIndex >= productExtend.product.unitList.size()) {
                    showToastResId(R.string.product_info_change);
                    orderPlacingActivity.onBackPressed();
                    return;
                }
                // Setting the price unit also moves unitIndex to it, so the quantity unit is set
                // second, and only when it differs.
                setUnitIndex(true, priceUnitIndex = detail.priceUnitIndex);
                if ((unitIndex = detail.unitIndex) != priceUnitIndex) {
                    setUnitIndex(false, unitIndex);
                }
                if (isBatchEnabled()) {
                    batchDeliveryType = productExtend.saleProduct.batchDeliveryType;
                    String texts = "";

                    // Type 5 also reveals the batch picker and its selected count outside spec
                    // mode, or turns on the spec widget's batch display inside it.
                    switch (batchDeliveryType) {

                        case 0:
                            texts = getString(R.string.no_choice);
                            break;
                        case 1:
                            texts = getString(R.string.batch_item1);
                            break;
                        case 2:
                            texts = getString(R.string.batch_item2);
                            break;
                        case 3:
                            texts = getString(R.string.batch_item3);
                            break;
                        case 4:
                            texts = getString(R.string.batch_item4);
                            break;
                        case 5:
                            if (binding.spec.isReady()) {
                                binding.spec.setShowBatch(true);
                            }
                            texts = getString(R.string.batch_item5);
                            if (!binding.spec.isReady()) {
                                binding.llSelectBatch.setVisibility(View.VISIBLE);
                                binding.tvSelectBatch.setText(String.format("%s(%s)", getString(R.string.selected_), detail.batchDetails.size()));
                            }
                            break;
                    }
                    binding.tvBatch.setText(texts);
                }

                if (!TextUtils.isEmpty(productExtend.saleProduct.remark)) {
                    binding.tvRemark.setText(productExtend.saleProduct.remark);
                }
                //选中当时已经编辑的价格类型
                for (Product.Unit.Price price : productExtend.product.unitList.get(priceUnitIndex).priceList) {
                    // The saved price type is restored only if the user still holds authority for
                    // that type's code. Otherwise selectedPrice stays as showPriceTypeDialog set
                    // it.
                    if (detail.priceTypeId == price.priceTypeId && AuthorityChecker.hasProductAuthorityByIndex(price.priceTypeCode)) {
                        selectedPrice = price;
                        selectPriceQuietly(price);
                        break;
                    }
                }


                // For fixed-price lines, price and quantity live in the spec widget, so these
                // fields are left untouched.
                if (!isFixedPriceProduct) {
                    binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(detail.selectPrice), priceDecimals));
                    if (hasAuxUnit) {
                        binding.etAuxQty.setText(detail.auxiliaryQuantity != 0 ? NumberFormatUtils.formatDecimal(Double.valueOf(detail.auxiliaryQuantity), quantityDecimals) : "");
                    }
                    double totalQty = productExtend.saleProduct.totalQty;
                    totalQtyRecorded = totalQty;
                    // When saleOrderScan is 2, the page was opened with a barcode and there are no
                    // specs, the default quantity (or the outbound default in module 10) is added
                    // to the saved total, for example 3 + 1 = 4. Outside module 10 the best price
                    // for the new total is then applied.
                    if (!binding.spec.isReady() && orderSettingBean.saleOrderScan == 2) {
                        String paramBarcode = requireActivity().getIntent().getStringExtra("barcode");
                        if (!TextUtils.isEmpty(paramBarcode)) {
                            if (module == 10) {
                                totalQty = DoubleUtils.add2(totalQty, orderSettingBean.defaultOutBoundQty);
                            } else {
                                totalQty = DoubleUtils.add2(totalQty, orderSettingBean.defaultQty);
                                Product.Unit qtyUnit = productExtend.product.unitList.get(unitIndex);
                                ProductUtils.applyBestPrice(false, productExtend, totalQty, qtyUnit, priceUnit, selectedPrice, discountRate, (extend, price, rate) -> applyPriceFromScan(extend, price, rate));
                            }
                        }
                    }
                    binding.etQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(totalQty), quantityDecimals));
                    if (isEditing) {
                        refreshAmount();
                    } else {
                        binding.etQty.selectAll();
                    }
                }

                // In SKU-barcode mode the scanned SKU is selected without re-pricing, because the
                // saved price has already been restored.
                if (isSkuBarcodeMode && !TextUtils.isEmpty(scanBarcode)) {
                    queryBarcodeSku(scanBarcode, false);
                }

                // A gift line shows a zero total tagged as a gift.
                binding.cbGift.setChecked(productExtend.saleProduct.isFree());
                if (binding.cbGift.isChecked()) {
                    orderPlacingActivity.showTotalMoney(String.format("%s(%s)", NumberFormatUtils.formatDecimal(0.0, priceDecimals), getString(R.string.gift_)));
                    if (isFixedPriceProduct) {
                        binding.spec.setGift(true);
                    }
                }
            }
        }
    }

    /**
     * 按扫描的条码选中单位
     *
     * @return false 表示规格条码在异步查询，之后再应用价格
     */
    private boolean applyBarcodeUnit() {
        // A unit barcode selects its unit synchronously. An unknown barcode (index -1) leaves the
        // units unchanged and the method still returns true.
        if (!TextUtils.isEmpty(scanBarcode)) {
            if (isSkuBarcodeMode) {
                queryBarcodeSku(scanBarcode, true);
                return false;
            } else {
                int scanUnitIndex = ProductUtils.findUnitIndexByBarcode(scanBarcode, productExtend.product);
                if (scanUnitIndex != -1) {
                    selectUnit(scanUnitIndex);
                }
            }
        }
        return true;
    }

    private Object[] resolveBarcodeSku(String barcode) {
        return ProductUtils.findSkuByBarcode(barcode, productExtend.product);
    }

    private void applySkuSelection(Object[] result, boolean isBarcodeScanned) {
        applySkuResult(isBarcodeScanned, result);
    }

    /**
     * result is either {ProductSkuModel, unit index} from findSkuByBarcode or null when no SKU
     * matches. After a launching scan, the last price and amount are applied only once the unit
     * has been chosen here.
     */
    private void applySkuResult(boolean isBarcodeScanned, Object[] result) {
        ProductSkuModel sku = null;
        if (result != null) {
            sku = (ProductSkuModel) result[0];
            if (isBarcodeScanned) {
                selectUnit((Integer) result[1]);
            }
        }
        if (isBarcodeScanned) {
            applyLastPrice();
            refreshAmount();
        }
        binding.spec.selectSkuModel(sku, false);
    }

    /**
     * The lookup runs on the io scheduler; errors are only logged.
     */
    private void queryBarcodeSku(String barcode, boolean isBarcodeScanned) {
        addSubscription(Observable.fromCallable(() -> resolveBarcodeSku(barcode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> applySkuSelection(object, isBarcodeScanned), throwable -> Logger.logThrowable(throwable)));
    }

    private static void logAddProductError(Throwable throwable) {
        Logger.error(TAG, "添加货品出错：" + throwable.getLocalizedMessage());
    }

    /**
     * 选中扫码对应的单位
     */
    private void selectUnit(int unitIndex) {
        // With several units and corporation productFlag bit 0x800 set, the price unit is
        // reapplied only when the barcode's unit differs; otherwise it is always set. In both
        // cases the price field is then refreshed from that unit's list price.
        if (productExtend.product.unitList.size() > 1 && (corporationManager.getCorporationSetting().productFlag & 0x800L) != 0) {
            if (this.priceUnitIndex != unitIndex) {
                this.priceUnitIndex = unitIndex;
                setUnitIndex(true, this.priceUnitIndex);
            }
        } else {
            this.priceUnitIndex = unitIndex;
            setUnitIndex(true, priceUnitIndex);
        }
        refreshPriceUnit(productExtend.product.unitList.get(priceUnitIndex));
    }

    /**
     * This is where orderSettingBean is first set, so anything reading it must run after
     * displayProduct has called this. An empty or zero quantity receives the default quantity (the
     * outbound default in module 10), but only when defaultQty is non-zero.
     */
    public void loadOrderSetting() {
        orderSettingBean = BasicDataManager.getOrderSetting();
        binding.spec.setOrderSettingBean(orderSettingBean);
        if (NumberUtils.parseDouble(binding.etQty.getText().toString()) == 0 && orderSettingBean.defaultQty != 0) {
            if (module == 10) {
                binding.etQty.setText(String.valueOf(orderSettingBean.defaultOutBoundQty));
            } else {
                binding.etQty.setText(String.valueOf(orderSettingBean.defaultQty));
            }
            binding.etQty.selectAll();
        }

    }

    /**
     * Sets priceEdited, which stops the last-price label and the tag-ratio scaling. The cursor is
     * held back while the text is set and moved to the end afterwards. For fixed-price lines, the
     * cached input view is moved to its end 50 ms later.
     */
    private void applyPrice(Product.Unit.Price price) {
        if (price != null) {
            priceEdited = true;
            if (!isFixedPriceProduct) {
                binding.etPrice.setCursorLast(false);
                applyPriceType(price, true);
                binding.etPrice.setCursorLast(true);
            } else {
                applyPriceType(price, true);
                binding.etQty.postDelayed(() -> moveCursorToEnd(), 50);
            }
        }
    }

    private static void moveCursorToEnd() {
        EditText focusEdit = AppManager.getInstance().getOrderManager().getInputView();
        if (focusEdit != null) {
            Logger.info(TAG, "手动移动光标到最后");
            EditTextUtils.moveCursorToEnd(focusEdit);
        } else {
            Logger.info(TAG, "没有缓存的EditText，无法移动到最后");
        }
    }

    /**
     * New lines and drafts may always change batch handling. Otherwise a delivery type of 0 blocks
     * it, as does any detail with a delivered quantity; show decides whether a toast explains why.
     */
    private boolean checkDeliverable(boolean show) {
        ShoppingCartRead cartRead = shoppingCartManager.getCartRead();
        if (addingNewProduct || cartRead.isDraft()) {
            return true;
        }
        if (cartRead.getDeliveryType() == 0) {
            if (show) {
                showToastResId(R.string.update_batch_type_error);
            }
            return false;
        }
        //出库后无法修改批次锁定方式
        for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
            if (detail.realDeliverQuantity != 0) {
                if (show) {
                    showToastResId(R.string.update_batch_type_error1);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 选择批号
     */
    private void showBatchSelectDialog() {
        // The dialog works on the first SKU (or id 0) and the first detail, so the typed quantity
        // and aux quantity are copied into that detail first. The warehouse selector is disabled
        // when batch handling may not change.
        SpecificBatchesDialog specificBatchesDialog = new SpecificBatchesDialog(getActivity(), false, !productExtend.product.productSkuModels.isEmpty() ? productExtend.product.productSkuModels.get(0).skuId : 0, productExtend.product, null);
        specificBatchesDialog.setOnBatchesConfirmListener(batchDetails -> setBatchDetails(batchDetails));
        SaleOrderData.Detail parent = productExtend.saleProduct.details.get(0);
        parent.quantity = NumberUtils.parseDouble(binding.etQty.getText().toString());
        if (hasAuxUnit) {
            parent.auxiliaryQuantity = NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
        }

        specificBatchesDialog.bind(parent, !productExtend.product.productSkuModels.isEmpty() ? productExtend.product.productSkuModels.get(0) : null, productExtend.product.unitList.get(unitIndex), null);
        if (!checkDeliverable(false)) {
            specificBatchesDialog.setWarehouseSelectorEnabled(false);
        }
        specificBatchesDialog.showDialog();

    }

    /**
     * 拦截触摸，禁止切换赠品
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so the gift checkbox never receives one.
        return true;
    }

    /**
     * Fixed-price products focus etEmpty, which shows no keyboard. Spec mode hides the number
     * keyboard, and spec mode or a POS device expands the app bar. Scanning is enabled at the end
     * even when the binding is already gone.
     */
    private void focusQtyInput() {
        if (binding != null) {
            if (!isFixedPriceProduct) {
                binding.etQty.requestFocus();
                binding.etQty.selectAll();
            } else {
                binding.etEmpty.requestFocus();
            }
            if (binding.spec.isReady() && qtyKeyboardHelper != null) {
                qtyKeyboardHelper.hideKeyboard();
            }
            if ((binding.spec.isReady() || DeviceProperties.DeviceChecks.isKnownPosDevice()) && orderPlacingActivity.getBinding() != null && orderPlacingActivity.getBinding().appBarLayout != null) {
                orderPlacingActivity.getBinding().appBarLayout.setExpanded(true);
            }
        }
        canScan = true;
    }

    private void focusPriceInput() {
        if (binding != null) {
            binding.etPrice.requestFocus();
            binding.etPrice.selectAll();
        }
    }

    public void focusQtyDelayed(int delayInMillis) {
        binding.etQty.postDelayed(() -> focusQtyInput(), delayInMillis);
    }

    /**
     * Called with a remark picked from history; its id is not used.
     */
    private void setRemarkText(String uuid, String remark) {
        binding.tvRemark.setText(remark);
    }

    /**
     * Used for unit changes made in code, so batch clearing and the gift reset, which belong to
     * user edits, do not happen.
     */
    private void setUnitIndex(boolean isQty, int unitIndex) {
        selectUnitIndex(false, isQty, unitIndex);
    }

    /**
     * With isQty true, the price unit changes and the quantity unit follows it. With false, only
     * the quantity unit changes, and outside module 10 it may not be below the price unit: for
     * example, price unit 1 with quantity unit 0 shows a hint and stops. isEdit marks user
     * actions, which clear chosen batches when the quantity unit changes and uncheck gift after a
     * price-unit change.
     */
    private void selectUnitIndex(boolean isEdit, boolean isQty, int unitIndex) {
        if (unitIndex >= productExtend.product.unitList.size()) {
            return;
        }
        if (binding.spec.isReady()) {
            binding.spec.onSpecEditStateChanged(false, false);
        }
        Product.Unit priceUnit = productExtend.product.unitList.get(unitIndex);
        if (isQty) {
            // A new price unit makes remembered scan barcodes stale; the null marker tells
            // computeDetails to clear them.
            if (this.priceUnitIndex != unitIndex) {
                clearScanMap();
            }
            this.priceUnitIndex = unitIndex;
            setPriceUnitText(priceUnit);
            // After the first display, the price type is kept by id across units. For example, a
            // type with id 3 in the old unit is looked up as id 3 in the new unit's price list.
            if (priceTypeDialog != null) {
                for (Product.Unit.Price price : productExtend.product.unitList.get(priceUnitIndex).priceList) {
                    if (price.priceTypeId == selectedPrice.priceTypeId) {
                        applyPriceType(price, isEdit);
                        break;
                    }
                }
            }
            updatePriceUnitLabel();
        } else if (module != 10 && unitIndex < this.priceUnitIndex) {
            showToastResId(R.string.select_qty_unit_hint);
            return;
        }

        if (isEdit && this.unitIndex != unitIndex) {
            if (isBatchEnabled()) {
                //切换数量单位后清空已选批次
                for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                    detail.batchDetails.clear();
                }
                if (binding.spec.isReady()) {
                    binding.spec.setShowBatch(true);
                } else {
                    updateBatchText();
                }
            }
        }
        this.unitIndex = unitIndex;
        binding.tvQtyUnit.setText(priceUnit.unitName);
        refreshAmount();
        // Outside spec mode, the unchanged quantity text is written back so qtyWatcher re-runs the
        // stock checks and totals for the new unit.
        if (!binding.spec.isReady()) {
            if (!isQty) {
                String totalQtyStr = Objects.requireNonNull(binding.etQty.getText()).toString();
                if (!TextUtils.isEmpty(totalQtyStr)) {
                    binding.etQty.setText(totalQtyStr);
                    binding.etQty.selectAll();
                }
            }
        } else {
            binding.spec.setUnit(priceUnit, isEdit);
            if (isQty) {
                binding.spec.updateUnit(priceUnit, true, isEdit);
            }
        }
        if (isEdit && isQty) {
            clearGift();
        }
    }

    /**
     * 显示单位选择框
     */
    private void showUnitDialog(boolean isPriceUnit) {
        // With a single unit there is nothing to pick. The quantity unit is also locked once any
        // quantity has been delivered. Selection flags are set on the list returned by
        // SerializeUtils.copyObject.
        if (productExtend.product.unitList.size() <= 1) {
            return;
        }
        if (!isPriceUnit && productExtend.saleProduct != null && productExtend.saleProduct.realDeliverQuantity != 0) {
            showToastResId(R.string.update_unit_error);
            return;
        }
        List newUnits = new ArrayList((Collection) SerializeUtils.copyObject(productExtend.product.unitList));
        if (isPriceUnit) {
            ((Selectable) newUnits.get(priceUnitIndex)).setSelected(true);
        } else {
            ((Selectable) newUnits.get(unitIndex)).setSelected(true);
        }
        BottomListDialog unitDialog = new BottomListDialog(getContext(), newUnits, getString(isPriceUnit ? R.string.select_price_unit : R.string.choose_order_product_unit), R.style.BottomDialog);

        unitDialog.setOnItemSelectedListener((position, item) -> onUnitPicked(isPriceUnit, position, item));
        unitDialog.show();
    }

    /**
     * Sets qtyUpdated so that updateQtyTotal's recalcSkuPrice call runs even though the total
     * itself did not change.
     */
    private void onUnitPicked(boolean isPriceUnit, int position, Selectable item) {
        selectUnitIndex(true, isPriceUnit, position);
        if (isPriceUnit && binding.etPrice.isEnabled()) {
            binding.etPrice.selectAll();
        }
        qtyUpdated = true;
        updateQtyTotal(getTotalQty3Value());
        updateAmountText(getPriceValue(), getTotalQty3Value());
    }

    /**
     * Called whenever the total changes. Each run resets qtyUpdated and records the total, but
     * re-prices only once qtyChanged is set, and only with module -1, a sale line and a selected
     * price. Example: the user types 8; qtyWatcher's call records 8 and stops, then the delayed
     * listener's markQtyChanged calls again with 8 and applyBestPrice runs.
     */
    public void recalcSkuPrice(ProductExtend productExtend, double totalQty) {

        if (lastQty != totalQty || qtyUpdated || qtyChanged) {
            qtyUpdated = false;
            lastQty = totalQty;
            if (!qtyChanged) return;
            Product.Unit qtyUnit = this.productExtend.product.unitList.get(unitIndex);
            Product.Unit priceUnit = this.productExtend.product.unitList.get(priceUnitIndex);
            if (module == -1 && productExtend.saleProduct != null && selectedPrice != null) {
                ProductUtils.applyBestPrice(false, productExtend, totalQty, qtyUnit, priceUnit, selectedPrice, discountRate, (p, r, v) -> onPriceResult(p, r, v));
            }
        }

    }

    /**
     * Sets selectedPrice and the label above the price. A fixed-price product that is not edited,
     * has last price enabled and has a last price shows the last SKU price range for the current
     * price unit ("0" if none matches). Otherwise the type's title is shown with its price or
     * range, and "/unit" is appended when the unit has a name. For non-fixed products the price
     * field is also written, which fires priceWatcher.
     */
    private void applyPriceType(Product.Unit.Price price, boolean isEdit) {
        if (price != null) {
            selectedPrice = price;
            binding.spec.setUnitPrice(price, isEdit, priceEdited);
            String priceTypeName;
            String priceTypeValue;
            if (!isPriceLocked && isFixedPriceProduct && !priceEdited && orderSettingBean.useLastPrice && productExtend.productLastPrice != null) {
                priceTypeName = getString(R.string.last_price);
                priceTypeValue = "0";
                for (ProductLastPrice.SkuUnitPrices skuUnitPrices : productExtend.productLastPrice.skuUnitPrices) {
                    if (skuUnitPrices.lastPriceUnitIndex == priceUnitIndex) {
                        priceTypeValue = skuUnitPrices.getUnitPriceRange(priceDecimals);
                        break;
                    }
                }
            } else {
                priceTypeName = price.getTitle();
                if (!isFixedPriceProduct) {
                    priceTypeValue = NumberFormatUtils.formatDecimal(price.price, priceDecimals);
                } else {
                    priceTypeValue = price.getPriceRange(1, priceDecimals);
                }
            }
            Product.Unit priceUnit = productExtend.product.unitList.get(priceUnitIndex);
            if (!TextUtils.isEmpty(priceUnit.unitName)) {
                priceTypeValue = String.format("%s/%s", priceTypeValue, priceUnit.unitName);
            }
            binding.tvPrice.setText(String.format("%s: %s", priceTypeName, priceTypeValue));
            if (!isFixedPriceProduct) {
                binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price.price), priceDecimals));
            }
        }
    }

    /**
     * An empty unit name leaves the previous label in place.
     */
    private void setPriceUnitText(Product.Unit unit) {
        String unitName = unit.unitName;
        if (!TextUtils.isEmpty(unitName)) {
            unitName = String.format("/%s", unitName);
            binding.tvPriceUnit.setText(unitName);
        }
    }

    /**
     * Passes the activity a last-price hint for the current price unit. Fixed-price products get a
     * currency-prefixed SKU range; other products get the saved selectPrice when the saved price
     * unit matches. Otherwise the hint is null.
     */
    public void updatePriceUnitLabel() {
        Product.Unit priceUnit = productExtend.product.unitList.get(priceUnitIndex);
        String priceRange = null;
        String priceUnitName = "";
        if (!isPriceLocked && productExtend.productLastPrice != null && useLastPriceEnabled()) {
            if (!TextUtils.isEmpty(priceUnit.unitName)) {
                priceUnitName = String.format("/%s", priceUnit.unitName);
            }
            if (isFixedPriceProduct) {
                for (ProductLastPrice.SkuUnitPrices skuUnitPrices : productExtend.productLastPrice.skuUnitPrices) {
                    if (skuUnitPrices.lastPriceUnitIndex == priceUnitIndex) {
                        priceRange = String.format("%s%s", LocaleUtils.getCurrencySymbol(), skuUnitPrices.getUnitPriceRange(priceDecimals));
                        break;
                    }
                }
            } else if (priceUnitIndex == productExtend.productLastPrice.priceUnitIndex) {
                priceRange = NumberFormatUtils.formatDecimal(productExtend.productLastPrice.selectPrice, priceDecimals);
            }
        }
        orderPlacingActivity.showUnit(priceUnit, priceRange, priceUnitName);
    }

    /**
     * In spec mode the spec widget is given the warehouse as well.
     */
    private void updateWarehouseView() {
        binding.tvTotalStock.setText(warehouse.warehouseName);
        if (binding.spec.isReady()) {
            binding.spec.setWarehouse(warehouse);
        }
    }

    /**
     * The dialog is created once per fragment. The first call picks the default type: the entry at
     * priceTypeIndex (0 if out of range), matched by id among the selectable prices, or else the
     * first selectable price.
     */
    private void showPriceTypeDialog() {
        if (priceTypeDialog == null) {
            Product.Unit unit = productExtend.product.unitList.get(priceUnitIndex);
            List<Product.Unit.Price> priceV2s = ProductUtils.getSelectablePrices(unit);
            Product.Unit.Price defaultPrice = unit.priceList.get(priceTypeIndex >= unit.priceList.size() ? 0 : priceTypeIndex);
            Product.Unit.Price selectedPrice = null;
            for (Product.Unit.Price price : priceV2s) {
                if (defaultPrice.priceTypeId == price.priceTypeId) {
                    selectedPrice = price;
                    break;
                }
            }

            selectPriceQuietly(selectedPrice == null ? priceV2s.get(0) : selectedPrice);
            priceTypeDialog = new SelectOrderPriceTypeBottomDialog(getActivity(), priceDecimals);
            priceTypeDialog.setOnPriceTypeSelectedListener((price, index) -> onPriceTypeSelected(price, index));
        }
    }

    /**
     * A type chosen from another unit's list switches the price unit too. Gift is unchecked
     * because the price now differs.
     */
    private void onPriceTypeSelected(Product.Unit.Price price, int index) {
        priceEdited = true;
        if (binding.spec.isReady()) {
            binding.spec.onSpecEditStateChanged(false, false);
        }
        applyPriceType(price, true);
        if (priceUnitIndex != index) {
            selectUnitIndex(true, true, index);
        }
        if (!isFixedPriceProduct) {
            binding.etPrice.selectAll();
        }
        clearGift();
    }

    private void selectPriceQuietly(Product.Unit.Price selectedPrice) {
        applyPriceType(selectedPrice, false);
    }

    /**
     * The converted total line is hidden first and shown again only when getUnitQtyIfFull returns
     * something other than -1.
     */
    private void updateQtyTotal(double qty) {
        if (binding != null) {
            binding.tvQtyTotal.setVisibility(View.GONE);
            binding.spec.getQtyTotalSpecView().setVisibility(View.GONE);
            double stockReal = ProductUtils.getUnitQtyIfFull(productExtend.product, qty, unitIndex);
            if (stockReal != -1) {
                showQtyTotalText(stockReal);
            }
            recalcSkuPrice(productExtend, qty);
        }
    }

    private void showQtyTotalText(double stockReal) {
        if (!binding.spec.isReady()) {
            binding.tvQtyTotal.setVisibility(View.VISIBLE);
        } else {
            binding.spec.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        }
        String totalStr = String.format("%s: %s", getString(R.string.qty_total), ProductUtils.formatQuantity(stockReal, productExtend.product, quantityDecimals));
        binding.tvQtyTotal.setText(totalStr);
        binding.spec.getQtyTotalSpecView().setText(totalStr);
    }

    /**
     * 计算并显示总金额
     */
    private void updateAmountText(double salePrice, double saleQty) {
        // Conversion happens only when the quantity unit's index is greater than the price unit's.
        // Example: 2 units of ratio 12 priced per unit of ratio 1 at 3.00 gives 2 × 12/1 × 3 =
        // 72.00. Fixed-price products ignore the arguments and sum each detail's selectPrice times
        // its converted quantity. A visible, checked gift appends the gift tag.
        Product.Unit qUnit = unitIndex > priceUnitIndex ? productExtend.product.unitList.get(unitIndex) : null;
        Product.Unit pUnit = unitIndex > priceUnitIndex ? productExtend.product.unitList.get(priceUnitIndex) : null;

        double totalAmount = 0;
        if (!isFixedPriceProduct) {
            //将数量单位转换为价格单位,使用数量单位的数量*（数量单位/价格单位）
            double qty = qUnit != null ? DoubleUtils.multiply2(saleQty, DoubleUtils.divide2(qUnit.unitRatio, pUnit.unitRatio)) : saleQty;
            //然后价格单位的数量*价格单位的单价
            totalAmount = DoubleUtils.multiply2(salePrice, qty);
        } else {
            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                double curQty = detail.quantity;
                //将数量单位转换为价格单位,使用数量单位的数量*（数量单位/价格单位）
                double qty = qUnit != null ? DoubleUtils.multiply2(curQty, DoubleUtils.divide2(qUnit.unitRatio, pUnit.unitRatio)) : curQty;
                //然后价格单位的数量*价格单位的单价
                totalAmount = DoubleUtils.add2(totalAmount, DoubleUtils.multiply2(detail.selectPrice, qty));
            }
        }
        String result = NumberFormatUtils.formatDecimal(totalAmount, priceDecimals);
        if (binding != null && binding.llGift.getVisibility() == View.VISIBLE && binding.cbGift.isChecked()) {
            result = String.format("%s(%s)", result, getString(R.string.gift_));
        }
        orderPlacingActivity.showTotalMoney(result);
    }

    /**
     * Fixed-price amounts come from the details, so zeros are passed in.
     */
    private void refreshAmount() {
        if (!isFixedPriceProduct) {
            updateAmountText(getPriceValue(), getTotalQty3Value());
        } else {
            updateAmountText(0, 0);
        }
    }

    /**
     * Discount drives the price: selectedPrice.price × rate / 100, so 20 at 85 gives 17.00.
     * priceWatcher and the field's own watcher are the ones passed to be skipped, so the discount
     * is not recomputed from this write.
     */
    private void refreshPriceFromDiscount(String s) {
        if (binding == null) {
            return;
        }
        discountRate = NumberUtils.parseDouble(s);
        double price = DoubleUtils.divide2(DoubleUtils.multiply2(selectedPrice.price, discountRate), 100);
        binding.etPrice.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(price, priceDecimals), priceWatcher, binding.etPrice.textWatcher);
    }

    /**
     * Price drives the discount: typed price ÷ base × 100, written with two decimals, so 17 on a
     * base of 20 gives 85.00. discountWatcher is skipped, so the price is not rewritten.
     */
    private void refreshDiscountFromPrice(String s) {
        if (binding == null) {
            return;
        }
        double price = selectedPrice.price;
        discountRate = DoubleUtils.multiply2(DoubleUtils.divide2(NumberUtils.parseDouble(s), price), 100);
        binding.etDiscount.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(discountRate, 2), discountWatcher);
    }

    /**
     * Called from the delayed quantity listener on every edit. Only the first call flips the flag
     * and forces a re-price with the last recorded total.
     */
    public void markQtyChanged() {
        if (!qtyChanged) {
            Logger.info(TAG, "标记用户更新过数量");
            qtyChanged = true;
            recalcSkuPrice(productExtend, lastQty);
        }
    }

    /**
     * The placeholder text is sent as an empty remark.
     */
    public void openRemarkPage() {
        Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 27);
        String remark = binding.tvRemark.getText().toString();
        intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
        ActivityLauncher.forFragment(this).startActivityForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
    }

    /**
     * An empty result restores the placeholder, which onProductUpdated later turns back into an
     * empty remark.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }

	/**
	 * Validates in order and returns at the first failure: zero total, mixed-sign aux quantities,
	 * batch totals for type 5, delivery limits, then the minimum price. If all pass, the values
	 * are written to the sale line and saveOrderAsync finishes. With add true, a zero total or an
	 * aux-sign failure reports back through onSaveResult(false).
	 */
	@Override
    public void onProductUpdated(boolean add, ProductExtend productExtend, String checkResult) {
        // Edits go to the object returned by SerializeUtils.copyObject; the delivery-limit branch
        // below writes to this.productExtend instead.
        final ProductExtend productExtendTemp = (ProductExtend) SerializeUtils.copyObject(this.productExtend);

        SaleOrderData saleOrderData = productExtendTemp.saleProduct;
        if (saleOrderData == null) {
            showToastResId(R.string.add_shopping_cart_error);
            requireActivity().finish();
            return;
        }
        // The aux total is read from the field only without specs; in spec mode each detail keeps
        // its own aux quantity.
        double auxTotalQty = 0;
        if (hasAuxUnit && !binding.spec.isReady()) {
            auxTotalQty = getAuxTotal();
        }
        double totalQty = getTotalQty3Value();

        // On a zero total, an add reports failure. Otherwise a saved line (non-zero saleProductId)
        // opens the delete confirmation through showProgress, and an unsaved line asks for a
        // quantity. In spec mode, a single non-zero row lets the save continue.
        if (totalQty == 0) {
            if (add) {
                orderPlacingActivity.onSaveResult(false, productExtend, checkResult);
                return;
            }
            if (!binding.spec.isReady()) {
                //已有的商品数量为0时提示删除
                if (productExtendTemp.saleProduct.saleProductId != 0) {
                    showProgress();
                    return;
                }

                showToastResId(R.string.input_order_qty_hint);
                binding.etQty.selectAll();
                return;
            }

            boolean needTip = false;
            if (!binding.spec.isTableMode()) {
                for (SaleOrderData.Detail detail : saleOrderData.details) {
                    if (detail.quantity != 0) {
                        //只要有一条数量不为0就继续保存
                        needTip = true;
                        break;
                    }
                }
            } else {
                List<OrderDetailSku> detailSkuList = binding.spec.getItemDetailList();
                for (SpecTableItemModel skuS : detailSkuList) {
                    //跳过合计行
                    if (skuS.isTotal()) {
                        continue;
                    }
                    if (skuS.getValue() == 0 || skuS.getValue() == 0) {
                        continue;
                    }
                    needTip = true;
                    break;
                }
            }
            if (!needTip) {
                if (productExtendTemp.saleProduct.saleProductId != 0) {
                    showProgress();
                    return;
                }
                showToastResId(R.string.input_order_qty_hint);
                return;
            }
        }
        //有辅助单位的商品，在数量、辅助单位不能出现一正一负
        if (hasAuxUnit) {
            // Mixed signs such as quantity 5 with aux -2 block the save; in spec mode each detail
            // is checked on its own.
            boolean tipError = false;
            if (binding.spec.isReady()) {
                // 检测规格表中每条明细的数量和辅助数量

                for (SaleOrderData.Detail detail : saleOrderData.details) {
                    double quantity = detail.quantity;
                    double auxiliaryQuantity = detail.auxiliaryQuantity;
                    if ((quantity > 0 && auxiliaryQuantity < 0) || (quantity < 0 && auxiliaryQuantity > 0)) {
                        tipError = true;
                        break;
                    }
                }
                if (tipError) {
                    showToastResId(R.string.input_aux_qty_hint1);
                    if (add) {
                        orderPlacingActivity.onSaveResult(false, productExtend, checkResult);
                        return;
                    }
                    return;
                }
            } else if ((totalQty > 0 && auxTotalQty < 0) || (totalQty < 0 && auxTotalQty > 0)) {
                showToastResId(R.string.input_aux_qty_hint);
                if (add) {
                    orderPlacingActivity.onSaveResult(false, productExtend, checkResult);
                    return;
                }
                return;
            }
        }
        // Type 5 requires each detail's batch total to equal its quantity, using the whole total
        // for a detail without spec elements. For example, 10 ordered with batches of 6 and 3
        // fails.
        if (batchDeliveryType == 5) {
            for (SaleOrderData.Detail detail : saleOrderData.details) {
                detail.countTotalBatchQty();
                double detailQty = detail.elements.isEmpty() ? totalQty : detail.quantity;
                if (detailQty != detail.totalSkuBatchQty) {
                    showToastResId(R.string.allocation_batch_qty_error3);
                    return;
                }
            }
        }

        Product.Unit priceUnit = productExtendTemp.product.unitList.get(priceUnitIndex);
        Product.Unit qtyUnit = productExtendTemp.product.unitList.get(unitIndex);
        ShoppingCartRead cartRead = DIProvider.getStockManager().getOrderManager().getCartRead();
        // checkReturnQty compares each quantity with delivered and returned amounts. Without
        // specs, an error clears the quantity field. With specs, the first failing detail is reset
        // to its delivered quantity, totals are recounted and the widget is refreshed.
        if (!binding.spec.isReady()) {
            if (checkReturnQty(cartRead, productExtendTemp.saleProduct.realDeliverQuantity, this.productExtend.saleProduct.getReturnQty1(), totalQty, qtyUnit.unitRatio, "")) {
                //退货数量超限，清空数量
                binding.etQty.setText("");
                return;
            }
        } else {
            for (SaleOrderData.Detail detail : this.productExtend.saleProduct.details) {
                // When a detail's quantity is 0, its table value is checked instead.
                double qty = detail.quantity == 0 ? detail.getValue() : detail.quantity;
                if (checkReturnQty(cartRead, detail.realDeliverQuantity, detail.allReturnUnit1Quantity, qty, qtyUnit.unitRatio, ProductUtils.buildSkuNameText(detail, true))) {
                    detail.setValue(detail.quantity = detail.realDeliverQuantity);
                    this.productExtend.saleProduct.getTotalQty();
                    binding.spec.refresh();
                    return;
                }
            }
        }

        // The totals are stored here; computeDetails later spreads them over the details.
        saleOrderData.productId = productExtendTemp.product.productId;
        saleOrderData.cost = productExtendTemp.product.productCostPrice;
        //总数量，辅助单位数量单独计算
        saleOrderData.totalQty = totalQty;
        saleOrderData.totalAuxQty = auxTotalQty;
        saleOrderData.batchDeliveryType = batchDeliveryType;
        saleOrderData.setFree(binding.cbGift.isChecked());


        String remark = binding.tvRemark.getText().toString().trim();
        if (remark.equals(getString(R.string.add_remark))) {
            remark = "";
        }
        saleOrderData.remark = remark;

        // A warehouse with id 0 is stored without a name.
        if (warehouse != null) {
            saleOrderData.lockStockWarehouseId = warehouse.warehouseId;
            saleOrderData.lockStockWarehouseName = warehouse.warehouseId != 0 ? warehouse.warehouseNameOriginal : "";
        }

        // Unless the line is a gift, fixed-price, or extended authority 128 is held, a price below
        // the floor stops the save. The floor is productLimitPrice (or cost when that is 0), times
        // the price unit's ratio for units past index 0; for example, limit 2 with ratio 6 gives a
        // floor of 12.00.
        final double price = getPriceValue();
        boolean needCheckLimitPrice = !binding.cbGift.isChecked() && !isFixedPriceProduct;
        if (orderSettingBean.limitedPrice && !AuthorityChecker.hasOrderExtendAuthority(128L)) {
            if (needCheckLimitPrice) {
                double limitPrice = productExtendTemp.product.productLimitPrice == 0 ? productExtendTemp.product.productCostPrice : productExtendTemp.product.productLimitPrice;
                if (price < (priceUnitIndex > 0 ? DoubleUtils.multiply2(limitPrice, priceUnit.unitRatio) : limitPrice)) {
                    showLimitPriceDialog();
                    return;
                }
            }
        }

        // Without a selected rate, the tax fields are left as they were.
        if (selectedTaxRate != null) {
            saleOrderData.taxRate = selectedTaxRate.getTaxRate();
            saleOrderData.taxRateId = selectedTaxRate.getTaxRateId();
            saleOrderData.taxName = selectedTaxRate.getTaxName();
        }

        saveOrderAsync(saleOrderData, totalQty, auxTotalQty, priceUnit, qtyUnit, price, productExtend, checkResult, remark, productExtendTemp);
    }

    /**
     * Builds the final details. In table mode they are first replaced by the non-total rows that
     * have a value (all such rows for isKpPay). Every detail then gets units, price and the
     * exclude-stock flag, or is dropped when its quantity is zero, and scanned barcodes are
     * stamped last. Called inside the io-scheduler callable that saveOrderAsync creates.
     */
    private ProductExtend computeDetails(SaleOrderData saleOrderData, double totalQty, double totalAuxQty, Product.Unit priceUnit, Product.Unit qtyUnit, double price, ProductExtend productExtendTemp) {
        //规格表录入模式下，用表格数据重建明细
        if (binding.spec.isReady() && binding.spec.isTableMode()) {
            saleOrderData.details.clear();
            List<OrderDetailSku> detailSkuList = binding.spec.getItemDetailList();
            for (OrderDetailSku skuS : detailSkuList) {
                //跳过合计行
                if (skuS.isTotal()) {
                    continue;
                }
                //数量为0的跳过，kp订单除外
                if (skuS.getValue() == 0 && !isKpPay) {
                    continue;
                }
                skuS.quantity = skuS.getValue();
                Logger.info(TAG, "原始数据：" + skuS.quantity);
                saleOrderData.details.add((SaleOrderData.Detail) skuS);
            }
        }

        final Product.Unit.Price unitPrice = selectedPrice;
        final boolean excludeStock = orderPlacingActivity.getBinding().cbExcludeStock.isChecked();
        for (Iterator<SaleOrderData.Detail> iterator = saleOrderData.details.iterator(); iterator.hasNext(); ) {
            SaleOrderData.Detail detail = iterator.next();
            //普通模式下没有规格明细，用输入框的数量
            if (detail.elements.isEmpty()) {
                detail.quantity = totalQty;
                detail.auxiliaryQuantity = totalAuxQty;
            }
            double curQty = detail.quantity;
            //数量为0的明细去除，kp订单中原有数量的明细保留
            if (curQty != 0 || (isKpPay && detail.saleOrderSkuQuantity != 0)) {
                detail.unitIndex = unitIndex;
                detail.priceUnitIndex = priceUnitIndex;
                detail.priceUnitName = priceUnit.unitName;
                detail.unitName = qtyUnit.unitName;
                detail.priceUnitRatio = priceUnit.unitRatio;
                detail.unitRatio = qtyUnit.unitRatio;
                if (!isFixedPriceProduct) {
                    detail.selectPrice = price;
                    detail.price = unitPrice.price;
                    detail.priceName = unitPrice.name;
                    detail.priceTypeId = unitPrice.priceTypeId;
                }
                if (hasAuxUnit) {
                    detail.auxiliaryUnitName = productExtendTemp.product.auxiliaryUnitName;
                }
                // The exclude-stock flag is 1 only for a negative quantity while the checkbox is
                // ticked.
                detail.excludeStock = excludeStock && (curQty < 0) ? 1 : 0;
            } else {
                iterator.remove();
            }
        }

        // Copied from the launching intent's "sameProduct" extra, which defaults to 0.
        productExtendTemp.sameProductStatus = requireActivity().getIntent().getIntExtra("sameProduct", 0);

        // When scans on this page are recorded, a null marker first clears old barcodes and then
        // each entry is applied. With no scans here, the launching barcode is stamped when its SKU
        // or unit matches the price unit.
        if (isSkuBarcodeMode) {
            if (!skuScanMap.isEmpty()) {
                if (skuScanMap.containsKey(null)) {
                    saleOrderData.details.stream().forEach(detail -> clearDetailScanBarCode(detail));
                }
                skuScanMap.entrySet().stream().forEach(map -> applyScanBarcodes(saleOrderData, (Map.Entry) map));
            } else if (scanBarcode != null) {
                // The launching barcode goes on the detail of the first SKU that owns it, and only
                // if that barcode's unit equals the first detail's price unit.
                List<ProductSkuModel> skus = productExtendTemp.product.productSkuModels;
                ProductSkuModel skuModel = skus.stream().filter(sku -> hasScanBarcode(sku)).findFirst().orElse(null);
                if (skuModel != null) {
                    Integer skuUnitIndex = skuModel.skuBarcodes.stream().filter(barcode -> isScanBarcodeSku(barcode)).map(barcode -> getBarcodeUnitIndex(barcode)).findFirst().orElse(null);
                    if (skuUnitIndex != null && saleOrderData.details.get(0).priceUnitIndex == skuUnitIndex.intValue()) {
                        Iterator iterator = saleOrderData.details.iterator();
                        SaleOrderData.Detail detail = null;
                        while (iterator.hasNext()) {
                            detail = (SaleOrderData.Detail) iterator.next();
                            if (detail.skuId == skuModel.skuId) {
                                detail.scanBarCode = scanBarcode;
                                break;
                            }
                        }
                    }
                }
            }
        } else if (!unitScanMap.isEmpty()) {

            // Unit mode puts the remembered barcode on every detail when its unit is the current
            // price unit.
            if (unitScanMap.containsKey(null)) {
                saleOrderData.details.stream().forEach(detail -> clearScanBarCode(detail));
            }

            if (unitScanMap.containsKey(saleOrderData.details.get(0).priceUnitIndex)) {
                saleOrderData.details.stream().forEach(detail -> restoreScanBarCode(saleOrderData, detail));
            }

        } else if (scanBarcode != null) {
            // With no scans on this page, every detail gets the launching barcode when it belongs
            // to the first detail's price unit.
            List<Product.Unit> units = productExtendTemp.product.unitList;
            Product.Unit unit = units.stream().filter(u -> hasScanBarcodeUnit(u)).findFirst().orElse(null);
            if (unit != null && unit.unitIndex == saleOrderData.details.get(0).priceUnitIndex) {
                saleOrderData.details.stream().forEach(detail -> setScanBarCode(detail));
            }
        }
        return productExtendTemp;
    }

    /**
     * Called when the price unit changes. In skuScanMap the null key stays alongside later
     * entries; in unitScanMap the next scan removes it.
     */
    private void clearScanMap() {
        if (isSkuBarcodeMode) {
            skuScanMap.clear();
            skuScanMap.put(null, null);
        } else {
            unitScanMap.clear();
            unitScanMap.put(null, null);
        }
    }

    private void saveOrderAsync(SaleOrderData saleOrderData, double totalQty, double totalAuxQty, Product.Unit priceUnit, Product.Unit qtyUnit, double price, ProductExtend productExtendParam, String checkResult, String remark, ProductExtend productExtendTemp) {
        // Loading shows on subscribe and hides in doFinally. On error a log line is written, the
        // failure is toasted and nothing is added.
        addSubscription(Observable.fromCallable(() -> computeDetails(saleOrderData, totalQty, totalAuxQty, priceUnit, qtyUnit, price, productExtendTemp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onSaveStart(disposable))
                .doFinally(this::dismissDialog)
                .subscribe(newProductExtend -> addProductToCart(productExtendParam, checkResult, remark, newProductExtend),
                        throwable -> {
                            logAddProductError(throwable);
                            ToastUtils.showShortRes(R.string.add_shopping_cart_error);
                        }));
    }

    /**
     * Hands the finished line to the presenter together with the activity's extend and
     * checkResult; a non-empty remark also goes to saveProductRemark.
     */
    private void addProductToCart(ProductExtend productExtendParam, String checkResult, String remark, ProductExtend newProductExtend) {
        orderPlacingActivity.getPresenter().updateOrderProduct(newProductExtend, productExtendParam, checkResult);
        if (!TextUtils.isEmpty(remark)) {
            orderPlacingActivity.getPresenter().saveProductRemark(remark);
        }
    }

    private void onSaveStart(Disposable disposable) {
        showLoadingDialog("");
    }

    private boolean checkReturnQty(ShoppingCartRead cartRead, double realDeliverQty, double allAddReturnQty, double totalQty, double qtyRatio, String name) {

        return ProductUtils.checkDeliveryQtyError(requireContext(), cartRead, realDeliverQty, allAddReturnQty, totalQty, qtyRatio, name);
    }

    /**
     * Batch handling follows batchStatus bit 1, which displayProduct stored in hasBatch.
     */
    private boolean isBatchEnabled() {
        return hasBatch;
    }

    /**
     * Last prices are used when useLastPrice is on. With lastPriceOverCost set on a non-fixed
     * product, they are dropped once the last cost has changed.
     */
    private boolean useLastPriceEnabled() {
        boolean show = orderSettingBean.useLastPrice;
        if (show && orderSettingBean.lastPriceOverCost && !isFixedPriceProduct) {
            show = !ProductUtils.isLastCostChanged(productExtend);
        }
        return show;
    }

    /**
     * 应用上次售价
     */
    private void applyLastPrice() {
        // A locked price keeps the list price. A saved price unit outside the current unit list is
        // ignored. A last unit beyond the product's default unit index is also ignored, but only
        // after the price type has already been matched.
        if (isPriceLocked) return;
        if (productExtend.productLastPrice != null && useLastPriceEnabled()) {

            if (productExtend.productLastPrice.priceUnitIndex >= productExtend.product.unitList.size()) {
                return;
            }
            if (!isFixedPriceProduct) {
                List<Product.Unit.Price> unitPriceV2s = ProductUtils.getSelectablePrices(productExtend.product.unitList.get(priceUnitIndex));
                for (Product.Unit.Price price : unitPriceV2s) {
                    if (price.priceTypeId == productExtend.productLastPrice.lastPriceTypeId) {
                        selectPriceQuietly(price);
                        break;
                    }
                }
            }
            int lastUnitIndex = !isFixedPriceProduct ? productExtend.productLastPrice.priceUnitIndex : (productExtend.productLastPrice.skuSales.isEmpty() ? 0 : productExtend.productLastPrice.skuSales.get(0).lastPriceUnitIndex);
            if (lastUnitIndex > productExtend.product.productDefaultUnitIndex) {
                return;
            }
            // Setting the price unit moves the quantity unit as well, so it is restored
            // afterwards. Without useLastPriceUnit, it is restored only for barcode launches where
            // the previous quantity unit was larger. With useLastPriceUnit, it goes to the last
            // quantity unit when that unit differs and is not below the price unit.
            int tempIndex = unitIndex;
            setUnitIndex(true, lastUnitIndex);
            if (!orderSettingBean.useLastPriceUnit) {
                //扫码进入时恢复原来的数量单位
                if (tempIndex > productExtend.productLastPrice.priceUnitIndex) {
                    String barcode = requireActivity().getIntent().getStringExtra("barcode");
                    if (!TextUtils.isEmpty(barcode)) {
                        setUnitIndex(false, tempIndex);
                    }
                }
            } else {
                int lastQtyUnitIndex = productExtend.productLastPrice.unitIndex;
                if (lastQtyUnitIndex != lastUnitIndex && lastQtyUnitIndex >= lastUnitIndex) {
                    setUnitIndex(false, lastQtyUnitIndex);
                }
            }
            // The saved selling price then overwrites the list price, and priceWatcher recomputes
            // the discount against the current base.
            binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(productExtend.productLastPrice.selectPrice), priceDecimals));
        }
    }

    /**
     * 获取总数量
     */
    private double getTotalQty3Value() {
        if (binding != null && binding.spec != null && binding.etQty != null) {
            if (!binding.spec.isReady()) {
                return getQtyValue();
            } else {
                return binding.spec.getTotalQty();
            }
        }
        return 0.0;
    }

    /**
     * 获取售价
     */
    private double getPriceValue() {
        if (binding != null && binding.etPrice != null) {
            return NumberUtils.parseDouble(binding.etPrice.getText().toString());
        }
        return 0.0;
    }

    private double getQtyValue() {
        if (binding != null && binding.etQty != null) {
            return NumberUtils.parseDouble(binding.etQty.getText().toString());
        }
        return 0.0;
    }

    /**
     * 获取辅助数量合计
     */
    private double getAuxTotal() {
        if (binding != null && binding.spec != null && binding.etAuxQty != null) {
            if (!binding.spec.isReady()) {
                return getAuxQtyValue();
            } else {
                return binding.spec.getTotalAuxQty();
            }
        }
        return 0.0;
    }

    private double getAuxQtyValue() {
        if (binding != null && binding.etAuxQty != null) {
            return NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
        }
        return 0.0;
    }

    /**
     * priceUpdatedShown is set even when neither a supply price change nor a cost change holds and
     * no popup appears.
     */
    private void showPriceUpdatedDialog() {
        if (!getUserVisibleHint())
            return;
        priceUpdatedShown = true;
        if (binding != null && (productExtend.product.supplyPriceChange || ProductUtils.isLastCostChanged(productExtend))) {
            BasePopup popup = new BasePopup(orderPlacingActivity, R.layout.dialog_price_updated, false);
            if (productExtend.product.supplyPriceChange) {
                TextView textView = popup.getContentView().findViewById(R.id.tv_hint);
                if (textView != null) {
                    textView.setText(R.string.supply_price_change);
                }
            }
            ScreenUtils2.showPopupWindow(orderPlacingActivity, binding.llPriceTitle, popup.getPopupWindow());
        }
    }

    /**
     * 选择批次出库方式
     */
    private void showBatchMenu() {
        // Built once per product. Types 0 and 5 always appear; 1 and 2 need batchStatus bit 4, and
        // 3 and 4 need bit 2. The item's type, not its position, becomes batchDeliveryType.
        if (!checkDeliverable(true)) {
            return;
        }
        if (batchMenu == null) {
            List<CommonListSelect> list = new ArrayList<>();
            long status = productExtend.product.batchStatus;
            boolean lot = (status & 4L) != 0;
            boolean expire = (status & 2L) != 0;
            list.add(new CommonListSelect(0, getString(R.string.no_choice)));
            if (lot) {
                list.add(new CommonListSelect(1, getString(R.string.batch_item1)));
                list.add(new CommonListSelect(2, getString(R.string.batch_item2)));
            }
            if (expire) {
                list.add(new CommonListSelect(3, getString(R.string.batch_item3)));
                list.add(new CommonListSelect(4, getString(R.string.batch_item4)));
            }
            list.add(new CommonListSelect(5, getString(R.string.batch_item5)));

            batchMenu = ConfigBuilder.create(getContext()).setOffset((int) getResources().getDimension(R.dimen.dp_3), (int) getResources().getDimension(R.dimen.dp_12)).setStyle(1).setItems(list).setOnItemClickListener((position, item) -> onBatchTypeSelected(position, (CommonListSelect) item)).build();
        }
        batchMenu.show(binding.ivBatch);
    }

    /**
     * The spec widget's edit state is signalled first. Any type other than 5 drops the chosen
     * batches; type 5 outside spec mode opens batch selection at once.
     */
    private void onBatchTypeSelected(int position, CommonListSelect item) {
        if (binding.spec.isReady()) {
            binding.spec.onSpecEditStateChanged(true, false);
        }
        batchDeliveryType = item.getType();
        binding.tvBatch.setText(item.getTitle());
        boolean showBatch = batchDeliveryType == 5;
        if (binding.spec.isReady()) {
            binding.spec.setShowBatch(showBatch);
        }
        //规格激活，强行隐藏选择批次
        binding.llSelectBatch.setVisibility(binding.spec.isReady() ? View.GONE : (showBatch ? View.VISIBLE : View.GONE));

        if (!showBatch) {
            for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                detail.batchDetails.clear();
            }
        } else {
            if (!binding.spec.isReady()) {
                updateBatchText();
                showBatchSelectDialog();
            }
        }
    }

    /**
     * Reads the first detail only, matching setBatchDetails.
     */
    private void updateBatchText() {
        List<SaleOrderData.SaleProductBatchDetailEntity> details = productExtend.saleProduct.details.get(0).batchDetails;
        binding.tvSelectBatch.setText(String.format("%s(%s)", getString(R.string.selected_), details.size()));
    }

    /**
     * Called with false before a scan is handed to the presenter; calling it with true allows
     * scans again.
     */
    @Override
    public void setLoading(boolean canScan) {
        this.canScan = canScan;
    }

    /**
     * 处理扫描到的条码
     *
     * @param barcode 条码
     */
    @Override
    public void onScanned(String barcode) {

        // Ignored while the fragment is hidden, or before displayProduct has set the product and
        // the order settings.
        if (TextUtils.isEmpty(barcode) || !getUserVisibleHint() || productExtend == null || orderSettingBean == null) {
            return;
        }
        if (!canScan) {
            showToastResId(R.string.scan_barcode_hint);
            return;
        }
        // In unit mode, a barcode of this product adds the non-zero default quantity when
        // useBarcodeCumsum is on outside spec mode (for example 2 + 1 = 3). It is remembered only
        // when its unit is the current price unit.
        if (!isSkuBarcodeMode) {
            int scanUnitIndex = ProductUtils.findUnitIndexByBarcode(barcode, productExtend.product);
            if (scanUnitIndex != -1) {
                if (orderSettingBean.useBarcodeCumsum && !binding.spec.isReady()) {
                    double totalQty = NumberUtils.parseDouble(binding.etQty.getText().toString());
                    totalQty = DoubleUtils.add2(totalQty, orderSettingBean.getNoneZeroDefaultQty(productExtend.product));
                    binding.etQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(totalQty), quantityDecimals));
                    EditTextUtils.moveCursorToEnd(binding.etQty);
                }

                if (scanUnitIndex == priceUnitIndex) {
                    unitScanMap.clear();
                    //将条码对应的单位index和条码值保存起来
                    unitScanMap.put(scanUnitIndex, barcode);
                }
                return;
            }
        } else {
            // In SKU mode, the SKU's barcode is remembered when its unit is the price unit, and
            // with useBarcodeCumsum the spec widget selects that SKU.
            Object[] result = ProductUtils.findSkuByBarcode(barcode, productExtend.product);
            if (result != null) {
                ProductSkuModel skuModel = (ProductSkuModel) result[0];
                Integer scanUnitIndex = (Integer) result[1];
                if (scanUnitIndex.intValue() == priceUnitIndex) {
                    skuScanMap.put(skuModel, new Pair<>(scanUnitIndex, barcode));
                }
                if (orderSettingBean.useBarcodeCumsum) {
                    binding.spec.selectSkuModel((ProductSkuModel) result[0], true);
                }
                return;
            }
        }
        // A barcode that belongs to neither a unit nor a SKU of this product goes to the
        // presenter, with scanning paused first.
        setLoading(false);
        orderPlacingActivity.getPresenter().scanCode(barcode);
    }


    @Override
    public KeyLifecycleListener.ScanCallback getScanCallback() {
        return this;
    }

    /**
     * The matchers and setters from here on serve computeDetails' stream pipelines; the barcode
     * tests compare against the launching barcode.
     */
    private boolean isScanBarcode(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }

    /**
     * 单位是否包含扫描的条码
     */
    private boolean hasScanBarcodeUnit(Product.Unit unit) {
        return unit.barcodeList.stream().anyMatch(barcode -> isScanBarcodeUnit(barcode));
    }

    private boolean isScanBarcodeUnit(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }

    private void setScanBarCode(SaleOrderData.Detail detail) {
        detail.scanBarCode = scanBarcode;
    }

    private boolean isScanBarcodeSku(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }

    /**
     * 规格是否包含扫描的条码
     */
    private boolean hasScanBarcode(ProductSkuModel sku) {
        return sku.skuBarcodes.stream().anyMatch(barcode -> isScanBarcode(barcode));
    }

    private static Integer getBarcodeUnitIndex(Barcode barcode) {
        return barcode.unitIndex;
    }

    private static void clearDetailScanBarCode(SaleOrderData.Detail detail) {
        detail.scanBarCode = null;
    }

    private static void clearScanBarCode(SaleOrderData.Detail detail) {
        detail.scanBarCode = null;
    }

    /**
     * Every detail gets the barcode stored for the first detail's price unit.
     */
    private void restoreScanBarCode(SaleOrderData saleOrderData, SaleOrderData.Detail detail) {
        detail.scanBarCode = (String) unitScanMap.get(saleOrderData.details.get(0).priceUnitIndex);
    }

    private static boolean matchesSkuDetail(ProductSkuModel sku, SaleOrderData.Detail detail) {
        return detail.skuId == sku.skuId;
    }

    /**
     * Skips the null marker key. A detail gets the barcode only when its SKU matches and its price
     * unit still equals the scanned unit index.
     */
    private static void applyScanBarcodes(SaleOrderData saleOrderData, Map.Entry map) {
        ProductSkuModel sku = (ProductSkuModel) map.getKey();
        if (sku != null) {
            SaleOrderData.Detail detail = saleOrderData.details.stream().filter(d -> matchesSkuDetail(sku, d)).findFirst().orElse(null);
            if (detail != null && detail.priceUnitIndex == ((Pair<Integer, String>) map.getValue()).first) {
                detail.scanBarCode = ((Pair<Integer, String>) map.getValue()).second;
            }
        }
    }

    /**
     * A locked line reverts the box. Checking sets the price to 0, or marks the spec as a gift for
     * fixed-price products. Unchecking restores the last price when it was in this unit, otherwise
     * the selected type's list price, scaled by the tag ratio unless priceEdited. The zero price
     * keeps gift checked, because priceChangeWatcher clears gift only on a non-zero price.
     */
    private void onGiftChecked(CompoundButton buttonView, boolean isChecked) {
        if (checkEditingLocked()) {
            buttonView.setChecked(!isChecked);
            return;
        }
        binding.etPrice.setCursorLast(false);
        if (isChecked) {
            if (!isFixedPriceProduct) {
                binding.etPrice.setText("0");
                binding.etPrice.selectAll();
            } else {
                binding.spec.setGift(true);
                refreshAmount();
            }

        } else {
            if (!isFixedPriceProduct) {
                double price = 0;
                if (productExtend.productLastPrice != null && productExtend.productLastPrice.priceUnitIndex == priceUnitIndex) {
                    price = productExtend.productLastPrice.selectPrice;
                } else {
                    List<Product.Unit.Price> unitPriceV2s = productExtend.product.unitList.get(priceUnitIndex).priceList;
                    for (Product.Unit.Price priceV2 : unitPriceV2s) {
                        if (priceV2.priceTypeId == this.selectedPrice.priceTypeId) {
                            price = priceV2.price;
                            if (!priceEdited) {
                                price = DoubleUtils.multiply2(price, ProductUtils.getCartPriceTagRatio(productExtend.product));
                            }
                            break;
                        }
                    }
                }
                binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price), priceDecimals));
                binding.etPrice.selectAll();
            } else {
                binding.spec.setGift(false);
                refreshAmount();
            }
        }
        binding.etPrice.setCursorLast(true);
    }

    private void clearGift() {
        clearGiftState(false);
    }

    /**
     * 取消赠品勾选
     *
     * @param clearSkuOnly 为true时不重置规格表的赠品状态
     */
    private void clearGiftState(boolean clearSkuOnly) {
        // The listener is detached while unchecking, so onGiftChecked does not restore a price
        // over the one being set. onSpecReset passes true to keep the spec widget's own gift
        // state.
        if (binding.cbGift.isChecked()) {
            showToastResId(R.string.gift_hint);
            binding.cbGift.setOnCheckedChangeListener(null);
            binding.cbGift.setChecked(false);
            binding.cbGift.setOnCheckedChangeListener(giftCheckListener);
            if (!clearSkuOnly && isFixedPriceProduct) {
                binding.spec.setGift(false);
            }
            refreshAmount();
        }
    }

    /**
     * Any non-zero price means the line is no longer free.
     */
    TextWatcher priceChangeWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getPriceValue() != 0) {
                clearGift();
            }
            refreshAmount();
        }
    };

    /**
     * 数量
     */
    TextWatcher qtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // isKpPay lines cap the quantity at the original line quantity (saleOrderSkuQuantity,
            // or quantity when that is 0). For example, with a cap of 5, typing 7 shows a toast
            // and writes 5, which re-enters this watcher and passes. A negative cap is written
            // without notifying.
            double qty = NumberUtils.parseDouble(s.toString());
            if (isKpPay) {
                double maxQty = productExtend.saleProduct.details.get(0).saleOrderSkuQuantity;
                if (maxQty == 0) {
                    maxQty = productExtend.saleProduct.details.get(0).quantity;
                }
                if (maxQty < 0 || qty < 0 || qty > maxQty) {
                    if (maxQty < 0) {
                        showToastResId(R.string.add_product_error2);
                    } else if (qty < 0) {
                        showToastResId(R.string.add_product_error1);
                    } else {
                        showToastResId(R.string.add_product_error);
                    }
                    if (maxQty > 0) {
                        binding.etQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(maxQty), quantityDecimals));
                    } else {
                        binding.etQty.setTextNotNotify(NumberFormatUtils.formatDecimal(maxQty, quantityDecimals));
                    }
                    return;
                }
            }
            // Outside spec mode, a non-zero quantity is clipped by checkStockLimit on new lines,
            // on orders with id 0, or when an existing total has changed. The result is written
            // without re-entering this watcher, and a result of 0 becomes empty text. The text
            // then turns red when quantity × unit ratio exceeds stockLimit, for example 3 × 10 =
            // 30 against 25.
            if (binding != null && binding.spec != null && !binding.spec.isReady() && qty != 0) {
                if (shoppingCartManager.getCartRead().getOrderId() == 0 || addingNewProduct
                        || totalQtyRecorded != 0 && totalQtyRecorded != qty) {
                    double newQty = ProductUtils.checkStockLimit(qty,
                            OrderProductUtil.getExtendDeliveredQuantity(productExtend, productExtend.saleProduct != null && !productExtend.saleProduct.details.isEmpty() ? productExtend.saleProduct.details.get(0) : null),
                            stockLimit, productExtend.product.unitList.get(unitIndex));
                    if (qty != newQty) {
                        binding.etQty.setTextWithoutWatchers(newQty != 0 ? NumberFormatUtils.formatDecimal(Double.valueOf(newQty), quantityDecimals) : "", this);
                        qty = newQty;
                    }
                }

                if (DoubleUtils.multiply2(qty, productExtend.product.unitList.get(unitIndex).unitRatio) > stockLimit) {
                    binding.etQty.setTextColor(requireContext().getResources().getColor(R.color.kpRedColor));
                } else {
                    binding.etQty.setTextColor(requireContext().getResources().getColor(R.color.black));
                }
            }
            // A negative quantity offers the exclude-stock option; the totals and amount are then
            // recomputed.
            updateExcludeStockView(qty < 0);
            updateQtyTotal(qty);
            refreshAmount();
        }

    };
    /**
     * 售价
     */
    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshDiscountFromPrice(s.toString());
        }
    };

    /**
     * 折扣率
     */
    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshPriceFromDiscount(s.toString());
        }
    };

    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Warns only; the save is blocked by the matching check in onProductUpdated.
            super.onTextChanged(s, start, before, count);
            double qty = getQtyValue();
            double auxQty = getAuxQtyValue();
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                showToastResId(R.string.input_aux_qty_hint);
            }
        }
    };

    CompoundButton.OnCheckedChangeListener giftCheckListener = this::onGiftChecked;

    /**
     * A spec reset unchecks gift without resetting the spec widget's own gift flag.
     */
    @Override
    public void onSpecReset() {
        clearGiftState(true);
    }

    @Override
    public void onSpecCleared() {
        refreshAmount();
    }

    /**
     * Spec totals drive the total line and the amount at the current price. With module 16, the
     * exclude-stock row is shown when any row is negative, judged by the table value in table mode
     * and by quantity otherwise.
     */
    @Override
    public void onTotalChanged(double qty) {
        updateQtyTotal(qty);
        updateAmountText(getPriceValue(), qty);
        if (binding != null && stockPermission.isModule16Enabled()) {
            boolean useSkuReturn = false;
            List<OrderDetailSku> skuDetailList = binding.spec.getItemDetailList();
            if (skuDetailList != null) {
                for (OrderDetailSku skuDetail : skuDetailList) {
                    double currentValue = binding.spec.isTableMode() ? skuDetail.getValue() : skuDetail.quantity;
                    if (currentValue < 0) {
                        useSkuReturn = true;
                        break;
                    }
                }
            }
            updateExcludeStockView(useSkuReturn);
        }

    }

    /**
     * Acts as a save trigger here: it runs onProductUpdated as an edit with no extend and no
     * checkResult.
     */
    @Override
    public void hideProgress() {
        onProductUpdated(false, null, null);
    }

    @Override
    public void onSpecClosed() {
        SpecListenerUtils.notifyFourth(this);
    }

    /**
     * Opens the delete confirmation; isKpPay lines only get a toast naming the blocked delete
     * action.
     */
    @Override
    public void showProgress() {
        if (isKpPay) {
            showToastMessage(String.format(getString(R.string.kp_pay_order_hint_format), getString(R.string.delete)));
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.sure_del)).create(getActivity());
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                deleteProduct();
            }
        });
        dialog.show();
    }

    /**
     * Taps on the spec widget's units open the price-unit or quantity-unit picker, and both are
     * blocked for isKpPay lines.
     */
    @Override
    public void onSpecDetailClick() {
        if (isKpPay) {
            return;
        }
        showUnitDialog(true);
    }

    @Override
    public void onUnitSwitch() {
        if (isKpPay) {
            return;
        }
        showUnitDialog(false);
    }

    /**
     * A line cannot be deleted here if it is the only product of a saved order, or if any quantity
     * has been delivered.
     */
    private void deleteProduct() {
        if (shoppingCartManager.getCartRead().getOrderId() != 0 && shoppingCartManager.getCartRead().getProductCount() == 1) {
            ToastUtils.showShortRes(R.string.del_shopping_cart_product_hint);
            return;
        }
        if (productExtend.saleProduct.realDeliverQuantity != 0) {
            ToastUtils.showShortRes(R.string.del_shopping_cart_product_hint2);
            return;
        }
        orderPlacingActivity.getPresenter().deleteProduct(productExtend);
    }

    @Override
    public void onExpandChanged(boolean hasPermission) {
        canScan = true;
    }

    /**
     * Skipped entirely with order authority 1024 or module 16. Otherwise every positive quantity
     * must fit the new warehouse's stock. In spec mode each row is checked per SKU through
     * getSkuStockByAttrs; in plain mode quantity × unit ratio is compared with the warehouse
     * stock, or the aggregate when the id is 0. On failure the menu's selection flag moves back to
     * the current warehouse.
     */
    private boolean checkWarehouseStock(Warehouse item) {
        boolean open = AuthorityChecker.hasOrderAuthority(1024L);

        if (!open && !stockPermission.isModule16Enabled()) {
            boolean hasEnoughStock = true;
            if (binding.spec.isReady()) {
                boolean isSupplier = stockPermission.isAvailableStock1Enabled();
                if (!binding.spec.isTableMode()) {
                    for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                        if (detail.quantity > 0) {
                            double realityStock = ProductUtils.getSkuStockByAttrs(productExtend, item, detail.elements, isSupplier)[0];
                            if (realityStock <= 0) {
                                showToastResId(R.string.change_warehouse_hint1);
                                hasEnoughStock = false;
                                break;
                            }
                            if (detail.quantity > realityStock) {
                                showToastResId(R.string.change_warehouse_hint);
                                hasEnoughStock = false;
                                break;
                            }
                        }
                    }
                } else {
                    for (OrderDetailSku detailSku : binding.spec.getItemDetailList()) {
                        if (detailSku.isTotal() || detailSku.getValue() == 0 || detailSku.getValue() <= 0) {
                            continue;
                        }
                        double[] stockArr = ProductUtils.getSkuStockByAttrs(productExtend, item, detailSku.elements, isSupplier);
                        if (stockArr[0] <= 0) {
                            showToastResId(R.string.change_warehouse_hint1);
                            hasEnoughStock = false;
                            break;
                        }
                        if (detailSku.getValue() > stockArr[0]) {
                            showToastResId(R.string.change_warehouse_hint);
                            hasEnoughStock = false;
                            break;
                        }
                    }
                }
            } else {
                double qty = getQtyValue();
                if (qty > 0) {
                    double stock = item.warehouseId != 0 ? item.warehouseStock : warehouseStock;
                    if (stock <= 0) {
                        showToastResId(R.string.change_warehouse_hint1);
                        hasEnoughStock = false;
                    }
                    if (DoubleUtils.multiply2(qty, productExtend.product.unitList.get(unitIndex).unitRatio) > stock) {
                        showToastResId(R.string.change_warehouse_hint);
                        hasEnoughStock = false;
                    }
                }
            }
            if (!hasEnoughStock) {
                for (Warehouse menuItem : (List<Warehouse>) warehouseMenu.getItems()) {
                    menuItem.setSelected(false);
                }
                warehouse.setSelected(true);
            }
            return hasEnoughStock;
        }
        return true;
    }

    private void updateQtyEnabled() {
        if (isEditing) {
            binding.etQty.setEnabled(false);
            binding.etAuxQty.setEnabled(false);
            orderPlacingActivity.getBinding().ivDel.setVisibility(View.GONE);
        } else {
            binding.etQty.setEnabled(true);
            binding.etAuxQty.setEnabled(true);
        }
    }

    /**
     * 有负数数量时显示不扣库存选项
     */
    private void updateExcludeStockView(boolean useSkuReturn) {
        // Hiding the row also unchecks the box, so a hidden option never reaches computeDetails as
        // ticked.
        if (!useSkuReturn || !stockPermission.isModule16Enabled()) {
            if (orderPlacingActivity.getBinding() != null && orderPlacingActivity.getBinding().cbExcludeStock != null) {
                orderPlacingActivity.getBinding().cbExcludeStock.setChecked(false);
            }
            if (orderPlacingActivity.getBinding() != null && orderPlacingActivity.getBinding().rlExcludeStock != null) {
                orderPlacingActivity.getBinding().rlExcludeStock.setVisibility(View.GONE);
            }
        } else {
            if (orderPlacingActivity.getBinding() != null && orderPlacingActivity.getBinding().rlExcludeStock != null) {
                orderPlacingActivity.getBinding().rlExcludeStock.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows the locked-line toast when needed and returns isEditing.
     */
    private boolean checkEditingLocked() {

        if (isEditing) {
            ToastUtils.showShortRes(R.string.editing_order_limit_error);
        }
        return isEditing;
    }

    private void showLimitPriceDialog() {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(getString(R.string.limit_price_warning)).setBottomText(getString(R.string.i_know)).create(getContext());
        dialog.setCancelable(false);
        dialog.setListener(view -> dismissDialog(dialog, view));
        dialog.show();
    }

    private static void dismissDialog(OneButtonDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // isKpPay lines may not change units, price type or gift. Locked lines may not change
        // units, remark or warehouse. The gift row toggles the checkbox, which runs
        // giftCheckListener when that listener was attached.
        switch (view.getId()) {
            case R.id.ll_price_unit:
                if (isKpPay) {
                    return;
                }
                if (checkEditingLocked()) {
                    return;
                }
                showUnitDialog(true);
                break;
            case R.id.ll_qty_unit:
                if (isKpPay) {
                    return;
                }
                if (checkEditingLocked()) {
                    return;
                }
                showUnitDialog(false);
                break;
            case R.id.ll_add_remark:
                if (checkEditingLocked()) {
                    return;
                }
                openRemarkPage();
                break;
            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(getActivity(), priceDecimals);
                remarkDialog.setOnRemarkSelectedListener((remarkUUID, remarkText) -> setRemarkText(remarkUUID, remarkText));
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.order.placing.productRemark");
                remarkDialog.showDialog();
                break;
            case R.id.ll_stock:
                if (checkEditingLocked()) {
                    return;
                }
                if (warehouseMenu != null) {
                    warehouseMenu.show(getActivity(), binding.llStock);
                }
                break;
            case R.id.ll_price_title:
                if (isKpPay) {
                    return;
                }
                if (priceTypeDialog != null) {
                    priceTypeDialog.setData(productExtend.product, priceUnitIndex, selectedPrice, isEditing);
                    priceTypeDialog.showDialog();
                }
                break;
            case R.id.ll_gift:
                if (isKpPay) {
                    return;
                }
                binding.cbGift.setChecked(!binding.cbGift.isChecked());
                break;
            case R.id.iv_batch:
            case R.id.tv_batch:
                showBatchMenu();
                break;
            case R.id.ll_select_batch:
                if (!binding.spec.isReady() && batchDeliveryType == 5) {
                    showBatchSelectDialog();
                }
                break;
            case R.id.ll_tax_switch:
                showTaxRateDialog();
                break;
        }
    }


    /**
     * Non-fixed products that have not yet shown the popup get it 600 ms later, either when the
     * supply price changed or for a new line that uses last prices without the over-cost check.
     * Price-locked products get it only for a supply price change.
     */
    public void maybeShowPriceUpdate() {
        if (!isFixedPriceProduct && !priceUpdatedShown && (!isPriceLocked || productExtend.product.supplyPriceChange)) {
            if (productExtend.product.supplyPriceChange ||
                    (addingNewProduct && orderSettingBean.useLastPrice && !orderSettingBean.lastPriceOverCost)) {
                binding.llPriceTitle.postDelayed(() -> showPriceUpdatedDialog(), 600);
            }
        }
    }

    /**
     * Each opening marks the current rate by id and builds a new dialog. Picking a different rate
     * object updates selectedTaxRate and the sale line.
     */
    private void showTaxRateDialog() {
        if (taxDialog != null && taxDialog.isShowing()) {
            return;
        }
        if (taxRates == null || taxRates.isEmpty()) {
            return;
        }
        if (selectedTaxRate != null) {
            for (TaxRate rate : (List<TaxRate>) taxRates) {
                rate.setSelected(rate.getTaxRateId() == selectedTaxRate.getTaxRateId());
            }
        }
        String title = getString(R.string.tax_vat_rate_choose);
        taxDialog = new BottomListDialog(activity, taxRates, title, R.style.BottomDialog);
        taxDialog.setOnItemSelectedListener(new BottomListDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(int position, Selectable selectable) {
                onTaxRateSelected(position, (TaxRate) selectable);
            }

            public void onTaxRateSelected(int position, final TaxRate selectedRate) {
                if (selectedTaxRate != selectedRate) {
                    for (TaxRate rate : (List<TaxRate>) taxRates) {
                        rate.setSelected(false);
                    }
                    ((TaxRate) taxRates.get(position)).setSelected(true);
                    selectedTaxRate = selectedRate;
                    updateTaxView();
                }
            }
        });
        if (taxDialog != null && !taxDialog.isShowing()) {
            taxDialog.show();
        }
    }

    /**
     * Also writes the chosen rate into productExtend's sale line ahead of saving; the row is
     * hidden when tax is turned off.
     */
    private void updateTaxView() {
        binding.llTax.setVisibility(View.VISIBLE);
        if (selectedTaxRate != null) {
            binding.tvTax.setText(selectedTaxRate.getTitle());
            if (productExtend.product != null && productExtend.saleProduct != null) {
                productExtend.saleProduct.taxRateId = selectedTaxRate.getTaxRateId();
                productExtend.saleProduct.taxRate = selectedTaxRate.getTaxRate();
                productExtend.saleProduct.taxName = selectedTaxRate.getTaxName();
            }
        }
        if (!corporationManager.isTaxEnabled()) {
            binding.llTax.setVisibility(View.GONE);
        }
    }
}
