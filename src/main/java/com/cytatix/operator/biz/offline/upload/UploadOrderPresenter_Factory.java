package com.cytatix.operator.biz.offline.upload;

import dagger.internal.Factory;

public final class UploadOrderPresenter_Factory implements Factory<UploadOrderPresenter> {
    @Override
    public UploadOrderPresenter get() {
        // No dependencies; every call returns a new presenter.
        return newInstance();
    }

    public static UploadOrderPresenter newInstance() {
        return new UploadOrderPresenter();
    }
}
