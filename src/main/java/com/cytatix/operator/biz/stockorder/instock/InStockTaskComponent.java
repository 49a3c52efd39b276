/*
 * InStockHiltActivity casts its generated component to this type and calls injectTaskActivity
 * once.
 */
package com.cytatix.operator.biz.stockorder.instock;

public interface InStockTaskComponent {
    void injectTaskActivity(InStockTaskActivity t);
}
