/*
 * Binds the layout_of_edit_opera_log layout: a LinearLayout root holding the ImageView ivClose,
 * the RecyclerView rvContent and the plain View vEmpty. Both inflate overloads pass the new tree
 * to bind. bind looks up the three views in that order, then builds the binding. It throws
 * NullPointerException naming the first view it cannot find, so a returned binding has all three
 * fields set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfEditOperaLogBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final View vEmpty;

    /**
     * Reached only through bind, after all three lookups succeeded.
     */
    private LayoutOfEditOperaLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvContent, @NonNull View vEmpty) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvContent = rvContent;
        this.vEmpty = vEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfEditOperaLogBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form leaves the root detached, for callers that add it to a hierarchy
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfEditOperaLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params to the root, but attaching waits for the check below.
        View root = inflater.inflate(R.layout.layout_of_edit_opera_log, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfEditOperaLogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in id for the error below.
        int id;
        // Order is iv_close, rv_content, v_empty. If iv_close is found but rv_content is missing,
        // the error names rv_content and v_empty is never looked up.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.v_empty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here.
            return new LayoutOfEditOperaLogBinding((LinearLayout) rootView, ivClose, rvContent,
                    vEmpty);
        }
        // Built only on the failure path, turning the int id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
