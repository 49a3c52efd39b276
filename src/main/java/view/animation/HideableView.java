/*
 * Shows and hides a target view with animators from an AnimatorProvider, with all actions run on a
 * main-thread Handler. show posts showAction and, when hideDelay is nonzero, reschedules
 * dismissAction; dismiss posts dismissAction at once. Both actions go through toggleWhenLaidOut,
 * which makes the target visible and then animates right away or after the next layout. Animators
 * are created once and reused, and with an anchor set each frame is also applied to the anchor.
 * The shown flag tracks the last requested state, so a hide is skipped when the view is already
 * hidden.
 */
package view.animation;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

class HideableView implements Hideable {
    private final View target;
    private final long hideDelay;

    /**
     * The animator length in milliseconds, used by both animators and by the auto-hide timing in
     * show.
     */
    protected long duration;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;

    private boolean shown;
    /**
     * Ensures provider.isShown is consulted only on the first animateToState; after that, shown
     * follows the animations started here.
     */
    private boolean shownStateRead;

    private View anchor;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private View.OnLayoutChangeListener layoutChangeListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AnimatorProvider provider;


    HideableView(View target, long duration, long delay, View anchor, AnimatorProvider provider) {
        this.duration = duration;
        this.target = target;
        hideDelay = delay;

        // An initial guess from visibility, replaced by the provider's reading on the first
        // animateToState.
        if (target.getVisibility() == View.VISIBLE) {
            shown = true;
        }

        this.provider = provider;

        setAnchor(anchor);
    }

    private void setAnchor(View anchor) {
        this.anchor = anchor;
        // The listener is always created but is attached to an animator only when an anchor is
        // set.
        updateListener = animation -> onAnimatorUpdate(animation);
    }

    private void animateShow() {
        if (showAnimator == null) {
            // Built on the first show only, so anything the provider captures at creation, such as
            // a measured height, stays fixed for later shows.
            showAnimator = provider.createShowAnimator(target).setDuration(duration);
            if (anchor != null) {
                showAnimator.addUpdateListener(updateListener);
            }
        }

        showAnimator.start();
        // No shown check here, so calling show while already shown replays the show animation.
        shown = true;
    }

    private void animateHide() {
        // Skipped when already hidden, so a repeated dismiss does not restart the slide-out.
        if (!shown) {
            return;
        }

        if (hideAnimator == null) {
            hideAnimator = provider.createHideAnimator(target).setDuration(duration);
            if (anchor != null) {
                hideAnimator.addUpdateListener(updateListener);
            }
        }

        hideAnimator.start();
        shown = false;
    }

    private void toggle() {
        if (shown) {
            dismiss();
        } else {
            show();
        }
    }

    private void showNow() {
        toggleWhenLaidOut(true);
    }

    private void dismissNow() {
        toggleWhenLaidOut(false);
    }


    private void onLayoutChanged(boolean show, View v, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself, so each request animates once, on the first layout after it
        // was added.
        target.removeOnLayoutChangeListener(layoutChangeListener);
        animateToState(show);
    }

    private void onAnimatorUpdate(ValueAnimator animator) {
        provider.applyAnimatedValue(anchor, animator);
    }

    private void toggleWhenLaidOut(boolean show) {
        // The target is made visible for hide requests as well; the animation itself then moves
        // it.
        if (target.getVisibility() != View.VISIBLE) {
            target.setVisibility(View.VISIBLE);
        }

        if (target.isLaidOut()) {
            animateToState(show);
        } else {
            // 尚未完成布局时，等首次布局后再执行动画
            if (layoutChangeListener != null) {
                // Only one pending layout listener is kept, so a newer request replaces an older
                // one and the last call wins.
                target.removeOnLayoutChangeListener(layoutChangeListener);
            }
            layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(show, v, left,
                    top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            target.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    private void animateToState(boolean show) {
        // 首次执行时从视图读取当前显示状态
        if (!shownStateRead) {
            shown = provider.isShown(target);
            shownStateRead = true;
        }

        if (show) {
            animateShow();
        } else {
            animateHide();
        }
    }

    @Override
    public final void show() {
        // With hideDelay 3000 and duration 250, dismiss runs 3250 ms after show, leaving the view
        // fully shown for 3000 ms. Removing the earlier pending dismiss lets repeated show calls
        // extend that time.
        if (hideDelay != 0) {
            handler.removeCallbacks(dismissAction);
            handler.postDelayed(dismissAction, (hideDelay + duration));
        }
        handler.post(showAction);
    }

    @Override
    public final void dismiss() {
        handler.post(dismissAction);
    }

    @Override
    public final void cancel() {
        // Only the pending dismiss is removed; a posted show still runs. The animators are kept
        // but lose their update listeners, so an anchor no longer follows later animations.
        handler.removeCallbacks(dismissAction);

        if (showAnimator != null) {
            showAnimator.removeAllUpdateListeners();
            showAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.removeAllUpdateListeners();
            hideAnimator.cancel();
        }
    }

    private final Runnable toggleAction = () -> toggle();

    private final Runnable showAction = () -> showNow();

    private final Runnable dismissAction = () -> dismissNow();

    /**
     * The provider reads the current state, creates the show and hide animators for the target,
     * and maps each animation frame onto the anchor.
     */
    public interface AnimatorProvider {
        boolean isShown(View control);

        ValueAnimator createShowAnimator(View control);

        ValueAnimator createHideAnimator(View control);

        void applyAnimatedValue(View anchor, ValueAnimator animator);
    }

}
