package com.cytatix.operator.biz.transfer.product;

/**
 * Entry point for injection into {@link TransferProductDetailActivity}.
 */
public interface ProductDetailActivityInjector {
    /**
     * Injects dependencies into the given {@link TransferProductDetailActivity}.
     *
     * @param instance the instance to inject dependencies into.
     */
    void injectProductDetail(TransferProductDetailActivity instance);
}
