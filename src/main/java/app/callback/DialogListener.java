/*
 * Callback with one method per dialog outcome: cancel or confirm.
 */
package app.callback;

public interface DialogListener {
    // 取消
    void cancel();

    // 确定
    void confirm();
}
