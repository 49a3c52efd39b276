/*
 * ScanActivity subclass that combines a ViewBinding layout with an MVP presenter. In initView it
 * first sets up the scanner through super, then creates and registers the presenter with this
 * activity. Next it builds the binding, runs initEvents, initViews and initData in that order, and
 * finally shows the binding root. onRelease destroys the presenter after the base release has run.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * 有扫码功能的基类
 * 持有ScanCallback方便传值
 */
public abstract class ScanBindingMvpActivity<R extends ViewBinding, T extends LifecycleListener> extends ScanActivity {
    protected FragmentActivity activity;
    protected T presenter;
    public R binding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // super.initView must run first so scanManager exists before subclass setup code runs.
        super.initView(savedInstanceState);
        activity = this;
        // The presenter exists before the binding is created, so initViews and initData can both
        // call it.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.register(this);
        }

        binding = createBinding();
        initEvents();
        initViews();
        initData();
        // The content view is set last, so the binding's views are already set up when they are
        // shown. Overriding showContentView can change how the root is attached.
        showContentView(binding.getRoot());
    }

    protected abstract R createBinding();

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

    // 方便子类重写
    protected void showContentView(View contentView) {
        setContentView(contentView);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // A null presenter from createPresenter is allowed, and then there is nothing to destroy.
        if (presenter != null)
            presenter.onDestroy();
    }
}
