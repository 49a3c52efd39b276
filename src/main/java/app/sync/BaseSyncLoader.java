/*
 * Base for incremental sync loaders that pull pages from the server into Realm. setProceedCallback
 * loads this sync type's saved cursor from the company's InventoryRecord into request. It then
 * repeats the subclass's buildCall until handleResponse sets the completion flag. Each response is
 * stored by handleData, its cursor is saved by saveCursor, and handleResponse then decides whether
 * to sleep and repeat, finish, or stop with a status. On completion the loader either starts the
 * next loader through the ProceedCallback or reports its stop status to the ProgressCallback.
 */
package app.sync;

import app.flow.PendingRequest;
import app.flow.ProgressCallback;
import json.JsonConverter;
import app.model2.InventoryRecord;
import io.reactivex.Observable;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.RetryWithDelayFunc;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OfflineReq;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import logging.Logger;

abstract class BaseSyncLoader implements PendingRequest {
    /**
     * 默认重试参数
     */
    private static final int DEFAULT_MAX_RETRIES = 3;
    /**
     * 5 * 1000 = 5000 ms, passed with the three-retry default to RetryWithDelayFunc.
     */
    private static final int DEFAULT_RETRY_DELAY_MILLIS = 5 * 1000;

    private ProgressCallback callback;
    /**
     * The constructor sets this to return the API from KpOperatorApiManager. Subclasses call it in
     * buildCall.
     */
    protected Provider apiSupplier;
    private Disposable subscription;
    /**
     * Picks which group of cursor fields in InventoryRecord this loader reads and writes. Each
     * subclass fixes it through super, for example 6 for categories.
     */
    private int syncType;
    /**
     * Built by prepareRequest and updated in place by saveCursor, so later rounds carry the newest
     * cursor.
     */
    OfflineReq request;

    // 中断时交给回调的状态，-1 表示服务端不在线
    private int retryStatus = -1;
    /**
     * Set by setRetry when a response stops the sync. Read at completion to choose between finish
     * and proceed, and cleared at the start of each run.
     */
    private volatile boolean retryPending = false;

    /**
     * Yields the DataManager whose getRealm opens the Realm used here.
     */
    private Provider apiProvider = DataManager::getInstance;

    private static KpOperatorApi createApi() {
        return KpOperatorApiManager.getInstance().getKpApi();
    }

    BaseSyncLoader(ProgressCallback callback, int ignoreSyncEvent) {
        this.apiSupplier = BaseSyncLoader::createApi;
        this.callback = callback;
        this.syncType = ignoreSyncEvent;
    }

    /**
     * Every caller closes the returned Realm in a finally block.
     */
    private Realm openRealm() {
        return ((DataManager) apiProvider.get()).getRealm();
    }

    @Override
    public final void setProceedCallback(ProceedCallback pending) {
        // Must run before buildCall, because subclasses pass request into the API call.
        prepareRequest();
        // Written true by handleResponse and read by repeatUntil after each round.
        AtomicReference<Boolean> complete = new AtomicReference<>(false);
        // Work is subscribed on Schedulers.io(). repeatUntil re-subscribes after each round while
        // the flag is false, and retryWhen applies the retry policy to errors. onComplete, which
        // leads to proceedCallback, fires only once the flag is true.
        subscription = buildCall()
                .subscribeOn(Schedulers.io())
                .repeatUntil(complete::get)
                .retryWhen(retryPolicy())
                .subscribe(resp -> onResponse(complete, (ApiRespExt) resp),
                        error -> onError((Throwable) error), () -> proceedCallback(pending));
    }

    private RetryWithDelayFunc retryPolicy() {
        return new RetryWithDelayFunc(DEFAULT_MAX_RETRIES, DEFAULT_RETRY_DELAY_MILLIS);
    }

    /**
     * The page is stored before the cursor. If handleData throws, saveCursor is skipped and the
     * stored cursor still points before this page.
     */
    private void onResponse(AtomicReference<Boolean> complete, ApiRespExt resp) {
        handleData(resp.data, (OfflineExtend) resp.extend);
        saveCursor((OfflineExtend) resp.extend);
        handleResponse(complete, (OfflineExtend) resp.extend);
    }

    /**
     * Errors that get past retryWhen end here. The ProceedCallback is not called, so later loaders
     * in the chain do not start.
     */
    private void onError(Throwable t) {
        if (callback != null) {
            callback.onError(t);
        }
    }

    private void proceedCallback(ProceedCallback pending) {
        runOrProceed(pending);
    }

    /**
     * Acts only on a live subscription, so after finish() has disposed it, callback.cancel() is
     * not called.
     */
    @Override
    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            if (callback != null) {
                callback.cancel();
            }
        }
    }

    private void prepareRequest() {
        Logger.infoWithArgs("SyncLoader", "loader: %s is begin load", getClass().getSimpleName());
        // Clears any stop status left from a previous run of this loader.
        retryPending = false;
        request = new OfflineReq();
        request.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        request.uuid = UserSession.getInstance().getDevice().uuid;
        SyncCursor cursor = readSyncParams();
        request.firstSync = cursor.firstSync;
        request.lastId = cursor.lastId;
        request.modifyTime = cursor.modifyTime;
        request.version = cursor.version;
    }

    /**
     * Creates the company's record if it is missing, then copies the fields for syncType into a
     * SyncCursor.
     */
    private SyncCursor readSyncParams() {
        Realm realm = openRealm();
        try {
            InventoryRecord record = realm.where(InventoryRecord.class)
                    .equalTo("id", UserSession.getInstance().getSessionExt()
                            .getCorpId())
                    .findFirst();
            // A new record starts with every first-sync flag true, and is committed in its own
            // transaction before reading.
            if (record == null) {
                realm.beginTransaction();
                record = createSyncRecord(realm);
                realm.commitTransaction();
            }
            // Types 0 to 7 send version 0, and types 8 to 11 send modifyTime 0. A syncType outside
            // 0 to 11 sends firstSync true with lastId 0.
            long modifyTime = 0;
            long lastId = 0;
            int version = 0;
            boolean firstSync = true;
            switch (syncType) {
                case 0:
                    modifyTime = record.getCorpModifyTime();
                    lastId = record.getCorpLastId();
                    firstSync = record.isCorpFirstSync();
                    break;
                case 1:
                    modifyTime = record.getType1ModifyTime();
                    lastId = record.getType1LastId();
                    firstSync = record.isType1FirstSync();
                    break;
                case 2:
                    modifyTime = record.getType2ModifyTime();
                    lastId = record.getType2LastId();
                    firstSync = record.isType2FirstSync();
                    break;
                case 3:
                    modifyTime = record.getType3ModifyTime();
                    lastId = record.getType3LastId();
                    firstSync = record.isType3FirstSync();
                    break;
                case 4:
                    modifyTime = record.getCustomerModifyTime();
                    lastId = record.getCustomerLastId();
                    firstSync = record.isCustomerFirstSync();
                    break;
                case 5:
                    modifyTime = record.getProductModifyTime();
                    lastId = record.getProductLastId();
                    firstSync = record.isProductFirstSync();
                    break;
                case 6:
                    modifyTime = record.getCategoryModifyTime();
                    lastId = record.getCategoryLastId();
                    firstSync = record.isCategoryFirstSync();
                    break;
                case 7:
                    modifyTime = record.getCustomerTagModifyTime();
                    lastId = record.getCustomerTagLastId();
                    firstSync = record.isCustomerTagFirstSync();
                    break;
                case 8:
                    version = record.getType8Version();
                    lastId = record.getType8LastId();
                    firstSync = record.isType8FirstSync();
                    break;
                case 9:
                    version = record.getType9Version();
                    lastId = record.getType9LastId();
                    firstSync = record.isType9FirstSync();
                    break;
                case 10:
                    version = record.getCustomFlowTypeVersion();
                    lastId = record.getCustomFlowTypeLastId();
                    firstSync = record.isCustomFlowTypeFirstSync();
                    break;
                case 11:
                    version = record.getType11Version();
                    lastId = record.getType11LastId();
                    firstSync = record.isType11FirstSync();
                    break;
            }
            return new SyncCursor(firstSync, lastId, version, modifyTime);
        } finally {
            realm.close();
        }
    }

    private void handleResponse(AtomicReference<Boolean> complete, OfflineExtend extend) {
        Logger.infoWithArgs("SyncLoader", "loader: %s , requestSleepTime: %s, syncStatus: %d",
                getClass().getSimpleName(), String.valueOf(extend.requestSleepTime), extend.syncStatus);

        // Only the type 0 loader checks serverOnlineStatus. When it is offline, the sync stops
        // with status -1 and syncStatus is ignored.
        if (syncType == 0) {
            if (!extend.serverOnlineStatus) {
                setRetry(-1);
                complete.set(true);
                return;
            }
        }
        // With syncStatus 0 and requestSleepTime 2000, the loader pauses 2000 ms and repeats with
        // the saved cursor. Status 1 is the last page and ends normally. Status 2 or 3 stops the
        // sync and reports that value. Any other value sets nothing, so the call repeats at once
        // with no pause.
        switch (extend.syncStatus) {
            case 0:
                sleep(extend.requestSleepTime);
                break;
            case 1:
                // The first-sync flag is cleared only on the last page, so an interrupted first
                // sync still sends firstSync true on the next run.
                markFirstSyncDone();
                sleep(extend.requestSleepTime);
                complete.set(true);
                Logger.infoWithArgs("SyncLoader", "loader: %s is load end", getClass().getSimpleName());
                break;
            case 2:
            case 3:
                complete.set(true);
                setRetry(extend.syncStatus);
                Logger.infoWithArgs("SyncLoader", "loader: %s is load discontinue", getClass().getSimpleName());
                break;
        }
    }

    private void markFirstSyncDone() {
        // Does nothing unless this run began as a first sync.
        if (!request.firstSync) {
            return;
        }
        Realm realm = openRealm();
        try {
            InventoryRecord record = realm.where(InventoryRecord.class)
                    .equalTo("id", UserSession.getInstance().getSessionExt().getCorpId())
                    .findFirst();
            realm.beginTransaction();
            if (record == null) {
                return;
            }
            switch (syncType) {
                case 0:
                    record.setCorpFirstSync(false);
                    break;
                case 1:
                    record.setType1FirstSync(false);
                    break;
                case 2:
                    record.setType2FirstSync(false);
                    break;
                case 3:
                    record.setType3FirstSync(false);
                    break;
                case 4:
                    record.setCustomerFirstSync(false);
                    break;
                case 5:
                    record.setProductFirstSync(false);
                    break;
                case 6:
                    record.setCategoryFirstSync(false);
                    break;
                case 7:
                    record.setCustomerTagFirstSync(false);
                    break;
                case 8:
                    record.setType8FirstSync(false);
                    break;
                case 9:
                    record.setType9FirstSync(false);
                    break;
                case 10:
                    record.setCustomFlowTypeFirstSync(false);
                    break;
                case 11:
                    record.setType11FirstSync(false);
                    break;
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Example: extend brings lastId 120 and a null modifyTime and version. request keeps its
     * modifyTime and version, takes lastId 120, and the same values are written to Realm.
     */
    private void saveCursor(OfflineExtend extend) {
        Long modifyTime = extend.modifyTime;
        Long lastId = extend.lastId;
        Integer version = extend.version;
        // When neither modifyTime nor lastId is present, nothing is saved, even if version is.
        if (modifyTime == null && lastId == null) {
            return;
        }
        if (modifyTime == null) {
            modifyTime = request.modifyTime;
        }
        if (lastId == null) {
            lastId = request.lastId;
        }
        if (version == null) {
            version = request.version;
        }
        request.modifyTime = modifyTime;
        request.lastId = lastId;
        request.version = version;

        Realm realm = openRealm();
        try {
            InventoryRecord record = realm.where(InventoryRecord.class)
                    .equalTo("id", UserSession.getInstance().getSessionExt().getCorpId())
                    .findFirst();
            realm.beginTransaction();
            if (record == null) {
                record = createSyncRecord(realm);
            }
            // Types 0 to 7 store modifyTime and lastId, and types 8 to 11 store lastId and
            // version. The other fields of the record are left as they were.
            switch (syncType) {
                case 0:
                    record.setCorpModifyTime(modifyTime);
                    record.setCorpLastId(lastId);
                    break;
                case 1:
                    record.setType1ModifyTime(modifyTime);
                    record.setType1LastId(lastId);
                    break;
                case 2:
                    record.setType2ModifyTime(modifyTime);
                    record.setType2LastId(lastId);
                    break;
                case 3:
                    record.setType3ModifyTime(modifyTime);
                    record.setType3LastId(lastId);
                    break;
                case 4:
                    record.setCustomerModifyTime(modifyTime);
                    record.setCustomerLastId(lastId);
                    break;
                case 5:
                    record.setProductModifyTime(modifyTime);
                    record.setProductLastId(lastId);
                    break;
                case 6:
                    record.setCategoryModifyTime(modifyTime);
                    record.setCategoryLastId(lastId);
                    break;
                case 7:
                    record.setCustomerTagModifyTime(modifyTime);
                    record.setCustomerTagLastId(lastId);
                    break;
                case 8:
                    record.setType8LastId(lastId);
                    record.setType8Version(version);
                    break;
                case 9:
                    record.setType9LastId(lastId);
                    record.setType9Version(version);
                    break;
                case 10:
                    record.setCustomFlowTypeLastId(lastId);
                    record.setCustomFlowTypeVersion(version);
                    break;
                case 11:
                    record.setType11LastId(lastId);
                    record.setType11Version(version);
                    break;
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Must run inside an open transaction. The company id becomes the primary key and every
     * first-sync flag starts true.
     */
    private InventoryRecord createSyncRecord(Realm realm) {
        InventoryRecord record;
        record = realm.createObject(InventoryRecord.class, UserSession.getInstance().getSessionExt().getCorpId());
        record.setType1FirstSync(true);
        record.setCategoryFirstSync(true);
        record.setCorpFirstSync(true);
        record.setCustomerFirstSync(true);
        record.setProductFirstSync(true);
        record.setType3FirstSync(true);
        record.setType2FirstSync(true);
        record.setCustomerTagFirstSync(true);
        record.setType8FirstSync(true);
        record.setType9FirstSync(true);
        record.setCustomFlowTypeFirstSync(true);
        record.setType11FirstSync(true);
        return record;
    }

    /**
     * Recorded for runOrProceed, which sees it once the repeat loop completes.
     */
    private void setRetry(int syncStatus) {
        retryPending = true;
        retryStatus = syncStatus;
    }

    abstract Observable buildCall();

    abstract void handleData(Object data, OfflineExtend extend);

    /**
     * Runs once the repeat loop completes. A stored stop status ends the chain here, otherwise the
     * next loader starts.
     */
    private void runOrProceed(ProceedCallback pending) {
        if (retryPending) {
            finish(retryStatus);
        } else {
            pending.proceed();
        }
    }

    /**
     * Reports the stop status to onProgress: -1 for the server offline, or the 2 or 3 taken from
     * syncStatus.
     */
    private void finish(int syncStatus) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (callback != null) {
            callback.onProgress(syncStatus);
        }
    }

    /**
     * Blocks the thread that delivered the response, which spaces out the repeats. An interruption
     * ends the pause early and is ignored.
     */
    private void sleep(long requestSleepTime) {
        try {
            Thread.sleep(requestSleepTime);
        } catch (InterruptedException ignore) {
        }
    }

    /**
     * Upserts and deletes in one transaction. copyToRealmOrUpdate replaces rows that share a
     * primary key. The delete ids are copied into a Long[], so they must be Long values. deleteIds
     * may be null, but changes may not.
     */
    void saveChanges(List changes, List deleteIds, Class clazz) {
        Realm realm = openRealm();
        try {
            realm.beginTransaction();
            if (!changes.isEmpty()) {
                realm.copyToRealmOrUpdate(changes);
            }
            if (deleteIds != null && !deleteIds.isEmpty()) {
                Long[] ids = new Long[deleteIds.size()];
                realm.where(clazz)
                        .in("id", (Long[]) deleteIds.toArray(ids))
                        .findAll()
                        .deleteAllFromRealm();
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Subclasses use this to store whole server entities as JSON strings in Realm fields.
     */
    protected String toJson(Object object) {
        return JsonConverter.toJson(object);
    }

    /**
     * 请求参数类
     */
    public static class SyncCursor {

        /**
         * One sync type's saved cursor, copied field by field into request by prepareRequest.
         */
        public boolean firstSync;

        public long lastId;

        public int version;

        public long modifyTime;

        public SyncCursor(boolean firstSync, long lastId, int version, long modifyTime) {
            this.firstSync = firstSync;
            this.lastId = lastId;
            this.version = version;
            this.modifyTime = modifyTime;
        }
    }
}
