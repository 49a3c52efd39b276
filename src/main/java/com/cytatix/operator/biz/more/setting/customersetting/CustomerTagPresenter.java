/*
 * Lists the actions the customer tag screen asks for: loading tags, checks before adding, deleting
 * or closing, and the save, delete and setting updates. Results come back through CustomerTagView.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;

public interface CustomerTagPresenter extends LifecycleListener {

    void loadCustomerTags();

    void checkAddCustomerTag();

    void checkCustomerTagUse(CustomerTag customerTag);

    void deleteCustomerTag(long tagId);

    void updateCorporationSetting(CorporationSetting corporationSetting);

    void saveCustomerTag(CustomerTag customerTag);

    void checkCloseCustomerTag(CorporationSetting setting);
}
