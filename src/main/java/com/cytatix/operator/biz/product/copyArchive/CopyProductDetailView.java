/*
 * Lifecycle-aware view contract that receives everything needed to open one product's detail,
 * including category, spec index and product identifiers.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.LifecycleListener;

public interface CopyProductDetailView extends LifecycleListener {
    void showProductDetail(boolean fastCreator, String categoryName, int specIndex, long categoryId, long productId, boolean createSpec);
}
