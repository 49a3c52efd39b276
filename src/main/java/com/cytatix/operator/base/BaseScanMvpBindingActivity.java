/*
 * Adds a presenter to the binding-based scan activity, registering it before the view setup and
 * destroying it on release.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * 使用ViewBinding推荐继承该工具类
 *
 */
public abstract class BaseScanMvpBindingActivity<B extends ViewBinding, P extends LifecycleListener> extends BaseScanBindingActivity<B> {
    protected P presenter;

    /**
     * 创建P层的实现
     *
     * @return 返回Presenter实例
     */
    protected abstract P createPresenter();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before super.initView so the presenter already exists when the binding hooks and
        // initView run.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.register(this);
        }
        super.initView(savedInstanceState);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void setClickListeners(View.OnClickListener l, View... view) {
        // Every given view gets the same listener, and an empty array changes nothing.
        for (View v : view) {
            v.setOnClickListener(l);
        }
    }
}
