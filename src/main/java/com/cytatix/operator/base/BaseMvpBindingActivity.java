/*
 * Adds a presenter to BaseBindingActivity. It is created and registered with this activity before
 * the binding and initData run, so those steps can use it, and a null presenter is skipped. Its
 * onDestroy runs in onRelease after the base cleanup.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public abstract class BaseMvpBindingActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseBindingActivity<R> {
    public T presenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.register(this);
        }
        super.initView(savedInstanceState);
    }

    protected abstract T createPresenter();

    @Override
    protected void onRelease() {
        super.onRelease();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
