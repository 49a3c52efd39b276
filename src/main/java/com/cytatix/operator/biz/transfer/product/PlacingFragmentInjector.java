package com.cytatix.operator.biz.transfer.product;

/**
 * Entry point for injection into {@link TransferOrderPlacingFragment}.
 */
public interface PlacingFragmentInjector {
    /**
     * Injects dependencies into the given {@link TransferOrderPlacingFragment}.
     *
     * @param instance the instance to inject dependencies into.
     */
    void injectPlacingFragment(TransferOrderPlacingFragment instance);
}
