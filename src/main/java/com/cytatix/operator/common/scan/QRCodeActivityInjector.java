/*
 * Hilt entry point that injects a QRCodeActivity's fields.
 */
package com.cytatix.operator.common.scan;

public interface QRCodeActivityInjector {
    public void inject(QRCodeActivity activity);
}
