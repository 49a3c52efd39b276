/*
 * Builds a ProductMultipleChoicePresenter with its no-argument constructor; the injected fields
 * stay unset until a members injector fills them.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import dagger.internal.Factory;

/**
 * 作用：创建 {@link ProductMultipleChoicePresenter}
 */
public abstract class ProductMultipleChoicePresenterFactory implements Factory {

    public static ProductMultipleChoicePresenter createPresenter() {
        return new ProductMultipleChoicePresenter();
    }
}
