/*
 * Callbacks the product presenter uses to push products, search results, cart-add failures and
 * refresh requests to the list screen.
 */
package com.cytatix.operator.biz.offline.product;

import com.cytatix.operator.base.BaseView;

import java.util.List;

interface OfflineProductListView extends BaseView {
    void showProducts(List products);
    void showSearchResults(List results, String keyword);
    void showAddToCartError(int position);
    void refreshView();
}
