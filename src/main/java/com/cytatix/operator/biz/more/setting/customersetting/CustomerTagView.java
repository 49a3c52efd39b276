/*
 * Callbacks the presenter uses to drive the customer tag screen: showing the tag list, the add and
 * confirm dialogs, and the updated company setting, and redrawing edit state from the held
 * setting.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;

import java.util.List;

public interface CustomerTagView extends BaseView {

    void showAddCustomerTagDialog();

    void showCustomerTags(List tags);

    void refreshEditState();

    void showCloseConfirm(CorporationSetting setting);

    void showDeleteConfirm(CustomerTag tag, CustomerTagUseRes res);

    void showCorporationSetting(CorporationSetting setting);
}
