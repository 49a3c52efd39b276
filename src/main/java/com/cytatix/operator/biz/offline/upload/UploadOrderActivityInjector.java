package com.cytatix.operator.biz.offline.upload;

/**
 * injectActivity casts the generated component to this type, so that component must implement it.
 */
public interface UploadOrderActivityInjector {
    void inject(UploadOrderActivity activity);
}
