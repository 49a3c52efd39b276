/*
 * Static helper that assigns a supplied BuyPortPresenter to the activity's presenter52 field and
 * does no other setup.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import dagger.MembersInjector;

public abstract class BuyPortMembersInjector implements MembersInjector<BuyPortActivity> {

    public static void injectMembers(BuyPortActivity instance, BuyPortPresenter presenter) {
        instance.presenter52 = presenter;
    }
}
