/*
 * Declares the single call by which the generated component injects an OutBoundSpecsActivity's
 * members.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs;

import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity;

public interface OutBoundSpecsActivityInjector {
    void injectOutBoundSpecsActivity(OutBoundSpecsActivity outBoundSpecsActivity);
}
