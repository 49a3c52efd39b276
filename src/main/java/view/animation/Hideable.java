/*
 * A contract for a view that can be shown, animated away, or have its pending hide cancelled.
 */
package view.animation;

public interface Hideable {
    /**
     * 显示
     */
    void show();

    /**
     * 隐藏（带动画）
     */
    void dismiss();

    /**
     * 取消待执行的隐藏并停止动画
     */
    void cancel();
}
