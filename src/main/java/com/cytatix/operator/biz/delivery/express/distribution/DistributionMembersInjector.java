/*
 * Sets the presenter on an AddDistributionActivity by writing its addDistributionPresenter field
 * directly, so that field must stay visible inside this package for the assignment to compile.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionPresenterImpl;

import dagger.MembersInjector;

public abstract class DistributionMembersInjector implements MembersInjector<AddDistributionActivity> {
    public static void injectPresenter(AddDistributionActivity instance, AddDistributionPresenterImpl presenter) {
        instance.addDistributionPresenter = presenter;
    }
}
