/*
 * Binds each finance flow to a row showing time, handler and amount, coloured green when zero or
 * positive and red when negative. Then flowType chooses the title, an optional second line and
 * optional action tags. Rows are recycled, so both tags are hidden first and each branch shows
 * only what it needs.
 */
package com.cytatix.operator.biz.supplier.balance;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class SupplierBalanceFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

  /**
   * Fixed at 2 decimal places; the activity's moneyScale is not passed in.
   */
  private int mMoneyScale = 2;

  SupplierBalanceFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
    // For example, a flow created at 9:05 on 3 March shows as "03-03 09:05".
    helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"));
    helper.setText(R.id.tv_handler, item.followName);
    TextView tvMoney = helper.getView(R.id.tv_expense);
    tvMoney.setText(NumberFormatUtils.formatDecimal(item.amount, mMoneyScale));
    // Zero counts as income here, so 0.00 shows green.
    if (item.amount >= 0) {
      helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpGreen));
    } else {
      helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(R.color.kpRed));
    }

    // 默认是隐藏的
    helper.setGone(R.id.tv_action, false);
    // Without this reset, a recycled row last bound to a type-1 flow would keep its extra line
    // when it is reused for a type-2 flow.
    helper.setGone(R.id.ll_extra_info, false);
    // 显示对应的文案
    switch (item.flowType) {
      // The order number is the title; orderMark 1, 2 or 3 adds the change, void or return tag,
      // and any other mark leaves it hidden.
      case 0:
        helper.setText(R.id.tv_flow_title, item.orderNum);
        switch (item.orderMark) {
          case 1:
            helper.setGone(R.id.tv_action, true);
            helper.setText(R.id.tv_action, R.string.change_order);
            break;
          case 2:
            helper.setGone(R.id.tv_action, true);
            helper.setText(R.id.tv_action, R.string.invalid);
            break;
          case 3:
            helper.setGone(R.id.tv_action, true);
            helper.setText(R.id.tv_action, R.string.sales_return);
            break;
          default:
            break;
        }
        break;
      // Same title and tag as type 0, plus a second line with the payment type name and tv_action2
      // hidden.
      case 1:
        helper.setText(R.id.tv_flow_title, item.orderNum);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        switch (item.orderMark) {
          case 1:
            helper.setGone(R.id.tv_action, true);
            helper.setText(R.id.tv_action, R.string.change_order);
            break;
          case 2:
            helper.setGone(R.id.tv_action, true);
            helper.setText(R.id.tv_action, R.string.invalid);
            break;
          case 3:
            helper.setGone(R.id.tv_action, true);
            helper.setText(R.id.tv_action, R.string.sales_return);
            break;
          default:
            break;
        }
        break;
      case 2:
        // Types 2 and 9 set only a fixed title and leave both the tag and the extra line hidden.
        helper.setText(R.id.tv_flow_title, R.string.init_balance);
        break;
      case 3:
        helper.setText(R.id.tv_flow_title, R.string.my_pay);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        // For payTypeId 996 the shown amount is negated. The colour is picked again from the
        // negated amount, so 10.00 shows as -10.00 in red.
        if (item.payTypeId == 996L) {
          tvMoney.setText(NumberFormatUtils.formatDecimal(-item.amount, mMoneyScale));
          helper.setTextColor(R.id.tv_expense, mContext.getResources().getColor(
              -item.amount >= 0 ? R.color.kpGreen : R.color.kpRed));
        }
        break;
      case 4:
        helper.setText(R.id.tv_flow_title, R.string.my_refund);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        break;
      // Types 5, 6 and 7 share one layout: an income title, the order number below it, and a tag
      // that differs only in its label.
      case 5:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.sales_return);
        break;
      case 6:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.change_order);
        break;
      case 7:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setText(R.id.tv_action2, R.string.invalid);
        break;
      case 8:
        helper.setText(R.id.tv_flow_title, R.string.balance_expense);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        // Payment type 995 shows the payment type name on the second line; any other id shows the
        // order number.
        if (item.payTypeId == 995L) {
          helper.setText(R.id.tv_flow_title2, item.payTypeName);
        } else {
          helper.setText(R.id.tv_flow_title2, item.orderNum);
        }
        break;
      // Same second-line rule as type 8, with the void-balance-out title instead.
      case 15:
        helper.setText(R.id.tv_flow_title, R.string.invalid_balance_out);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        if (item.payTypeId == 995L) {
          helper.setText(R.id.tv_flow_title2, item.payTypeName);
        } else {
          helper.setText(R.id.tv_flow_title2, item.orderNum);
        }
        break;
      case 9:
        helper.setText(R.id.tv_flow_title, R.string.init_debt);
        break;
      // Like types 5 to 7 but without the second tag.
      case 10:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setText(R.id.tv_flow_title2, item.orderNum);
        helper.setGone(R.id.tv_action2, false);
        break;
      case 11:
        helper.setText(R.id.tv_flow_title, R.string.init_debt);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, item.payTypeName);
        break;
      // The second line is a fixed clear-debt text instead of an item field.
      case 14:
        helper.setText(R.id.tv_flow_title, R.string.balance_income);
        helper.setGone(R.id.ll_extra_info, true);
        helper.setGone(R.id.tv_action2, false);
        helper.setText(R.id.tv_flow_title2, mContext.getString(R.string.clear_debt));
        break;
      default:
        break;
    }
  }
}
