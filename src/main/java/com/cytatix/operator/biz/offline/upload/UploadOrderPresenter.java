package com.cytatix.operator.biz.offline.upload;

import com.annimon.stream.Stream;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineOrderUploader;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.model2.CustomerRecord;
import app.model2.NoteRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UploadOrderPresenter extends BasePresenter {

    private CountDownLatch successLatch;
    private CountDownLatch errorLatch;

    @Inject
    UploadOrderPresenter() {
    }

    private void fillProductSkus(OfflineOrder order, Realm realm) {
        for (OfflineProductExtend productExtend : order.products) {
            // Only products with this status bit set get their SKU list rebuilt from the stored
            // record.
            if ((productExtend.product.productStatus & 0x80L) != 0) {
                List<ProductSkuModel> complete = json.JsonConverter.parseList((realm.where(CustomerRecord.class)
                        .equalTo("id", productExtend.product.productId)
                        .findFirst()).readEmail(), ProductSkuModel.class);
                // A null parse returns from the whole method, so any later products in the order
                // are left as they were.
                if (complete == null) {
                    return;
                }
                // Rebuilds the list from the parsed SKUs, matching on skuId against
                // saleProduct.details.
                productExtend.product.productSkuModels = Stream.of(complete).filter(productSkuModel -> Stream.of(productExtend.saleProduct.details)
                        .anyMatch(detail -> productSkuModel.skuId == detail.skuId)).toList();
            }
        }
    }

    private void notifySyncSucceeded() {
        ((UploadOrderActivity) view).onSyncSucceeded();
    }

    private void showInitialProgress() {
        ((UploadOrderActivity) view).showTipText(((UploadOrderActivity) view)
                .getString(R.string.sync_order_data_format, 0) + "%");
    }

    private void uploadAllOrders() {
        try (Realm realm = DataManager.getInstance().getRealm()) {
            // Realm results belong to this realm and thread, so only the plain long ids below are
            // passed to the pool threads.
            RealmResults<NoteRecord> noteRecords = realm.where(NoteRecord.class)
                    .findAll();
            // With nothing to upload, this is reported as success and no pool is created.
            if (noteRecords.size() == 0) {
                ThreadManager.getInstance().runOnMain(this::notifySyncSucceeded);
                return;
            }

            // Three threads and three queue slots; once both are full, CallerRunsPolicy runs the
            // next task on this worker thread. For example, with 8 orders the 7th and later can
            // run inline.
            ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(3);
            RejectedExecutionHandler handler = new ThreadPoolExecutor.CallerRunsPolicy();
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0L,
                    TimeUnit.MILLISECONDS, workQueue, handler);

            int total = noteRecords.size();
            // Both latches start at total and are assigned before any task is submitted, so
            // callbacks never see them unset.
            successLatch = new CountDownLatch(total);
            errorLatch = new CountDownLatch(total);

            ThreadManager.getInstance().runOnMain(this::showInitialProgress);

            List<Long> orderIds = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                orderIds.add(noteRecords.get(i).getId());
            }

            for (int i = 0; i < orderIds.size(); i++) {
                long orderId = orderIds.get(i);
                executor.execute(() -> uploadOrderById(orderId, total));
            }
            // Stops new submissions only; tasks already queued still run.
            executor.shutdown();
        }
    }

    private void uploadOrderById(long orderId, int total) {
        uploadOrder(orderId, total);
    }

    private void uploadOrder(long orderId, int total) {
        Realm realm = DataManager.getInstance().getRealm();
        RealmOrderCollection collection = new RealmOrderCollection(orderId, realm);
        OfflineOrder offlineOrder = collection.getOfflineOrder();
        fillProductSkus(offlineOrder, realm);
        // The realm is closed before the upload call, so offlineOrder must be fully read by then.
        realm.close();

        addDisposable(OfflineOrderUploader.getInstance().syncOrder2(offlineOrder, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                successLatch.countDown();
                // Counts successes only. Example: total 4, one success, count 3 gives (4-3)*100/4
                // = 25.
                long progress = (total - successLatch.getCount()) * 100 / total;
                ((UploadOrderActivity) view).showTipText(((UploadOrderActivity) view)
                        .getString(R.string.sync_order_data_format, progress) + "%");
                checkAllDone(total);
            }

            @Override
            public void onError(Throwable error) {
                errorLatch.countDown();
                checkAllDone(total);
            }
        }));
    }

    private void checkAllDone(int total) {
        // Each finished order lowers one latch, so the sum falls from 2*total to total only after
        // every order has reported. Example: total 3, 2 ok, 1 failed gives 1+2 = 3.
        if (errorLatch.getCount() + successLatch.getCount() == total) {
            // The error latch still at total means no order failed.
            if (errorLatch.getCount() == total) {
                ((UploadOrderActivity) view).onSyncSucceeded();
            } else {
                // Any single failure makes the whole sync fail.
                AppManager.getInstance().destroyAll();
                ((UploadOrderActivity) view).onSyncFailed(((UploadOrderActivity) view)
                        .getString(R.string.sync_order_failed));
            }
        }
    }

    public void fetchOfflineConfig() {
        // The upload starts only after this load succeeds; a failure ends the flow with the API
        // message.
        addDisposable(DIProvider.getProductManager().autoLogin(1, true, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                startUploadTask();
            }

            @Override
            public void onError(Throwable error) {
                ((UploadOrderActivity) view).onSyncFailed(ApiException.wrap(error).getMsg());
            }
        }));
    }

    public void startUploadTask() {
        ThreadManager.getInstance().runOnWorker(this::uploadAllOrders);
    }

    public void clearCartAndSync() {
        // The cart must be cleared first; failing here aborts before any config fetch or upload.
        addDisposable(OfflineManagerRegistry.getInstance().getDataManager().clearShoppingCart(new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {
                fetchOfflineConfig();
            }

            @Override
            public void onError(Throwable error) {
                ((UploadOrderActivity) view).onSyncFailed(((UploadOrderActivity) view)
                        .getString(R.string.offline_shop_cat_clear_error));
            }
        }));
    }
}
