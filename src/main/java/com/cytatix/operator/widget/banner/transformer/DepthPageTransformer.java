/*
 * Lets pages at or left of center scroll away at full size, while a page on the right fades in and
 * grows from MIN_SCALE, held in place instead of sliding.
 */
package com.cytatix.operator.widget.banner.transformer;

import android.view.View;

public class DepthPageTransformer extends ABaseTransformer{

    private static final float MIN_SCALE = 0.75f;

    protected boolean isXFixed(){
        return true;
    }

    protected void applyTransform(View view, float position){
        if (position <= 0f) {
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);

        } else if (position <= 1f) {
            // For example, position 0.5 gives scale 0.875 and alpha 0.5.
            final float scale = MIN_SCALE
                    + (1f - MIN_SCALE) * (1f - Math.abs(position));

            view.setAlpha(1 - position);
            view.setPivotY(view.getHeight() * 0.5f);
            view.setTranslationX(view.getWidth() * -position);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
