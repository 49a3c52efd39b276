/*
 * Lets the Hilt activity component fill ProductMultipleChoiceActivity's injected members.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

/**
 * 作用：对 {@link ProductMultipleChoiceActivity} 进行成员注入
 */
public interface ProductActivityInjector {
    void injectActivity(ProductMultipleChoiceActivity activity);
}
