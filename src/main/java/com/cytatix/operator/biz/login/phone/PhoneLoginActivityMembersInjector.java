/*
 * Writes the given PhoneLoginPresenter straight into the activity's package-visible presenter
 * field.
 */
package com.cytatix.operator.biz.login.phone;

import dagger.MembersInjector;

public abstract class PhoneLoginActivityMembersInjector implements MembersInjector<PhoneLoginActivity> {

    public static void injectPresenter(PhoneLoginActivity instance, PhoneLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
