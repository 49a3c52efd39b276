/*
 * Handles the confirm dialog for clearing search history: the right button clears both the
 * on-screen history list and the stored history through the presenter, and the left button does
 * nothing.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class HistoryClearListener implements TwoButtonDialog.OnButtonClickListener {
    final SalesmanStatisticFragment fragment;

    HistoryClearListener(SalesmanStatisticFragment salesmanStatisticFragment) {
        fragment = salesmanStatisticFragment;
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        fragment.binding.historyView.clearHistory();
        fragment.presenter.clearSearchHistory();
    }
}
