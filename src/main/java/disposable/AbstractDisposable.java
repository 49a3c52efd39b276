/*
 * Gives Disposable subclasses one-shot cleanup: an atomic flag lets only the first dispose call
 * through, and that call runs onDispose on the Android main thread, either directly or by posting
 * it to the main-thread scheduler.
 */
package disposable;

import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractDisposable implements Disposable {

    private final AtomicBoolean disposed = new AtomicBoolean();

    protected abstract void onDispose();

    @Override
    public final void dispose() {
        // compareAndSet makes repeated or concurrent dispose calls no-ops after the first, so
        // onDispose runs at most once.
        if (disposed.compareAndSet(false, true)) {
            // onDispose always runs on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onDispose();
                    }
                });
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // This turns true as soon as dispose is called, possibly before a posted onDispose has
        // run.
        return disposed.get();
    }
}
