/*
 * Injection entry point that BrandActivityBase casts its component to.
 */
package com.cytatix.operator.biz.product.create.brand;

public interface BrandActivityInjector {
    void inject(BrandActivity injectee);
}
