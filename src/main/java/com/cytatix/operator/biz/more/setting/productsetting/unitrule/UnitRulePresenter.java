/*
 * Operations the unit rule screen asks of its presenter: refreshing units, checking rule usage,
 * applying product settings, loading, saving or toggling a rule.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.ProductSetting;

public interface UnitRulePresenter extends LifecycleListener {

    void refreshUnits();

    void checkRuleUsage();

    void applyProductSetting(ProductSetting setting);

    void loadRuleById(long ruleId);

    void saveRule(String baseUnitName, String smallUnitName, long bigUnitValue);

    void setRuleEnabled(boolean enabled);
}
