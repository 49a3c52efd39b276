/*
 * Callbacks a screen implements to learn the outcome of loading or saving corporation settings.
 */
package com.cytatix.operator.biz.cloudstore;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;

interface CloudStoreView extends BaseView {
    void onLoadSuccess(CorporationSetting data);

    void onLoadError();

    void onSaveSuccess();

    void onUpdateError();
}
