/*
 * View callbacks for showing the corporation setting and for reporting a successful save.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;

public interface CloudStockTypeView extends BaseView {
    void showCorpSetting(CorporationSetting corpSetting);

    void onSaveSuccess();
}
