package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bin.david.form.core.SmartTable;

/**
 * The table of a product's specification prices and stock (product detail and editing screens).
 */
public class KpSmartTable<T> extends SmartTable<T> {

    public KpSmartTable(Context context) {
        super(context);
    }

    public KpSmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
