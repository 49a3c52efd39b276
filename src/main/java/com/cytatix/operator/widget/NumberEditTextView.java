/*
 * An edit text that replaces its typeface with a medium-weight or a regular font loaded from app
 * assets. The choice depends on the first boolean attribute of the NumberTextView styleable and
 * happens only when the view is inflated with XML attributes.
 */
package com.cytatix.operator.widget;


import com.paifa.operator.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class NumberEditTextView extends SuperEditText {

    public NumberEditTextView(Context context) {
        super(context);

        // With null attrs no font is loaded, so the inherited typeface stays.
        this.applyTypeface(context, null, 0);
    }

    public NumberEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.applyTypeface(context, attrs, 0);
    }

    private void applyTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        // Skip font loading in the layout editor
        if (this.isInEditMode()) {
            return;
        }

        // Attributes are obtained even when attrs is null, and the array is always recycled at the
        // end; the font is applied only inside the attrs check.
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.NumberTextView, defStyleAttr, 0);

        if (attrs != null) {
            // Index 0 is the first styleable entry; false, also the default, selects the regular
            // font.
            boolean isBold = styledAttrs.getBoolean(0, false);
            if(isBold) {
                Typeface boldTypeface = Typeface.createFromAsset(context.getAssets(),
                        "Roboto-Medium.ttf");
                this.setTypeface(boldTypeface);
            } else {
                Typeface regularTypeface = Typeface.createFromAsset(context.getAssets(),
                        "Roboto-Regular.ttf");
                this.setTypeface(regularTypeface);
            }
        }
        styledAttrs.recycle();
    }
}
