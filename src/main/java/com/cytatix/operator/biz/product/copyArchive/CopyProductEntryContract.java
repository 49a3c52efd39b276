/*
 * Presenter contract for the entrance screen's single data request, tied to the view lifecycle.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.LifecycleListener;

public interface CopyProductEntryContract extends LifecycleListener {
    void fetchTradersAndProducts();
}
