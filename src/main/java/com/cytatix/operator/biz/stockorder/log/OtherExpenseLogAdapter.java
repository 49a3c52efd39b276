/*
 * Binds each sub-operation's content text into a fixed item layout. StockOrderOperateAdapter nests
 * it inside its other-expense rows, and the base adapter stands in an empty list when the data is
 * null.
 */
package com.cytatix.operator.biz.stockorder.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OperationRecord;
import com.paifa.operator.R;

import java.util.List;

public class OtherExpenseLogAdapter extends BaseQuickAdapter<OperationRecord.SubOperation, BaseViewHolder> {

    public OtherExpenseLogAdapter(@Nullable List<OperationRecord.SubOperation> data) {
        super(R.layout.item_of_stock_order_opera_other_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OperationRecord.SubOperation item) {
        helper.setText(R.id.tv_content, item.content);
    }
}
