package callback;

/**
 * The action registered for a key press on com.cytatix.operator.utils.keycode.KeyHandler.
 */
public interface ActivityComponentImpl {
    void onKeyAction();
}
