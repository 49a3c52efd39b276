/*
 * Extends BaseView with the operations a tax rate list screen offers a presenter: paired show and
 * hide calls for loading and empty states, display of a loaded list, save success, error and
 * refresh.
 */
package com.cytatix.operator.biz.more.setting.vat.rates;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.TaxRate;

import java.util.List;

public interface TaxRateListView extends BaseView {
    public abstract void showEmptyState();

    public abstract void hideEmptyState();

    public abstract void showLoading();

    /**
     * The tax rates the presenter loaded.
     */
    public abstract void showTaxRates(List<TaxRate> list);

    public abstract void showSaveSuccess();

    public abstract void hideLoading();

    public abstract void showError();

    public abstract void refreshView();
}
