package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.manager.CorporationManager;

import dagger.MembersInjector;

/**
 * Static setters that write injected values straight into the activity's fields, so those fields
 * cannot be private.
 */
public abstract class WatermarkMembersInjector implements MembersInjector<WatermarkActivity> {
    public static void injectCorpManager(WatermarkActivity instance, CorporationManager corporationManager) {
        instance.corpManager = corporationManager;
    }

    public static void injectPresenter(WatermarkActivity instance, WatermarkPresenter presenter) {
        instance.presenter = presenter;
    }
}
