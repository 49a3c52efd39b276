/*
 * Hides the activity's ivGuide placeholder once the guide has been shown; removing the guide needs
 * no action.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.view.View;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;

class GuideLifecycleListener implements OnGuideChangedListener {

    final ChooseSupplierDebtActivity activity;

    GuideLifecycleListener(ChooseSupplierDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowed(Controller controller) {
        activity.binding.ivGuide.setVisibility(View.GONE);
    }

    @Override
    public void onRemoved(Controller controller) {
    }
}
