/*
 * Positions the choose-debt guide layout. After RelativeGuide computes its margins, the top moves
 * to just below the highlighted view's bottom plus half the padding. The left edge moves to the
 * screen width minus dp_220, so the layout takes the rightmost 220 dp.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import android.view.View;
import android.view.ViewGroup;

import com.paifa.operator.R;

import com.app.hubert.guide.model.RelativeGuide;

import com.app.hubert.guide.util.ScreenUtils;

class GuideLayoutConfig extends RelativeGuide {

    final ChooseSupplierDebtActivity activity;

    GuideLayoutConfig(ChooseSupplierDebtActivity activity, int layoutResId, int anchor, int offset) {
        super(layoutResId, anchor, offset);
        this.activity = activity;
    }

    @Override
    protected void offsetMargin(MarginInfo result, ViewGroup viewGroup, View anchor) {
        super.offsetMargin(result, viewGroup, anchor);
        result.topMargin = (int) (highLight.getRectF(viewGroup).bottom + padding/2);
        result.leftMargin = ScreenUtils.getScreenWidth(activity.hostActivity)
                - activity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
    }
}
