/*
 * Declares the injection entry point that fills the category activity's injected fields.
 */
package com.cytatix.operator.biz.customer.category;

public interface CustomerCategoryActivityComponent {

    void injectActivity(CustomerCategoryActivity activity);
}
