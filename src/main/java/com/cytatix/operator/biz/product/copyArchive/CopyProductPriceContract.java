/*
 * Presenter contract with two calls that take the same FastCpBatchCpProductRequest: one performs
 * the batch copy and the other fetches a price message.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;

public interface CopyProductPriceContract extends LifecycleListener {

    void sendCopyPriceRequest(FastCpBatchCpProductRequest request);
    void sendCopyPriceBatchRequest( FastCpBatchCpProductRequest request);

}
