/*
 * Contract the generated component is cast to, to inject the unit rule activity.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;

public interface UnitRuleActivityInjector {

    void injectActivity(UnitRuleActivity activity);

}
