/*
 * Shows one row per stock batch of a single product for a delivery. In each row the user can type
 * or step a primary quantity and, when the product has an auxiliary unit, an auxiliary quantity.
 * Every edit goes through addOrUpdateSkuBatch, which checks sign and stock rules and writes the
 * value into a shared list of selected batches and a batch-id index. It then calls countTotalQty,
 * which sums all batches against what is still due and reports the totals to a listener.
 * setSkuBatchs supplies the list and index, and setSelectDetail supplies the detail; both must be
 * called before rows are bound or edited.
 */
package com.cytatix.operator.widget.specificBatches;

import app.keyboard.NumberKeyboardHelper;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

/**
 * Rows come from the adapter's data list of ProBatchStockEntity, while the entered quantities live
 * in the caller's skuBatchs list and batchDetailSparseArray, which this adapter changes in place.
 */
public class DeliveryBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {
    private final Product product;
    private NumberKeyboardHelper keyboardUtil;
    private QtyChangeListener onQtyChangedListener;
    /**
     * Starts from whether the product has an auxiliary unit; setSelectDetail can turn it off, and
     * nothing turns it back on.
     */
    private boolean openAux;
    private final boolean openBatchDate;
    private final boolean openBatchNumber;
    private boolean notDelivery;
    /**
     * Multiplies an entered primary quantity into the unit that batch stock is counted in; only
     * the stock check in addOrUpdateSkuBatch uses it.
     */
    private double unitRatio;
    /**
     * Delivery line being filled; its should-deliver and already-delivered quantities set the
     * allowed sign and the remaining amount.
     */
    private DvyProductExtend.DvyProduct.Detail selectDetail = null;
    private List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs;
    /**
     * Holds the same SkuBatchs records as skuBatchs, keyed by batchId, so convert can restore a
     * row's entered values; new records go into both.
     */
    private LongSparseArray<DvyProductExtend.DvyProduct.SkuBatchs> batchDetailSparseArray;

    public DeliveryBatchesAdapter(Product product, double ratio) {
        super(R.layout.adapter_delivery_batches_item, null);
        this.product = product;
        unitRatio = ratio;
        openAux = StoreDataUtils.hasAuxiliaryUnit(product);
        // batchStatus bit flags: 4 = batch dates, 2 = batch number
        openBatchDate = (product.batchStatus & 4L) != 0;
        openBatchNumber = (product.batchStatus & 2L) != 0;
        // Read once here, so a later change to the setting does not reach an adapter that already
        // exists.
        notDelivery = (DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getModuleFlag() & 8) != 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProBatchStockEntity item) {

        // Number of decimals for every quantity shown in this row; the stepper click handlers
        // below also capture it.
        int productDecimal = StoreDataUtils.getProductConfigValue();
        String stockLabel = mContext.getString(R.string.stock);
        String stockStr = ProductUtils.formatQuantity(item.stock, product, productDecimal);
        // Builds the auxiliary stock from its amount followed directly by the unit name inside
        // parentheses, and appends it to the primary stock text.
        String auxuilarystockStr = openAux ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(item.auxiliaryStock, productDecimal), product.auxiliaryUnitName) : "";
        String stocks = String.format("%s: %s%s", stockLabel, stockStr, auxuilarystockStr);

        String batchNumberStr = TextUtils.isEmpty(item.batchNo) ? "" : item.batchNo;
        // A zero timestamp means no date and gives an empty value instead of a formatted date.
        String expiryDate = item.failureTime == 0 ? "" : DateUtils.formatTime(item.failureTime, "yyyy-MM-dd");
        String dateInProduced = item.manufactureTime == 0 ? "" : DateUtils.formatTime(item.manufactureTime, "yyyy-MM-dd");

        TextView tvBatchNum = holder.getView(R.id.tv_batch_num);
        TextView tvExpiryDate = holder.getView(R.id.tv_expiry_date);
        TextView tvDateInProduced = holder.getView(R.id.tv_date_in_produced);

        String batchNumber = String.format("%s:%s", mContext.getString(R.string.batch_number),batchNumberStr);
        String invalidDate = String.format("%s:%s", mContext.getString(R.string.invalid_date), expiryDate);
        String produced = String.format("%s:%s", mContext.getString(R.string.production), dateInProduced);

        // Hides the batch number line, and the two date lines, when the product does not track
        // them.
        if(openBatchNumber) {
            tvBatchNum.setText(batchNumber);
        } else{
            tvBatchNum.setVisibility(View.GONE);
        }

        if(openBatchDate){
            tvExpiryDate.setText(invalidDate);
            tvDateInProduced.setText(produced);
        }else{
            tvExpiryDate.setVisibility(View.GONE);
            tvDateInProduced.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_stock, stocks);

        // Null when nothing has been entered for this batch yet; both quantity fields then start
        // empty.
        DvyProductExtend.DvyProduct.SkuBatchs skuBatch = batchDetailSparseArray.get(item.batchId);
        ImageView ivAdd = holder.getView(R.id.iv_add);
        ImageView ivSubduction = holder.getView(R.id.iv_subduction);
        NumberEditTextView etProductNumber = holder.getView(R.id.et_product_number);
        NumberEditTextView etProductAuxNumber = holder.getView(R.id.et_product_aux_number);

        EditTextUtils.setDecimalFilter(etProductNumber, 8, StoreDataUtils.getProductConfigValue());
        EditTextUtils.setDecimalFilter(etProductAuxNumber, 8, StoreDataUtils.getProductConfigValue());

        etProductNumber.setSelectAllOnFocus(true);
        etProductAuxNumber.setSelectAllOnFocus(true);
        // Known POS devices get no soft input. On other devices the number keyboard is attached to
        // both fields, but only once one has been set.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(etProductNumber);
            EditTextUtils.disableSoftInput(etProductAuxNumber);
        } else if (keyboardUtil != null) {
            keyboardUtil.attach(etProductNumber, etProductAuxNumber);
        }

        ivAdd.setOnClickListener(v -> {
            hideKeyboard();
            // Steps the current text by one. Setting the text fires the watcher added below, so a
            // step is checked exactly like typed input.
            double add = DoubleUtils.add2(NumberUtils.parseDouble(etProductNumber.getText().toString().trim()), 1);
            etProductNumber.setText(NumberFormatUtils.formatDecimal(add, productDecimal));
        });
        ivSubduction.setOnClickListener(v -> {
            hideKeyboard();
            double subduction = DoubleUtils.subtract2(NumberUtils.parseDouble(etProductNumber.getText().toString().trim()), 1);
            etProductNumber.setText(NumberFormatUtils.formatDecimal(subduction, productDecimal));
        });
        // Drops the watchers left from the previous bind before the saved text is restored, so
        // restoring a recycled row is not treated as a new edit. The field's own textWatcher is
        // added back afterwards.
        etProductNumber.removeAllWatchers();
        // A stored zero is shown as an empty field.
        etProductNumber.setText(skuBatch != null && skuBatch.selectDeliverQuantity != 0 ? NumberFormatUtils.formatDecimal(skuBatch.selectDeliverQuantity, productDecimal) : "");
        etProductNumber.addTextChangedListener(etProductNumber.textWatcher);
        etProductNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                addOrUpdateSkuBatch(item, false, NumberUtils.parseDouble(charSequence.toString()), etProductNumber);
            }
        });

        // The auxiliary controls mirror the primary ones but write the auxiliary quantity; when
        // openAux is false they are left as they are.
        if (openAux) {
            ImageView ivAuxAdd = holder.getView(R.id.iv_aux_add);
            ImageView ivAuxSubduction = holder.getView(R.id.iv_aux_subduction);
            TextView tvAuxUnit = holder.getView(R.id.tv_aux_unit);
            LinearLayout llAuxQty = holder.getView(R.id.ll_aux_qty);

            tvAuxUnit.setText(product.auxiliaryUnitName);
            tvAuxUnit.setVisibility(View.VISIBLE);
            llAuxQty.setVisibility(View.VISIBLE);

            ivAuxAdd.setOnClickListener(v -> {
                hideKeyboard();
                double add = DoubleUtils.add2(NumberUtils.parseDouble(etProductAuxNumber.getText().toString().trim()), 1);
                etProductAuxNumber.setText(NumberFormatUtils.formatDecimal(add, productDecimal));
            });

            ivAuxSubduction.setOnClickListener(v -> {
                hideKeyboard();
                double subduction = DoubleUtils.subtract2(NumberUtils.parseDouble(etProductAuxNumber.getText().toString().trim()), 1);
                etProductAuxNumber.setText(NumberFormatUtils.formatDecimal(subduction, productDecimal));
            });

            etProductAuxNumber.removeAllWatchers();
            etProductAuxNumber.setText(skuBatch != null && skuBatch.selectDeliverAuxiliaryQuantity != 0 ? NumberFormatUtils.formatDecimal(skuBatch.selectDeliverAuxiliaryQuantity, productDecimal) : "");
            etProductAuxNumber.addTextChangedListener(etProductAuxNumber.textWatcher);
            etProductAuxNumber.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    addOrUpdateSkuBatch(item, true, NumberUtils.parseDouble(charSequence.toString()), etProductAuxNumber);
                }
            });
        }


    }

    /**
     * Checks one edited value and stores it. A non-negative shouldDeliverQuantity allows only zero
     * or positive entries, and a negative one allows only zero or negative entries. A rejected
     * entry shows a message and clears the field, which fires the watcher again. An existing
     * record for the batch is overwritten; otherwise a non-zero value creates a new record.
     */
    private void addOrUpdateSkuBatch(ProBatchStockEntity stockEntity, boolean isAux, double qty, NumberEditTextView view) {
        if (selectDetail.shouldDeliverQuantity >= 0 && qty < 0) {
            ToastUtils.showShortRes(R.string.delivery_input);
            view.setText("");
            return;
        }
        if (selectDetail.shouldDeliverQuantity < 0 && qty > 0) {
            ToastUtils.showShortRes(R.string.delivery_input1);
            view.setText("");
            return;
        }

        // When bit 8 of the module flag is set, the entered quantity times unitRatio may not
        // exceed this batch's stock. For example, qty 3 at ratio 12 is 36, which is rejected
        // against a stock of 30. An auxiliary quantity is compared unscaled against the batch's
        // auxiliary stock.
        if (notDelivery && qty != 0 && (isAux ? qty > stockEntity.auxiliaryStock : DoubleUtils.multiply2(qty, unitRatio) > stockEntity.stock)) {
            ToastUtils.showShortRes(R.string.delivery_error_hint1);
            view.setText("");
            return;
        }

        // Keeps the previous value so countTotalQty can put it back if the new total goes past
        // what is still due.
        double modifyQty = 0;
        for (DvyProductExtend.DvyProduct.SkuBatchs skuBatch : skuBatchs) {
            if (skuBatch.batchId == stockEntity.batchId) {
                if (!isAux) {
                    modifyQty = skuBatch.selectDeliverQuantity;
                    skuBatch.selectDeliverQuantity = qty;
                } else {
                    modifyQty = skuBatch.selectDeliverAuxiliaryQuantity;
                    skuBatch.selectDeliverAuxiliaryQuantity = qty;
                }

                // When qty is zero, isMoveEnd is true, so a failed total check leaves the field
                // alone. The zero stays in the record; the record is not removed.
                countTotalQty(view, qty == 0, modifyQty);
                return;
            }
        }

        // No record exists and nothing was entered, so nothing is stored.
        if (qty == 0) {
            return;
        }

        // The new record copies the batch identity and dates and takes its sku from the selected
        // detail.
        DvyProductExtend.DvyProduct.SkuBatchs skuBatch = new DvyProductExtend.DvyProduct.SkuBatchs();
        skuBatch.batchNo = stockEntity.batchNo;
        skuBatch.batchId = stockEntity.batchId;
        skuBatch.skuId = selectDetail.skuId;
        skuBatch.failureTime = stockEntity.failureTime;
        skuBatch.manufactureTime = stockEntity.manufactureTime;
        if (!isAux) {
            skuBatch.selectDeliverQuantity = qty;
        } else {
            skuBatch.selectDeliverAuxiliaryQuantity = qty;
        }
        skuBatchs.add(skuBatch);
        batchDetailSparseArray.put(skuBatch.batchId, skuBatch);

        countTotalQty(view);
    }

    public void countTotalQty(NumberEditTextView view) {
        countTotalQty(view, false, 0);
    }

    /**
     * Sums the primary and auxiliary quantities of every record and subtracts each sum from its
     * remaining amount, should minus already delivered. A positive due quantity fails if either
     * remainder drops below zero; a negative one fails if either rises above zero; a zero due
     * quantity is never rejected. Example: should 10, delivered 4, other batches 3, new entry 5
     * gives a total of 8 and a remainder of 10 - 4 - 8 = -2, so it is rejected and the field goes
     * back to the old value.
     */
    public void countTotalQty(NumberEditTextView view, boolean isMoveEnd, double originQty) {
        double totalPrimaryQty = 0;
        double totalAuxiliaryQty = 0;

        for (DvyProductExtend.DvyProduct.SkuBatchs skuBatch : skuBatchs) {
            totalPrimaryQty = DoubleUtils.add2(totalPrimaryQty, skuBatch.selectDeliverQuantity);
            totalAuxiliaryQty = DoubleUtils.add2(totalAuxiliaryQty, skuBatch.selectDeliverAuxiliaryQuantity);
        }

        double primaryCanDeliver = DoubleUtils.subtract2(selectDetail.shouldDeliverQuantity - selectDetail.realDeliverQuantity, totalPrimaryQty);
        double auxCanDeliver = DoubleUtils.subtract2(selectDetail.shouldDeliverAuxiliaryQuantity - selectDetail.realDeliverAuxiliaryQuantity, totalAuxiliaryQty);

        if (selectDetail.shouldDeliverQuantity > 0 && (auxCanDeliver < 0 || primaryCanDeliver < 0)
                || selectDetail.shouldDeliverQuantity < 0 && (auxCanDeliver > 0 || primaryCanDeliver > 0) ) {
            ToastUtils.showShortRes(selectDetail.shouldDeliverQuantity > 0 ? R.string.delivery_input2 : R.string.delivery_input3);

            // Clearing or setting the text runs addOrUpdateSkuBatch again through the field's
            // watcher. That writes the restored value back into the record, so the record matches
            // the field again.
            if(view != null && !isMoveEnd) {
                if(originQty == 0){
                    view.setText("");
                }else{
                    view.setText(NumberFormatUtils.formatDecimal(originQty, StoreDataUtils.getProductConfigValue()));
                    EditTextUtils.moveCursorToEnd(view);
                }
            }
            return;
        }

        // Only a total that passes the check reaches the listener, with the summed primary and
        // auxiliary quantities.
        if (onQtyChangedListener != null) {
            onQtyChangedListener.onQtyChanged(totalPrimaryQty, totalAuxiliaryQty);
        }
    }

    /**
     * Called before a stepper click changes the text, so the number keyboard does not stay open.
     */
    private void hideKeyboard() {
        if (keyboardUtil != null) keyboardUtil.hideKeyboardDelayed();
    }

    public void setKeyboardUtil(NumberKeyboardHelper keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
    }

    public void setOnQtyChangedListener(QtyChangeListener onQtyChangedListener) {
        this.onQtyChangedListener = onQtyChangedListener;
    }


    /**
     * Must be set before any edit. It also turns off the auxiliary controls when the detail has no
     * auxiliary quantity due, so call it before rows are bound.
     */
    public void setSelectDetail(DvyProductExtend.DvyProduct.Detail selectDetail) {
        this.selectDetail = selectDetail;
        if (selectDetail.shouldDeliverAuxiliaryQuantity == 0) openAux = false;
    }

    /**
     * Both are kept by reference and changed in place, so the caller sees every edit. convert
     * reads the index while edits search the list, so both should hold the same records.
     */
    public void setSkuBatchs(List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs, LongSparseArray<DvyProductExtend.DvyProduct.SkuBatchs> map) {
        this.skuBatchs = skuBatchs;
        this.batchDetailSparseArray = map;
    }

    /**
     * Receives the totals across all batches after each accepted change.
     */
    public interface QtyChangeListener {
        void onQtyChanged(double primaryQty, double auxiliaryQty);
    }


}
