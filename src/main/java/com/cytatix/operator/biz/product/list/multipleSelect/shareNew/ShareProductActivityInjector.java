/*
 * Hilt entry point that the base activity's component is cast to in order to fill
 * ShareProductActivity's fields.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.shareNew;

public interface ShareProductActivityInjector {

    void injectShareProductActivity(ShareProductActivity activity);
}
