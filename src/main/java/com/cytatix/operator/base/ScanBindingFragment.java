/*
 * ScanFragment base that inflates its content through a ViewBinding. The final createContentView
 * stores the binding made by createBinding and returns its root. After the activity is created,
 * initEvents, initViews and initData run in that order, but only if inflation did not fail. On
 * failure the host activity is finished and a toast is shown. binding is cleared in onDestroyView,
 * so it must not be used after the view is gone.
 */
package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class ScanBindingFragment<R extends ViewBinding> extends ScanFragment {
    protected FragmentActivity activity;
    protected R binding;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses cannot override createContentView, so createBinding is the only place where
        // the layout is built.
        binding = createBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    protected abstract R createBinding(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // inflateFailed is an inherited flag. Checking it keeps the init methods from touching a
        // binding that was never created.
        if (!inflateFailed) {
            activity = getActivity();
            initEvents();
            initViews();
            initData();
        } else {
            requireActivity().finish();
            showToastMessage("inflate xml error!");
        }
    }

    protected void initEvents() {
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    protected void setClickListeners(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * 加载数据，需放在presenter之后
     */
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold on to views once they are destroyed; a later
        // createContentView builds a new binding.
        binding = null;
    }
}
