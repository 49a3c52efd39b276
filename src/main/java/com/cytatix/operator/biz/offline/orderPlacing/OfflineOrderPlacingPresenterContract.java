/*
 * Presenter contract the activity holds. It can load a product entry by id, or save one entry
 * along with an optional list and remark that are passed back to the view.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.OfflineProductExtend;

import java.util.List;

interface OfflineOrderPlacingPresenterContract extends LifecycleListener
{
    void loadProductExtend(String productId);

    /**
     * 保存个商品
     */
    void saveOrder(OfflineProductExtend product, List products, String remark);
}
