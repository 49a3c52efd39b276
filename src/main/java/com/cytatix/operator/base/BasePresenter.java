/*
 * Base presenter that holds a view of type V and collects RxJava subscriptions in one
 * CompositeDisposable. onDestroy disposes them all and drops the view.
 */
package com.cytatix.operator.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends BaseView> implements LifecycleListener {
    protected V view;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @SuppressWarnings("unchecked")
    public void register(BaseView view) {
        // The unchecked cast succeeds silently here and only fails later, when view is used as V.
        this.view = (V) view;
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    protected CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    protected void disposeAll() {
        // After dispose, the same CompositeDisposable disposes anything added later straight away.
        disposables.dispose();
    }

    @Override
    public void onDestroy() {
        disposeAll();
        view = null;
    }
}
