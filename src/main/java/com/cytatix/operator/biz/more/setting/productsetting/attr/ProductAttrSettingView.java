/*
 * Callbacks of the attribute settings screen: a save succeeded, or a text message to show.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.base.BaseView;

public interface ProductAttrSettingView extends BaseView {
    void onSaveSuccess();

    void showMessage(String str);
}
