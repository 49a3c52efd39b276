/*
 * View contract made of BaseView plus refreshView.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.cytatix.operator.base.BaseView;

public interface CostSettingView extends BaseView {
    void refreshView();
}
