package com.cytatix.operator.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view from register until onDestroy; every subscription added through addDisposable is
 * disposed in onDestroy.
 */
public class BasePresenter implements LifecycleListener {
    protected BaseView view;
    private CompositeDisposable disposables2 = new CompositeDisposable();

    @Override
    public void register(BaseView view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        // Null disposables are skipped.
        if (disposable != null) {
            disposables2.b(disposable);
        }
    }

    protected CompositeDisposable getDisposables() {
        return disposables2;
    }

    protected void disposeAll2() {
        disposables2.d();
    }

    @Override
    public void onDestroy() {
        disposeAll2();
        view = null;
    }
}
