/*
 * Callbacks the placing presenter invokes on its view: show a loaded entry, show cart products for
 * a remark, and report a save with its flag, list and text.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineProductExtend;

import java.util.List;

interface OfflineOrderPlacingView extends BaseView
{
    void showProductExtend(OfflineProductExtend extend);

    void showRemark(List products, String remark);

    /**
     * 保存结果
     */
    void onOrderSaved(boolean isSingle, List singleProduct, String barcode);
}
