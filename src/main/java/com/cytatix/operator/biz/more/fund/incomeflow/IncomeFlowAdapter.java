/*
 * Binds each FinanceFlow row of the income list: time, customer, amount, pay type, warehouse,
 * order state, reference number and remark. Each branch sets visibility and colours explicitly,
 * because row views are recycled and would otherwise keep a previous row's state. Rows with
 * orderMark 2 get the order_invalid label and grey text. Other rows pick their reference number by
 * flowType. The warehouse label also reads the stock manager's cached list to decide whether it
 * shows.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class IncomeFlowAdapter extends BaseQuickAdapter<FinanceFlow, BaseViewHolder> {

  /**
   * Package-private; the layout passed in must contain every view id that convert looks up.
   */
  IncomeFlowAdapter(int layoutResId, @Nullable List<FinanceFlow> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, FinanceFlow item) {
    TextView tvCustomerName = helper.getView(R.id.tv_customer_name);
    TextView tvMoney = helper.getView(R.id.tv_money);
    helper.setText(R.id.tv_order_time, DateUtils.formatSmartTime(item.payTime));
    // With no company, the plain customer name is shown; otherwise name and company are joined
    // through the dot2 format string.
    helper.setText(R.id.tv_customer_name,
        TextUtils.isEmpty(item.customerCompany) ? item.customerName
            : String.format(mContext.getString(R.string.dot2), item.customerName, item.customerCompany));
    helper.setText(R.id.tv_money, NumberFormatUtils.formatDecimal(item.amount, 2));
    // In this adapter library, setGone(id, true) shows the view and false hides it, so both pay
    // type labels appear only when payTypeName is set.
    helper.setGone(R.id.tv_pay_type_name_left, item.payTypeName != null);
    helper.setGone(R.id.tv_pay_type_name_right, item.payTypeName != null);
    // The logo is shown only for one exact pay type name. Null or any other name hides it, and the
    // else branch resets recycled rows.
    if (item.payTypeName != null && item.payTypeName.equals("快批支付")) {
      helper.setGone(R.id.iv_pay_type_logo, true);
    } else {
      helper.setGone(R.id.iv_pay_type_logo, false);
    }
    helper.setText(R.id.tv_pay_way, item.payTypeName);
    // Shown only with a non-empty storeName and more than one entry in the cached list. Names of
    // up to four characters pass through unchanged; a six-character name is cut to its first four
    // and wrapped by dot_format.
    helper.setGone(R.id.tv_warehouse, !TextUtils.isEmpty(item.storeName) && DIProvider.getStockManager().getSyncManager().getCachedHListCopy().size() > 1);
    // 仓库名称超过4个字时只显示前4个字
    helper.setText(R.id.tv_warehouse,
        item.storeName != null && item.storeName.length() > 4 ? String.format(mContext.getString(R.string.dot_format), item.storeName.substring(0, 4)) : item.storeName);
    TextView tvOrderState = helper.getView(R.id.tv_order_state);

    // 作废单据
    if (item.orderMark == 2) {
      // For orderMark 2 the number is always orderNum, whatever the flowType, and state, customer
      // and amount all turn grey.
      tvOrderState.setVisibility(View.VISIBLE);
      tvOrderState.setText(R.string.order_invalid);
      tvOrderState.setBackgroundResource(R.drawable.shape_eaf1ff_round_2dp);
      int unEnable = ContextCompat.getColor(mContext, R.color.color_7F7F7F);
      tvOrderState.setTextColor(unEnable);
      tvCustomerName.setTextColor(unEnable);
      tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
      helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
          item.orderNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
    } else {
      // Confirmed rows show the blue confirm label. Otherwise the label is hidden, so a recycled
      // row does not keep an old label.
      if (item.isConfirmStatus()) {
        tvOrderState.setVisibility(View.VISIBLE);
        tvOrderState.setText(R.string.return_status_confirm);
        tvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue));
        tvOrderState.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kpblue);
      } else {
        tvOrderState.setVisibility(View.GONE);
      }

      // Black is restored for rows that were grey when last bound to an orderMark 2 item.
      tvCustomerName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
      tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.black));
      // Reference number by flowType: 1 uses orderNum, and 3 and 4 use balanceFlowNum. The follow
      // name is appended through space_format, or an empty string when missing.
      if (item.flowType == 1) {
        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
            item.orderNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
      } else if (item.flowType == 3
          || item.flowType == 4) {
        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format),
            item.balanceFlowNum, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
      } else if (item.isCustomFlowType()) {
        // isCustomFlowType is tested before 11 and 13, so any type it accepts takes this branch.
        // financeNo is preferred, and orderNum fills in when it is empty.
        helper.setText(R.id.tv_order_number,
            String.format(mContext.getString(R.string.space_format), TextUtils.isEmpty(item.financeNo) ? item.orderNum : item.financeNo, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
      } else if (item.flowType == 11
          || item.flowType == 13) {
        // For types 11 and 13, an empty financeNo is replaced by the clear_debt text.
        helper.setText(R.id.tv_order_number,
            String.format(mContext.getString(R.string.space_format), TextUtils.isEmpty(item.financeNo) ? mContext.getString(R.string.clear_debt) : item.financeNo, !TextUtils.isEmpty(item.followName) ? item.followName : ""));
      } else {
        // Every remaining type shows the customer_balance text instead of a number.
        helper.setText(R.id.tv_order_number,
            String.format(mContext.getString(R.string.space_format), mContext.getString(R.string.customer_balance), !TextUtils.isEmpty(item.followName) ? item.followName : ""));
      }
    }
    // 备注
    if (TextUtils.isEmpty(item.remark)) {
      // Hidden when null or empty, so a recycled row drops an old remark.
      helper.setGone(R.id.tv_remark, false);
    } else {
      helper.setGone(R.id.tv_remark, true);
      helper.setText(R.id.tv_remark, item.remark);
    }
  }
}
