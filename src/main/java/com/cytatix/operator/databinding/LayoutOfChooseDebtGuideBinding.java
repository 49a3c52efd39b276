/*
 * Binds the layout_of_choose_debt_guide layout, holding its root LinearLayout plus the two
 * TextViews tvHint and tvSettingGuideKnow. Both inflate overloads end in bind, which finds the two
 * views by id in that order. bind throws NullPointerException naming the first view it cannot
 * find, so a returned binding always has both fields set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfChooseDebtGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvSettingGuideKnow;

    /**
     * Private; bind is its only caller in this class and passes it views already checked for null.
     */
    private LayoutOfChooseDebtGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHint,
            @NonNull TextView tvSettingGuideKnow) {
        this.rootView = rootView;
        this.tvHint = tvHint;
        this.tvSettingGuideKnow = tvSettingGuideKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfChooseDebtGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfChooseDebtGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater; attachToParent true with a
        // null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.layout_of_choose_debt_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfChooseDebtGuideBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in id for the error below.
        int id;
        // tv_hint is checked before tv_setting_guide_know. If both are missing, the message names
        // tv_hint, since the block is left before id is reassigned.
        missingId: {
            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_setting_guide_know;
            TextView tvSettingGuideKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingGuideKnow == null) {
                break missingId;
            }

            // Throws ClassCastException here if rootView is not a LinearLayout.
            return new LayoutOfChooseDebtGuideBinding((LinearLayout) rootView, tvHint, tvSettingGuideKnow);
        }
        // The resource name makes the error readable; it is only built when a lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
