/*
 * Marker contract for SpecDetailPresenter that adds nothing to the lifecycle listener callbacks.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.base.LifecycleListener;

public interface SpecDetailPresenterContract extends LifecycleListener {
}
