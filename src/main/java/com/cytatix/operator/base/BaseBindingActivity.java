/*
 * Builds a screen from a ViewBinding. initView creates the binding, makes its root the content
 * view, then runs onPreInit, initData and onPostInit in that order, so both hooks and initData can
 * use binding.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingActivity<R extends ViewBinding> extends BaseBizActivity {
    public R binding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = createBinding();
        setRootView(binding.getRoot());

        onPreInit();
        initData();
        onPostInit();
    }

    protected abstract R createBinding();

    protected void onPreInit() {
    }

    protected void onPostInit() {
    }

    /**
     * Goes through setContentView(View), so BaseBizActivity wraps the root with its hint bar
     * unless the concrete class is listed as bare.
     */
    protected void setRootView(View rootView) {
        setContentView(rootView);
    }

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        for (View v : views) {
            v.setOnClickListener(listener);
        }
    }

    protected abstract void initData();
}
