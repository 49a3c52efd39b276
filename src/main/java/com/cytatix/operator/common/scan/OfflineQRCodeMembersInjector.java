/*
 * Assigns injected dependencies straight to OfflineQRCodeActivity's fields, one static setter per
 * field. Note the cross-wiring: the OfflineManager2 goes into offlineProductManager, and the
 * OfflineProductManager goes into productRepository.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

public abstract class OfflineQRCodeMembersInjector implements MembersInjector<OfflineQRCodeActivity> {

    public static void injectOfflineManager(OfflineQRCodeActivity offlineQRCodeActivity, OfflineManager2 offlineManager) {
        offlineQRCodeActivity.offlineProductManager = offlineManager;
    }

    public static void injectStorage(OfflineQRCodeActivity offlineQRCodeActivity, OfflineProductManager productRepository) {
        offlineQRCodeActivity.productRepository = productRepository;
    }
}
