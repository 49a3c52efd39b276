/*
 * Exposes the SpecTableView found under a LinearLayout root. inflate builds the layout and passes
 * the root to bind, which makes one lookup for spec_table_view. If the lookup finds nothing, bind
 * throws a NullPointerException naming that id; otherwise it returns the holder.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.specTable.SpecTableView;
import com.paifa.operator.R;

public final class ItemSpecPlaceOrderStyle3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A SpecTableView, so the view at spec_table_view must be of that class, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final SpecTableView specTableView;

    private ItemSpecPlaceOrderStyle3Binding(@NonNull LinearLayout rootView,
            @NonNull SpecTableView specTableView) {
        this.rootView = rootView;
        this.specTableView = specTableView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecPlaceOrderStyle3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params here; attaching is done afterwards by hand and
     * requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemSpecPlaceOrderStyle3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spec_place_order_style_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, id always equals R.id.spec_table_view when the break is taken.
     */
    @NonNull
    public static ItemSpecPlaceOrderStyle3Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.spec_table_view;
            SpecTableView specTableView = ViewBindings.findChildViewById(rootView, id);
            if (specTableView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new ItemSpecPlaceOrderStyle3Binding((LinearLayout) rootView, specTableView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
