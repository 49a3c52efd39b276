/*
 * Operations the product list screen calls on its presenter, plus the lifecycle callbacks
 * inherited from LifecycleListener.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineProductRequest;

interface OfflineProductPresenterContract extends LifecycleListener {
    void loadProducts(OfflineProductRequest request);
    void searchProducts(String query);
    void addToCart(OfflineProductExtend product, int position);
}
