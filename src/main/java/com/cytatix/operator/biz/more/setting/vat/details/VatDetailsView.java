/*
 * Adds loading, error and refresh operations to BaseView for the VAT details screen.
 */
package com.cytatix.operator.biz.more.setting.vat.details;

import com.cytatix.operator.base.BaseView;

public interface VatDetailsView extends BaseView {
    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showError();

    public abstract void refreshView();
}
