/*
 * Shrinks pages uniformly toward their inner edge at mid-height with scale 1 - |position|, for
 * example 0.7 at -0.3, keeping them pinned over the viewport.
 */
package com.cytatix.operator.widget.banner.transformer;

import android.view.View;

public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    protected void applyTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2.0f);

        float scale = position < 0 ? 1f + position : 1f - position;

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
