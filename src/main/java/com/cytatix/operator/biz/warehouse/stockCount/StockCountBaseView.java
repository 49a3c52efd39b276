package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BaseView;

/**
 * Marker view type; adds nothing beyond the inherited BaseView callbacks.
 */
public interface StockCountBaseView extends BaseView {

}
