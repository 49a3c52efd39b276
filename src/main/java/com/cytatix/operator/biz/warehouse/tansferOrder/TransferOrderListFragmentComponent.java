/*
 * Component contract that TransferOrderFragmentBase.inject uses to fill the list fragment's
 * injected fields.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

public interface TransferOrderListFragmentComponent {
   void inject(TransferOrderListFragment fragment);
}
