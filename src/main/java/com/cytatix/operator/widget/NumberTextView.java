/*
 * A text view that, when inflated with XML attributes, loads a font from the app assets and
 * applies it. It picks one of two assets based on a boolean styleable attribute.
 */
package com.cytatix.operator.widget;


import com.paifa.operator.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Renders text using the Roboto Medium or Roboto Regular typeface.
 */
public class NumberTextView extends AppCompatTextView {

    /**
     * Both shorter constructors chain to the three-argument one, so the font step runs once per
     * instance. Views created in code pass null attrs and keep the default typeface.
     */
    public NumberTextView(Context context) {
        this(context, null);
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.applyTypeface(context, attrs, defStyleAttr);
    }

    private void applyTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        // The typed array is obtained whatever attrs is and recycled once after the branch, so
        // both paths release it.
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.NumberTextView, defStyleAttr, 0);

        if (attrs != null) {
            // This is the first entry of the NumberTextView styleable: true selects the medium
            // asset, and false or absent selects the regular one. A new Typeface is created from
            // assets for every view.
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
