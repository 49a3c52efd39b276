package com.cytatix.operator.biz.more.setting.vat.rates;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface TaxRateListView extends BaseView {
    public abstract void showEmptyState();

    public abstract void hideEmptyState();

    public abstract void showLoading();

    /**
     * The parameter is a raw List, so nothing checks the element type at compile time.
     */
    public abstract void showTaxRates(List list);

    public abstract void showSaveSuccess();

    public abstract void hideLoading();

    public abstract void showError();

    public abstract void refreshView();
}
