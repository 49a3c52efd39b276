/*
 * Base scan activity that builds its ViewBinding, sets its root as the content view, then runs
 * beforeInit, initView and afterInit.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * 使用ViewBinding推荐继承该工具类
 *
 */
public abstract class BaseScanBindingActivity<B extends ViewBinding> extends ScanActivity implements BaseView {
    protected B binding;

    /**
     * 创建ViewBinding
     *
     * @return ViewBinding
     */
    protected abstract B createBinding();

    protected abstract void initView();

    protected void beforeInit() {

    }

    protected void afterInit() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ScanActivity setup runs first, and binding is assigned before any hook, so every hook
        // can use it.
        super.initView(savedInstanceState);
        setContentView((binding = createBinding()).getRoot());
        beforeInit();
        initView();
        afterInit();
    }

}
