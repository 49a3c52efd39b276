package app.base;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work on the main thread or on a worker thread, now or after a delay, and posts events to
 * EventBus on the main thread, so subscribers may touch views.
 */
public class ThreadManager {
    private static volatile ThreadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public void postEvent(Object event) {
        runOnMain(() -> EventBus.getDefault().post(event));
    }

    /**
     * Posts to the main thread, also from the main thread: callers such as selectTabDelayed expect
     * the runnable to run after the current message.
     */
    public void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Runs on the main thread after delayMillis; disposing the result cancels it.
     */
    public Disposable scheduleDelayed(Runnable runnable, long delayMillis) {
        return AndroidSchedulers.mainThread().scheduleDirect(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void runOnWorker(Runnable runnable) {
        Schedulers.io().scheduleDirect(runnable);
    }

    public void runOnWorkerDelayed(Runnable runnable, long delayMillis) {
        Schedulers.io().scheduleDirect(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
