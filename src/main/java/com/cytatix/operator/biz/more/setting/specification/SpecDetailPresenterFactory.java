/*
 * Creates a SpecDetailPresenter directly, leaving specManager unset until field injection assigns
 * it.
 */
package com.cytatix.operator.biz.more.setting.specification;

import dagger.internal.Factory;

public abstract class SpecDetailPresenterFactory implements Factory<SpecDetailPresenter> {
    public static SpecDetailPresenter create() {
        return new SpecDetailPresenter();
    }
}
