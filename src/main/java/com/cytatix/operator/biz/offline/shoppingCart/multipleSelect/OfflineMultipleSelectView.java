/*
 * View callback for multi-select, told when a delete or bulk edit succeeds.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.base.BaseView;

interface OfflineMultipleSelectView extends BaseView {

    void onSaveSuccess();
}
