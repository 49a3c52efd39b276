/*
 * Static setters for the two @Inject fields of OfflineOrderReceiptActivity. They write the
 * package-private fields directly, so this class must stay in that package.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import com.cytatix.operator.manager.offline.OfflineCorpManager;

import dagger.MembersInjector;

public abstract class OrderReceiptMembersInjector implements MembersInjector {

    /**
     * The activity's offlineManager feeds its store list.
     */
    public static void injectOfflineManager(OfflineOrderReceiptActivity activity, OfflineCorpManager offlineManager) {
        activity.offlineManager = offlineManager;
    }

    public static void injectOrderReceiptPresenter(OfflineOrderReceiptActivity activity, OrderReceiptPresenterImpl orderReceiptPresenter) {
        activity.orderReceiptPresenter = orderReceiptPresenter;
    }
}
