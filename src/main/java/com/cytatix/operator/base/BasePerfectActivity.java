/*
 * Base activity that creates and registers a presenter, runs beforeInit, initView and afterInit in
 * that order, and destroys the presenter on release.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

/**
 * 包含MVP实例的Activity
 *
 */
public abstract class BasePerfectActivity<P extends LifecycleListener> extends BaseBizActivity implements BaseView {
    protected P presenter;

    protected abstract void initView();

    /**
     * 创建P层的实现
     *
     * @return 返回Presenter实例
     */
    protected abstract P createPresenter();

    /**
     * Final so subclasses cannot skip the presenter setup; their own setup goes in the no-argument
     * initView, which runs after registration.
     */
    @Override
    protected final void initView(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.register(this);
        }
        beforeInit();
        initView();
        afterInit();
    }

    protected void beforeInit() {
    }

    protected void afterInit() {
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
