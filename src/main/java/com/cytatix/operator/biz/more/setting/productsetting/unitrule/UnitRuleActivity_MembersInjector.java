/*
 * Static setter that writes the unit rule presenter into the activity's field, which therefore
 * must be visible from this package.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenterImpl;

import dagger.MembersInjector;

public abstract class UnitRuleActivity_MembersInjector implements MembersInjector<UnitRuleActivity> {

    public static void injectPresenter(UnitRuleActivity instance,
                                       UnitRulePresenterImpl unitRulePresenter) {
        instance.unitRulePresenter = unitRulePresenter;
    }

}
