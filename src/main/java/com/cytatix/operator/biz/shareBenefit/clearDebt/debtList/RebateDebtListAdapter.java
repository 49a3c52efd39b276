/*
 * Binds the grouped rebate list: item type 0 is an order row and type 1 is a month header, each
 * with its own layout. Order rows show the number, the time with an optional follower name, the
 * amount and a selection mark, and they report taps on ll_root. Header rows show the year and
 * month with a choose or cancel label, and they report taps on tv_choose_this_month.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.List;

public class RebateDebtListAdapter extends BaseMultiItemQuickAdapter<RebateOrder, BaseViewHolder> {

    public RebateDebtListAdapter(List<RebateOrder> data) {
        super(data);
        // These type values must match the itemType values the presenter sets on headers (1) and
        // on orders (0).
        addItemType(1, R.layout.item_of_rebate_choose);
        addItemType(0, R.layout.item_of_rebate_order);
    }

    private void setData(BaseViewHolder helper, RebateOrder order) {
        String time = DateUtils.formatTime(order.createTime, "MM-dd HH:mm");
        if (!TextUtils.isEmpty(order.followName)) {
            // The follower name is appended through space_format only when it is non-empty.
            time = String.format(mContext.getString(R.string.space_format), time, order.followName);
        }

        helper.setText(R.id.tv_num, order.orderNum)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_money, String.valueOf(order.money))
                .addOnClickListener(R.id.ll_root);

        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The selection mark follows isChoose, which the presenter toggles before the activity
        // refreshes the list.
        ivSelect.setSelected(order.isChoose);
    }

    private void setTime(BaseViewHolder helper, RebateOrder order) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(order.createTime, "yyyy-MM"))
                .setText(R.id.tv_choose_this_month, order.isChoose ? R.string.cancel_choose_this_month :
                        R.string.choose_this_month)
                .addOnClickListener(R.id.tv_choose_this_month);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RebateOrder item) {
        // Any type other than 0 is bound as a header.
        if (item.getItemType() == 0) {
            setData(helper, item);
        } else {
            setTime(helper, item);
        }
    }
}
