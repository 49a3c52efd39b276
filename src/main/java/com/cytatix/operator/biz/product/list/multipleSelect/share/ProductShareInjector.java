/*
 * Injects the fields of ProductMultipleShareActivity; the share screen's generatedComponent() is
 * cast to this interface.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

public interface ProductShareInjector {
    void injectActivity(ProductMultipleShareActivity activity);
}
