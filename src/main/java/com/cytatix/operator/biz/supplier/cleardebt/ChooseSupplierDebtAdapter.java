/*
 * Renders the flat debt list with two row kinds. itemType 0 month headers carry a
 * choose-this-month toggle; itemType 1 order rows show a selection icon, the outstanding amount,
 * an optional partial amount and a swipe menu. Taps on view_click, rl_foot, tv_choose_this_month
 * and ll_part all reach the activity's item-child listener with the adapter position, and the
 * adapter changes no state itself. getLockHint builds the toast text the activity shows for locked
 * orders.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class ChooseSupplierDebtAdapter extends BaseMultiItemQuickAdapter<DebtOrder, BaseViewHolder> {

    /**
     * Decimal places for amounts, fixed at 2.
     */
    private final int mMoneySale;

    public ChooseSupplierDebtAdapter(List<DebtOrder> data) {
        super(data);
        addItemType(0, R.layout.item_of_debt_order_title);
        addItemType(1, R.layout.item_of_debt_order_content);
        mMoneySale = 2;
    }

    /**
     * The prefix is the customer text for lockType 3, otherwise the staff name cut to three
     * characters; the action text follows by lockType, and any other lockType leaves only the
     * prefix. Example: staffName "abcdef" with lockType 2 gives "abc" plus the receiving text.
     */
    public String getLockHint(DebtOrder order) {
        StringBuilder hint = new StringBuilder();
        if (order.lockType == 3) {
            hint.append(mContext.getString(R.string.customer));
        } else {
            if (order.staffName.length() > 3) {
                hint.append(order.staffName.substring(0, 3));
            } else {
                hint.append(order.staffName);
            }
        }

        switch (order.lockType) {
            case 1:
                hint.append(mContext.getString(R.string.editing));
                break;
            case 3:
                hint.append(mContext.getString(R.string.paying));
                break;
            case 2:
                hint.append(mContext.getString(R.string.receiving));
                break;
            case 4:
                hint.append(mContext.getString(R.string.sending));
                break;
            default:
                break;
        }
        return hint.toString();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DebtOrder item) {
        switch (item.itemType) {
            case 1:
                ImageView imageView = helper.getView(R.id.iv_select);
                // Icon drawable level is 2 for locked, 3 for chosen and 0 otherwise; a locked row
                // shows 2 whatever its choose flag.
                if (!item.orderStatus) {
                    imageView.getDrawable().setLevel(2);
                } else if (item.choose) {
                    imageView.getDrawable().setLevel(3);
                } else {
                    imageView.getDrawable().setLevel(0);
                }

                // Type 2 rows show the init_debt text instead of an order number.
                if (item.type == 2) {
                    helper.setText(R.id.tv_order_number, item.type == 2 ? mContext.getString(R.string.init_debt) : item.orderNo);
                } else {
                    helper.setText(R.id.tv_order_number, item.orderNo);
                }

                String time = DateUtils.formatTime(item.createTime, "MM-dd HH:mm");
                if (!TextUtils.isEmpty(item.followName)) {
                    time = String.format(mContext.getString(R.string.space_format), time, item.followName);
                }
                helper.setText(R.id.tv_time, time);
                // Always the full outstanding amount, payableAmount minus realPayAmount; the
                // chosen part goes to tv_clear_debt, whose visibility follows item.part.
                helper.setText(R.id.tv_order_debt, NumberFormatUtils.formatDecimal(item.payableAmount - item.realPayAmount, mMoneySale));

                helper.setGone(R.id.tv_clear_debt, item.part);
                helper.setText(R.id.tv_clear_debt, mContext.getString(R.string.this_order_clear_format, NumberFormatUtils.formatDecimal(item.debt, mMoneySale)));
                int position = helper.getAdapterPosition();
                // The divider is hidden on the last row and above a header, so it only separates
                // orders of one month. Example: with 5 rows, position 4 hides it, and position 2
                // hides it when row 3 is a header.
                helper.setVisible(R.id.line_view, (position != mData.size() - 1) && !(position < mData.size() - 1 && mData.get(position + 1).itemType == 0));

                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_layout);
                // ll_part sits in the swipe menu; the tap closes the menu and forwards itself as
                // an item-child click, skipped when the holder has no position or no listener is
                // set.
                helper.getView(R.id.ll_part).setOnClickListener(v -> {
                    swipeMenuLayout.smoothClose();
                    if (helper.getAdapterPosition() == RecyclerView.NO_POSITION
                            || getOnItemChildClickListener() == null) return;
                    getOnItemChildClickListener().onItemChildClick(this, v, helper.getAdapterPosition());
                });

                helper.addOnClickListener(R.id.view_click);
                helper.addOnClickListener(R.id.rl_foot);
                break;
            case 0:
                helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM"));
                helper.setText(R.id.tv_choose_this_month, item.choose ? R.string.cancel_choose_this_month : R.string.choose_this_month);
                helper.addOnClickListener(R.id.tv_choose_this_month);
                break;
            default:
                break;
        }
    }
}
