/*
 * Binds each SaleFlow row: customer, optional company, completion time, optional remark, price and
 * quantity with optional unit names, and the amount and profit figures. The money and quantity
 * decimal counts are read once, when the adapter is created.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.paifa.operator.R;

import java.util.List;

@Deprecated
public class SaleFlowAdapter extends BaseQuickAdapter<SaleFlow, BaseViewHolder> {

  /**
   * Both scales are fixed for this adapter's lifetime, and later changes in the sync manager are
   * not seen.
   */
  private int mMoneyScale = DIProvider.getStockManager().getSyncManager().getDefaultTypeA();
  private int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();

  SaleFlowAdapter(int layoutResId, @Nullable List<SaleFlow> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SaleFlow item) {
    helper.setText(R.id.tv_customer_name, item.customerName);
    if (TextUtils.isEmpty(item.customerCompany)) {
      // setVisible(false) hides the company text but keeps its space in the row.
      helper.setVisible(R.id.tv_company_name, false);
    } else {
      helper.setVisible(R.id.tv_company_name, true);
      helper.setText(R.id.tv_company_name, String.format(mContext.getString(R.string.dot1), item.customerCompany));
    }

    helper.setText(R.id.tv_time, DateUtils.formatTime(item.completeStatusTime, "MM-dd HH:mm"));

    if (TextUtils.isEmpty(item.remark)) {
      // For an empty remark, setGone removes both the divider and the remark text from the layout.
      helper.setGone(R.id.line, false);
      helper.setGone(R.id.tv_remark, false);
    } else {
      helper.setGone(R.id.line, true);
      helper.setGone(R.id.tv_remark, true);
      helper.setText(R.id.tv_remark, item.remark);
    }

    // Without a price unit the plain number is shown; with one, the number and unit are filled
    // into format_sale_price. The quantity instead has its unit appended directly.
    String priceText = TextUtils.isEmpty(item.priceUnitName) ? NumberFormatUtils.formatDecimal(item.factPrice, mMoneyScale)
        : String.format(mContext.getString(R.string.format_sale_price), NumberFormatUtils.formatDecimal(item.factPrice,
            mMoneyScale), item.priceUnitName);
    String quantityText = TextUtils.isEmpty(item.unitName) ? NumberFormatUtils.formatDecimal(item.quantity, mQtyScale)
        : NumberFormatUtils.formatDecimal(item.quantity, mQtyScale) + item.unitName;
    helper.setText(R.id.tv_price, priceText);
    helper.setText(R.id.tv_quantity, quantityText);

    // 销售额和利润
    helper.setGone(R.id.ll_profit_and_receivable,
        AuthorityChecker.hasProductAuthority(32L));

    helper.setText(R.id.tv_receivable, NumberFormatUtils.formatDecimal(item.amount, mMoneyScale));
    helper.setText(R.id.tv_profit, NumberFormatUtils.formatDecimal(item.profit, mMoneyScale));
  }
}
