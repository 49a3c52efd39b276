package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.base.BaseView;

/**
 * Callback the presenter invokes once the watermark setting has been saved.
 */
public interface WatermarkView extends BaseView {
    void onWatermarkSaved();
}
