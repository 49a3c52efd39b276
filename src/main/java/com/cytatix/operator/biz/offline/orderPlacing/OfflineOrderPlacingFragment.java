/*
 * Edits one product line of an offline sale order and hands the result to the hosting
 * OfflineOrderPlacingActivity and its presenter. showOfflineProduct stores the product and its
 * existing order data, and initEvents then reads the product's status flags and fills the unit,
 * price, quantity, remark and gift inputs, either from defaults for a new line or from the first
 * detail of an existing one. Text watchers keep price and discount in step and refresh the total
 * shown by the activity. When the spec view is ready it supplies per-SKU quantities in place of
 * the plain quantity field. Scans either add to the quantity, record a barcode for the current
 * price unit, or ask the presenter to load another product. showOfflineProducts checks quantity,
 * auxiliary-quantity signs and the limit price, then builds the order details, attaches scan
 * barcodes and passes the result to the presenter.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import io.reactivex.Observable;
import app.keyboard.NumberKeyboardHelper;
import logging.Logger;
import app.model.OfflineProductView;
import app.model.Selectable;
import remark.RemarkDialog;
import app.scanner.KeyLifecycleListener;
import app.base.ThreadManager;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentOfflineOrderplacingBinding;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SelectOrderPriceTypeBottomDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecListenerUtils;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class OfflineOrderPlacingFragment extends BaseHiltFragment<FragmentOfflineOrderplacingBinding>
        implements KeyLifecycleListener.ScanCallback, OfflineProductView, OrderPlacingSpecView.OrderPlacingSpecListener, View.OnClickListener {

    /**
     * Injected manager; this class reads it only in deleteCurrentProduct, to inspect the current
     * shopping cart.
     */
    @Inject
    OfflineManager2 offlineSaleManager;

    /**
     * Stays null on devices that isKnownPosDevice recognises, because soft input is disabled
     * there. Uses in this class check for null first, except bindProduct, which receives it as it
     * is.
     */
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Index into product.unitList of the unit the quantity is entered in. selectUnit rejects a
     * user-chosen quantity unit with a lower index than priceUnitIndex.
     */
    private int qtyUnitIndex;
    private Product product;
    /**
     * Order data for this product line. It is null when the product is new to the cart, in which
     * case initEvents creates one and marks the line as a new order.
     */
    public SaleOrderData saleOrder;
    /**
     * Position of the default price in a unit's priceList. Readers fall back to index 0, or to an
     * empty price, when it is out of range for the unit at hand.
     */
    private int priceIndex = 0;
    /**
     * Discount percentage last derived from the price or typed into the discount field; 100 means
     * the selected list price is unchanged.
     */
    private double discountRate = 100;
    private boolean hasAuxUnit;
    /**
     * Starts true and is replaced from the product's status in initEvents. While true, the price
     * rows are hidden and totals are summed from each detail's selectPrice.
     */
    private boolean isPriceHidden = true;
    /**
     * Chooses between per-SKU barcode handling (skuBarcodeMap, SKU lookup) and per-unit handling
     * (unitBarcodeMap, unit lookup).
     */
    private boolean isSkuMode = false;
    /**
     * Index into product.unitList of the unit the price is quoted per. selectUnit changes it and
     * then re-applies the same price type from the new unit.
     */
    private int priceUnitIndex;
    private SelectOrderPriceTypeBottomDialog priceTypeDialog;
    /**
     * Set once the user picks a price type in the dialog. When gift is unchecked afterwards, the
     * raw list price is restored instead of the price multiplied by the cart price-tag ratio.
     */
    private boolean priceManuallySet = false;
    /**
     * Base price for the discount calculations and the source of the price name, type and list
     * price written into details. Both discount watchers return early while it is null.
     */
    private Product.Unit.Price selectedPrice;
    private OfflineOrderPlacingActivity placingActivity;
    private boolean isNewOrder;
    private OrderSettingBean orderSetting;
    /**
     * Taken from the product's status. When true, initEvents disables price editing and the gift
     * checkbox listener is never installed.
     */
    private boolean isPriceLocked = false;
    /**
     * Barcode passed as the "barcode" intent extra of the host activity; it is null or empty when
     * the screen was not opened by a scan.
     */
    private String scanBarcode = null;
    /**
     * SKU-mode scans made while their unit matched the price unit, keyed by SKU with the price
     * unit index and barcode. buildOrderDetails writes them into the details with the same skuId.
     */
    private HashMap<ProductSkuModel, Pair<Integer, String>> skuBarcodeMap = new HashMap<>();
    /**
     * Unit-mode scan record, keyed by price unit index. onScanned clears it before each put, so it
     * holds at most one real entry.
     */
    private HashMap<Integer, String> unitBarcodeMap = new HashMap<>();
    /**
     * Product and order wrapper received from showOfflineProduct. buildOrderDetails replaces its
     * saleProduct before returning it.
     */
    private OfflineProductExtend productExtend;

    @Override
    protected FragmentOfflineOrderplacingBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentOfflineOrderplacingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {

    }

    /**
     * Setup that needs the host activity, such as the intent extra and the cast to
     * OfflineOrderPlacingActivity, runs here rather than in the empty initViews.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewsOnActivityCreated();
    }

    /**
     * Builds the price-type dialog once and first applies the starting price. It takes the price
     * at priceIndex in the unit's full list, using index 0 when out of range (priceIndex 3 with
     * two prices gives index 0). It then looks for the same priceTypeId among the selectable
     * prices and falls back to the first selectable price. The selectable list must not be empty,
     * or get(0) throws.
     */
    private void initPriceTypeDialog() {
        if (priceTypeDialog != null) {
            return;
        }
        Product.Unit unit = product.unitList.get(priceUnitIndex);
        List<Product.Unit.Price> priceList = ProductUtils.getSelectablePrices(unit);

        // This local shadows the field, so the clamp does not change this.priceIndex.
        int priceIndex = this.priceIndex >= unit.priceList.size() ? 0 : this.priceIndex;

        Product.Unit.Price priceByIndex = unit.priceList.get(priceIndex);

        Product.Unit.Price selectPrice = null;
        for (Product.Unit.Price price : priceList) {
            if (priceByIndex.priceTypeId == price.priceTypeId) {
                selectPrice = price;
                break;
            }
        }
        if (selectPrice == null) {
            selectPrice = priceList.get(0);
        }

        selectPrice(selectPrice);

        priceTypeDialog = new SelectOrderPriceTypeBottomDialog(getActivity(), priceDecimals);
        // Picking a price type marks the price as manual and applies it with the spec flag set. If
        // the dialog returns a different unit index, the price unit is switched as a user action,
        // which re-applies the same price type for that unit.
        priceTypeDialog.setOnPriceTypeSelectedListener((price, index) -> {
            priceManuallySet = true;
            applyPrice(price, true);
            if (priceUnitIndex != index) {
                selectUnit(true, true, index);
            }
        });
    }

    /**
     * Passing false disables the price field and hides the gift and discount rows. Passing true
     * only turns on select-all-on-focus and does not enable the field again, so once disabled it
     * stays disabled for this fragment.
     */
    private void setPriceEditable(boolean enable) {
        if (!enable) {
            binding.etPrice.setEnabled(false);
            binding.llGift.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.lineGift.setVisibility(View.VISIBLE);
        } else {
            binding.etPrice.setSelectAllOnFocus(true);
            binding.etDiscount.setSelectAllOnFocus(true);
        }
    }

    private void initViewsOnActivityCreated() {
        scanBarcode = requireActivity().getIntent().getStringExtra("barcode");
        placingActivity = (OfflineOrderPlacingActivity) getActivity();
        // On recognised POS devices the four numeric fields take no soft keyboard and no
        // NumberKeyboardHelper is created, which leaves keyboardHelper null.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
            EditTextUtils.disableSoftInput(binding.etPrice);
            EditTextUtils.disableSoftInput(binding.etAuxQty);
            EditTextUtils.disableSoftInput(binding.etDiscount);
        } else {
            keyboardHelper = new NumberKeyboardHelper(getActivity());
            keyboardHelper.setResetTextOnShow(true);
            // When the number keyboard hides, the activity's app bar is expanded again.
            keyboardHelper.setVisibilityListener(this::expandAppBarIfNotSelected);
        }

        // Watcher order on etPrice is the field's own textWatcher, then priceChangeWatcher, then
        // priceToDiscountWatcher. onDiscountChanged writes the price while skipping
        // priceToDiscountWatcher and the field watcher, so totals still refresh without the price
        // writing back into the discount.
        binding.etDiscount.addTextChangedListener(discountToPriceWatcher);
        binding.etPrice.addTextChangedListener(binding.etPrice.textWatcher);
        binding.etPrice.addTextChangedListener(priceChangeWatcher);
        binding.etPrice.addTextChangedListener(priceToDiscountWatcher);

        // The authority check decides whether the price field stays editable and whether the gift
        // and discount rows are shown.
        setPriceEditable(AuthorityChecker.hasOrderAuthority(512L));

        binding.etQty.setSelectAllOnFocus(true);
        binding.etQty.selectAll();

        binding.specView.setOnOrderPlacingSpecClickListener(this);

        // Quantity and price are limited to their configured decimal places, and the discount to
        // two.
        EditTextUtils.setDecimalFilter(binding.etQty, 8, quantityDecimals);
        EditTextUtils.setDecimalFilter(binding.etPrice, 8, priceDecimals);
        EditTextUtils.setDecimalFilter(binding.etDiscount, 3, 2);
    }

    /**
     * Any nonzero price unticks gift, because gift sets the price to 0. Totals are refreshed on
     * every change.
     */
    TextWatcher priceChangeWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getPriceText() != 0) {
                resetGift();
            }
            refreshTotals();
        }
    };

    /**
     * Attached to etQty only in initEvents. It recomputes the money total and decides whether the
     * converted quantity total line is shown.
     */
    TextWatcher qtyChangeWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double newQty = NumberUtils.parseDouble(s.toString());
            refreshTotals();
            updateQtyTotalVisibility(newQty);
        }
    };

    /**
     * Typing a price recomputes the discount percentage against selectedPrice.
     */
    TextWatcher priceToDiscountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDiscountFromText(s.toString());
        }
    };

    /**
     * Typing a discount recomputes the price from selectedPrice.
     */
    TextWatcher discountToPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onDiscountChanged(s.toString());
        }
    };

    /**
     * Warns when the quantity and auxiliary quantity have opposite signs, for example qty 5 and
     * aux -1. A zero on either side passes.
     */
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double qty = getQtyText();
            double auxQty = getAuxQtyText();
            if (qty > 0 && auxQty < 0 || qty < 0 && auxQty > 0) {
                showToastResId(R.string.input_aux_qty_hint);
            }
        }
    };

    CompoundButton.OnCheckedChangeListener giftCheckListener = this::onGiftChecked;

    /**
     * Cursor-to-end is turned off while the price text is rewritten and turned back on at the end.
     * With a visible price, ticking writes 0 and unticking restores the price of selectedPrice's
     * type in the current price unit. With a hidden price, only the spec view's gift flag changes
     * and totals are recomputed. selectedPrice must be set before this runs.
     */
    private void onGiftChecked(CompoundButton buttonView, boolean isChecked) {
        binding.etPrice.setCursorLast(false);
        if (isChecked) {
            if (!isPriceHidden) {
                binding.etPrice.setText("0");
                binding.etPrice.selectAll();
            } else {
                binding.specView.setGift(true);
                refreshTotals();
            }
        } else {
            if (!isPriceHidden) {
                double price = 0;
                // If the current price unit has no price of the selected type, price stays 0.
                // Otherwise it is the list price, or the list price times the cart price-tag ratio
                // when not manually set; for example 10 with a ratio of 0.9 gives 9.
                for (Product.Unit.Price p : productExtend.product.unitList.get(priceUnitIndex).priceList) {
                    if (p.priceTypeId == selectedPrice.priceTypeId) {
                        price = p.price;
                        if (!priceManuallySet) {
                            price = DoubleUtils.multiply2(p.price, ProductUtils.getCartPriceTagRatio(product));
                        }
                        break;
                    }
                }
                binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price), priceDecimals));
                binding.etPrice.selectAll();
            } else {
                binding.specView.setGift(false);
                refreshTotals();
            }
        }
        binding.etPrice.setCursorLast(true);
    }

    /**
     * This may be called off the main thread, so only the fields are stored here and initEvents is
     * posted to the main thread.
     */
    @Override
    public void showOfflineProduct(OfflineProductExtend offlineProductExtend) {
        productExtend = offlineProductExtend;
        this.product = offlineProductExtend.product;
        saleOrder = offlineProductExtend.saleProduct;
        ThreadManager.getInstance().runOnMain(this::initEvents);
    }

    /**
     * Returns until a product has arrived. The order below matters: the spec view is bound before
     * loadSettings passes it the order settings. priceIndex and the price dialog are set up before
     * initFromOrder, because initFromOrder needs orderSetting and may re-apply prices through
     * selectUnit.
     */
    @Override
    protected void initEvents() {
        if (this.product == null) {
            return;
        }
        if (saleOrder == null) {
            isNewOrder = true;
            saleOrder = DataManager.getInstance().newSaleOrderData();
        } else {
            isNewOrder = false;
        }
        hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
        isPriceHidden = this.productExtend.product.checkProductStatus(128);
        isSkuMode = this.productExtend.product.checkProductStatus(256);

        isPriceLocked = this.productExtend.product.checkProductStatus(1024);
        if (isSkuMode) {
            // The maps are created by the field initialisers, so these branches only act if a map
            // has been set to null.
            if (skuBarcodeMap == null) {
                skuBarcodeMap = new HashMap<>();
            }
        } else {
            if (unitBarcodeMap == null) {
                unitBarcodeMap = new HashMap<>();
            }
        }

        if (isPriceLocked) {
            setPriceEditable(false);
        }

        // The auxiliary watchers are removed before being added, so repeated initEvents calls do
        // not stack duplicates. The field watcher is re-added last to keep its place after
        // auxQtyWatcher.
        if (hasAuxUnit) {
            binding.rlAuxQty.setVisibility(View.VISIBLE);
            binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
            binding.etAuxQty.setSelectAllOnFocus(true);
            binding.etQty.removeTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.removeTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.removeTextChangedListener(binding.etAuxQty.textWatcher);
            binding.etQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(auxQtyWatcher);

            binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);

            EditTextUtils.setDecimalFilter(binding.etAuxQty, 8, quantityDecimals);

            binding.tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
        }

        if (isPriceHidden) {
            binding.rlPrice.setVisibility(View.GONE);
            binding.rlDiscount.setVisibility(View.GONE);
            binding.etEmpty.setVisibility(View.VISIBLE);
            binding.etEmpty.requestFocus();
        }


        // An out-of-range default unit index is reset to 0 on the product itself, so later reads
        // of productDefaultUnitIndex agree.
        if (this.product.productDefaultUnitIndex >= this.product.unitList.size()) {
            this.product.productDefaultUnitIndex = 0;
        }

        // Price and quantity both start on the default unit.
        priceUnitIndex = qtyUnitIndex = this.product.productDefaultUnitIndex;

        if (product.unitList.size() <= 1) {
            binding.ivQtyUnit.setVisibility(View.GONE);
            binding.ivPriceUnit.setVisibility(View.GONE);
        }

        Product.Unit unit = this.product.unitList.get(this.product.productDefaultUnitIndex);
        if (!TextUtils.isEmpty(unit.unitName)) {
            showUnitName(unit);
            binding.tvQtyUnit.setText(unit.unitName);
        }

        // This local ProductExtend shadows the field. The spec view gets a plain ProductExtend
        // that holds the same product and saleOrder references.
        ProductExtend productExtend = new ProductExtend();
        productExtend.product = this.product;
        productExtend.saleProduct = this.saleOrder;

        binding.specView.bindProduct(productExtend, priceDecimals, quantityDecimals, binding.llQty, binding.etQty, keyboardHelper, 3);
        binding.specView.setUnit(unit, false);
        binding.specView.updateUnit(unit, true, false);

        loadSettings();

        priceIndex = ProductUtils.getShoppingCartPriceIndex(unit);
        initPriceTypeDialog();
        initFromOrder(unit);

        // showOnFocus is off while the price, discount and auxiliary fields are attached, and on
        // again before the quantity field is attached and shown. With the price disabled, only the
        // auxiliary field is attached. The quantity field is attached only when the spec view is
        // not ready.
        if (keyboardHelper != null) {
            SparseArray<Integer> list = new SparseArray<>();
            list.put(binding.etPrice.getId(), binding.etPrice.getId());
            list.put(binding.etDiscount.getId(), binding.etDiscount.getId());
            list.put(binding.etAuxQty.getId(), binding.etAuxQty.getId());
            keyboardHelper.setInputMap(list);
            keyboardHelper.setShowOnFocus(false);
            if (binding.etPrice.isEnabled()) {
                keyboardHelper.attach(binding.etPrice, binding.etDiscount, binding.etAuxQty);
            } else {
                keyboardHelper.attach(binding.etAuxQty);
            }
            keyboardHelper.setShowOnFocus(true);
            if (!binding.specView.isReady()) {
                keyboardHelper.attach(binding.etQty);
                keyboardHelper.postShow();
            }
        }

        if (isPriceHidden) {
            binding.llQty.setVisibility(View.GONE);
            binding.rlPrice.setVisibility(View.GONE);
        }

        // Without this listener, toggling the checkbox changes only its state and the price is
        // left as it is.
        if (!isPriceLocked && AuthorityChecker.hasOrderAuthority(512L)) {
            binding.cbGift.setOnCheckedChangeListener(giftCheckListener);
        }

        // Remove-then-add keeps the field's own watcher ahead of qtyChangeWatcher and avoids
        // duplicates when initEvents runs again.
        binding.etQty.removeTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.removeTextChangedListener(qtyChangeWatcher);
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.addTextChangedListener(qtyChangeWatcher);

        // Focus is delayed 350 ms, except in SKU mode with a scan barcode, where
        // lookupSkuByBarcode drives the selection instead.
        if (!isSkuMode || TextUtils.isEmpty(scanBarcode)) {
            scheduleFocus(350);
        }
    }

    @Override
    protected void initData() {
        setClickListeners(this, binding.llPriceUnit, binding.llQtyUnit, binding.llAddRemark, binding.ivHistory, binding.llPriceTitle, binding.llGift);
    }

    /**
     * The gift row toggles the checkbox, which reaches onGiftChecked only when giftCheckListener
     * was installed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_price_unit:
                showUnitPicker(true);
                break;
            case R.id.ll_qty_unit:
                showUnitPicker(false);
                break;
            case R.id.ll_price_title:
                if (priceTypeDialog != null) {
                    priceTypeDialog.setData(product, priceUnitIndex, selectedPrice, false);
                    priceTypeDialog.showDialog();
                }
                break;
            case R.id.ll_add_remark:
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 27);
                String remark = binding.tvRemark.getText().toString();
                // The add-remark placeholder is sent as an empty remark so the editor does not
                // start with placeholder text.
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.forFragment(this).startActivityForResult(intent, this::onRemarkResult);
                break;
            case R.id.iv_history:
                // Remarks picked from history replace the remark text directly; the cache key
                // groups them with earlier product remarks.
                RemarkDialog remarkDialog = new RemarkDialog(getActivity(), priceDecimals);
                remarkDialog.setOnRemarkSelectedListener(this::onHistoryRemarkSelected);
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.order.placing.productRemark");
                remarkDialog.showDialog();
                break;
            case R.id.ll_gift:
                binding.cbGift.setChecked(!binding.cbGift.isChecked());
                break;
        }
    }

    private void onHistoryRemarkSelected(String remarkKey, String remarkValue) {
        binding.tvRemark.setText(remarkValue);
    }

    /**
     * A cancelled or empty result leaves the remark as it is. An empty returned remark shows the
     * placeholder again.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        String productRemark = data.getStringExtra("productRemark");
        binding.tvRemark.setText(TextUtils.isEmpty(productRemark) ? getString(R.string.add_remark) : productRemark);
    }

    /**
     * Posting on etQty runs the focus change on the UI thread after the delay. focusQtyInput
     * checks binding because the view may be gone by then.
     */
    public void scheduleFocus(long delay) {
        binding.etQty.postDelayed(this::focusQtyInput, delay);
    }

    /**
     * With a hidden price, focus goes to the hidden etEmpty field instead of the quantity. The
     * keyboard is shown here only in spec mode, and the app bar is expanded in both cases.
     */
    private void focusQtyInput() {
        if (binding != null) {
            if (!isPriceHidden) {
                binding.etQty.requestFocus();
                binding.etQty.selectAll();
            } else {
                binding.etEmpty.requestFocus();
            }
            if (binding.specView.isReady()) {
                if (keyboardHelper != null) {
                    keyboardHelper.postShow();
                }
            }
            AppBarLayout layout = placingActivity.getAppBarLayout();
            if (layout != null) {
                layout.setExpanded(true);
            }
        }
    }

    /**
     * Shows the unit as "/name" beside the price; an empty unit name leaves the label unchanged.
     */
    private void showUnitName(Product.Unit unit) {
        String unitName = unit.unitName;
        if (!TextUtils.isEmpty(unitName)) {
            String t = String.format("/%s", unitName);
            binding.tvPriceUnit.setText(t);
        }
    }

    private void selectUnitSilently(boolean isPriceUnit, int unitIndex) {
        selectUnit(false, isPriceUnit, unitIndex);
    }

    /**
     * Out-of-range indexes are ignored. A price unit change updates the spec view, resets the scan
     * maps when the index really changes, re-applies the price of the same type from the new unit,
     * and also moves the quantity unit to that index. A quantity unit below the price unit is
     * refused with a toast; for example, with price per box (index 1), choosing pieces (index 0)
     * is rejected.
     */
    private void selectUnit(boolean fromUser, boolean isPriceUnit, int unitIndex) {
        if (unitIndex >= product.unitList.size()) {
            return;
        }

        Product.Unit unit = product.unitList.get(unitIndex);

        if (binding.specView.isReady()) {
            binding.specView.setUnit(unit, fromUser);

            if (isPriceUnit) {
                binding.specView.updateUnit(unit, true, fromUser);
            }
        }

        if (isPriceUnit) {
            if (priceUnitIndex != unitIndex) {
                resetScanMaps();
            }

            priceUnitIndex = unitIndex;
            showUnitName(unit);
            // Prices are re-applied only after initPriceTypeDialog has run, which also means
            // selectedPrice is set.
            if (priceTypeDialog != null) {
                for (Product.Unit.Price price : product.unitList.get(priceUnitIndex).priceList) {
                    if (price.priceTypeId == selectedPrice.priceTypeId) {
                        applyPrice(price, fromUser);
                        break;
                    }
                }
            }
            refreshUnitRemark();
        } else if (unitIndex < priceUnitIndex) {
            showToastResId(R.string.select_qty_unit_hint);
            return;
        }

        qtyUnitIndex = unitIndex;
        binding.tvQtyUnit.setText(unit.unitName);
        refreshTotals();

        // Writing the same quantity text back fires the quantity watchers, so the converted total
        // line is re-evaluated for the new quantity unit.
        if (!binding.specView.isReady()) {
            if (!isPriceUnit) {
                String qty = Objects.requireNonNull(binding.etQty.getText()).toString();
                if (!TextUtils.isEmpty(qty)) {
                    binding.etQty.setText(qty);
                    binding.etQty.selectAll();
                }
            }
        }
        // A user-driven price unit change makes the price non-zero in most cases, so gift is
        // unticked.
        if (fromUser && isPriceUnit) {
            resetGift();
        }
    }

    /**
     * Used when a scan matches a unit. It makes that unit the price and quantity unit and then
     * loads that unit's default price at priceIndex.
     */
    private void onSkuUnitSelected(int unitIndex) {
        priceUnitIndex = unitIndex;
        selectUnitSilently(true, priceUnitIndex);
        updateDefaultPrice(product.unitList.get(priceUnitIndex));
    }

    /**
     * The default quantity from the order settings is filled in only when the quantity field
     * parses to 0 and the default is nonzero.
     */
    public void loadSettings() {
        orderSetting = BasicDataManager.getOrderSetting();
        binding.specView.setOrderSettingBean(orderSetting);

        double qty = NumberUtils.parseDouble(binding.etQty.getText().toString());
        if (qty == 0) {
            int defaultQty = orderSetting.defaultQty;
            if (defaultQty != 0) {
                binding.etQty.setText(String.valueOf(defaultQty));
                binding.etQty.selectAll();
            }
        }
    }

    /**
     * Callback from the spec view when its summed quantity changes; the price is still read from
     * the price field.
     */
    @Override
    public void onTotalChanged(double totalQty) {
        updateTotalDisplay(getPriceText(), totalQty);
        updateQtyTotalVisibility(totalQty);
    }

    /**
     * Lets the activity show information for the current price unit.
     */
    public void refreshUnitRemark() {
        Product.Unit unit = product.unitList.get(priceUnitIndex);
        placingActivity.showUnit(unit);
    }

    private void expandAppBarIfNotSelected(boolean isVisible) {
        if (!isVisible) {
            AppBarLayout layout = placingActivity.getAppBarLayout();
            if (layout != null) {
                layout.setExpanded(true);
            }
        }
    }

    /**
     * Shows a two-button confirmation dialog; its right button deletes the product line being
     * edited.
     */
    @Override
    public void showProgress() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.sure_del)).create(getActivity());
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                deleteCurrentProduct();
            }
        });
        dialog.show();
    }

    /**
     * Runs the full save path, with saveOnly false and no region list or module status.
     */
    @Override
    public void hideProgress() {
        showOfflineProducts(false, null, null);
    }

    /**
     * When the cart belongs to a stored order (orderId not 0) and holds one product or fewer,
     * deletion is refused with a toast. Otherwise the presenter deletes the activity's current
     * product.
     */
    private void deleteCurrentProduct() {
        if (offlineSaleManager.getShoppingCart().offlineSaleEntity.orderId != 0L) {
            if (offlineSaleManager.getShoppingCart().productExtends.size() <= 1) {
                ToastUtils.showShortRes(R.string.del_shopping_cart_product_hint);
                return;
            }
        }

        OfflineProductExtend productExtend = placingActivity.getProductExtend();
        placingActivity.getOrderPlacingPresenter().deleteProduct(productExtend);
    }

    /**
     * Validates and then saves. With saveOnly, a zero quantity or a sign mismatch is reported to
     * the activity through onOrderSaved(false, ...) instead of a dialog. Without saveOnly, a zero
     * quantity asks to delete an existing line, or asks for a quantity on a new line. The checks
     * then run in this order: quantity, auxiliary signs, limit price.
     */
    @Override
    public void showOfflineProducts(boolean saveOnly, List regionList, String orderModuleStatus) {
        if (this.product == null) {
            return;
        }

        SaleOrderData productVal = this.saleOrder;

        // The auxiliary quantity comes from its field only without the spec view; in spec mode
        // each detail keeps its own.
        double auxQty = hasAuxUnit && !binding.specView.isReady() ? getAuxQtyText() : 0;
        double qty = getQtyText();
        if (qty == 0) {
            if (saveOnly) {
                placingActivity.onOrderSaved(false, regionList, orderModuleStatus);
                return;
            } else {
                if (!binding.specView.isReady()) {
                    if (!isNewOrder) {
                        showProgress();
                    } else {
                        showToastResId(R.string.input_order_qty_hint);
                        binding.etQty.selectAll();
                    }
                    return;
                }

                boolean hasOrderQty = false;
                // In spec mode a zero summed total can still hide nonzero lines, so the details
                // (list mode) or the non-total table rows (table mode) are checked for any nonzero
                // quantity.
                if (!binding.specView.isTableMode()) {
                    for (SaleOrderData.Detail detail : productVal.details) {
                        if (detail.quantity != 0) {
                            hasOrderQty = true;
                            break;
                        }
                    }
                } else {
                    for (OrderDetailSku spec : binding.specView.getItemDetailList()) {
                        if (!spec.isTotal() && spec.getValue() != 0 && spec.getValue() != 0) {
                            hasOrderQty = true;
                            break;
                        }
                    }
                }

                if (!hasOrderQty) {
                    if (!isNewOrder) {
                        showProgress();
                    } else {
                        showToastResId(R.string.input_order_qty_hint);
                    }
                    return;
                }
            }
        }
        // In spec mode every detail must pass the same sign rule as auxQtyWatcher; otherwise the
        // entered quantity and auxiliary quantity are compared.
        if (hasAuxUnit) {
            if (binding.specView.isReady()) {
                boolean isSame = true;
                for (SaleOrderData.Detail detail : productVal.details) {
                    if (detail.quantity > 0 && detail.auxiliaryQuantity < 0 || detail.quantity < 0 && detail.auxiliaryQuantity > 0) {
                        isSame = false;
                        break;
                    }
                }

                if (!isSame) {
                    showToastResId(R.string.input_aux_qty_hint);
                    if (saveOnly) {
                        placingActivity.onOrderSaved(false, regionList, orderModuleStatus);
                    }
                    return;
                }
            } else if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                showToastResId(R.string.input_aux_qty_hint);
                if (saveOnly) {
                    placingActivity.onOrderSaved(false, regionList, orderModuleStatus);
                }
                return;
            }
        }

        productVal.productId = product.productId;
        productVal.cost = product.productCostPrice;
        productVal.totalQty = qty;
        productVal.totalAuxQty = auxQty;
        String remark = binding.tvRemark.getText().toString().trim();
        productVal.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        productVal.setFree(binding.cbGift.isChecked());

        double price = getPriceText();
        Product.Unit priceUnit = product.unitList.get(priceUnitIndex);
        Product.Unit qtyUnit = product.unitList.get(qtyUnitIndex);

        // The limit is productLimitPrice, or the cost price when that is 0, scaled by the price
        // unit's ratio for any unit past the first. For example, a limit of 2 with a box ratio of
        // 12 gives 24, so a box price of 20 is refused. Gift lines skip the check.
        if (!isPriceHidden && orderSetting.limitedPrice) {
            double limitPrice = product.productLimitPrice != 0 ? product.productLimitPrice : product.productCostPrice;

            if (priceUnitIndex > 0) {
                limitPrice = DoubleUtils.multiply2(limitPrice, priceUnit.unitRatio);
            }

            if (!productVal.isFree() && price < limitPrice) {
                showLimitPriceWarning();
                return;
            }
        }

        submitOrder(productVal, qty, auxQty, priceUnit, qtyUnit, price, regionList, orderModuleStatus, productVal.remark, productExtend);
    }

    /**
     * Both scheduling calls use the main thread, so buildOrderDetails runs there, next to the
     * binding it reads. A loading dialog covers the work and is dismissed in doFinally. Success
     * passes the result to the presenter; failure logs and shows a save-failure toast.
     */
    private void submitOrder(SaleOrderData productVal,
                             double qty,
                             double auxQty,
                             Product.Unit priceUnit,
                             Product.Unit qtyUnit,
                             double price,
                             List regionList,
                             String orderModuleStatus,
                             String remark,
                             OfflineProductExtend originalExtend) {
        addSubscription(Observable.fromCallable(() -> buildOrderDetails(productVal, qty, auxQty, priceUnit, qtyUnit, price, originalExtend))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(this::dismissDialog)
                .subscribe(offlineProductExtend -> {
                    onOrderSaved(regionList, orderModuleStatus, remark, offlineProductExtend);
                }, throwable -> {
                    Logger.logThrowable(throwable);
                    showToastResId(R.string.save_failure);
                }));
    }

    /**
     * Fills productVal.details in one of three ways. Without the spec view, a single detail is
     * created only when none exist, taking the first SKU's id if there is one. In table mode,
     * details are rebuilt from the non-total rows with a nonzero value, and each row is cast to a
     * Detail. In spec list mode, the existing details are kept.
     */
    private OfflineProductExtend buildOrderDetails(SaleOrderData productVal,
                                                   double qty,
                                                   double auxQty,
                                                   Product.Unit priceUnit,
                                                   Product.Unit qtyUnit,
                                                   double price,
                                                   OfflineProductExtend productExtend) {
        if (!binding.specView.isReady()) {
            if (productVal.details.isEmpty()) {
                SaleOrderData.Detail detail = new SaleOrderData.Detail();
                detail.quantity = qty;
                if (!product.productSkuModels.isEmpty()) {
                    detail.skuId = product.productSkuModels.get(0).skuId;
                }
                productVal.details.add(detail);
            }
        } else if (binding.specView.isTableMode()) {
            productVal.details.clear();
            List<OrderDetailSku> itemDetailList = binding.specView.getItemDetailList();
            for (OrderDetailSku sku : itemDetailList) {
                if (!sku.isTotal() && sku.getValue() != 0) {
                    sku.quantity = sku.getValue();
                    productVal.details.add((SaleOrderData.Detail) sku);
                }
            }
        }

        Product.Unit.Price pp = this.selectedPrice;

        // Details without elements take the overall quantity and auxiliary quantity. Any detail
        // whose quantity is then 0 is removed, and every remaining one gets the unit names,
        // indexes and ratios.
        Iterator<SaleOrderData.Detail> detailIterator = productVal.details.iterator();
        while (detailIterator.hasNext()) {
            SaleOrderData.Detail detail = detailIterator.next();
            if (detail.elements.isEmpty()) {
                detail.quantity = qty;
                detail.auxiliaryQuantity = auxQty;
            }
            if (detail.quantity == 0) {
                detailIterator.remove();
                continue;
            }

            detail.unitIndex = qtyUnitIndex;
            detail.priceUnitIndex = priceUnitIndex;
            detail.priceUnitName = priceUnit.unitName;
            detail.unitName = qtyUnit.unitName;
            detail.priceUnitRatio = priceUnit.unitRatio;
            detail.unitRatio = qtyUnit.unitRatio;
            // selectPrice holds the entered price, while price, priceName and priceTypeId come
            // from selectedPrice, so a discounted line keeps its list price next to it.
            if (!isPriceHidden) {
                detail.selectPrice = price;
                detail.price = pp.price;
                detail.priceName = pp.name;
                detail.priceTypeId = pp.priceTypeId;
            }
            if (hasAuxUnit) {
                detail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
            }
        }

        productExtend.saleProduct = productVal;

        // Recorded scans win over the launch barcode. In unit mode, and when the launch barcode is
        // matched, details.get(0) needs at least one detail left after pruning; an empty list
        // throws, which submitOrder turns into the save-failure toast.
        if (isSkuMode) {
            if (!skuBarcodeMap.isEmpty()) {
                if (skuBarcodeMap.containsKey(null)) {
                    productVal.details.forEach(OfflineOrderPlacingFragment::clearDetailScanBarcode);
                }

                skuBarcodeMap.entrySet().forEach(entry -> OfflineOrderPlacingFragment.applyScanBarcode(productVal, entry));
            } else if (scanBarcode != null) {
                ProductSkuModel model = productExtend.product.productSkuModels.stream().filter(this::hasMatchingBarcode).findFirst().orElse(null);
                if (model != null) {
                    Integer unitIndexOfBarcode = model.skuBarcodes.stream().filter(this::isScanBarcode).map(OfflineOrderPlacingFragment::getBarcodeUnitIndex).findFirst().orElse(null);
                    if (unitIndexOfBarcode != null && productVal.details.get(0).priceUnitIndex == unitIndexOfBarcode) {
                        for (SaleOrderData.Detail detail : productVal.details) {
                            if (detail.skuId == model.skuId) {
                                // 绑定
                                detail.scanBarCode = scanBarcode;
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // Each detail gets the barcode recorded for the first detail's price unit. All details
            // share one price unit, so checking the first one covers them all.
            if (!unitBarcodeMap.isEmpty()) {
                if (unitBarcodeMap.containsKey(null)) {
                    productVal.details.forEach(OfflineOrderPlacingFragment::resetDetailScanBarcode);
                }

                if (unitBarcodeMap.containsKey(productVal.details.get(0).priceUnitIndex)) {
                    productVal.details.forEach(d -> setDetailScanBarcodeFromMap(productVal, d));
                }
            } else if (scanBarcode != null) {
                // With no scans recorded, the launch barcode goes to every detail when the first
                // unit that lists it is the current price unit.
                Product.Unit unitOfBarcode = productExtend.product.unitList.stream().filter(this::hasUnitBarcode).findFirst().orElse(null);
                if (unitOfBarcode != null && unitOfBarcode.unitIndex == productVal.details.get(0).priceUnitIndex) {
                    productVal.details.forEach(this::setDetailScanBarcode);
                }
            }
        }
        return (OfflineProductExtend) SerializeUtils.copyObject(productExtend);
    }

    /**
     * The disposable is not used; the dialog is shown with an empty message.
     */
    private void showLoading(Disposable disposable) {
        showLoadingDialog("");
    }

    /**
     * The remark is saved separately only when it is non-empty, after the order has been passed to
     * the presenter.
     */
    private void onOrderSaved(List regionList,
                              String orderModuleStatus,
                              String remark,
                              OfflineProductExtend t) {
        placingActivity.getOrderPlacingPresenter().saveOrder(t, regionList, orderModuleStatus);
        if (!TextUtils.isEmpty(remark)) {
            placingActivity.getOrderPlacingPresenter().saveProductRemark(remark);
        }
    }

    /**
     * Both total views get the text; only the one that matches the current mode (plain field or
     * spec view) is made visible.
     */
    private void showQtyTotal(double totalQty) {
        if (!binding.specView.isReady()) {
            binding.tvQtyTotal.setVisibility(View.VISIBLE);
        } else {
            binding.specView.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        }
        String total = String.format("%s: %s", getString(R.string.qty_total), ProductUtils.formatQuantity(totalQty, product, quantityDecimals));
        binding.tvQtyTotal.setText(total);
        binding.specView.getQtyTotalSpecView().setText(total);
    }

    /**
     * With a hidden price, the arguments are 0, and updateTotalDisplay sums the saved details
     * instead.
     */
    private void refreshTotals() {
        if (isPriceHidden) {
            updateTotalDisplay(0, 0);
        } else {
            updateTotalDisplay(getPriceText(), getQtyText());
        }
    }

    private Object[] findSkuBarcode(String barcode) {
        return ProductUtils.findSkuByBarcode(barcode, product);
    }

    /**
     * In unit mode, the first unit whose barcode list holds the launch barcode becomes the price
     * unit. In SKU mode, the lookup runs asynchronously and switches the unit when a SKU matches.
     */
    private void matchScanBarcode() {
        if (!TextUtils.isEmpty(scanBarcode)) {
            if (!isSkuMode) {
                for (int i = 0; i < product.unitList.size(); i++) {
                    Product.Unit unit = product.unitList.get(i);

                    for (int j = 0; j < unit.barcodeList.size(); j++) {
                        Barcode barcode = unit.barcodeList.get(j);

                        if (barcode.barcodeValue.equals(scanBarcode)) {
                            onSkuUnitSelected(i);
                            return;
                        }

                    }
                }
            } else {
                lookupSkuByBarcode(scanBarcode, true);
            }
        }
    }

    /**
     * The barcode search runs on the io scheduler and the result is applied on the main thread;
     * errors are only logged.
     */
    private void lookupSkuByBarcode(String barcode, boolean autoSelectUnit) {
        addSubscription(Observable.fromCallable(() -> findSkuBarcode(barcode)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> applySkuResult(result, autoSelectUnit), throwable -> Logger.logThrowable(throwable)));
    }

    /**
     * result[0] is the SKU and result[1] its unit index. A null result passes a null SKU to
     * selectSkuModel.
     */
    private void applySkuResult(Object[] result, boolean isNeedSwitchUnit) {
        ProductSkuModel sku = null;
        if (result != null) {
            sku = (ProductSkuModel) result[0];
            if (isNeedSwitchUnit) {
                onSkuUnitSelected((Integer) result[1]);
                refreshTotals();
            }
        }
        binding.specView.selectSkuModel(sku, false);
    }

    /**
     * The local priceUnit holds the unit at qtyUnitIndex and qtyUnit holds the unit at
     * priceUnitIndex. When the quantity unit is larger, the quantity is converted into price
     * units: with price 3 per piece (ratio 1) and 2 boxes (ratio 12), the ratio is 12, the
     * quantity is 24 and the total is 72. With a hidden price, each detail's selectPrice times its
     * converted quantity is summed.
     */
    private void updateTotalDisplay(double price, double qty) {
        Product.Unit priceUnit = null;
        Product.Unit qtyUnit = null;
        if (this.qtyUnitIndex > priceUnitIndex) {
            priceUnit = product.unitList.get(this.qtyUnitIndex);
            qtyUnit = product.unitList.get(priceUnitIndex);
        }
        double totalAmount;
        if (!isPriceHidden) {
            double newQty = qty;
            if (qtyUnitIndex > priceUnitIndex && priceUnit != null) {
                double ratio = DoubleUtils.divide2(priceUnit.unitRatio, qtyUnit.unitRatio);
                newQty = DoubleUtils.multiply2(qty, ratio);
            }
            totalAmount = DoubleUtils.multiply2(price, newQty);
        } else {
            totalAmount = 0;
            if (saleOrder != null) {
                for (SaleOrderData.Detail detail : saleOrder.details) {
                    double q = detail.quantity;
                    if (priceUnit != null) {
                        double ratio = DoubleUtils.divide2(priceUnit.unitRatio, qtyUnit.unitRatio);
                        q = DoubleUtils.multiply2(q, ratio);
                    }
                    totalAmount = DoubleUtils.add2(totalAmount, DoubleUtils.multiply2(detail.selectPrice, q));
                }
            }
        }

        // The gift suffix is added only when the gift row is visible and ticked.
        String totalStr = NumberFormatUtils.formatWithCurrency(totalAmount, priceDecimals);
        if (binding.llGift.getVisibility() == View.VISIBLE && binding.cbGift.isChecked()) {
            totalStr = String.format("%s(%s)", totalStr, getString(R.string.gift_));
        }
        placingActivity.showTotalMoney(totalStr);
    }

    /**
     * Hides both total lines and shows the total in the first unit only when the quantity reaches
     * the next unit up. For example, with pieces 1, boxes 12 and cases 144 and boxes as the
     * quantity unit, 15 boxes pass the threshold 144/12 = 12 and show 180. Only quantity units up
     * to index 3 are handled.
     */
    private void updateQtyTotalVisibility(double totalQty) {
        binding.tvQtyTotal.setVisibility(View.GONE);
        binding.specView.getQtyTotalSpecView().setVisibility(View.GONE);

        double ratio = product.unitList.get(qtyUnitIndex).unitRatio;
        if (product.unitList.size() > 1 && qtyUnitIndex == 0) {
            if (totalQty >= product.unitList.get(1).unitRatio) {
                showQtyTotal(totalQty);
            }
        } else if (product.unitList.size() > 2 && qtyUnitIndex == 1) {
            if (totalQty >= DoubleUtils.divide2(product.unitList.get(2).unitRatio, ratio)) {
                showQtyTotal(DoubleUtils.multiply2(totalQty, ratio));
            }
        } else if (product.unitList.size() > 3 && qtyUnitIndex == 2) {
            if (totalQty >= DoubleUtils.divide2(product.unitList.get(3).unitRatio, ratio)) {
                showQtyTotal(DoubleUtils.multiply2(totalQty, ratio));
            }
        } else if (product.unitList.size() > 4 && qtyUnitIndex == 3) {
            if (totalQty >= DoubleUtils.divide2(product.unitList.get(4).unitRatio, ratio)) {
                showQtyTotal(DoubleUtils.multiply2(totalQty, ratio));
            }
        }
    }

    /**
     * The dialog cannot be cancelled; its only button closes it, and the order is not saved.
     */
    private void showLimitPriceWarning() {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(getString(R.string.limit_price_warning)).setBottomText(getString(R.string.i_know)).create(getContext());
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setListener(view -> {
            oneButtonDialog.dismiss();
        });
        oneButtonDialog.show();
    }

    private void resetGift() {
        clearGiftCheck(false);
    }

    /**
     * discount = entered price / list price × 100; for example, 15 against 20 gives 75.00. The
     * result is written with discountToPriceWatcher skipped, so it does not rewrite the price.
     */
    private void updateDiscountFromText(String priceText) {
        if (this.selectedPrice == null || binding == null) {
            return;
        }
        double actualPrice = NumberUtils.parseDouble(priceText);
        double price = this.selectedPrice.price;

        double discount = DoubleUtils.divide2(actualPrice, price);
        discount = DoubleUtils.multiply2(discount, 100);
        discountRate = discount;

        binding.etDiscount.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(discount, 2), this.discountToPriceWatcher);
    }

    /**
     * Acts only when gift is ticked. The listener is detached while unticking so onGiftChecked
     * does not restore a price over the one just entered. The spec view's gift flag is cleared
     * here only for a hidden price outside spec-driven changes.
     */
    private void clearGiftCheck(boolean fromSpecChange) {
        if (binding.cbGift.isChecked()) {
            showToastResId(R.string.gift_hint);
            binding.cbGift.setOnCheckedChangeListener(null);
            binding.cbGift.setChecked(false);
            binding.cbGift.setOnCheckedChangeListener(giftCheckListener);
            if (!fromSpecChange && isPriceHidden) {
                binding.specView.setGift(false);
            }
        }
    }

    /**
     * The Selectable items are the unit objects themselves, so their selected flags are reset and
     * then set on the current unit before the list is shown.
     */
    private void showUnitPicker(boolean fromPriceUnit) {
        // 只有一个单位，不可修改
        if (this.product.unitList.size() <= 1) {
            return;
        }

        List<Selectable> list = new ArrayList<>(this.product.unitList);

        for (Selectable unit : list) {
            unit.setSelected(false);
        }

        if (fromPriceUnit) {
            (list.get(priceUnitIndex)).setSelected(true);
        } else {
            (list.get(qtyUnitIndex)).setSelected(true);
        }

        BottomListDialog dialog = new BottomListDialog<>(getContext(),
                list,
                getString(fromPriceUnit ? R.string.select_price_unit : R.string.choose_order_product_unit),
                R.style.BottomDialog);
        // After choosing a price unit, the re-applied price is selected so it can be typed over.
        dialog.setOnItemSelectedListener((position, model) -> {
            selectUnit(true, fromPriceUnit, position);
            if (fromPriceUnit) {
                if (binding.etPrice.isEnabled()) {
                    binding.etPrice.selectAll();
                }
            }
        });
        dialog.show();
    }

    private double getAuxQtyText() {
        return NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
    }

    private double getPriceText() {
        return NumberUtils.parseDouble(binding.etPrice.getText().toString());
    }

    /**
     * In spec mode the quantity is the spec view's summed total, not the text field.
     */
    private double getQtyText() {
        return binding.specView.isReady() ? binding.specView.getTotalQty() : NumberUtils.parseDouble(binding.etQty.getText().toString());
    }

    /**
     * price = list price × discount / 100; for example, 20 at 75 gives 15.00. It is written while
     * the discount watcher and the field watcher are skipped, so priceChangeWatcher still
     * refreshes the totals.
     */
    private void onDiscountChanged(String discountText) {
        if (selectedPrice == null || binding == null) {
            return;
        }

        double discount = NumberUtils.parseDouble(discountText);
        discountRate = discount;

        double basePrice = selectedPrice.price;
        double discountedPrice = DoubleUtils.divide2(DoubleUtils.multiply2(basePrice, discount), 100);

        binding.etPrice.setTextWithoutWatchers(NumberFormatUtils.formatDecimal(discountedPrice, priceDecimals), priceToDiscountWatcher, binding.etPrice.textWatcher);
    }

    /**
     * A new line gets the default price, the launch-barcode match and a first total. An existing
     * line shows the delete button when authority allows and is restored from its first detail:
     * units, remark, price type, auxiliary quantity, price, quantity and gift. A line with no
     * details restores nothing.
     */
    private void initFromOrder(Product.Unit priceUnit) {
        SaleOrderData productVal = saleOrder;

        if (isNewOrder) {
            updateDefaultPrice(priceUnit);
            matchScanBarcode();

            refreshTotals();
        } else {
            if (AuthorityChecker.hasOrderOrExtendAuthority()) {
                placingActivity.getDelButton().setVisibility(View.VISIBLE);
            }

            if (productVal.details.size() > 0) {
                SaleOrderData.Detail detail = productVal.details.get(0);

                priceUnitIndex = detail.priceUnitIndex;
                selectUnitSilently(true, priceUnitIndex);
                qtyUnitIndex = detail.unitIndex;

                if (qtyUnitIndex != priceUnitIndex) {
                    selectUnitSilently(false, qtyUnitIndex);
                }

                if (!TextUtils.isEmpty(productVal.remark)) {
                    binding.tvRemark.setText(productVal.remark);
                }

                Product.Unit unit = product.unitList.get(priceUnitIndex);
                // If the price unit has no price of the saved type, selectedPrice keeps the value
                // set by initPriceTypeDialog.
                for (Product.Unit.Price pr : unit.priceList) {
                    if (detail.priceTypeId == pr.priceTypeId) {
                        this.selectedPrice = pr;
                        selectPrice(pr);
                        break;
                    }
                }

                if (!isPriceHidden) {
                    if (hasAuxUnit) {
                        double auxQty = detail.auxiliaryQuantity;
                        binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(auxQty), quantityDecimals));
                    }

                    binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(detail.selectPrice), priceDecimals));

                    // For example, with saleOrderScan 2, a saved 3 and a default of 1, the field
                    // shows 4. This applies only without the spec view.
                    double qty = productVal.totalQty;
                    // 扫码进入时，在原数量上累加默认数量
                    if (!binding.specView.isReady() && orderSetting.saleOrderScan == 2
                            && !TextUtils.isEmpty(requireActivity().getIntent().getStringExtra("barcode"))) {
                        qty = DoubleUtils.add2(qty, orderSetting.defaultQty);
                    }
                    binding.etQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(qty), quantityDecimals));
                    binding.etQty.selectAll();
                }

                if (isSkuMode && !TextUtils.isEmpty(scanBarcode)) {
                    lookupSkuByBarcode(scanBarcode, false);
                }

                // This runs before initEvents installs giftCheckListener, so restoring the flag
                // does not rewrite the price. The gift total is written directly instead.
                binding.cbGift.setChecked(productVal.isFree());
                if (binding.cbGift.isChecked()) {
                    placingActivity.showTotalMoney(String.format("%s(%s)", NumberFormatUtils.formatWithCurrency(0, priceDecimals), getString(R.string.gift_)));
                    if (isPriceHidden) {
                        binding.specView.setGift(true);
                    }
                }
            }
        }
    }

    /**
     * Uses the price at priceIndex times the cart price-tag ratio. If the unit has no price at
     * that index, the field is cleared and selectedPrice keeps its earlier value.
     */
    private void updateDefaultPrice(Product.Unit priceUnit) {
        if (priceUnit.priceList != null && priceUnit.priceList.size() > priceIndex) {
            selectedPrice = priceUnit.priceList.get(priceIndex);
            binding.specView.setUnitPrice(selectedPrice, false, false);
            double price = DoubleUtils.multiply2(selectedPrice.price, ProductUtils.getCartPriceTagRatio(product));
            binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price), priceDecimals));
        } else {
            binding.etPrice.setText("");
        }
    }

    /**
     * The label reads "title:price/unit". With a hidden price it shows getPriceRange instead of
     * the amount. Writing etPrice fires the watchers, so the discount recomputes against the new
     * selectedPrice, which is 100.00 for its own list price.
     */
    private void applyPrice(Product.Unit.Price price, boolean isFromSpec) {
        if (price != null) {
            selectedPrice = price;
            binding.specView.setUnitPrice(price, isFromSpec, isFromSpec);

            String priceStr;

            if (!isPriceHidden) {
                priceStr = NumberFormatUtils.formatDecimal(price.price, priceDecimals);
            } else {
                priceStr = price.getPriceRange(1, priceDecimals);
            }
            Product.Unit unit = product.unitList.get(priceUnitIndex);
            if (!TextUtils.isEmpty(unit.unitName)) {
                priceStr = String.format("%s/%s", priceStr, unit.unitName);
            }
            binding.tvPrice.setText(String.format("%s:%s", price.getTitle(), priceStr));
            if (!isPriceHidden) {
                binding.etPrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(price.price), priceDecimals));
            }
        }
    }

    private void selectPrice(Product.Unit.Price price) {
        applyPrice(price, false);
    }

    private static void clearDetailScanBarcode(SaleOrderData.Detail detail) {
        detail.scanBarCode = null;
    }

    private boolean matchesUnitBarcode(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }

    private void setDetailScanBarcode(SaleOrderData.Detail detail) {
        detail.scanBarCode = scanBarcode;
    }

    private static void resetDetailScanBarcode(SaleOrderData.Detail detail) {
        detail.scanBarCode = null;
    }

    /**
     * Every detail takes the barcode recorded for the first detail's price unit.
     */
    private void setDetailScanBarcodeFromMap(SaleOrderData productVal, SaleOrderData.Detail detail) {
        detail.scanBarCode = unitBarcodeMap.get(productVal.details.get(0).priceUnitIndex);
    }

    // 切换计价单位后放入 null 键，提交时据此清除已绑定的扫码条码
    private void resetScanMaps() {
        if (isSkuMode) {
            skuBarcodeMap.clear();
            skuBarcodeMap.put(null, null);
        } else {
            unitBarcodeMap.clear();
            unitBarcodeMap.put(null, null);
        }
    }

    private boolean hasUnitBarcode(Product.Unit unit) {
        return unit.barcodeList.stream().anyMatch(this::matchesUnitBarcode);
    }

    private static boolean isSameSku(ProductSkuModel key, SaleOrderData.Detail detail) {
        return detail.skuId == key.skuId;
    }

    private static Integer getBarcodeUnitIndex(Barcode barcode) {
        return barcode.unitIndex;
    }

    private boolean isScanBarcode(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }

    /**
     * For a non-null SKU key, only the first detail with the same skuId gets the barcode, and only
     * when its price unit equals the recorded unit index. The null marker key is skipped.
     */
    private static void applyScanBarcode(SaleOrderData saleOrderData, Map.Entry<ProductSkuModel, Pair<Integer, String>> entry) {
        ProductSkuModel keyModel = entry.getKey();
        if (keyModel != null) {
            SaleOrderData.Detail found = saleOrderData.details.stream().filter(d -> isSameSku(keyModel, d))
                    .findFirst().orElse(null);
            if (found != null && found.priceUnitIndex == entry.getValue().first) {
                found.scanBarCode = entry.getValue().second;
            }
        }
    }

    private boolean hasMatchingBarcode(ProductSkuModel model) {
        return model.skuBarcodes.stream().anyMatch(this::matchesScanBarcode);
    }

    private boolean matchesScanBarcode(Barcode barcode) {
        return barcode.barcodeValue.equals(scanBarcode);
    }

    @Override
    public KeyLifecycleListener.ScanCallback getScanCallback() {
        return this;
    }

    /**
     * Ignored until a product is loaded, and for empty codes or while the fragment is not visible
     * to the user. A code that matches a unit or SKU of this product is handled here and returns;
     * any other code asks the presenter to load the cart entry for that barcode.
     */
    @Override
    public void onScanned(String barcode) {
        if (product == null) {
            return;
        }

        if (TextUtils.isEmpty(barcode) || !getUserVisibleHint()) {
            return;
        }

        if (!isSkuMode) {
            int unitIndex = ProductUtils.findUnitIndexByBarcode(barcode, product);

            if (unitIndex != -1) {
                // With cumulative scanning on and no spec view, each scan adds the nonzero default
                // quantity; for example, 2 plus a default of 1 gives 3.
                if (orderSetting.useBarcodeCumsum && !binding.specView.isReady()) {
                    double qty = NumberUtils.parseDouble(binding.etQty.getText().toString());
                    qty = DoubleUtils.add2(qty, orderSetting.getNoneZeroDefaultQty(product));
                    binding.etQty.setText(NumberFormatUtils.formatDecimal(Double.valueOf(qty), quantityDecimals));
                    EditTextUtils.moveCursorToEnd(binding.etQty);
                }

                // A barcode is recorded only for the current price unit, replacing any earlier
                // entry, including the null marker.
                if (unitIndex == priceUnitIndex) {
                    unitBarcodeMap.clear();
                    unitBarcodeMap.put(unitIndex, barcode);
                }
                return;
            }
        } else {
            Object[] result = ProductUtils.findSkuByBarcode(barcode, product);
            if (result != null) {
                ProductSkuModel sku = (ProductSkuModel) result[0];
                Integer unitIndex = (Integer) result[1];
                // The boxed index is unboxed for this comparison. A scan for another unit still
                // selects the SKU but records no barcode.
                if (unitIndex == priceUnitIndex) {
                    skuBarcodeMap.put(sku, new Pair<>(unitIndex, barcode));
                }

                if (orderSetting.useBarcodeCumsum) {
                    binding.specView.selectSkuModel((ProductSkuModel) result[0], true);
                }
                return;
            }
        }

        placingActivity.getOrderPlacingPresenter().loadShoppingCart(barcode);
    }

    @Override
    public void onSpecClosed() {
        SpecListenerUtils.notifyFourth(this);
    }

    /**
     * Editing a spec detail unticks gift; passing true leaves the spec view's own gift flag alone.
     */
    @Override
    public void onSpecDetailClick() {
        clearGiftCheck(true);
    }

    /**
     * A spec reset opens the price unit picker.
     */
    @Override
    public void onSpecReset() {
        showUnitPicker(true);
    }

    /**
     * A unit switch from the spec view opens the quantity unit picker.
     */
    @Override
    public void onUnitSwitch() {
        showUnitPicker(false);
    }

    @Override
    public void onExpandChanged(boolean isActive) {
        SpecListenerUtils.notifyFifth(this, isActive);
    }

    /**
     * Clearing the spec view recomputes the money total.
     */
    @Override
    public void onSpecCleared() {
        refreshTotals();
    }
}
