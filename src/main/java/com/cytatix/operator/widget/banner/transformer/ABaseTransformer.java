/*
 * Base for the banner page transformers: transformPage resets every property it touches, then runs
 * applyTransform and the applyExtra hook in that order, so a value a subclass sets only for some
 * positions doesn't linger from an earlier frame.
 */
package com.cytatix.operator.widget.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {
    protected void applyBaseTransform(View view, float position) {
        final float width = view.getWidth();

        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // With isXFixed false this cancels the pager's scroll, pinning the page over the viewport;
        // for example, width 1000 at position 0.5 gives -500.
        view.setTranslationX(isXFixed() ? 0 : -width * position);

        if (isFading()) {
            // A page a full width or more away is hidden: position -1 gives alpha 0, while 0.99
            // gives 1.
            view.setAlpha(position <= -1f || position >= 1f ? 0 : 1);
        } else {
            view.setAlpha(1);
        }
    }

    protected abstract void applyTransform(View view, float position);

    /**
     * Hook for extra transforms, applied after {@link #applyTransform(View, float)}.
     *
     * @param view     the page
     * @param position position of page
     */
    protected void applyExtra(View view, float position) {
    }

    @Override
    public void transformPage(View view, float position) {
        applyBaseTransform(view, position);
        applyTransform(view, position);
        applyExtra(view, position);
    }

    protected static final float max(float val, float max) {
        if (val < max) return max;
        return val;
    }

    protected boolean isXFixed() {
        return false;
    }

    protected boolean isFading() {
        return true;
    }
}
