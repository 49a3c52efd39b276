/*
 * Lets the operator set the quantity, unit, remark and source warehouse for one product on a
 * transfer order, then turns that input into a filled transfer entry. bindProduct drives setup: it
 * reads the product's flags, binds the spec view, picks a warehouse (a user picker, or the
 * manager's out warehouse in batch mode), and then calls restoreInputs to refill the fields from
 * the saved entry or from defaults. Quantity comes from the plain fields, from the spec view, or
 * from the batch adapter, which reports totals through setQuantities. A plain quantity turns red
 * once it exceeds the summed warehouse stock. Scans reach handleScan only while the ready flag is
 * set, and buildTransferProduct checks the input and returns the filled product, or null.
 */
package com.cytatix.operator.biz.transfer.product;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;
import app.scanner.KeyLifecycleListener;

import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentTransferOrderPlacingBinding;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.cytatix.operator.widget.specificBatches.TransferBatchesAdapter;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

import remark.RemarkDialog;

/**
 * The host activity must be a TransferProductDetailActivity, because initEvents casts
 * getActivity() to it and the batch, warehouse and barcode search calls all go through it or its
 * presenter.
 */
public class TransferOrderPlacingFragment extends HiltFragment<FragmentTransferOrderPlacingBinding> implements View.OnClickListener {

    @Inject
    TransferManager warehouseManager;

    /**
     * Built only by initWarehouseStock, and only when the presenter returns at least one
     * warehouse; otherwise it stays null and taps on the stock rows do nothing.
     */
    private SimpleListPopupWindow warehousePopup;
    /**
     * The warehouse whose stock refreshStock sums and whose name the stock rows show; it stays
     * null until initWarehouseStock or initBatchWarehouse runs.
     */
    private Warehouse warehouse;
    private OrderSettingBean orderSetting;
    private boolean batchMode = false;

    /**
     * Last totals passed to setQuantities, kept so that onUnitSelected can redraw them with the
     * new unit name in batch mode.
     */
    private double qty;
    private double auxQty;
    private NumberKeyboardHelper keyboardHelper;
    private ProductExtend productExtend;
    private TransferBatchesAdapter batchAdapter;
    /**
     * Raw list of TransferBatchSku entries shared by reference with the batch adapter, and later
     * set as batchDetails on a new SKU in buildTransferProduct; batchSkuMap indexes the same
     * entries by batchId.
     */
    private List batchList;
    private LongSparseArray batchSkuMap;
    private int unitIndex;
    private Product.Unit unit;
    private boolean hasAuxUnit = false;
    /**
     * True when bindProduct finds no saved transfer entry, or when it was already true from an
     * earlier bind; restoreInputs then applies defaults instead of restoring saved values.
     */
    private boolean isEditMode;
    private TransferProductDetailActivity productActivity;
    private String barcode;
    /**
     * When set, barcodes are resolved to a specific SKU through ProductUtils.findSkuByBarcode
     * instead of only to a unit.
     */
    private boolean skuLookupMode = false;
    /**
     * Gates handleScan; it is cleared before handing a barcode to the activity and set again by
     * restoreInputs, onSkuLoaded or the spec view's expand callback.
     */
    private boolean ready;
    /**
     * Summed stock for the chosen warehouse, in the same base units that applyQtyColor gets by
     * multiplying by unitRatio.
     */
    private double stockQty;

    /**
     * Converts the entered amount to base units before comparing, e.g. 3 in a unit with ratio 12
     * gives 36, which is shown red against a stock of 30. With no unit yet, the ratio is taken as
     * 1.
     */
    private void applyQtyColor(EditText editText, double qty) {
        double checkAmount = qty * (unit != null ? unit.unitRatio : 1);
        if (checkAmount > stockQty) {
            editText.setTextColor(getResources().getColor(R.color.color_EB5D5D));
        } else {
            editText.setTextColor(getResources().getColor(R.color.black));
        }
    }


    private void selectUnit(int index) {
        applyUnit(index, false);
    }

    /**
     * fromSpecView is passed straight to the spec view's setUnit. The closing refreshStock also
     * recolours the quantity field for the new ratio.
     */
    private void applyUnit(int index, boolean fromSpecView) {
        unit = productExtend.product.unitList.get(index);
        unitIndex = index;
        binding.tvQtyUnit.setText(unit.unitName);
        binding.spec.setUnit(unit, fromSpecView);
        refreshStock();
    }

    /**
     * Used only on the edit-mode path of restoreInputs. Without SKU lookup, it switches to the
     * unit whose barcode matches (findUnitIndexByBarcode returns -1 when none does); with SKU
     * lookup, it resolves the SKU asynchronously and lets it switch the unit.
     */
    private void matchBarcodeUnit() {
        if (TextUtils.isEmpty(barcode)) {
            return;
        }

        if (!skuLookupMode) {
            int matchedUnitIndex = ProductUtils.findUnitIndexByBarcode(barcode, productExtend.product);
            if (matchedUnitIndex != -1) {
                selectUnit(matchedUnitIndex);
            }
        } else {
            loadBarcodeSku(barcode, true);
        }
    }

    private void loadBarcodeSku(String barcode, boolean switchUnitWhenFound) {
        // The lookup result is wrapped in an outer array because RxJava 2's fromCallable signals
        // an error on a null return, while onSkuLoaded must still run for a barcode with no SKU so
        // that scanning is released.
        addSubscription(Observable.fromCallable(() -> new Object[][]{querySkuByBarcode(barcode)})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSkuLoaded(switchUnitWhenFound, result[0]), Logger::logThrowable));
    }

    /**
     * Empties the list and map that the adapter holds by reference, then zeroes both the fields
     * and the totals.
     */
    private void clearBatches() {
        batchList.clear();
        batchSkuMap.clear();
        batchAdapter.notifyDataSetChanged();
        setQuantities(0, 0);
    }

    /**
     * For each SKU, only the first stock entry for the chosen warehouse is added, e.g. SKU stocks
     * of 10 and 5 in that warehouse give 15. The call does nothing, and leaves stockQty as it was,
     * while warehouse is null.
     */
    private void refreshStock() {
        if (warehouse != null) {
            stockQty = 0;
            for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
                for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                    if (stocks.warehouseId == warehouse.warehouseId) {
                        stockQty = DoubleUtils.add2(stockQty, stocks.stock);
                        break;
                    }
                }
            }
            applyQtyColor(binding.etQty, NumberUtils.parseDouble(binding.etQty.getText().toString()));
        }
    }

    /**
     * Batch-mode quantity entry: previously saved batch details are taken from the first SKU only,
     * and an empty list is created when there are none, so the adapter always gets a non-null
     * list.
     */
    private void setupBatchList() {
        binding.llBatchCount.setVisibility(View.VISIBLE);
        binding.batchRecyclerView.setVisibility(View.VISIBLE);
        binding.batchRecyclerView.setHasFixedSize(true);
        binding.batchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.batchRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        batchAdapter = new TransferBatchesAdapter(productExtend.product, keyboardHelper);
        binding.batchRecyclerView.setAdapter(batchAdapter);

        List<TransferOrderProduct.TransferSku> skuList = productExtend.transferOrderProductEntity.skuList;
        if (skuList != null && !skuList.isEmpty()) {
            batchList = productExtend.transferOrderProductEntity.skuList.get(0).batchDetails;
        }
        if (null == batchList) {
            batchList = new ArrayList<>();
        }
        batchSkuMap = new LongSparseArray();
        // Keyed by batchId, so a later entry with the same batchId replaces an earlier one in the
        // map while both stay in the list.
        for (TransferOrderProduct.TransferBatchSku batchDetailSku : (List<TransferOrderProduct.TransferBatchSku>) batchList) {
            batchSkuMap.put(batchDetailSku.batchId, batchDetailSku);
        }
        batchAdapter.setSkuBatchs(batchList, batchSkuMap);
        batchAdapter.setOnQtyChangedListener((qty, auxQty) -> setQuantities(qty, auxQty));
        // Asks the presenter for batch stock for this product; showBatches is the public entry
        // that hands a batch list to the adapter.
        productActivity.getPresenter().loadBatchStock(productExtend);
    }

    /**
     * Starts from the manager's out warehouse and swaps in the matching object from the
     * presenter's list, so later stock display uses that list's instance. With an empty list, the
     * sync manager's first warehouse is used. Both drop icons are hidden because batch mode
     * creates no warehouse popup.
     */
    private void initBatchWarehouse() {
        Warehouse outWarehouse = warehouseManager.getOutWarehouse();
        List<Warehouse> warehouses = productActivity.getPresenter().buildWarehouseList(productExtend, quantityDecimals);
        if (warehouses != null && warehouses.size() != 0) {
            warehouse = outWarehouse;
            for (Warehouse w : warehouses) {
                if (w.warehouseId == outWarehouse.warehouseId) {
                    warehouse = w;
                    break;
                }
            }
        } else {
            warehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
        }

        binding.ivDrop.setVisibility(View.GONE);
        binding.ivSpecStock.setVisibility(View.GONE);
        refreshWarehouseStock();
    }

    /**
     * Called last in bindProduct, after the warehouse is chosen, so that unit changes made here
     * recompute stock against it. In edit mode only the barcode unit and the default quantity are
     * applied; otherwise the saved unit, remark and quantities are restored.
     */
    private void restoreInputs() {
        if (isEditMode) {
            matchBarcodeUnit();
            if (!batchMode && !binding.spec.isReady()) {
                binding.etQty.setText(String.valueOf(orderSetting.defaultTransferQty));
                binding.etQty.selectAll();
            }
        } else {
            // A saved unit index that no longer exists is reset to 0, and showUnitChangeDialog
            // lets the user accept the first unit or leave the screen.
            unitIndex = productExtend.transferOrderProductEntity.quantityUnitIndex;
            if (unitIndex >= productExtend.product.unitList.size()) {
                unitIndex = 0;
                showUnitChangeDialog();
            } else {
                selectUnit(unitIndex);
            }

            if (!TextUtils.isEmpty(productExtend.transferOrderProductEntity.productRemark)) {
                binding.tvRemark.setText(productExtend.transferOrderProductEntity.productRemark);
            }

            if (!binding.spec.isReady()) {
                if (hasAuxUnit) {
                    binding.etAuxQty.setText(NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.auxiliaryQuantity, quantityDecimals));
                }
                binding.etQty.setText(NumberFormatUtils.formatDecimal(productExtend.transferOrderProductEntity.quantity, quantityDecimals));
                binding.etQty.selectAll();
                // Batch mode also goes through setQuantities so that the total labels and the
                // qty/auxQty fields match the restored amounts.
                if (batchMode) {
                    setQuantities(productExtend.transferOrderProductEntity.quantity, productExtend.transferOrderProductEntity.auxiliaryQuantity);
                }
            }

            if (skuLookupMode && !TextUtils.isEmpty(barcode)) {
                // false keeps the unit restored above instead of switching to the barcode's unit.
                loadBarcodeSku(barcode, false);
            }
        }
        // While a barcode SKU lookup is pending, scanning stays blocked until the spec view reports back
        if (!skuLookupMode || TextUtils.isEmpty(barcode)) {
            ready = true;
        }
    }

    /**
     * Non-batch warehouse setup: the first listed warehouse is marked selected unless the stored
     * "local.allot.warehouse_out" id matches another entry, in which case the selection mark moves
     * to it. The stored value must parse as a long. The popup reports later choices to
     * onWarehouseSelected.
     */
    private void initWarehouseStock() {
        List<Warehouse> warehouses = productActivity.getPresenter().buildWarehouseList(productExtend, quantityDecimals);
        if (warehouses != null && warehouses.size() != 0) {
            warehouse = warehouses.get(0);
            warehouse.setSelected(true);
            String localSelectId = DataManager.getInstance().getStoredValue("local.allot.warehouse_out", false);
            if (!TextUtils.isEmpty(localSelectId)) {
                long id = Long.valueOf(localSelectId);
                for (Warehouse w : warehouses) {
                    if (w.warehouseId == id) {
                        warehouse.setSelected(false);
                        warehouse = w;
                        warehouse.setSelected(true);
                        break;
                    }
                }
            }
            warehousePopup = new SimpleListPopupWindow(getActivity(), warehouses);
            warehousePopup.setOnItemSelectListener((pos, item) -> onWarehouseSelected(pos, (Warehouse) item));
        } else {
            warehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
        }

        // With the department flag, the warehouse name and picker icons are shown. Without it, the
        // warehouse rows are hidden and one label shows the product's total stock, e.g. "Stock:
        // <stock>(<aux stock><aux unit>)" when an auxiliary unit exists.
        if (DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
            refreshWarehouseStock();
            binding.ivDrop.setVisibility(View.VISIBLE);
            binding.ivSpecStock.setVisibility(View.VISIBLE);
        } else {
            binding.ivDrop.setVisibility(View.GONE);
            binding.ivSpecStock.setVisibility(View.GONE);
            binding.rlSpecStock.setVisibility(View.GONE);
            String unitName = "";
            if (hasAuxUnit) {
                Product product = productExtend.product;
                unitName = String.format("(%s%s)", NumberFormatUtils.formatDecimal(product.auxiliaryStock, quantityDecimals), product.auxiliaryUnitName);
            }
            binding.tvTotalStock.setText(String.format("%s:  %s%s", getString(R.string.stock),
                    ProductUtils.formatStock(productExtend.product, quantityDecimals), unitName));
        }
    }

    /**
     * Per applySku, a non-null result holds the matched ProductSkuModel at index 0 and a unit
     * index at index 1.
     */
    private Object[] querySkuByBarcode(String barcode) {
        return ProductUtils.findSkuByBarcode(barcode, productExtend.product);
    }

    private void onSkuLoaded(boolean switchUnitWhenFound, Object[] result) {
        // With no SKU for the barcode the spec view never reports back, so scanning is released
        // here.
        if (result == null) {
            ready = true;
        }
        applySku(result, switchUnitWhenFound);
    }

    private void onWarehouseSelected(int pos, Warehouse item) {
        warehouse = item;
        refreshWarehouseStock();
    }

    private void onRemarkPicked(String type, String remark) {
        binding.tvRemark.setText(remark);
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(productRemark);
        }
    }

    /**
     * The selection position is used directly as the unit index, since the dialog lists the
     * product's units in order. In batch mode the stored totals are redrawn so that the total
     * label carries the new unit name.
     */
    private void onUnitSelected(int selectPosition, Selectable selectable) {
        applyUnit(selectPosition, true);
        if (batchMode) {
            setQuantities(qty, auxQty);
        }
    }

    /**
     * The value argument is ignored; the label always shows the current unit's name.
     */
    private void refreshUnitText(String value) {
        binding.tvQtyUnit.setText(unit.unitName);
    }

    /**
     * Ignores empty barcodes, scans while hidden from the user, and scans before a product entry
     * is bound. A scan that arrives while ready is false only shows a hint.
     */
    private void handleScan(String barcode) {
        if (TextUtils.isEmpty(barcode) || !getUserVisibleHint() || productExtend == null || productExtend.transferOrderProductEntity == null) {
            return;
        }

        if (!ready) {
            showToastResId(R.string.scan_barcode_hint);
            return;
        }

        if (!skuLookupMode) {
            // A barcode for one of this product's units adds the default transfer quantity to the
            // plain field, e.g. 2 plus a default of 1 gives 3. The unit is not switched, and batch
            // or spec input is left unchanged.
            int matchedUnitIndex = ProductUtils.findUnitIndexByBarcode(barcode, productExtend.product);
            if (matchedUnitIndex != -1) {
                if (!batchMode && !binding.spec.isReady()) {
                    String newQty = NumberFormatUtils.formatDecimal(
                            DoubleUtils.add2(
                                    NumberUtils.parseDouble(binding.etQty.getText().toString()),
                                    orderSetting.defaultTransferQty),
                            quantityDecimals);
                    binding.etQty.setText(newQty);
                    EditTextUtils.moveCursorToEnd(binding.etQty);
                }
                return;
            }
        } else {
            // In SKU lookup mode, a barcode for one of this product's SKUs is handed to the spec
            // view outside batch mode.
            Object[] result = ProductUtils.findSkuByBarcode(barcode, productExtend.product);
            if (result != null) {
                if (!batchMode) {
                    binding.spec.selectSkuModel((ProductSkuModel) result[0], true);
                }
                return;
            }
        }

        // A barcode that matches nothing on this product is taken as another product: scanning is
        // blocked and the activity is asked to search for it.
        setReady(false);
        productActivity.searchByBarcode(barcode);
    }

    private void focusQty() {
        binding.etQty.requestFocus();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Sets up the whole screen for a product. The product reference is stored even when null, and
     * the call stops early when the binding's views are not available.
     */
    public void bindProduct(ProductExtend productExtend) {
        this.productExtend = productExtend;
        if (productExtend == null || binding.ivQtyUnit == null) {
            return;
        }
        hasAuxUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
        batchMode = (productExtend.product.batchStatus & 1L) != 0;
        skuLookupMode = (productExtend.product.productStatus & 0x100L) != 0;

        // Once in edit mode the fragment stays in it across later binds. A missing transfer entry
        // is created so that later steps can read its fields without null checks.
        if (isEditMode || productExtend.transferOrderProductEntity == null) {
            isEditMode = true;
            if (productExtend.transferOrderProductEntity == null) {
                productExtend.transferOrderProductEntity = DataManager.getInstance().newTransferOrderProduct();
            }
        }
        Product product = productExtend.product;
        // An out-of-range default unit index is reset to 0 on the product itself before it is used
        // to pick the unit.
        if (product.productDefaultUnitIndex >= product.unitList.size()) {
            productExtend.product.productDefaultUnitIndex = 0;
        }

        unitIndex = productExtend.product.productDefaultUnitIndex;

        if (productExtend.product.unitList.size() <= 1) {
            binding.ivQtyUnit.setVisibility(View.GONE);
        }

        unit = productExtend.product.unitList.get(productExtend.product.productDefaultUnitIndex);

        binding.tvQtyTitle.setText(R.string.quantity);
        ConditionalRunner.runIfNotEmpty(unit.unitName, this::refreshUnitText);
        binding.spec.bindProduct(productExtend, priceDecimals, quantityDecimals,
                binding.llQty, binding.etQty, keyboardHelper, 2);
        binding.spec.setOrderSettingBean(orderSetting);
        binding.spec.setUnit(unit, false);
        binding.llRoot.setVisibility(View.VISIBLE);

        // When the spec view reports ready, it owns quantity entry and warehouse stock: the plain
        // stock row is hidden, and focus is delayed by 100 ms except while a barcode SKU lookup is
        // pending.
        if (binding.spec.isReady()) {
            binding.rlStock.setVisibility(View.GONE);
            if (DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
                binding.rlSpecStock.setVisibility(View.VISIBLE);
            }

            if (!skuLookupMode || TextUtils.isEmpty(barcode)) {
                binding.etQty.postDelayed(this::focusQty, 100);
            }
        } else {
            // Plain entry: the number keyboard, when present, is attached to each quantity field
            // but pops up on its own only outside batch mode, where the batch adapter supplies the
            // totals.
            binding.rlStock.setVisibility(View.VISIBLE);
            binding.rlSpecStock.setVisibility(View.GONE);
            if (keyboardHelper != null) {
                keyboardHelper.attach(binding.etQty);
                if (!batchMode) {
                    keyboardHelper.postShow();
                }
            }
            refreshStock();
            if (hasAuxUnit) {
                binding.llAuxQty.setVisibility(View.VISIBLE);
                if (keyboardHelper != null) {
                    keyboardHelper.attach(binding.etAuxQty);
                }
                binding.etAuxQty.setSelectAllOnFocus(true);
                binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
                EditTextUtils.setDecimalFilter(binding.etAuxQty, 8, quantityDecimals);
                binding.tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
            }

            if (batchMode) {
                setupBatchList();
            }
        }
        // Warehouse setup must come before restoreInputs so that the unit selected there
        // recomputes stock; refreshStock at the top of this method does nothing on a first bind
        // because no warehouse is set yet.
        if (!batchMode) {
            initWarehouseStock();
        } else {
            initBatchWarehouse();
        }
        restoreInputs();
    }

    @Override
    protected FragmentTransferOrderPlacingBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentTransferOrderPlacingBinding.inflate(getLayoutInflater());
    }

    /**
     * Freezes manual entry once batches are shown, because quantities then come from the adapter
     * through setQuantities.
     */
    public void showBatches(List skuBatchs) {
        binding.etQty.setEnabled(false);
        binding.etAuxQty.setEnabled(false);
        if (keyboardHelper != null) {
            keyboardHelper.hideKeyboard();
        }
        batchAdapter.setNewData(skuBatchs);
    }

    /**
     * Works on the result of SerializeUtils.copyObject rather than on the field itself. Returns
     * null after showing a hint when no nonzero quantity is found, so callers must treat null as a
     * failed check.
     */
    public ProductExtend buildTransferProduct() {
        ProductExtend productExtend = SerializeUtils.copyObject(this.productExtend);
        TransferOrderProduct transfer = productExtend.transferOrderProductEntity;
        double auxQuantity = 0;
        if (hasAuxUnit) {
            auxQuantity = NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
        }
        double quantity = 0;
        if (!binding.spec.isReady()) {
            String qtyStr = binding.etQty.getText().toString();
            quantity = NumberUtils.parseDouble(qtyStr);
        } else {
            quantity = binding.spec.getTotalQty();
        }
        // A zero total is accepted only when some SKU row still has a quantity: a non-total row
        // with a nonzero value in table mode, or a nonzero SKU quantity otherwise.
        if (quantity == 0) {
            if (!binding.spec.isReady()) {
                showToastResId(R.string.input_order_qty_hint);
                binding.etQty.selectAll();
                return null;
            }
            if (binding.spec.isTableMode()) {
                List<OrderDetailSku> itemDetailList = binding.spec.getItemDetailList();
                boolean hasQty = false;
                for (OrderDetailSku orderDetailSku : itemDetailList) {
                    if (!orderDetailSku.isTotal() && orderDetailSku.getValue() != 0) {
                        hasQty = true;
                        break;
                    }
                }
                if (!hasQty) {
                    showToastResId(R.string.input_order_qty_hint);
                    return null;
                }
            } else {
                boolean hasQty = false;
                for (OrderDetailSku orderDetailSku : productExtend.transferOrderProductEntity.skuList) {
                    if (orderDetailSku.quantity != 0) {
                        hasQty = true;
                        break;
                    }
                }
                if (!hasQty) {
                    showToastResId(R.string.input_order_qty_hint);
                    return null;
                }
            }
        }
        // The unit index, ratio and name are stored together so that the saved quantity can be
        // read back in the unit it was entered in.
        transfer.productId = productExtend.product.productId;
        transfer.quantity = quantity;
        Product.Unit perUnit = productExtend.product.unitList.get(unitIndex);
        transfer.quantityUnitIndex = unitIndex;
        transfer.quantityUnitRatio = perUnit.unitRatio;
        transfer.quantityUnitName = perUnit.unitName;

        transfer.productRemark = binding.tvRemark.getText().toString().trim();
        if (hasAuxUnit) {
            transfer.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        }

        // For plain entry, a single SKU is created only when the list is empty; it uses the first
        // SKU model's id when one exists and carries the shared batch list.
        if (!binding.spec.isReady()) {
            if (transfer.skuList.isEmpty()) {
                TransferOrderProduct.TransferSku sku = new TransferOrderProduct.TransferSku();
                sku.quantity = quantity;
                sku.auxiliaryQuantity = auxQuantity;
                if (!productExtend.product.productSkuModels.isEmpty()) {
                    sku.skuId = productExtend.product.productSkuModels.get(0).skuId;
                }
                sku.batchDetails = batchList;
                transfer.skuList.add(sku);
            }
        } else {
            // In table mode the SKU list is rebuilt from the spec view's rows. Each row's value is
            // copied into quantity, and non-total rows are cast to TransferSku.
            if (binding.spec.isTableMode()) {
                transfer.skuList.clear();
                List<OrderDetailSku> itemDetailList = binding.spec.getItemDetailList();
                for (OrderDetailSku orderDetailSku : itemDetailList) {
                    if (!orderDetailSku.isTotal() && orderDetailSku.getValue() != 0) {
                        orderDetailSku.quantity = orderDetailSku.getValue();
                        transfer.skuList.add((TransferOrderProduct.TransferSku) orderDetailSku);
                    }
                }
            }
        }

        // SKUs with no spec elements take the overall quantities, e.g. a plain entry of 5 gives
        // its single SKU a quantity of 5. Any SKU still at zero is dropped, and only kept SKUs get
        // the auxiliary unit name.
        Iterator<TransferOrderProduct.TransferSku> iterator = transfer.skuList.iterator();
        while (iterator.hasNext()) {
            OrderDetailSku next = iterator.next();
            if (next.elements.isEmpty()) {
                next.quantity = quantity;
                next.auxiliaryQuantity = auxQuantity;
            }

            if (next.quantity == 0) {
                iterator.remove();
            } else {
                if (hasAuxUnit) {
                    next.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
                }
            }

        }
        return productExtend;
    }

    /**
     * Both stock rows open the same warehouse popup anchored to the tapped row, and do nothing
     * when no popup was built.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_stock:
                if (warehousePopup != null) {
                    warehousePopup.show(getActivity(), binding.rlStock);
                }
                break;

            case R.id.rl_spec_stock:
                if (warehousePopup != null) {
                    warehousePopup.show(getActivity(), binding.rlSpecStock);
                }
                break;

            case R.id.tv_qty_unit:
            case R.id.iv_qty_unit:
                showUnitDialog();
                break;

            case R.id.ll_add_remark:
                Intent remarkIntent = new Intent(getActivity(), AddRemarkActivity.class);
                // The current remark is passed in, and onRemarkResult writes back the edited text
                // only on RESULT_OK with data.
                remarkIntent.putExtra("add_remark_type", 27);
                remarkIntent.putExtra("productRemark", binding.tvRemark.getText().toString());
                ActivityLauncher.forFragment(this).startActivityForResult(remarkIntent, this::onRemarkResult);
                break;

            case R.id.tv_clear_batch:
                clearBatches();
                break;

            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(getActivity(), priceDecimals);
                remarkDialog.setOnRemarkSelectedListener(this::onRemarkPicked);
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.order.transfer.placing.productRemark");
                remarkDialog.showDialog();
                break;
        }
    }

    private void showUnitDialog() {
        if (productExtend.product.unitList.size() <= 1) {
            return;
        }
        // The current unit is marked selected on the list returned by SerializeUtils.copyObject,
        // not on productExtend's list directly. Nothing is shown for a product with one unit or
        // none.
        List<Selectable> units = new ArrayList<>((Collection) SerializeUtils.copyObject(productExtend.product.unitList));
        Selectable selectable = units.get(unitIndex);
        selectable.setSelected(true);
        BottomListDialog<Selectable> dialog = new BottomListDialog<>(getContext(), units, getString(R.string.choose_order_product_unit), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((pos, item) -> onUnitSelected(pos, item));
        dialog.show();
    }

    /**
     * Unpacks a findSkuByBarcode result. Even a null result is passed on to the spec view outside
     * batch mode, and the unit is switched only when asked for and a SKU was found.
     */
    private void applySku(Object[] args, boolean switchUnitWhenFound) {
        ProductSkuModel productSkuModel = null;
        if (args != null) {
            productSkuModel = (ProductSkuModel) args[0];
            if (switchUnitWhenFound) {
                selectUnit((int) args[1]);
            }
        }
        if (!batchMode) {
            binding.spec.selectSkuModel(productSkuModel, false);
        }
    }

    /**
     * Shown when a saved unit index no longer exists. The right button re-checks the index and
     * applies the unit; the left button leaves the screen through the activity's back handling.
     */
    private void showUnitChangeDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.product_unit_change))
                .create(getActivity());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                if (unitIndex >= productExtend.product.unitList.size()) {
                    unitIndex = 0;
                }
                selectUnit(unitIndex);
            }

            @Override
            public void onLeftClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * Both labels show the warehouse name whichever row is visible. The spec view is told the
     * warehouse when it manages stock; otherwise the stock sum and the quantity colour are
     * recomputed here.
     */
    private void refreshWarehouseStock() {
        binding.tvTotalStock.setText(warehouse.warehouseName);
        binding.tvTotalSpecStock.setText(warehouse.warehouseName);
        if (binding.spec.isReady()) {
            binding.spec.setWarehouse(warehouse);
        } else {
            refreshStock();
        }
    }

    /**
     * Setting etQty's text also fires its text watchers, so the stock colour is updated too. The
     * total label uses the unit at unitIndex, which must be in range for unitList.
     */
    private void setQuantities(double qty, double auxQty) {
        this.qty = qty;
        this.auxQty = auxQty;
        String qtyText = NumberFormatUtils.formatDecimal(qty, quantityDecimals);
        binding.etQty.setText(qtyText);
        binding.tvTotalQty.setText(String.format("%s%s", qtyText, productExtend.product.unitList.get(unitIndex).unitName));
        if (hasAuxUnit) {
            String auxQtyText = NumberFormatUtils.formatDecimal(auxQty, quantityDecimals);
            binding.etAuxQty.setText(auxQtyText);
            binding.tvTotalAuxQty.setText(String.format("(%s%s)", auxQtyText, productExtend.product.auxiliaryUnitName));
        }
    }

    @Override
    protected void initEvents() {
        // Reads the scanned barcode that opened the screen; restoreInputs and bindProduct later
        // use it to pick a unit or SKU and to decide when scanning is released.
        barcode = requireActivity().getIntent().getStringExtra("barcode");
        this.productActivity = (TransferProductDetailActivity) getActivity();
    }

    @Override
    protected void initData() {
        setClickListeners(this, binding.rlStock, binding.rlSpecStock,
                binding.tvQtyUnit, binding.ivQtyUnit,
                binding.llAddRemark, binding.ivHistory, binding.tvClearBatch);

        // Only the expand and unit-switch callbacks add behaviour here; the others keep the
        // interface's default behaviour.
        binding.spec.setOnOrderPlacingSpecClickListener(new OrderPlacingSpecView.OrderPlacingSpecListener() {
            @Override
            public void onTotalChanged(double quantityTotal) {
            }

            @Override
            public void onExpandChanged(boolean expanded) {
                // The spec view's report that releases the scanning that restoreInputs leaves
                // blocked during a barcode SKU lookup.
                ready = true;
            }

            @Override
            public void onUnitSwitch() {
                showUnitDialog();
            }

            @Override
            public void onSpecClosed() {
                OrderPlacingSpecView.OrderPlacingSpecListener.super.onSpecClosed();
            }

            @Override
            public void onSpecDetailClick() {
                OrderPlacingSpecView.OrderPlacingSpecListener.super.onSpecDetailClick();
            }

            @Override
            public void onSpecReset() {
                OrderPlacingSpecView.OrderPlacingSpecListener.super.onSpecReset();
            }

            @Override
            public void onSpecCleared() {
                OrderPlacingSpecView.OrderPlacingSpecListener.super.onSpecCleared();
            }
        });

        // Recolours against stock on every edit, including text set by setQuantities or
        // handleScan. The null check covers callbacks that arrive after the binding is gone.
        binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double qty = NumberUtils.parseDouble(s.toString());
                if (binding != null) {
                    applyQtyColor(binding.etQty, qty);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        orderSetting = BasicDataManager.getOrderSetting();
        // On recognised POS devices the system soft input is disabled and keyboardHelper stays
        // null, which is why every keyboard use elsewhere checks for null.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
            EditTextUtils.disableSoftInput(binding.etAuxQty);
        } else {
            keyboardHelper = new NumberKeyboardHelper(getActivity());
            keyboardHelper.setSaleMode(false);
            keyboardHelper.setResetTextOnShow(true);
        }

        EditTextUtils.setDecimalFilter(binding.etQty, 8, quantityDecimals);
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        binding.etQty.setSelectAllOnFocus(true);
    }

    @Override
    public KeyLifecycleListener.ScanCallback getScanCallback() {
        // Routes hardware scanner results to handleScan, which applies the readiness and
        // visibility checks.
        return this::handleScan;
    }

}
