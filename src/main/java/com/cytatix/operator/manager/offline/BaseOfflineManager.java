/*
 * Base for offline data managers: each instance gets its own HandlerThread named after the
 * concrete class, plus a Handler and an RxJava Scheduler on that same looper. Subclasses use these
 * to run work off the main thread. They open Realm through DataManager, parse JSON through
 * JsonConverter, build OfflineException messages from string resources and post events through
 * ThreadManager. The lifecycle hooks do nothing except onDestroy, which quits the thread, and
 * isReady reports false unless a subclass overrides it.
 */
package com.cytatix.operator.manager.offline;

import android.os.Handler;
import android.os.HandlerThread;

import app.core.OperatorConfig;
import app.base.LifecycleCallbacks;
import app.base.ThreadManager;

import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.error.OfflineException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

import java.util.List;

import json.JsonConverter;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import io.reactivex.Scheduler;

public class BaseOfflineManager implements LifecycleCallbacks {

    protected HandlerThread handlerThread;
    protected Handler handler;
    protected final Scheduler scheduler;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseOfflineManager() {
        this.handlerThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        this.handler = new Handler(handlerThread.getLooper());
        this.scheduler = AndroidSchedulers.from(this.handlerThread.getLooper());
    }

    protected OfflineException createException(int code, int msgId) {
        return new OfflineException(code, getString(msgId));
    }

    protected Realm openRealm() {
        return DataManager.getInstance().getRealm();
    }

    protected String getString(int msgId) {
        return OperatorConfig.getInstance().getContext().getString(msgId);
    }

    public List parseList(String json, Class clz) {
        return JsonConverter.parseList(json, clz);
    }

    public Object parseObject(String json,Class clz){
        return JsonConverter.parseObject(json,clz);
    }


    protected void postEvent(Object event) {
        ThreadManager.getInstance().postEvent(event);
    }

    /**
     * Work upstream of compose runs on this manager's own thread, and results are delivered on the
     * Android main thread.
     */
    protected <T> ObservableTransformer<T, T> getSchedulerTransformer() {
        return apiCall -> applySchedulers(apiCall);
    }

    private <T> Observable<T> applySchedulers(Observable<T> apiCall) {
        return apiCall
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {
        // quitSafely lets messages already queued run before the looper stops.
        handlerThread.quitSafely();
    }

    @Override
    public void onRefresh() {}

    @Override
    public boolean isReady() {
        return false;
    }
}
