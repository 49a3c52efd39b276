/*
 * Contract through which the generated component injects fields into an
 * OfflineOrderReceiptActivity.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

public interface ActivityInjector {

    void injectActivity(OfflineOrderReceiptActivity activity);

}
