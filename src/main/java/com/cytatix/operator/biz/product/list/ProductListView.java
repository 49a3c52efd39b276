/*
 * View contract the stock-check presenter updates with whether any stock exists.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.BaseView;

public interface ProductListView extends BaseView {

    // 更新是否有商品
    void setHasStock(boolean hasStock);
}
