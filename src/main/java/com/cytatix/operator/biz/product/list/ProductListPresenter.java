/*
 * Contract for a lifecycle-aware presenter that reports to its view whether any stock exists.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.base.LifecycleListener;

public interface ProductListPresenter extends LifecycleListener {

    // 校验是否有无商品
    void checkHasStock();
}
