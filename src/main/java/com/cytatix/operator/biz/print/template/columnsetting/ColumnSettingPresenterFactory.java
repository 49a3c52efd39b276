/*
 * Factory that builds a ColumnSettingPresenter with its no-argument constructor, returning a new
 * instance on every get call.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import dagger.internal.Factory;

public final class ColumnSettingPresenterFactory implements Factory<ColumnSettingPresenter> {
    @Override
    public ColumnSettingPresenter get() {
        return newInstance();
    }

    public static ColumnSettingPresenter newInstance() {
        return new ColumnSettingPresenter();
    }
}
