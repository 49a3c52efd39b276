/*
 * Presenter contract for loading and saving a corporation setting, with observer registration
 * inherited.
 */
package com.cytatix.operator.biz.cloudstore;

import com.cytatix.operator.base.ObserverRegistrar;
import com.cytatix.operator.pojo.CorporationSetting;

interface CloudStorePresenter extends ObserverRegistrar {
    void loadSetting();

    void updateCorporationSetting(CorporationSetting setting);

}
