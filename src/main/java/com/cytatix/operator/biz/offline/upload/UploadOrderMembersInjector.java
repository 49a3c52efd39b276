package com.cytatix.operator.biz.offline.upload;

import dagger.MembersInjector;

public abstract class UploadOrderMembersInjector implements MembersInjector<UploadOrderActivity> {

    /**
     * Writes the field directly, so this class must stay in the same package as the
     * package-private presenter field.
     */
    public static void injectPresenter(UploadOrderActivity instance, UploadOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
