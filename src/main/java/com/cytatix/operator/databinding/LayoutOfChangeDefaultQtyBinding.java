/*
 * Binds the layout_of_change_default_qty layout: it holds the root LinearLayout and eight of its
 * child views in final fields, so callers reach each view directly instead of looking it up. Both
 * inflate overloads build the view tree and pass it to bind. Callers can also call bind directly
 * on a tree inflated elsewhere. bind looks up each child by id and throws on the first one it
 * cannot find. The private constructor sets every field once, so a binding keeps pointing at the
 * views it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class LayoutOfChangeDefaultQtyBinding implements ViewBinding {
    /**
     * Private so callers reach the root only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivOneChoose;

    @NonNull
    public final ImageView ivOtherChoose;

    @NonNull
    public final RelativeLayout rlOneChoose;

    @NonNull
    public final RelativeLayout rlOtherChoose;

    @NonNull
    public final TextView tv;

    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final BoldTextView tvOther;

    @NonNull
    public final BoldTextView tvTitle;

    private LayoutOfChangeDefaultQtyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivOneChoose, @NonNull ImageView ivOtherChoose,
            @NonNull RelativeLayout rlOneChoose, @NonNull RelativeLayout rlOtherChoose,
            @NonNull TextView tv, @NonNull ImageView tvCancel, @NonNull BoldTextView tvOther,
            @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.ivOneChoose = ivOneChoose;
        this.ivOtherChoose = ivOtherChoose;
        this.rlOneChoose = rlOneChoose;
        this.rlOtherChoose = rlOtherChoose;
        this.tv = tv;
        this.tvCancel = tvCancel;
        this.tvOther = tvOther;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfChangeDefaultQtyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params for the root from, and
        // the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfChangeDefaultQtyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the root from
        // parent, while the addView below does the attaching. With attachToParent true, a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.layout_of_change_default_qty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so the same lookups and failure apply in
        // both cases.
        return bind(root);
    }

    @NonNull
    public static LayoutOfChangeDefaultQtyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in id for the error below.
        int id;
        // Lookups run in field order and stop at the first null, so only the first missing view is
        // reported. For example, if iv_one_choose is found but iv_other_choose is not, id still
        // holds R.id.iv_other_choose at the throw.
        missingId: {
            id = R.id.iv_one_choose;
            ImageView ivOneChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivOneChoose == null) {
                break missingId;
            }

            id = R.id.iv_other_choose;
            ImageView ivOtherChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivOtherChoose == null) {
                break missingId;
            }

            id = R.id.rl_one_choose;
            RelativeLayout rlOneChoose = ViewBindings.findChildViewById(rootView, id);
            if (rlOneChoose == null) {
                break missingId;
            }

            id = R.id.rl_other_choose;
            RelativeLayout rlOtherChoose = ViewBindings.findChildViewById(rootView, id);
            if (rlOtherChoose == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_other;
            BoldTextView tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all eight lookups succeeded.
            return new LayoutOfChangeDefaultQtyBinding((LinearLayout) rootView, ivOneChoose,
                    ivOtherChoose, rlOneChoose, rlOtherChoose, tv, tvCancel, tvOther, tvTitle);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
