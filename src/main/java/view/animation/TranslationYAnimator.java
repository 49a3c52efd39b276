/*
 * Slides a view vertically through translationY with fast-out-slow-in easing. Show animates from
 * the view's height plus bottom margin down to 0, and hide animates back. The last measured height
 * is kept in a field so applyAnimatedValue can move an anchor in step, and a view counts as shown
 * only when its translationY is exactly 0.
 */
package view.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;

public class TranslationYAnimator implements HideableView.AnimatorProvider {
    private int height;

    private ValueAnimator createTranslationAnimator(
            final View view, float start, float end) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", start, end);
        animator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
        return animator;
    }

    private int measureHeight(final View view) {
        // Overwrites the shared height field on each animator creation, so the anchor offset uses
        // the latest measurement.
        height = view.getHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams){
            height += ((ViewGroup.MarginLayoutParams) lp).bottomMargin ;
        }
        return height;
    }

    @Override
    public void applyAnimatedValue(View control, ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        // Keeps the anchor on top of the target. With a height of 120 plus a 16 margin, 136 in
        // all, a value of 0 puts the anchor at -136, 68 puts it at -68, and 136 returns it to 0.
        control.setTranslationY(value - height);
    }

    @Override
    public ValueAnimator createShowAnimator(View control) {
        return createTranslationAnimator(control, measureHeight(control), 0);
    }

    @Override
    public ValueAnimator createHideAnimator(View control) {
        return createTranslationAnimator(control, 0, measureHeight(control));
    }

    @Override
    public boolean isShown(View control) {
        return control.getTranslationY() == 0;
    }
}
