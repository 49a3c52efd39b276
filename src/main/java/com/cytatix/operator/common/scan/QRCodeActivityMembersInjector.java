/*
 * Writes the injected AppManager and QRCodePresenter straight into QRCodeActivity's
 * package-visible fields, one static setter each.
 */
package com.cytatix.operator.common.scan;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class QRCodeActivityMembersInjector implements MembersInjector<QRCodeActivity> {

    public static void injectProductManager(QRCodeActivity qRCodeActivity, AppManager productManager) {
        qRCodeActivity.productManager = productManager;
    }

    public static void injectPresenter(QRCodeActivity qRCodeActivity, QRCodePresenter value) {
        qRCodeActivity.presenter = value;
    }
}
