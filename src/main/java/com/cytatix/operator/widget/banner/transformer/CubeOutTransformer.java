/*
 * Rotates pages about their inner edge at mid-height by 90 * position degrees, for example -45 at
 * position -0.5, while they scroll normally.
 */
package com.cytatix.operator.widget.banner.transformer;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer{

    @Override
    public boolean isXFixed(){
        return true;
    }

    @Override
    protected void applyTransform(View view, float position) {
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }
}
