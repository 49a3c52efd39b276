/*
 * Static factory that builds a new ChooseLoginPresenter with its no-argument constructor on each
 * call.
 */
package com.cytatix.operator.biz.login;

import dagger.internal.Factory;

public abstract class PresenterFactory implements Factory<ChooseLoginPresenter> {
    public static ChooseLoginPresenter newInstance() {
        return new ChooseLoginPresenter();
    }
}
