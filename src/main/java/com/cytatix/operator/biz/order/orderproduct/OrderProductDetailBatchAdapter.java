/*
 * Binds each batch detail of a sale line into a BatchDateView: the quantity text, the batch
 * number, the expiry and production dates, and the batch flag as the view's state.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

import java.util.List;

public class OrderProductDetailBatchAdapter extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity, BaseViewHolder> {

    /**
     * The unit names come from the sale detail and the batch flag from the activity, and every row
     * uses them.
     */
    public OrderProductDetailBatchAdapter(int layoutResId, @Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data, String subUnitName, String unitName, int batchFlag) {
        super(layoutResId, data);
        mBatchFlag = batchFlag;
        this.mSubUnitName = subUnitName;
        this.mUnitName = unitName;
    }

    private final int mBatchFlag;
    private final String mSubUnitName;
    private final String mUnitName;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.SaleProductBatchDetailEntity item) {
        BatchDateView batchDateView = helper.getView(R.id.batchDateView);
        // With no auxiliary unit the text is the quantity followed directly by the main unit.
        if (TextUtils.isEmpty(mSubUnitName)) {
            batchDateView.setMoreText(NumberFormatUtils.formatDecimal(item.quantity, StoreDataUtils.getProductConfigValue()) + mUnitName);
        } else {
            // The four_str format gets the quantity, the main unit, the auxiliary quantity and the
            // auxiliary unit, in that order, each quantity at the store's product scale.
            batchDateView.setMoreText(mContext.getString(R.string.four_str,
                    NumberFormatUtils.formatDecimal(item.quantity, StoreDataUtils.getProductConfigValue()),
                    mUnitName,
                    NumberFormatUtils.formatDecimal(item.auxiliaryQuantity, StoreDataUtils.getProductConfigValue()),
                    mSubUnitName));
        }
        // setState receives the 0, 1 or 2 flag, and each setter returns the view, so the calls
        // chain.
        batchDateView.setState(mBatchFlag)
                .setBatchNum(item.batchNo)
                .setExpiryDate(item.failureTime)
                .setDateInProduced(item.manufactureTime);
    }

}
