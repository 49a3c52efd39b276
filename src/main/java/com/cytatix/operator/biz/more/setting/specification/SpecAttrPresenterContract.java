/*
 * Presenter contract that adds a spec list load to the lifecycle listener callbacks.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.base.LifecycleListener;

public interface SpecAttrPresenterContract extends LifecycleListener {

    void loadSpecs();
}
