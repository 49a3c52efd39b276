/*
 * Binds each delivery record to a list row: order number with operator, time, status markers,
 * customer, counts, warehouse and remark. The quantity scale is read once in the constructor, so a
 * change to that setting doesn't affect an adapter that already exists.
 */
package com.cytatix.operator.biz.order.log;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class OrderDeliverysAdapter extends BaseQuickAdapter<SendRecord, BaseViewHolder> {

    private int mQtySale;

    OrderDeliverysAdapter(int layoutResId, @Nullable List<SendRecord> data) {
        super(layoutResId, data);
        mQtySale = DIProvider.getStockManager().getSyncManager().getQtyScale();
    }

    @Override
    protected void convert(BaseViewHolder helper, SendRecord record) {
        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), record.orderNum, record.operatorName));
        helper.setText(R.id.tv_time, DateUtils.formatTime(record.createTime, "yyyy-MM-dd HH:mm"));
        // setVisible keeps the icon's space when hidden, whereas setGone shows a view when its
        // flag is true and removes it otherwise, so the record-type label appears only for status
        // 2 and the remark only when non-empty.
        helper.setVisible(R.id.iv_completed, record.orderStatus == 1L);
        helper.setGone(R.id.tv_record_type, record.orderStatus == 2L);
        // With an empty company only the customer name shows; otherwise name and company fill the
        // dot2 format.
        helper.setText(R.id.tv_customer_name,
                TextUtils.isEmpty(record.customerCompany) ? record.customerName : String.format(mContext.getString(R.string.dot2), record.customerName, record.customerCompany));
        helper.setText(R.id.tv_species, NumberFormatUtils.formatDecimal(record.productCount, mQtySale));
        helper.setText(R.id.tv_qty, NumberFormatUtils.formatDecimal(record.deliveryQuantity, mQtySale));
        helper.setText(R.id.tv_warehouse_name, record.warehouseName);
        helper.setText(R.id.tv_remark, record.remark);
        helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(record.remark));
    }


}
