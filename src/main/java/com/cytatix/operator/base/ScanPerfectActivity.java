/*
 * ScanActivity subclass with an MVP presenter and no binding; the activity itself is registered as
 * the presenter's BaseView. initView sets up the scanner through super, creates the presenter,
 * then runs initEvents, initViews and initData in that order. onRelease destroys the presenter.
 */
package com.cytatix.operator.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class ScanPerfectActivity<T extends LifecycleListener> extends ScanActivity implements BaseView {

    protected Activity activity;

    public T presenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        activity = this;
        // A null presenter is allowed: it is not registered and not destroyed.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.register(this);
        }
        initEvents();
        initViews();
        initData();
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 创建mvp 中的 presenter
     */
    protected abstract T createPresenter();

    protected void initEvents() {
    }

    /**
     * 加载数据，需放在presenter之后
     */
    protected void initData() {
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Destroyed after the base release has run.
        if (presenter != null)
            presenter.onDestroy();
    }

}
