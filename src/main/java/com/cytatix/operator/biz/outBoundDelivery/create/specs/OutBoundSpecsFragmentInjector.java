/*
 * Declares the single call by which the generated component injects an OutBoundSpecsFragment's
 * members.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs;

import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsFragment;

public interface OutBoundSpecsFragmentInjector {
    void injectOutBoundSpecsFragment(OutBoundSpecsFragment outBoundSpecsFragment);
}
