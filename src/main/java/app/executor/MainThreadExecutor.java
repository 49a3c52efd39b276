/*
 * Runs each submitted Runnable by posting it to a Handler on the Looper given to the constructor,
 * on that Looper's thread.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor
{
    private final Handler handler;

    public MainThreadExecutor(Looper looper)
    {
        this.handler = new Handler(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
