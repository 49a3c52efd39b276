package keyevent;

import android.view.KeyEvent;

/**
 * Takes the key events that a screen forwards from onKeyDown/onKeyUp.
 */
public interface KeyEventHandler {
    void handleKeyEvent(int keyCode, KeyEvent event);
}
