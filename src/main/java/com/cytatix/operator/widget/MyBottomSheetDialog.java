package com.cytatix.operator.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom sheet dialog; subclasses inflate their content with the context it keeps.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {
    protected Context context;

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }
}
