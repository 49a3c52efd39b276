/*
 * Binds the layout_of_choose_category_foot_view layout, whose root LinearLayout is the only view
 * it exposes. With no child views to find, bind cannot fail on a missing id; it fails only on a
 * null or wrongly typed root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class LayoutOfChooseCategoryFootViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutOfChooseCategoryFootViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfChooseCategoryFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the detached root wrapped in a binding.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfChooseCategoryFootViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches; addView does that only
        // when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_of_choose_category_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfChooseCategoryFootViewBinding bind(@NonNull View rootView) {
        // This explicit test is the only check besides the cast below. A null rootView throws
        // NullPointerException with the message rootView, and a root that is not a LinearLayout
        // throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutOfChooseCategoryFootViewBinding((LinearLayout) rootView);
    }
}
