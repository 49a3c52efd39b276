/*
 * Adds an MVP presenter to ScanBindingFragment. The presenter is created and registered before the
 * base onActivityCreated runs the init methods, and it is destroyed each time the view is torn
 * down.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public abstract class ScanMvpBindingFragment<R extends ViewBinding, T extends LifecycleListener> extends ScanBindingFragment<R> {
    protected T presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The presenter is created before super so initEvents, initViews and initData can use it.
        // It is created even when inflation failed.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.register(this);
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 创建mvp 中的 presenter
     */
    protected abstract T createPresenter();

    @Override
    public void onDestroyView() {
        // The presenter is destroyed after the binding has been cleared, and it is recreated on
        // the next onActivityCreated.
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
