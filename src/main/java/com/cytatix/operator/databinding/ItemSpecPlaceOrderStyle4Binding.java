/*
 * Holds a HorizontalScrollView and a LinearLayout, hs_spec3 and ll_spec3, under a LinearLayout
 * root. inflate builds the layout and passes the root to bind, which looks up hs_spec3 first and
 * then ll_spec3. If either is absent, bind throws a NullPointerException carrying the resource
 * name of the first missing id. Otherwise it returns a holder whose fields all refer into that one
 * tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemSpecPlaceOrderStyle4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalScrollView hsSpec3;

    @NonNull
    public final LinearLayout llSpec3;

    private ItemSpecPlaceOrderStyle4Binding(@NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView hsSpec3, @NonNull LinearLayout llSpec3) {
        this.rootView = rootView;
        this.hsSpec3 = hsSpec3;
        this.llSpec3 = llSpec3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecPlaceOrderStyle4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false so the inflated root, not the parent, is what bind receives.
     * Adding to the parent is a separate step that needs a non-null parent.
     */
    @NonNull
    public static ItemSpecPlaceOrderStyle4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spec_place_order_style_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if hs_spec3 is found but ll_spec3 is not, id becomes R.id.ll_spec3 before the
     * second search, and the break carries it to the exception.
     */
    @NonNull
    public static ItemSpecPlaceOrderStyle4Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.hs_spec3;
            HorizontalScrollView hsSpec3 = ViewBindings.findChildViewById(rootView, id);
            if (hsSpec3 == null) {
                break missingId;
            }

            id = R.id.ll_spec3;
            LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
            if (llSpec3 == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ItemSpecPlaceOrderStyle4Binding((LinearLayout) rootView, hsSpec3, llSpec3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
