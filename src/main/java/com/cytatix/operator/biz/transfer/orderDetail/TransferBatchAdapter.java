/*
 * Binds the batch rows of a transfer order product into BatchDateView items, showing batch number,
 * expiry and production dates plus a quantity text built from the unit names set by
 * setBatchStatus.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

import java.util.List;

public class TransferBatchAdapter extends BaseQuickAdapter<TransferOrderProduct.TransferBatchSku, BaseViewHolder> {

    /**
     * Read once when the adapter is built; every quantity and auxiliary quantity is formatted with
     * this many decimals.
     */
    private final int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
    private String auxiliaryUnitName;
    private String unitName;
    private long batchStatus;

    public TransferBatchAdapter(@Nullable List<TransferOrderProduct.TransferBatchSku> data) {
        super(R.layout.item_of_batch, data);
    }

    /**
     * Only stores display settings and triggers no refresh, so it must be called before rows are
     * bound or be followed by a data-set notification; until then the unit names are null and the
     * flags are 0.
     */
    public void setBatchStatus(long batchStatus, String unitName, String auxiliaryUnitName) {
        this.batchStatus = batchStatus;
        this.unitName = unitName;
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransferOrderProduct.TransferBatchSku item) {
        String qtyStr = TextUtils.isEmpty(unitName) ? NumberFormatUtils.formatDecimal(item.quantity, mQtyScale) :
                NumberFormatUtils.formatDecimal(item.quantity, mQtyScale) + unitName;
        // With unitName kg and auxiliaryUnitName bag, the text is the quantity followed by kg,
        // then the auxiliary quantity and bag in parentheses; an empty auxiliary unit drops the
        // whole bracketed part.
        String auxiliaryQtyStr = TextUtils.isEmpty(auxiliaryUnitName) ? "" :
                String.format("(%s%s)", NumberFormatUtils.formatDecimal(item.auxiliaryQuantity, mQtyScale), auxiliaryUnitName);
        BatchDateView batchDateView = helper.getView(R.id.batch_view);
        batchDateView.setFlags(this.batchStatus)
                .setMoreText(String.format("%s%s", qtyStr, auxiliaryQtyStr))
                .setBatchNum(item.batchNo)
                .setExpiryDate(item.failureTime)
                .setDateInProduced(item.manufactureTime);
    }
}
