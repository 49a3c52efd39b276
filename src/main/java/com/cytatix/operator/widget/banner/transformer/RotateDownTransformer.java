/*
 * Swings pages about their bottom center by 18.75 degrees per unit of position (-15 * -1.25), for
 * example 9.375 at position 0.5, while they scroll normally.
 */
package com.cytatix.operator.widget.banner.transformer;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer{
    @Override
    protected void applyTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();

        view.setPivotX(width * 0.5f);
        view.setPivotY(height);
        view.setRotation(ROT_MOD * position * -1.25f);
    }

    @Override
    protected boolean isXFixed() {
        return true;
    }

    private static final float ROT_MOD = -15f;
}
