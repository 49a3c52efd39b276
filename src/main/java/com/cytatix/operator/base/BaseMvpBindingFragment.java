/*
 * Fragment counterpart that creates and registers the presenter before super.onActivityCreated
 * runs initData, even when inflation failed. The presenter is destroyed after the base
 * onDestroyView has already cleared binding, and a null presenter is skipped.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class BaseMvpBindingFragment<R extends ViewBinding, T extends LifecycleListener> extends BaseBindingFragment<R> {
    public T presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.register(this);
        }
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract T createPresenter();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
