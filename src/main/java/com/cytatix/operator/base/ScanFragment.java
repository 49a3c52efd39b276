/*
 * Keeps the host ScanActivity's scan callback pointing at the fragment that was most recently
 * created or made visible. It re-registers getScanCallback in onCreate, when the fragment is
 * unhidden, and when it becomes visible to the user. Hosts that are not a ScanActivity are
 * ignored.
 */
package com.cytatix.operator.base;

import android.os.Bundle;

import app.scanner.KeyLifecycleListener;

/**
 * 有扫码功能的基类
 * 持有ScanCallback方便传值
 */
public abstract class ScanFragment extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because registering here happens on creation, a fragment created in the background also
        // takes over the callback until another fragment registers.
        updateScanCallback();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateScanCallback();
        }
    }

    public void updateScanCallback() {
        // With no host activity, the instanceof test is false and nothing happens.
        if (getActivity() instanceof ScanActivity) {
            ((ScanActivity) getActivity()).setScanCallback(getScanCallback());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            updateScanCallback();
        }
    }

    /**
     * May return null, which makes the host fall back to its default callback.
     */
    public abstract KeyLifecycleListener.ScanCallback getScanCallback();
}
