package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;

/**
 * Implemented by the object that generatedComponent() returns; injectActivity casts to it.
 */
public interface CloudStockTypeInjector {
    void inject(CloudStockTypeActivity activity);
}
