package com.cytatix.operator.biz.outBoundDelivery.create.specs;

/**
 * Implemented by the fragment component; fills the injected fields of OutBoundSpecsFragment.
 */
public interface OutBoundSpecsFragmentInjector {
    void injectOutBoundSpecsFragment(OutBoundSpecsFragment outBoundSpecsFragment);
}
