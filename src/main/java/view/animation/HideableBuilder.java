/*
 * Collects a target view, an optional anchor and an auto-hide delay, then builds a HideableView
 * driven by a TranslationYAnimator.
 */
package view.animation;

import android.view.View;

public class HideableBuilder {
    private View targetView;
    // 动画执行时间，默认 250
    private long delay;
    // 自动隐藏的延迟时间，0 表示不自动隐藏
    private long duration;
    private View anchorView;

    public HideableBuilder(View targetView) {
        this.targetView = targetView;
    }

    /**
     * Runs inside build: a non-positive delay becomes 250 and a negative duration becomes 0.
     */
    private void applyDefaults() {
        if (delay <= 0) {
            delay = 250;
        }

        if (duration < 0) {
            duration = 0;
        }
    }

    public HideableBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * @return build a hideable
     */
    public Hideable build() {
        applyDefaults();
        // The constructor takes (duration, delay) in that order, so delay here becomes the
        // animation length and duration becomes the hide delay.
        return new HideableView(targetView, delay, duration, anchorView, new TranslationYAnimator());
    }

    public HideableBuilder setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

}
