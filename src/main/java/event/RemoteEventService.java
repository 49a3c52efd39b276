/*
 * Base for remote event listeners that moves incoming callbacks onto a chosen thread.
 * onParcelReceived and onConnected wrap the subclass hooks onRequest and onReady in runnables and
 * hand them to post. post runs a runnable inline when runDirectly is set, otherwise on the
 * DelayedTaskRunner if one is held, otherwise on the handler from getHandler. That handler is
 * either bound to the constructor's looper or is one static main-thread handler shared by all
 * instances.
 */
package event;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.log.Logger;

import app.util.DelayedTaskRunner;

public abstract class RemoteEventService {
    private static final Logger LOG = Logger.getLogger(RemoteEventService.class);

    /**
     * It is static, so every instance built on the main looper shares this one handler instead of
     * creating its own.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private DelayedTaskRunner service = null;
    private Handler handler = null;
    private String packageName;
    private boolean runDirectly;

    public RemoteEventService() {
        this(Looper.getMainLooper());
    }

    public abstract int getType();

    public RemoteEventService(Looper looper) {
        // For the main looper, handler stays null and getHandler falls back to the shared
        // mainHandler.
        if (looper != Looper.getMainLooper()) {
            this.handler = new Handler(looper);
        }
    }

    protected final Handler getHandler() {
        return this.handler == null ? mainHandler : this.handler;
    }

    protected final DelayedTaskRunner getService() {
        return this.service;
    }

    public final void onParcelReceived(final Parcel parcel) {
        post(new Runnable() {
            @Override
            public void run() {
                // The empty check keeps a null packageName from showing as "null" in the log line.
                LOG.debug("## onListened | packageName: " + (TextUtils.isEmpty(RemoteEventService.this.packageName) ? "" : RemoteEventService.this.packageName) + ", tid: " + Thread.currentThread()
                        .getId() + ", thread: " + Thread.currentThread().getName());
                RemoteEventService.this.onRequest(parcel);
                // The parcel is recycled right after onRequest returns, so subclasses must read
                // what they need during onRequest and not keep the parcel.
                parcel.recycle();
            }
        });
    }

    public final void onConnected() {
        post(new Runnable() {
            @Override
            public void run() {
                RemoteEventService.this.onReady();
            }
        });
    }

    public void onStart() {
    }

    protected abstract void onRequest(Parcel parcel);

    public abstract void onReady();

    /**
     * The order of precedence is inline run, then the runner, then the handler; only the first
     * that applies is used, so a runnable never runs twice.
     */
    protected final void post(Runnable runnable) {
        if (this.runDirectly) {
            runnable.run();
        } else if (this.getService() != null) {
            this.getService().post(runnable);
        } else {
            this.getHandler().post(runnable);
        }

    }
}
