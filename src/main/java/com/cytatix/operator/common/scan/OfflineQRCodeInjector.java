/*
 * Hilt entry point that injects an OfflineQRCodeActivity's fields.
 */
package com.cytatix.operator.common.scan;

public interface OfflineQRCodeInjector {
    public void inject(OfflineQRCodeActivity activity);
}
