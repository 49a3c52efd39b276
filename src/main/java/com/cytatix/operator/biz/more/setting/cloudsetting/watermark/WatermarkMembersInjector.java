package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkPresenter;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

/**
 * Static setters that write injected values straight into the activity's fields, so those fields
 * cannot be private.
 */
public abstract class WatermarkMembersInjector implements MembersInjector<WatermarkActivity> {
    public static void injectCorpManager(WatermarkActivity instance, BasicDataManager corporationManager) {
        instance.corporationManager = corporationManager;
    }

    public static void injectPresenter(WatermarkActivity instance, WatermarkPresenter presenter) {
        instance.watermarkPresenter = presenter;
    }
}
