/*
 * Button listener for the tourist delete or block confirmation dialog: the right button asks the
 * fragment's presenter to delete the visitor by the customer's visitId, and the left button runs
 * no code.
 */
package com.cytatix.operator.biz.customer.visitor;

import android.view.View;

import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.widget.TwoButtonDialog;

class TouristDialogListener implements TwoButtonDialog.OnButtonClickListener {

    private final VisitorListFragment fragment;
    private final Customer customer;

    TouristDialogListener(VisitorListFragment fragment, Customer customer) {
        this.fragment = fragment;
        this.customer = customer;
    }

    @Override
    public void onRightClick(View view) {
        fragment.presenter.deleteVisitor(customer.visitId);
    }

    @Override
    public void onLeftClick(View view) {

    }
}
