/*
 * Handles the clear-history confirmation dialog: the left button does nothing, while the right
 * button empties the shown history list and then the stored history through the presenter.
 */
package com.cytatix.operator.biz.statistic.product;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class ClearHistoryListener implements TwoButtonDialog.OnButtonClickListener {
    final ProductStatisticFragment fragment;

    ClearHistoryListener(ProductStatisticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        fragment.binding.historyView.clearHistory();
        fragment.presenter.clearSearchHistory();
    }
}
