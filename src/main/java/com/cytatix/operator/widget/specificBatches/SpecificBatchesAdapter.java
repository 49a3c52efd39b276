/*
 * Lists the stock batches of one product so the user can split a sale order line's quantity, and
 * its auxiliary-unit quantity when the product has one, across batches. setBatchDetails must run
 * before rows are bound, because convert and the listeners read detail, qtyUnit and the shared
 * allocation collections. Typed values pass through validating text watchers into
 * updateBatchDetail. That method writes into the caller's list and sparse array and then calls the
 * QtyChangedListener. Focus listeners prefill empty fields from the unallocated remainder supplied
 * through setTotalQty. In read-only mode a separate layout is used and rows only show stock and
 * batch data.
 */
package com.cytatix.operator.widget.specificBatches;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class SpecificBatchesAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {

    /**
     * Null until setBatchDetails runs; the focus listener and the quantity watchers dereference
     * detail and qtyUnit without checking.
     */
    private SaleOrderData.Detail detail;
    private Product.Unit qtyUnit;
    private final boolean readOnly;
    /**
     * Both fields hold the caller's own objects, so allocations written here are visible to the
     * caller. The list keeps insertion order and the sparse array is keyed by batchId.
     * updateBatchDetail adds each new entry to both, which keeps them in step.
     */
    public List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails;
    public LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> batchDetailSparseArray;
    private QtyChangedListener onQtyChangedListener;
    /**
     * Optional. On devices that are not known POS devices it takes over focus handling; when it is
     * null the focus listeners are set directly on the fields.
     */
    private NumberKeyboardHelper keyboardUtil;

    private final Product product;
    /**
     * Passed through to the entity's getAvailableStock and getAvailableAuxStock calls to pick
     * which stock figure they return. It also picks the "available" or "reality" label.
     */
    private final boolean hasAvailableStock;
    private final boolean openAux;
    /**
     * When set, the per-batch stock cap in the quantity watchers is skipped, so a batch may be
     * given more than its stock.
     */
    private final boolean hasSaleMinusStock;
    private final boolean openBatchDate;
    private final boolean openBatchNumber;

    /**
     * Totals already allocated across all batches. Only setTotalQty changes them and nothing here
     * recomputes them, so stale values skew both the autofill and the limits checked in the
     * watchers.
     */
    private double totalAllocatedBatchQty;
    private double totalAllocatedBatchAuxQty;

    public SpecificBatchesAdapter(boolean readOnly, Product product) {
        // The layout is fixed for the adapter's lifetime, so convert's two branches always match
        // the views they look up.
        super(readOnly ? R.layout.adapter_specific_batches_read_item : R.layout.adapter_specific_batches_item);
        this.product = product;
        this.readOnly = readOnly;
        this.openAux = StoreDataUtils.hasAuxiliaryUnit(product);
        // batchStatus bit flags: 4 = batch date, 2 = batch number
        long batchStatus = product.batchStatus;
        // For example, batchStatus 6 turns on both dates and numbers, while 4 turns on dates only.
        this.openBatchDate = (batchStatus & 4L) != 0L;
        this.openBatchNumber = (batchStatus & 2L) != 0L;
        this.hasAvailableStock = DIProvider.getPreferenceHelper().isAvailableStock1Enabled();
        this.hasSaleMinusStock = AuthorityChecker.hasOrderAuthority(1024L);
    }

    /**
     * Row lookup relies on the view tag that convert sets to the adapter position. For example,
     * with a line quantity of 10, 6 already allocated, a batch stock of 8 base units and a
     * unitRatio of 2, the stock becomes 4 units and the remainder is 4, so the field is filled
     * with 4.
     */
    private class QtyFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            ProBatchStockEntity proBatchStockEntity = getData().get((Integer) v.getTag());
            NumberEditTextView editTextView = (NumberEditTextView) v;
            double remainQuantity;
            if (v.getId() == R.id.et_qty) {
                if (hasFocus) {
                    double editValue = NumberUtils.parseDouble(editTextView.getText().toString());
                    // Autofill happens only on gaining focus while the field parses to zero, so
                    // values the user already typed are never overwritten.
                    if (editValue == 0) {
                        remainQuantity = detail.quantity - totalAllocatedBatchQty;
                        // The remainder must have the same sign as the line quantity. Once the
                        // line is fully allocated, or over-allocated, nothing is filled in.
                        if ((detail.quantity > 0 && remainQuantity > 0) ||
                                (detail.quantity < 0 && remainQuantity < 0)) {
                            // Stock is divided by unitRatio to express it in the line's unit
                            // before it is compared with the remainder. For a negative line, min
                            // picks the remainder, for example min(4, -3) = -3.
                            double quantity = Math.min(DoubleUtils.divide2(proBatchStockEntity.getAvailableStock(hasAvailableStock), qtyUnit.unitRatio),
                                    remainQuantity);
                            // The filled text goes through the quantity watchers like typed input,
                            // so it is validated and stored. selectAll lets the next keystroke
                            // replace it.
                            editTextView.setText(quantity == 0 ? "" : NumberFormatUtils.formatDecimal(quantity, StoreDataUtils.getProductConfigValue()));
                            editTextView.selectAll();
                        }
                    }
                }
            } else if (v.getId() == R.id.et_aux) {
                if (hasFocus) {
                    double editValue = NumberUtils.parseDouble(editTextView.getText().toString());
                    if (editValue == 0) {
                        remainQuantity = detail.auxiliaryQuantity - totalAllocatedBatchAuxQty;
                        if ((detail.auxiliaryQuantity > 0 && remainQuantity > 0) ||
                                (detail.auxiliaryQuantity < 0 && remainQuantity < 0)) {
                            // Auxiliary stock is compared without any unitRatio conversion.
                            double quantity = Math.min(proBatchStockEntity.getAvailableAuxStock(hasAvailableStock), remainQuantity);
                            editTextView.setText(quantity == 0 ? "" : NumberFormatUtils.formatDecimal(quantity, StoreDataUtils.getProductConfigValue()));
                            editTextView.selectAll();
                        }
                    }
                }
            }
        }

    }

    /**
     * Shared by both fields of a row, so editing either one re-checks that quantity and auxiliary
     * quantity have the same sign. A mismatch only shows a toast; the input is kept.
     */
    private class AuxLinkedTextWatcher extends SimpleTextWatcher {

        NumberEditTextView qtyView;
        NumberEditTextView auxView;

        public AuxLinkedTextWatcher(NumberEditTextView qtyView, NumberEditTextView auxView) {
            this.qtyView = qtyView;
            this.auxView = auxView;
        }

        /**
         * A missing view counts as 0, which never trips the sign check.
         */
        private double getAuxValue() {
            if (auxView == null) {
                return 0;
            } else {
                return NumberUtils.parseDouble(auxView.getText().toString());
            }
        }

        private double getQtyValue() {
            if (qtyView == null) {
                return 0;
            } else {
                return NumberUtils.parseDouble(qtyView.getText().toString());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double qtyValue = getQtyValue();
            double auxValue = getAuxValue();
            if ((qtyValue > 0 && auxValue < 0) || (qtyValue < 0 && auxValue > 0)) {
                ToastUtils.showShortRes(R.string.input_aux_qty_hint);
            }
        }
    }

    /**
     * Keeps references to the caller's collections rather than copies, then rebinds every row so
     * each field refills from batchDetailSparseArray.
     */
    public void setBatchDetails(SaleOrderData.Detail detail,
                                Product.Unit qtyUnit,
                                List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails,
                                LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> batchDetailSparseArray) {
        this.detail = detail;
        this.qtyUnit = qtyUnit;
        this.batchDetails = batchDetails;
        this.batchDetailSparseArray = batchDetailSparseArray;
        notifyDataSetChanged();
    }

    public void setKeyboardUtil(NumberKeyboardHelper keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
    }

    public void setOnQtyChangedListener(QtyChangedListener onQtyChangedListener) {
        this.onQtyChangedListener = onQtyChangedListener;
    }

    /**
     * Looks up the allocation for the batch and creates one on first use. Batch number and dates
     * are copied from the stock row so the entry can stand on its own. Only the quantity or only
     * the auxiliary field is written. A zero is stored as a zero and the entry is never removed,
     * so the list can hold zero allocations.
     */
    private void updateBatchDetail(boolean aux, double qty, ProBatchStockEntity item) {
        SaleOrderData.SaleProductBatchDetailEntity sale_detail = batchDetailSparseArray.get(item.batchId);
        if (sale_detail == null) {
            sale_detail = new SaleOrderData.SaleProductBatchDetailEntity();
            sale_detail.batchId = item.batchId;
            sale_detail.batchNo = item.batchNo;
            sale_detail.failureTime = item.failureTime;
            sale_detail.manufactureTime = item.manufactureTime;
            batchDetails.add(sale_detail);
            batchDetailSparseArray.put(item.batchId, sale_detail);
        }
        if (!aux) {
            sale_detail.quantity = qty;
        } else {
            sale_detail.auxiliaryQuantity = qty;
        }
        if (onQtyChangedListener != null) {
            onQtyChangedListener.onQtyChanged();
        }
    }

    /**
     * Does not rebind. The new totals take effect at the next focus change or text edit.
     */
    public void setTotalQty(double totalAllocatedBatchQty, double totalAllocatedBatchAuxQty) {
        this.totalAllocatedBatchQty = totalAllocatedBatchQty;
        this.totalAllocatedBatchAuxQty = totalAllocatedBatchAuxQty;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProBatchStockEntity item) {
        int digits = StoreDataUtils.getProductConfigValue();
        // Read-only rows show total stock (item.stock); editable rows show the figure chosen by
        // hasAvailableStock. The auxiliary amount is appended in brackets when the product has an
        // auxiliary unit.
        String stockPrefix = readOnly ? mContext.getString(R.string.now_stock) + ": " : mContext.getString(hasAvailableStock ? R.string.available : R.string.reality) + ":";
        String stockTip = ProductUtils.formatQuantity(
                readOnly ? item.stock : item.getAvailableStock(hasAvailableStock), product, digits);
        String auxTip = openAux ? String.format("(%s%s)",
                NumberFormatUtils.formatDecimal(readOnly ? item.auxiliaryStock : item.getAvailableAuxStock(hasAvailableStock), digits),
                product.auxiliaryUnitName) : "";
        String stock = String.format("%s%s%s", stockPrefix, stockTip, auxTip);
        String batchNum = TextUtils.isEmpty(item.batchNo) ? "-" : item.batchNo;
        // A time of 0 means no date and is shown as "-".
        String failureTimeStr = item.failureTime == 0 ? "-" : DateUtils.formatTime(item.failureTime, "yyyy-MM-dd");
        String manufactureTimeStr = item.manufactureTime == 0 ? "-" : DateUtils.formatTime(item.manufactureTime, "yyyy-MM-dd");

        if (!readOnly) {
            TextView tvBatchNum = helper.getView(R.id.tv_batch_num);
            TextView tvExpiryDate = helper.getView(R.id.tv_expiry_date);
            TextView tvDateInProduced = helper.getView(R.id.tv_date_in_produced);

            String batchNumText = String.format("%s:%s", mContext.getString(R.string.batch_number), batchNum);
            String expiryDateText = String.format("%s:%s",
                    mContext.getString(R.string.invalid_date), failureTimeStr);
            String dateInProducedTime = String.format("%s:%s", mContext.getString(R.string.production), manufactureTimeStr);
            helper.setText(R.id.tv_stock, stock);
            // With batch dates off, both date views are hidden. The expiry date is highlighted in
            // red when shown.
            if (openBatchDate) {
                tvExpiryDate.setText(EditTextUtils.highlightTextWithColor(expiryDateText, failureTimeStr, R.color.kpRed));
                tvDateInProduced.setText(dateInProducedTime);
            } else {
                tvExpiryDate.setVisibility(View.GONE);
                tvDateInProduced.setVisibility(View.GONE);
            }
            if (openBatchNumber) {
                tvBatchNum.setText(EditTextUtils.highlightText(batchNumText, batchNum));
            } else {
                tvBatchNum.setVisibility(View.GONE);
            }

            // With batch numbers off, the batch-number view is shown again and carries the
            // production date. The production view takes the red expiry text and the expiry view
            // is hidden. The production view keeps whatever visibility the date branch above set.
            if (!openBatchNumber) {
                tvExpiryDate.setVisibility(View.GONE);
                tvBatchNum.setVisibility(View.VISIBLE);
                tvBatchNum.setText(dateInProducedTime);
                tvDateInProduced.setText(EditTextUtils.highlightTextWithColor(expiryDateText, failureTimeStr, R.color.kpRed));
            }

            NumberEditTextView et_qty = helper.getView(R.id.et_qty);
            NumberEditTextView et_aux = helper.getView(R.id.et_aux);
            et_qty.setSelectAllOnFocus(true);
            et_aux.setSelectAllOnFocus(true);

            // Cleared before the fields are refilled so that the setText calls below do not run
            // watchers bound to an earlier item of this recycled view. Such watchers would write
            // that item's batch.
            et_qty.removeAllWatchers();
            et_aux.removeAllWatchers();

            // Refills the fields from any existing allocation for this batch. A zero shows as an
            // empty field.
            SaleOrderData.SaleProductBatchDetailEntity sale_detail = batchDetailSparseArray.get(item.batchId);
            if (sale_detail != null) {
                double quantity = sale_detail.quantity;
                et_qty.setText(quantity == 0 ? "" : NumberFormatUtils.formatDecimal(quantity, StoreDataUtils.getProductConfigValue()));
                if (openAux) {
                    double aux_quantity = sale_detail.auxiliaryQuantity;
                    et_aux.setText(aux_quantity == 0 ? "" : NumberFormatUtils.formatDecimal(aux_quantity, StoreDataUtils.getProductConfigValue()));
                }
            } else {
                et_qty.setText("");
                et_aux.setText("");
            }

            // On known POS devices the soft keyboard is suppressed and the focus listener is
            // attached to the fields directly.
            if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                EditTextUtils.disableSoftInput(et_qty);
                EditTextUtils.disableSoftInput(et_aux);

                QtyFocusChangeListener focusListener = new QtyFocusChangeListener();
                et_qty.setOnFocusChangeListener(focusListener);
                et_aux.setOnFocusChangeListener(focusListener);
            } else {
                if (null != keyboardUtil) {
                    // The helper is given both fields, and the autofill logic reaches them through
                    // its focus listener.
                    keyboardUtil.attach(et_qty, et_aux);
                    keyboardUtil.setFocusChangeListener(new QtyFocusChangeListener());
                } else {
                    QtyFocusChangeListener focusListener = new QtyFocusChangeListener();
                    et_qty.setOnFocusChangeListener(focusListener);
                    et_aux.setOnFocusChangeListener(focusListener);
                }
            }

            // Read back by QtyFocusChangeListener to find this row's stock entity in getData().
            et_qty.setTag(helper.getAdapterPosition());
            et_aux.setTag(helper.getAdapterPosition());

            // Caps the number of decimal places at the configured product precision.
            EditTextUtils.setDecimalFilter(et_qty, 8, StoreDataUtils.getProductConfigValue());
            et_qty.addTextChangedListener(et_qty.textWatcher);
            et_qty.addTextChangedListener(new SimpleTextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The remainder adds back this batch's current allocation, so a row can hold
                    // whatever is left plus what it already has. For example, with a line of 10, 7
                    // allocated of which this batch holds 3, the limit is 10 - 7 + 3 = 6, and
                    // typing 7 is rejected.
                    double temp_number = NumberUtils.parseDouble(s.toString());
                    if (temp_number != 0) {
                        SaleOrderData.SaleProductBatchDetailEntity entity = batchDetailSparseArray.get(item.batchId);
                        double defaultQty = entity != null ? entity.quantity : 0;
                        double remainQuantity = DoubleUtils.round(detail.quantity - totalAllocatedBatchQty + defaultQty, StoreDataUtils.getProductConfigValue());
                        // A line quantity of 0 rejects any nonzero entry. For a negative line the
                        // entry may not go below the remainder.
                        if (detail.quantity == 0 || Math.abs(remainQuantity) < 0 || (detail.quantity > 0 && remainQuantity < temp_number) ||
                                (detail.quantity < 0 && remainQuantity > temp_number)) {
                            ToastUtils.showShortRes(R.string.allocation_batch_qty_error);
                            // Clearing the field fires this watcher again with 0, which stores a
                            // zero allocation for the batch.
                            et_qty.setText("");
                            return;
                        }
                        // The stock cap applies only to positive lines without the minus-stock
                        // authority, and compares in the line's unit after dividing by unitRatio.
                        if (!hasSaleMinusStock && detail.quantity > 0 && DoubleUtils.divide2(item.getAvailableStock(hasAvailableStock), qtyUnit.unitRatio) < temp_number) {
                            ToastUtils.showShortRes(R.string.allocation_batch_qty_error1);
                            et_qty.setText("");
                            return;
                        }
                    }
                    updateBatchDetail(false, temp_number, item);
                }
            });

            // Without an auxiliary unit, binding ends here and the auxiliary watchers are not
            // added.
            if (openAux) {
                et_aux.setVisibility(View.VISIBLE);
            } else {
                return;
            }

            EditTextUtils.setDecimalFilter(et_aux, 8, StoreDataUtils.getProductConfigValue());
            // One instance listens on both fields so it can compare their signs.
            AuxLinkedTextWatcher auxLinkedTextWatcher = new AuxLinkedTextWatcher(et_qty, et_aux);
            et_qty.addTextChangedListener(auxLinkedTextWatcher);
            et_aux.addTextChangedListener(auxLinkedTextWatcher);
            et_aux.addTextChangedListener(et_aux.textWatcher);
            et_aux.addTextChangedListener(new SimpleTextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Mirrors the quantity watcher for the auxiliary field, checking against the
                    // auxiliary totals and the unconverted auxiliary stock.
                    double temp_number = NumberUtils.parseDouble(s.toString());
                    if (temp_number != 0) {
                        SaleOrderData.SaleProductBatchDetailEntity entity = batchDetailSparseArray.get(item.batchId);
                        double defaultAuxQty = entity != null ? entity.auxiliaryQuantity : 0;
                        double remainQuantity = DoubleUtils.round(detail.auxiliaryQuantity - totalAllocatedBatchAuxQty + defaultAuxQty, StoreDataUtils.getProductConfigValue());
                        if (detail.auxiliaryQuantity == 0 || Math.abs(remainQuantity) < 0 || (detail.auxiliaryQuantity > 0 && remainQuantity < temp_number) ||
                                (detail.auxiliaryQuantity < 0 && remainQuantity > temp_number)) {
                            ToastUtils.showShortRes(R.string.allocation_batch_qty_error);
                            et_aux.setText("");
                            return;
                        }
                        if (!hasSaleMinusStock && detail.auxiliaryQuantity > 0 && item.getAvailableAuxStock(hasAvailableStock) < temp_number) {
                            ToastUtils.showShortRes(R.string.allocation_batch_qty_error1);
                            et_aux.setText("");
                            return;
                        }
                    }
                    updateBatchDetail(true, temp_number, item);
                }
            });
        } else {
            // Read-only rows fill a BatchDateView with only the batch fields that are switched on.
            BatchDateView bdView = helper.getView(R.id.bd_batch_date);
            if (openBatchDate) {
                bdView.setExpiryDate(item.failureTime);
                bdView.setDateInProduced(item.manufactureTime);
            }
            if (openBatchNumber) {
                bdView.setBatchNum(item.batchNo);
            }
            // 0: date and number, 1: date only, 2: otherwise
            int state = openBatchDate && openBatchNumber ?
                    0 : openBatchDate ? 1 : 2;
            bdView.setState(state);
            bdView.setMoreText(stock);
        }
    }

    /**
     * Called after every stored allocation change, including zeros written when a rejected entry
     * is cleared.
     */
    public interface QtyChangedListener {

        void onQtyChanged();
    }
}
