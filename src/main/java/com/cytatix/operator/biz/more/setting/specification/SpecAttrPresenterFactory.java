/*
 * Builds a SpecAttrPresenter with its package-private constructor, leaving specManager unset until
 * members injection.
 */
package com.cytatix.operator.biz.more.setting.specification;

import dagger.internal.Factory;

public abstract class SpecAttrPresenterFactory implements Factory<SpecAttrPresenter> {
    public static SpecAttrPresenter create() {
        return new SpecAttrPresenter();
    }
}
