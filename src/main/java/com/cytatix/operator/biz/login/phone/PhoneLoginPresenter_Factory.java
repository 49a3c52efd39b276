/*
 * Builds a PhoneLoginPresenter with its no-argument constructor, and accountManager is set
 * separately by field injection.
 */
package com.cytatix.operator.biz.login.phone;

import dagger.internal.Factory;

public abstract class PhoneLoginPresenter_Factory implements Factory<PhoneLoginPresenter> {
    public static PhoneLoginPresenter newPresenter(){
        return new PhoneLoginPresenter();
    }
}
