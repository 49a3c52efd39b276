/*
 * Runs the background data sync and uploads offline orders. The singleton builds one chain of nine
 * loaders (company, staff, store, warehouse, customer, category, product, customer tag and custom
 * flow type) followed by a LoaderWrapper, all reporting to one ProgressCallback. startSync runs
 * that chain. Every error, stop code or completion calls schedulePoll, which clears the syncing
 * flag and posts the next startSync to a dedicated handler thread. syncOnce runs a separate chain
 * of only the company loader and a wrapper, and syncOrder2 uploads one order and deletes its local
 * copy once the server accepts it.
 */
package com.cytatix.operator.manager.offline;

import android.os.Handler;
import android.os.HandlerThread;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;
import app.flow.PendingRequest;
import app.flow.ProgressCallback;
import app.sync.CategorySyncLoader;
import app.sync.CorpSyncLoader;
import app.sync.CustomFlowTypeSyncLoader;
import app.sync.CustomerSyncLoader;
import app.sync.CustomerTagSyncLoader;
import app.sync.LoaderChain;
import app.sync.LoaderWrapper;
import app.sync.ProductSyncLoader;
import app.sync.StaffSyncTask;
import app.sync.StoreSyncTask;
import app.sync.WarehouseSyncTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.Logger;

public class OfflineOrderUploader {

    /**
     * Prevents overlapping startSync runs. It is cleared by schedulePoll, by the cancel callback
     * and by stopSync.
     */
    private volatile boolean syncing = false;
    private final ProgressCallback loadListener;
    private List tasks;
    private Runnable stopRunnable;
    private Runnable pollRunnable = () -> startSync();
    private Runnable syncOnceRunnable;
    private HandlerThread handlerThread;
    private Handler handler;
    private static volatile OfflineOrderUploader instance;

    /**
     * The one-off company loader started by syncOnce. It is cancelled before a new one starts and
     * by stopSync.
     */
    private PendingRequest currentTask;

    private void schedulePoll() {
        setSyncing(false);
        // The delay in milliseconds comes from a per-user setting whose default is 3600000, one
        // hour. A non-numeric stored value makes Long.parseLong throw before anything is posted.
        long delay = Long.parseLong(DataManager.getInstance().getStringForCurrentUser("local.offline.poll.time", true, "3600000"));
        handler.postDelayed(pollRunnable, delay);
    }

    private OfflineOrderUploader() {
        stopRunnable = () -> stopSync();
        syncOnceRunnable = () -> syncOnce();
        loadListener = new ProgressCallback() {
            @Override
            public void onError(Throwable e) {
                Logger.infoWithArgs("SyncLoader", "data load error: %s", e.getMessage());
                schedulePoll();
            }

            @Override
            public void onProgress(int code) {
                Logger.infoWithArgs("SyncLoader", "data load discontinue , code is : %d", code);
                // Code -1 is not recorded. Any other code is stored as the discontinue code only
                // while the stored success flag is not true.
                if (code != -1) {
                    if (!Boolean.parseBoolean(DataManager.getInstance().getStringForCurrentUser("local.offline.sync.success2", true, "false"))) {
                        DataManager.getInstance().putObjectWithFlag("local.offline.sync.discontinue", code, true);
                    }
                }
                schedulePoll();
            }

            @Override
            public void onComplete() {
                Logger.info("SyncLoader", "data load done!");
                // Marks success and resets the discontinue code to 0, so later stop codes are no
                // longer recorded.
                DataManager.getInstance().putObject("local.offline.sync.success2", Boolean.TRUE);
                DataManager.getInstance().putObjectWithFlag("local.offline.sync.discontinue", 0, true);
                schedulePoll();
            }

            @Override
            public void cancel() {
                Logger.info("SyncLoader", "data load cancel");
                // Cancellation only clears the flag; it schedules no further poll.
                setSyncing(false);
            }
        };

        handlerThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        handler = new Handler(handlerThread.getLooper());

        initTasks();

        // The wrapper is appended after the nine loaders, so it runs last in every chain.
        tasks.add(new LoaderWrapper(loadListener));
    }

    public static OfflineOrderUploader getInstance() {
        if (instance == null) {
            synchronized (OfflineOrderUploader.class) {
                if (instance == null) {
                    instance = new OfflineOrderUploader();
                }
            }
        }
        return instance;
    }

    private void initTasks() {
        tasks = new ArrayList<>();
        tasks.add(new CorpSyncLoader(loadListener));
        tasks.add(new StaffSyncTask(loadListener));
        tasks.add(new StoreSyncTask(loadListener));
        tasks.add(new WarehouseSyncTask(loadListener));
        tasks.add(new CustomerSyncLoader(loadListener));
        tasks.add(new CategorySyncLoader(loadListener));
        tasks.add(new ProductSyncLoader(loadListener));
        tasks.add(new CustomerTagSyncLoader(loadListener));
        tasks.add(new CustomFlowTypeSyncLoader(loadListener));
    }

    public void startSync() {
        synchronized (this) {
            // The check and the set happen under the lock, so two callers cannot both start a
            // chain. The chain itself is started outside the lock.
            if (syncing) return;
            setSyncing(true);
        }
        LoaderChain chain = new LoaderChain(tasks, 0);
        chain.proceed();
    }

    private void stopSync() {
        // The one-off task is cancelled in every case. The chain's tasks are each cast to
        // PendingRequest and cancelled only while a sync is marked running.
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }
        if (!syncing) return;
        for (Object task : tasks) {
            PendingRequest req = (PendingRequest) task;
            req.cancel();
        }
        setSyncing(false);
    }


    // 执行一次同步任务，和自动同步完全独立
    private void syncOnce() {
        if (currentTask != null) {
            currentTask.cancel();
        }
        // With a null listener this run reports no progress and leaves the syncing flag and the
        // poll schedule untouched.
        currentTask = new CorpSyncLoader(null);
        List list = Arrays.asList(
                currentTask,
                new LoaderWrapper(null)
        );
        LoaderChain chain = new LoaderChain(list, 0);
        chain.proceed();
    }

    private static ApiVoidResp deleteLocalOrder(OfflineOrder order, ApiVoidResp apiVoidResp) {
        // Runs in the map step after the server has answered. It deletes the stored order by its
        // orderId, closes the Realm it opened and passes the response through unchanged.
        Realm realm = DataManager.getInstance().getRealm();
        RealmOrderCollection collection = new RealmOrderCollection(order.saleEntity.orderId, realm);
        collection.delete();
        collection.realm.close();
        return apiVoidResp;
    }

    private static void notifySuccess(ResultCallback callback, ApiVoidResp apiVoidResp) {
        // The response is ignored, and the callback always receives VoidResp.DEFAULT.
        callback.onResult(VoidResp.DEFAULT);
    }

    private void setSyncing(boolean flag) {
        syncing = flag;
    }

    public Disposable syncOrder2(OfflineOrder order, ResultCallback callback) {
        // A failed upload, or a failure while deleting, goes to SimpleErrorConsumer with the
        // callback. Deletion runs only after a successful response, so the local order stays when
        // the server call fails.
        return (KpOperatorApiManager.getInstance().getKpApi())
                .syncOrder(order)
                .map(it -> deleteLocalOrder(order, it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> notifySuccess(callback, it), new SimpleErrorConsumer(callback));
    }

}
