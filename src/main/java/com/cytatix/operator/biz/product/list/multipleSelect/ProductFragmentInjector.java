/*
 * Lets the Hilt fragment component fill ProductMultipleChoiceFragment's injected members.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

/**
 * 作用：对 {@link ProductMultipleChoiceFragment} 进行成员注入
 */
public interface ProductFragmentInjector {
    void injectFragment(ProductMultipleChoiceFragment fragment);
}
