/*
 * Squeezes each page horizontally toward its outer edge with width scale 1 - |position|, for
 * example 0.6 at position 0.4.
 */
package com.cytatix.operator.widget.banner.transformer;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {
    @Override
    protected void applyTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
