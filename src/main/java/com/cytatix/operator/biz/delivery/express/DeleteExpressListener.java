/*
 * Confirmation handler for deleting one express record: the left button does nothing and the right
 * button asks the activity's presenter to mark the record by its express and sale order ids,
 * passing along the row position captured when the dialog opened.
 */
package com.cytatix.operator.biz.delivery.express;

import android.view.View;

import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.widget.TwoButtonDialog;

class DeleteExpressListener implements TwoButtonDialog.OnButtonClickListener {
    final ExpressListActivity activity;
    final OrderExpressInfo info;
    final int position;

    DeleteExpressListener(ExpressListActivity activity, OrderExpressInfo info, int position) {
        this.activity = activity;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        activity.presenter.markExpressStatus(info.expressId, info.saleOrderId, position);

    }
}
