/*
 * Centered, full-width dialog that wraps a SelectUnitView for picking which unit a new barcode is
 * bound to. Callers pass in the unit list and a selection listener, and both go straight to the
 * view. The view is found in the constructor, so the setters work at any time after construction.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cytatix.operator.widget.selectUnitView.SelectUnitView;
import com.paifa.operator.R;

import java.util.List;

/**
 * desc: 添加条码时选择绑定单位
 */
public class AddBarcodeDialog extends Dialog {
    private SelectUnitView unitView;

    public AddBarcodeDialog(Context context) {
        super(context, R.style.LoadingDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bound_unit_layout);

        // Attributes are changed after setContentView so the window spans the screen width and
        // fits its content height.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        initViews();
    }

    private void initViews() {
        // Tapping outside the dialog cancels it without any selection.
        setCanceledOnTouchOutside(true);
        unitView = findViewById(R.id.select_unit_view);
    }

    public void setUnitSelectListener(SelectUnitView.OnUnitSelectListener listener) {
        unitView.setOnUnitSelectListener(listener);
    }

    /**
     * The raw list is passed to the view unchanged.
     */
    public void setUnitList(List unitList) {
        unitView.setUnitList(unitList);
    }
}
