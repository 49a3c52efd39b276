/*
 * Dialog that sits at the bottom of the window with the BottomDialog style and closes the soft
 * keyboard before it dismisses.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import android.content.Context;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.cytatix.operator.widget.BaseDialog;
import com.paifa.operator.R;

public class BottomFragmentDialog extends BaseDialog {
    public BottomFragmentDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // The window is read right after the super constructor, so the gravity is applied before
        // the dialog is first shown.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (getWindow().getCurrentFocus() != null) {
            // The keyboard is hidden only when something in the window holds focus, since the
            // focused view's token is needed.
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
        // super.dismiss runs last, while the focused view is still attached to the window.
        super.dismiss();
    }
}
