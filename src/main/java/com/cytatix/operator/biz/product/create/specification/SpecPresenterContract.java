/*
 * Presenter contract for the spec set screen that adds nothing to LifecycleListener.
 */
package com.cytatix.operator.biz.product.create.specification;

import com.cytatix.operator.base.LifecycleListener;

public interface SpecPresenterContract extends LifecycleListener {
}
