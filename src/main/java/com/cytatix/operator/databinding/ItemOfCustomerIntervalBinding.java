/*
 * Wraps a row layout that exposes no child views, so the holder carries only its root. Both
 * inflate overloads build the view from its layout resource and pass it to bind, which rejects
 * only a null root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ItemOfCustomerIntervalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemOfCustomerIntervalBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfCustomerIntervalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfCustomerIntervalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_of_customer_interval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfCustomerIntervalBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation; the root may be any
        // View type, so no cast can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOfCustomerIntervalBinding(rootView);
    }
}
