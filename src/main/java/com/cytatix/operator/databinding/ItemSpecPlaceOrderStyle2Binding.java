/*
 * Holds a ScrollRecyclerView and a title TextView under a LinearLayout root. inflate builds the
 * layout and passes its root to bind, which searches for rv_spec1 first and then tv_spec_title. If
 * either is missing, bind throws a NullPointerException naming the first missing id. Otherwise it
 * returns a holder whose fields point into that same tree.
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

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

public final class ItemSpecPlaceOrderStyle2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ScrollRecyclerView, so the view at rv_spec1 must be of that class, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ScrollRecyclerView rvSpec1;

    @NonNull
    public final TextView tvSpecTitle;

    private ItemSpecPlaceOrderStyle2Binding(@NonNull LinearLayout rootView,
            @NonNull ScrollRecyclerView rvSpec1, @NonNull TextView tvSpecTitle) {
        this.rootView = rootView;
        this.rvSpec1 = rvSpec1;
        this.tvSpecTitle = tvSpecTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecPlaceOrderStyle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the inflated root rather than the parent.
     * The root is then added by hand only when attachToParent is true, which needs a non-null
     * parent.
     */
    @NonNull
    public static ItemSpecPlaceOrderStyle2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spec_place_order_style_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing rv_spec1 breaks out before tv_spec_title is searched, so only the first absent
     * view in this order is reported.
     */
    @NonNull
    public static ItemSpecPlaceOrderStyle2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rv_spec1;
            ScrollRecyclerView rvSpec1 = ViewBindings.findChildViewById(rootView, id);
            if (rvSpec1 == null) {
                break missingId;
            }

            id = R.id.tv_spec_title;
            TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new ItemSpecPlaceOrderStyle2Binding((LinearLayout) rootView, rvSpec1, tvSpecTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
