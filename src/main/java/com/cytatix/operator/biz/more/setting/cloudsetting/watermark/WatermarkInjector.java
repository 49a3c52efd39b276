package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;

/**
 * Implemented by the object that t0 returns; injectActivity casts to it.
 */
public interface WatermarkInjector {

    void inject(WatermarkActivity activity);
}
