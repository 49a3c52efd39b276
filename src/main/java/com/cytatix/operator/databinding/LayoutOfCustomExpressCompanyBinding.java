/*
 * Binds the layout_of_custom_express_company layout: a ConstraintLayout root with a TagFlowLayout
 * flCustom and the TextViews tvEdit and tvTitle. inflate creates the tree and passes it to bind.
 * bind looks up flCustom, tvEdit and tvTitle in that order. It builds the binding only when all
 * three are present; otherwise it throws with the name of the first missing one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

public final class LayoutOfCustomExpressCompanyBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TagFlowLayout flCustom;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind constructs a binding, so every field here has passed its null check.
     */
    private LayoutOfCustomExpressCompanyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TagFlowLayout flCustom, @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flCustom = flCustom;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfCustomExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload leaves the root detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfCustomExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater derive layout params for the root, while attaching waits for
        // the check below.
        View root = inflater.inflate(R.layout.layout_of_custom_express_company, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfCustomExpressCompanyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in id for the error below.
        int id;
        // Lookups run fl_custom, tv_edit, tv_title. With fl_custom found but tv_edit absent, id is
        // R.id.tv_edit when the block is left, and tv_title is never searched.
        missingId: {
            id = R.id.fl_custom;
            TagFlowLayout flCustom = ViewBindings.findChildViewById(rootView, id);
            if (flCustom == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another type throws ClassCastException here.
            return new LayoutOfCustomExpressCompanyBinding((ConstraintLayout) rootView, flCustom,
                    tvEdit, tvTitle);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
