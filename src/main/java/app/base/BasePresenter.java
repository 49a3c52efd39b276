package app.base;

import android.os.Handler;
import android.os.HandlerThread;

import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import session.Session;

/**
 * The base of the online managers. Each manager has its own worker thread: calls composed with
 * createFetchFunction run there and deliver on the main thread, and workerHandler queues work on
 * it. The providers read the current API, session and staff at the time of each call.
 */
public abstract class BasePresenter implements LifecycleCallbacks {

    protected final Provider<KpOperatorApi> apiProvider = () -> KpOperatorApiManager.getInstance().getKpApi();
    /** A new, empty parameter map for each request. */
    protected final Provider<Map<String, Object>> paramsProvider = HashMap::new;
    protected final Provider<Session> corpInfoProvider = () -> UserSession.getInstance().getSessionExt();
    protected final Provider<Staff> staffProvider = () -> UserSession.getInstance().getStaff();

    protected final HandlerThread handlerThread;
    protected final Handler workerHandler;
    protected final Scheduler scheduler;

    protected BasePresenter() {
        handlerThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        workerHandler = new Handler(handlerThread.getLooper());
        scheduler = AndroidSchedulers.from(handlerThread.getLooper());
    }

    /**
     * Runs the call on this manager's thread and delivers on the main thread.
     */
    protected <T> ObservableTransformer<T, T> createFetchFunction() {
        return upstream -> upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    protected void postEvent(Object event) {
        ThreadManager.getInstance().postEvent(event);
    }

    /**
     * Hands result to callback; a null callback is skipped.
     */
    @SuppressWarnings("unchecked")
    protected static void dispatchResult(ResultCallback callback, Object result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * A manager that loads no data of its own is ready at once.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Drops the data this manager keeps.
     */
    public void onClear() {
    }

    /**
     * Frees what this manager holds besides its data.
     */
    public void release() {
    }

    /**
     * The manager is done with: its data is dropped, its resources freed and its thread ended.
     */
    @Override
    public void onDestroy() {
        onClear();
        release();
        handlerThread.quitSafely();
    }
}
