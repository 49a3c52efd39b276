/*
 * Binds the debt choice list, which mixes month header rows (type 0) and order rows (type 1), and
 * builds the lock message the activity shows for locked orders. Headers show the month and a
 * choose-all toggle; order rows show a state icon, number, time, outstanding amount, any partial
 * amount and a divider. Taps on their clickable parts go to the activity's item child listener.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class ChooseCustomerDebtAdapter extends BaseMultiItemQuickAdapter<DebtOrder, BaseViewHolder> {

    /**
     * Decimal places for amounts on order rows.
     */
    private final int mMoneySale = 2;

    ChooseCustomerDebtAdapter(List<DebtOrder> list) {
        super(list);
        //第一个参数代表type类型
        //第二个参数代表动态布局资源id
        addItemType(0, R.layout.item_of_debt_order_title);
        addItemType(1, R.layout.item_of_debt_order_content);
    }

    /**
     * The message is who holds the lock followed by what they are doing. Type 5 returns a fixed
     * message; type 3 names the customer; the others use at most the first 3 characters of
     * staffName, so "ABCDE" gives "ABC" plus the action text. Types outside 1 to 4 give the name
     * alone.
     */
    public String getLockHint(DebtOrder selectedValues) {
        if (selectedValues.lockType == 5){
            return mContext.getString(R.string.scan_pay_order_cant_no_select);
        }
        StringBuilder sb = new StringBuilder();
        if (selectedValues.lockType == 3) {
            sb.append(mContext.getString(R.string.customer));
        } else {
            if (selectedValues.staffName.length() > 3) {
                sb.append(selectedValues.staffName.substring(0, 3));
            } else {
                sb.append(selectedValues.staffName);
            }
        }
        switch (selectedValues.lockType) {
            case 1:
                sb.append(mContext.getString(R.string.editing));
                break;
            case 2:
                sb.append(mContext.getString(R.string.receiving));
                break;
            case 3:
                sb.append(mContext.getString(R.string.paying));
                break;
            case 4:
                sb.append(mContext.getString(R.string.sending));
                break;
        }
        return sb.toString();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DebtOrder item) {
        switch (item.itemType) {
            case 0:
                helper.setText(R.id.tv_date, DateUtils.formatTime(item.completeStatusTime, "yyyy-MM"));
                helper.setText(R.id.tv_choose_this_month, item.choose ? R.string.cancel_choose_this_month : R.string.choose_this_month);
                helper.addOnClickListener(R.id.tv_choose_this_month);
                break;
            case 1:
                //标记选中的背景状态
                ImageView image = helper.getView(R.id.iv_select);
                // Drawable level 2 marks a locked row, 1 a chosen row and 0 a free one.
                if (!item.orderStatus) {
                    image.getDrawable().setLevel(2);
                } else if (item.choose) {
                    image.getDrawable().setLevel(1);
                } else {
                    image.getDrawable().setLevel(0);
                }
                //type 为 2 时显示初始欠款, 否则显示欠款单号
                String orderNumber = item.type == 2 ? mContext.getString(R.string.init_debt) : item.orderNum;
                helper.setText(R.id.tv_order_number, orderNumber);
                //显示时分, 有跟进单名称时一并显示
                String time = DateUtils.formatTime(item.completeStatusTime, "MM-dd HH:mm");
                if (!TextUtils.isEmpty(item.followName)) {
                    helper.setText(R.id.tv_time, String.format(mContext.getString(R.string.space_format), time, item.followName));
                } else {
                    helper.setText(R.id.tv_time, time);
                }
                //显示订单总欠款
                helper.setText(R.id.tv_order_debt, NumberFormatUtils.formatDecimal(item.receivable - item.received, mMoneySale));
                //是否部分结清订单
                helper.setGone(R.id.tv_clear_debt, item.part);
                helper.setText(R.id.tv_clear_debt, mContext.getString(R.string.this_order_clear_format, NumberFormatUtils.formatDecimal(item.debt, mMoneySale)));
                //显示分割线条
                int position = helper.getAdapterPosition();
                // The divider hides on the last row and on any row followed by a header, so each
                // month ends without a line.
                helper.setVisible(R.id.line_view, !(position == mData.size() - 1 || position < mData.size() - 1 && mData.get(position + 1).itemType == 0));

                SwipeMenuLayout mSwipeLayout = helper.getView(R.id.swipe_layout);
                // ll_part is wired by hand so the swipe menu closes before the tap is forwarded;
                // -1 means the row is no longer bound to a position.
                helper.getView(R.id.ll_part).setOnClickListener(v -> {
                    mSwipeLayout.smoothClose();
                    if (helper.getAdapterPosition() != -1) {
                        if (getOnItemChildClickListener() != null) {
                            getOnItemChildClickListener().onItemChildClick(this, v, helper.getAdapterPosition());
                        }
                    }
                });
                helper.addOnClickListener(R.id.view_click);
                helper.addOnClickListener(R.id.rl_foot);
                break;
        }
    }
}
