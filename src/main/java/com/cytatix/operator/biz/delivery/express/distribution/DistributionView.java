/*
 * View contract for the distribution screen, adding a single result callback to BaseView.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.base.BaseView;

public interface DistributionView extends BaseView {
    void showDistributionResult();
}
