/*
 * Contract that the generated component is cast to when the Hilt base activity injects fields.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;

public interface ProductAttrSettingInjector {
    void injectActivity(ProductAttrSettingActivity activity);
}
