/*
 * Turns pages about their inner vertical edge by -90 * position degrees, for example -45 at
 * position 0.5, while they scroll normally.
 */
package com.cytatix.operator.widget.banner.transformer;

import android.view.View;

public class CubeInTransformer extends ABaseTransformer {
    @Override
    protected void applyTransform(View view, float position){
        view.setPivotX(position > 0 ? 0 : view.getWidth());
        view.setPivotY(0);
        view.setRotationY(-90f * position);
    }

    @Override
    public boolean isXFixed(){
        return true;
    }
}
