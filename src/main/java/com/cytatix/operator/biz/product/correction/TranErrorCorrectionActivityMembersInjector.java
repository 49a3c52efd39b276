/*
 * Static helper that assigns the presenter to the activity's package-visible injected field.
 */
package com.cytatix.operator.biz.product.correction;

import dagger.MembersInjector;

public abstract class TranErrorCorrectionActivityMembersInjector implements MembersInjector {

    public static void injectPresenter(TranErrorCorrectionActivity activity, TranErrorCorrectionPresenter presenter) {
        activity.presenter = presenter;
    }
}
