/*
 * Dialog listener that, on the right-button click, opens the spec list screen of the
 * SpecificationTemplateActivity it holds. Other clicks keep the base class behavior.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class SpecConfirmListener extends TwoButtonDialog.EmptyButtonClickListener {

    /**
     * The activity whose spec list is opened; it is set once in the constructor.
     */
    final SpecificationTemplateActivity activity;

    SpecConfirmListener(SpecificationTemplateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRightClick(View view) {
        SpecificationTemplateActivity.launchSpecList(activity);
    }
}
