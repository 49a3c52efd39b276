/*
 * Injection entry point: InjectableMvpActivity casts its generated component to this type and
 * calls inject once per activity.
 */
package com.cytatix.operator.biz.product.create;

/**
 * @PackgeName: com.cytatix.operator.biz.product.create
 * @ClassName: AddProductInjector
 */
public interface AddProductInjector {
    void inject(AddProductActivity activity);
}
