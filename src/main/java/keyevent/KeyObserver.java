package keyevent;

import callback.ActivityComponentImpl;

/**
 * The single, double and long press actions registered for one key code. An action registered
 * with once = true is dropped after it has run.
 */
public class KeyObserver {
    private final int keyCode;
    private ActivityComponentImpl singleCallback;
    private ActivityComponentImpl doubleCallback;
    private ActivityComponentImpl longCallback;

    public KeyObserver(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public ActivityComponentImpl getSingleCallback() {
        return singleCallback;
    }

    public ActivityComponentImpl getDoubleCallback() {
        return doubleCallback;
    }

    public ActivityComponentImpl getLongCallback() {
        return longCallback;
    }

    public void setSingleCallback(boolean once, ActivityComponentImpl callback) {
        singleCallback = once && callback != null ? new Once(callback, 0) : callback;
    }

    public void setDoubleCallback(boolean once, ActivityComponentImpl callback) {
        doubleCallback = once && callback != null ? new Once(callback, 1) : callback;
    }

    public void setLongCallback(boolean once, ActivityComponentImpl callback) {
        longCallback = once && callback != null ? new Once(callback, 2) : callback;
    }

    private class Once implements ActivityComponentImpl {
        private final ActivityComponentImpl callback;
        private final int slot;

        Once(ActivityComponentImpl callback, int slot) {
            this.callback = callback;
            this.slot = slot;
        }

        @Override
        public void onKeyAction() {
            if (slot == 0) {
                singleCallback = null;
            } else if (slot == 1) {
                doubleCallback = null;
            } else {
                longCallback = null;
            }
            callback.onKeyAction();
        }
    }
}
