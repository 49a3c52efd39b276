package com.cytatix.operator.biz.supplier.cleardebt;

import android.view.View;

import v.b_2;

class GuideLifecycleListener implements b_2 {

    final ChooseSupplierDebtActivity activity;

    GuideLifecycleListener(ChooseSupplierDebtActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the ivGuide view that initData made visible for the guide.
     */
    @Override
    public void a(t.b_2 controller) {
        activity.binding.ivGuide.setVisibility(View.GONE);
    }

    @Override
    public void b(t.b_2 controller) {
    }
}
