/*
 * Declares the method that injects BulkOrderActivity's dependencies.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

public interface BulkOrderComponent {
    void inject(BulkOrderActivity activity);
}
