/*
 * The screen contract that the presenter drives: it shows either logistics fee options with
 * shipping tax figures or an empty state.
 */
package com.cytatix.operator.biz.shoppingCart.checkout.shippingOption;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.LogisticsEntity;

import java.util.List;

public interface ShippingOptionView extends BaseView {
  void showShippingOptions(List<LogisticsEntity> fees, boolean enableAutoCalc, double shippingTaxRate, double shippingTaxTotal);

  void showEmptyState();
}
