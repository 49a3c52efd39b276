/*
 * Callbacks the presenter uses to drive the cart screen. OfflineShoppingCartFragment implements
 * them by redrawing totals, customer and price type, opening checkout or a product chooser, and
 * refreshing one list row.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;

import java.util.List;

interface OfflineShoppingCartView extends BaseView {
    /**
     * 展示改变后的多个商品
     *
     * @param shoppingCart 购物车
     */
    void showCart(OfflineShoppingCart shoppingCart);

    /**
     * 展示修改后的客户
     *
     * @param shoppingCart 购物车
     */
    void showCustomer(OfflineShoppingCart shoppingCart);

    void goToCheckout();

    /**
     * 展示商品筛选
     */
    void showProductSelector(List<Product> list, String showNumber);

    /**
     * 展示修改后的商品信息
     */
    void refreshItem(int index);
}
