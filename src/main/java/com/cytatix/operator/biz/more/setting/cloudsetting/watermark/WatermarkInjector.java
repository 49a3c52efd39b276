package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;

/**
 * Implemented by the object that generatedComponent() returns; injectActivity casts to it.
 */
public interface WatermarkInjector {

    void inject(WatermarkActivity activity);
}
