/*
 * Base fragment that delays loadData until the fragment is visible and has run initViews and
 * initData. Either condition may be met first: onActivityCreated and setUserVisibleHint both call
 * lazyLoad, and whichever call finds both flags set starts the load.
 */
package com.cytatix.operator.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyFragment extends BaseFragment {

    public View rootView;
    public Activity activity;

    protected boolean isVisibleToUser;
    protected boolean isDataReady;
    /**
     * Set after the first load and never cleared here, so later visibility changes do not reload
     * unless forced.
     */
    protected boolean isLoaded;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        activity = getActivity();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        initData();

        // Marked ready only after initViews and initData, so loadData never runs against
        // uninitialised views.
        isDataReady = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void loadData();

    public void lazyLoad() {
        lazyLoadIfNeeded(false);
    }

    /**
     * Example: a visible hint arriving before onActivityCreated loads nothing, then
     * onActivityCreated loads once. Passing true reloads on every call while the fragment is
     * visible and ready.
     */
    public void lazyLoadIfNeeded(boolean forceRefresh) {
        if (isVisibleToUser && isDataReady) {
            if (!isLoaded || forceRefresh) {
                loadData();
                isLoaded = true;
            }
        }
    }
}
