/*
 * Reports that loading finished, whether it succeeded, and whether more data remain.
 */
package refresh;

public interface RefreshFinishListener {
    void onFinish(boolean isSuccess, boolean hasMoreData);
}
