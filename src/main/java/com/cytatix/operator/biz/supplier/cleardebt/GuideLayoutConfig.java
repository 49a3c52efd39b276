package com.cytatix.operator.biz.supplier.cleardebt;

import android.view.View;
import android.view.ViewGroup;

import com.paifa.operator.R;

import w.a_2;

import x.b_2;

/**
 * Places the choose-debt guide layout using the activity's host window and dimensions.
 */
class GuideLayoutConfig extends a_2 {

    final ChooseSupplierDebtActivity activity;

    GuideLayoutConfig(ChooseSupplierDebtActivity activity, int layoutResId, int anchor, int offset) {
        super(layoutResId, anchor, offset);
        this.activity = activity;
    }

    @Override
    protected void c(a_3 result, ViewGroup viewGroup, View anchor) {
        // Keeps the base result, then overrides both of its fields.
        super.c(result, viewGroup, anchor);
        result.b = (int) (a.a(viewGroup).bottom + c/2);
        result.a = b_2.a(activity.hostActivity)
                - activity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
    }
}
