/*
 * Presenter contract for multi-select; its one operation deletes cart products by id.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.base.LifecycleListener;

import java.util.List;

interface OfflineMultipleSelectPresenter extends LifecycleListener {
    void deleteProducts(List<String> productIds);

}
