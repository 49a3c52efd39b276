/*
 * Binds one list row per stock batch of a product in a transfer order. Each row shows the stock,
 * the batch number and dates where the product enables them, and editable main and auxiliary
 * quantity fields with plus and minus buttons. Edits flow from text watchers into
 * updateSkuQuantity, which updates or appends a TransferBatchSku in the shared list and batch-id
 * index. countTotalQty then sums the whole list and reports the totals through
 * OnQtyChangedListener. setSkuBatchs must be called before any row is bound or edited, because
 * convert and updateSkuQuantity read both structures.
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
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

public class TransferBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {
    /**
     * Receives the summed main and auxiliary quantities after every edit.
     */
    public interface OnQtyChangedListener {
        void onQtyChanged(double totalQty, double totalAuxQty);
    }

    private OnQtyChangedListener onQtyChangedListener;
    /**
     * Both are shared with the caller; updateSkuQuantity appends new entries to the list and the
     * index together.
     */
    private List<TransferOrderProduct.TransferBatchSku> skuBatchs;
    private LongSparseArray<TransferOrderProduct.TransferBatchSku> batchDetailSparseArray;
    private TransferOrderProduct.TransferSku selectDetail;

    private final Product product;
    private final boolean openAux;
    private final boolean openBatchDate;
    private final boolean openBatchNumber;
    /**
     * May be null, in which case rows on non-POS devices get no custom keyboard.
     */
    private NumberKeyboardHelper keyboardUtil;

    /**
     * 构造函数
     *
     * @param product 商品
     */
    public TransferBatchesAdapter(Product product, NumberKeyboardHelper keyboardUtil) {
        super(R.layout.adapter_transfer_batches_item, null);
        this.product = product;
        this.keyboardUtil = keyboardUtil;
        openAux = StoreDataUtils.hasAuxiliaryUnit(product);
        // batchStatus flags: 4 = batch dates enabled, 2 = batch numbers enabled
        openBatchDate = (product.batchStatus & 4L) != 0;
        openBatchNumber = (product.batchStatus & 2L) != 0;
    }

    public void setOnQtyChangedListener(OnQtyChangedListener onQtyChangedListener) {
        this.onQtyChangedListener = onQtyChangedListener;
    }

    public void setSelectDetail(TransferOrderProduct.TransferSku selectDetail) {
        this.selectDetail = selectDetail;
    }

    public void setSkuBatchs(List<TransferOrderProduct.TransferBatchSku> skuBatchs, LongSparseArray<TransferOrderProduct.TransferBatchSku> batchDetailSparseArray) {
        this.skuBatchs = skuBatchs;
        this.batchDetailSparseArray = batchDetailSparseArray;
    }

    /**
     * The keyboard is hidden with a delay, and only when a helper exists.
     */
    private void hideKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboardDelayed();
        }
    }

    /**
     * Runs for each bound row and rebuilds its text, input filters, button handlers and watchers
     * for the given batch.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProBatchStockEntity item) {
        int productConfigValue = StoreDataUtils.getProductConfigValue();

        String stockStr = mContext.getString(R.string.stock);
        // The stock line reads "label: quantity" and appends "(aux unit)" when an auxiliary unit
        // exists.
        String proNumber = ProductUtils.formatQuantity(item.stock, this.product, productConfigValue);
        String auxStock = openAux ? String.format("(%s%s)",
                NumberFormatUtils.formatDecimal(item.auxiliaryStock, productConfigValue), product.auxiliaryUnitName)
                : "";
        String stock = String.format("%s: %s%s", stockStr, proNumber, auxStock);

        String batchNo = TextUtils.isEmpty(item.batchNo) ? "" : item.batchNo;
        // Timestamps of 0 display as empty; other timestamps are formatted as yyyy-MM-dd.
        String failureTime = item.failureTime == 0 ? "" : DateUtils.formatTime(item.failureTime, "yyyy-MM-dd");
        String manufactureTime = item.manufactureTime == 0 ? "" : DateUtils.formatTime(item.manufactureTime, "yyyy-MM-dd");

        TextView tvBatchNum = (TextView) helper.getView(R.id.tv_batch_num);
        TextView tvExpiryDate = (TextView) helper.getView(R.id.tv_expiry_date);
        TextView tvDateInProduct = (TextView) helper.getView(R.id.tv_date_in_produced);

        String batchNoWithText = String.format("%s: %s", mContext.getString(R.string.batch_number), batchNo);
        String failureTimeWithText = String.format("%s: %s", mContext.getString(R.string.invalid_date), failureTime);
        String manufactureTimeWithText = String.format("%s: %s", mContext.getString(R.string.production), manufactureTime);
        // The batch-number line is shown only when flag 2 is set, and the two date lines only when
        // flag 4 is set.
        if (openBatchNumber) {
            tvBatchNum.setText(batchNoWithText);
        } else {
            tvBatchNum.setVisibility(View.GONE);
        }
        if (openBatchDate) {
            tvExpiryDate.setText(failureTimeWithText);
            tvDateInProduct.setText(manufactureTimeWithText);
        } else {
            tvExpiryDate.setVisibility(View.GONE);
            tvDateInProduct.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_stock, stock);
        // Null when this batch has no entry in the selection yet, so the quantity fields start
        // empty.
        TransferOrderProduct.TransferBatchSku skuBatch = batchDetailSparseArray.get(item.batchId);

        ImageView ivAdd = helper.<ImageView>getView(R.id.iv_add);
        ImageView ivSubDec = helper.<ImageView>getView(R.id.iv_subduction);

        NumberEditTextView etProductNum = helper.<NumberEditTextView>getView(R.id.et_product_number);
        NumberEditTextView etProductAuxNum = helper.<NumberEditTextView>getView(R.id.et_product_aux_number);
        // Input is restricted to decimals using the store's product decimal setting.
        EditTextUtils.setDecimalFilter(etProductNum, 8, StoreDataUtils.getProductConfigValue());
        EditTextUtils.setDecimalFilter(etProductAuxNum, 8, StoreDataUtils.getProductConfigValue());

        etProductNum.setSelectAllOnFocus(true);
        etProductAuxNum.setSelectAllOnFocus(true);

        // POS devices suppress the soft input; other devices attach the helper keyboard when one
        // was given.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(etProductNum);
            EditTextUtils.disableSoftInput(etProductAuxNum);
        } else if (keyboardUtil != null) {
            keyboardUtil.attach(etProductNum, etProductAuxNum);
        }

        // Adds 1 and writes the result back, which fires the watcher and so updates the selection.
        // For example, "2.5" becomes 3.5.
        ivAdd.setOnClickListener(v -> {
            hideKeyboard();
            double num = NumberUtils.parseDouble(etProductNum.getText().toString().trim());
            etProductNum.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(num, 1d), productConfigValue));
        });
        // Subtracts 1 and clamps the result at 0. For example, "0.5" gives -0.5, which is shown as
        // 0.
        ivSubDec.setOnClickListener(v -> {
            hideKeyboard();
            double num = NumberUtils.parseDouble(etProductNum.getText().toString().trim());
            num = DoubleUtils.subtract2(num, 1d);
            etProductNum.setText(NumberFormatUtils.formatDecimal(num < 0 ? 0 : num, productConfigValue));
        });
        // Watchers are removed before setText. Otherwise a recycled view's old watcher, bound to
        // another batch, would write this row's loaded value into that batch's entry; the field's
        // own textWatcher and a new watcher for this item are attached afterwards.
        etProductNum.removeAllWatchers();
        etProductNum.setText(skuBatch != null ? NumberFormatUtils.formatDecimal(skuBatch.quantity, productConfigValue) : "");
        etProductNum.addTextChangedListener(etProductNum.textWatcher);
        etProductNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including clearing the field, goes to updateSkuQuantity for
                // this row's batch.
                updateSkuQuantity(item, false, NumberUtils.parseDouble(s.toString()));
            }
        });


        // The auxiliary controls are shown and wired only when the product has an auxiliary unit.
        if (openAux) {
            ImageView ivAuxAdd = helper.getView(R.id.iv_aux_add);
            ImageView ivAuxSubDec = helper.getView(R.id.iv_aux_subduction);
            TextView tvAuxUnit = helper.getView(R.id.tv_aux_unit);
            LinearLayout llAuxQty = helper.getView(R.id.ll_aux_qty);

            tvAuxUnit.setText(product.auxiliaryUnitName);
            tvAuxUnit.setVisibility(View.VISIBLE);
            llAuxQty.setVisibility(View.VISIBLE);

            ivAuxAdd.setOnClickListener(v -> {
                hideKeyboard();
                double num = NumberUtils.parseDouble(etProductAuxNum.getText().toString().trim());
                etProductAuxNum.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(num, 1d), productConfigValue));
            });
            ivAuxSubDec.setOnClickListener(v -> {
                hideKeyboard();
                double num = NumberUtils.parseDouble(etProductAuxNum.getText().toString().trim());
                num = DoubleUtils.subtract2(num, 1d);
                etProductAuxNum.setText(NumberFormatUtils.formatDecimal(num < 0 ? 0 : num, productConfigValue));
            });

            // This follows the same remove, set and re-add order as the main field, for the same
            // reason.
            etProductAuxNum.removeAllWatchers();
            etProductAuxNum.setText(skuBatch != null ? NumberFormatUtils.formatDecimal(skuBatch.auxiliaryQuantity, productConfigValue) : "");
            etProductAuxNum.addTextChangedListener(etProductAuxNum.textWatcher);
            etProductAuxNum.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateSkuQuantity(item, true, NumberUtils.parseDouble(s.toString()));
                }
            });
        }
    }


    /**
     * Looks up the entry for the batch by a linear scan and changes only the edited field. If no
     * entry exists, a new one is created with the batch's number and dates, added to the list and
     * indexed. Entries whose value returns to 0 stay in the list. For example, the first edit of a
     * batch to 3 creates an entry with quantity 3 and auxiliary quantity 0.
     */
    private void updateSkuQuantity(ProBatchStockEntity item, boolean isAux, double numberEditText) {
        boolean hasSame = false;
        for (TransferOrderProduct.TransferBatchSku skuBatch : skuBatchs) {
            if (skuBatch.batchId == item.batchId) {
                if (!isAux) {
                    skuBatch.quantity = numberEditText;
                } else {
                    skuBatch.auxiliaryQuantity = numberEditText;
                }
                hasSame = true;
                break;
            }
        }
        if (!hasSame) {
            TransferOrderProduct.TransferBatchSku ts = new TransferOrderProduct.TransferBatchSku();
            ts.batchNo = item.batchNo;
            ts.batchId = item.batchId;
            ts.failureTime = item.failureTime;
            ts.manufactureTime = item.manufactureTime;
            if (!isAux) {
                ts.quantity = numberEditText;
            } else {
                ts.auxiliaryQuantity = numberEditText;
            }
            skuBatchs.add(ts);
            batchDetailSparseArray.put(ts.batchId, ts);
        }
        countTotalQty();
    }

    /**
     * Sums every entry with add2, so an empty list reports 0 and 0. The totals are reported only
     * when a listener is set.
     */
    public void countTotalQty() {
        double quantity = 0.00;
        double auxiliaryQuantity = 0.00;
        for (TransferOrderProduct.TransferBatchSku skuBatch : skuBatchs) {
            quantity = DoubleUtils.add2(quantity, skuBatch.quantity);
            auxiliaryQuantity = DoubleUtils.add2(auxiliaryQuantity, skuBatch.auxiliaryQuantity);
        }
        if (onQtyChangedListener != null) onQtyChangedListener.onQtyChanged(quantity, auxiliaryQuantity);
    }

}
