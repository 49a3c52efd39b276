/*
 * Fragment that only shows the FragmentNoGmsBinding layout and loads no data.
 */
package com.cytatix.operator.biz.more.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentNoGmsBinding;

public class NoGMSFragment extends BaseBindingFragment<FragmentNoGmsBinding> {
    @Override
    protected void initData() {
    }

    @Override
    protected FragmentNoGmsBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with the fragment's own inflater and no parent, ignoring the passed inflater
        // and container.
        return FragmentNoGmsBinding.inflate(getLayoutInflater());
    }
}
