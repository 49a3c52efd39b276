/*
 * ScanFragment base that inflates a layout resource id and attaches an MVP presenter, with the
 * fragment itself as the BaseView. Once the activity is created and inflation succeeded, it
 * creates and registers the presenter, then runs initEvents, initViews and initData. On failure it
 * finishes the host and shows a toast. The presenter is destroyed with each view, and showMessage
 * goes to a toast.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public abstract class ScanPerfectFragment<T extends LifecycleListener> extends ScanFragment implements BaseView {
    protected FragmentActivity activity;
    protected T presenter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment framework adds the returned
        // view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike ScanMvpBindingFragment, no presenter is created when inflation failed.
        if (!inflateFailed) {
            activity = getActivity();
            presenter = createPresenter();
            if (presenter != null) {
                presenter.register(this);
            }
            initEvents();
            initViews();
            initData();
        } else {
            // Uses getActivity() without a null check, so this branch relies on the fragment still
            // being attached to its host.
            getActivity().finish();
            showToastMessage("inflate xml error!");
        }
    }

    /**
     * 获取根布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 创建mvp 中的 presenter
     */
    protected abstract T createPresenter();

    protected void initEvents() {
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 加载数据，需放在presenter之后
     */
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Each new view gets a fresh presenter from onActivityCreated, so the old one must be
            // destroyed here.
            presenter.onDestroy();
        }
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }
}
