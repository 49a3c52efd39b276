/*
 * Declares the injection entry point that the base activity's injectOnce calls.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

public interface BatchInventoryWarningComponent {
    // 注入到activity
    void injectActivity(BatchInventoryWarningActivity modifyInventoryWarningActivity);
}
