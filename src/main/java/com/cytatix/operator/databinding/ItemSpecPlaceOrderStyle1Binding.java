/*
 * Binds a layout whose only view is its SpecElementView root, so bind performs no id lookups. The
 * root is exposed both through getRoot and as spec2View, and the two refer to the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView;
import com.paifa.operator.R;

public final class ItemSpecPlaceOrderStyle1Binding implements ViewBinding {
    @NonNull
    private final SpecElementView rootView;

    @NonNull
    public final SpecElementView spec2View;

    private ItemSpecPlaceOrderStyle1Binding(@NonNull SpecElementView rootView,
            @NonNull SpecElementView spec2View) {
        this.rootView = rootView;
        this.spec2View = spec2View;
    }

    @Override
    @NonNull
    public SpecElementView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecPlaceOrderStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation; when attachToParent is true the
     * root is added to it afterwards, so the parent must then be non-null.
     */
    @NonNull
    public static ItemSpecPlaceOrderStyle1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spec_place_order_style_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecPlaceOrderStyle1Binding bind(@NonNull View rootView) {
        // With no lookup there is no id to report, so a null root is rejected by name here rather
        // than surfacing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is itself spec2View; a root of any other type throws ClassCastException at this
        // cast.
        SpecElementView spec2View = (SpecElementView) rootView;

        return new ItemSpecPlaceOrderStyle1Binding((SpecElementView) rootView, spec2View);
    }
}
