/*
 * Static helper that stores a supplied OutBoundDetailSpecsPresenter2 directly in the activity's
 * outBoundDetailSpecsPresenter field.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs;

import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsPresenter2;

import dagger.MembersInjector;

public abstract class OutBoundDetailSpecsActivity_MembersInjector implements MembersInjector {
    public static void injectPresenter(OutBoundDetailSpecsActivity instance, OutBoundDetailSpecsPresenter2 presenter) {
        instance.outBoundDetailSpecsPresenter = presenter;
    }
}
