/*
 * Fragment base that builds its view from a ViewBinding and, once the activity is created, runs
 * onPreInit, initData and onPostInit. If BaseFragment caught a failure while the binding was being
 * created, it finishes the host activity and shows a toast instead.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<R extends ViewBinding> extends BaseFragment {
    public R binding;
    /**
     * Set from getActivity in onActivityCreated, and only when inflation succeeded; null before
     * that.
     */
    protected FragmentActivity activity;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    protected abstract R createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!inflateFailed) {
            activity = getActivity();
            onPreInit();

            initData();
            onPostInit();
        } else {
            requireActivity().finish();
            showToastMessage("inflate xml error!");
        }
    }

    protected void onPreInit() {
    }

    protected void onPostInit() {
    }

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is gone, so binding must not be used from later callbacks.
        binding = null;
    }

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        for (View v : views) {
            v.setOnClickListener(listener);
        }
    }
}
