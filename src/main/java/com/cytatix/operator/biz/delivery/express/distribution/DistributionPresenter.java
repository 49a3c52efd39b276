/*
 * Presenter contract for the distribution screen: it follows the screen's lifecycle and shows
 * extend info or an extend list for an OrderExtendEntity.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.OrderExtendEntity;

public interface DistributionPresenter extends LifecycleListener {
    void showExtendInfo(OrderExtendEntity entity);

    void showExtendList(OrderExtendEntity entity);
}
