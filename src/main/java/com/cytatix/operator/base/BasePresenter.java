package com.cytatix.operator.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view from register until onDestroy; every subscription added through addDisposable is
 * disposed in onDestroy.
 */
public class BasePresenter<V extends BaseView> implements LifecycleListener {
    protected V view;
    private CompositeDisposable disposables2 = new CompositeDisposable();

    @Override
    @SuppressWarnings("unchecked")
    public void register(BaseView view) {
        this.view = (V) view;
    }

    protected void addDisposable(Disposable disposable) {
        // Null disposables are skipped.
        if (disposable != null) {
            disposables2.add(disposable);
        }
    }

    protected CompositeDisposable getCompositeDisposable() {
        return disposables2;
    }

    protected void disposeAll2() {
        disposables2.dispose();
    }

    @Override
    public void onDestroy() {
        disposeAll2();
        view = null;
    }
}
