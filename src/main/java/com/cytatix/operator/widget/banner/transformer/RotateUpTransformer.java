/*
 * Swings pages about their top center by -15 degrees per unit of position, for example -7.5 at
 * position 0.5, while they scroll normally.
 */
package com.cytatix.operator.widget.banner.transformer;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer{
    protected void applyTransform(View view, float position) {
        final float rotation = ROT_MOD * position;
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(0);
        view.setTranslationX(0);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isXFixed(){
        return true;
    };

    private static final float ROT_MOD = -15f;
}
