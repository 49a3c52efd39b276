/*
 * Operations the cart fragment calls on its presenter: adding and deleting products, listing and
 * applying price types, cancelling, checking out, searching scanned text and auto update, plus
 * LifecycleListener callbacks.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.OfflineProductExtend;

import java.util.List;

interface OfflineShoppingCartPresenter extends LifecycleListener {
    /**
     * 添加商品
     */
    void addProduct(OfflineProductExtend offlineProductExtend, int quantity);


    /**
     * 删除商品
     */
    void deleteProduct(OfflineProductExtend offlineProductExtend);


    /**
     * 获取价格方案列表
     */
    List getPriceTypes(int customerDefaultPriceIndex, long tagId);


    /**
     * The fragment passes ratio 1 and tag 0 for a plain price type.
     */
    void applyPriceType(int priceIndex, double priceRatio, long tagId);

    void cancelOrder();

    void checkout();

    void searchProduct(String keyWord);

    void setAutoUpdate(boolean autoUpdate);


}
