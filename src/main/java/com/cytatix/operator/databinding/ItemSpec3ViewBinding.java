/*
 * Holds the two TextViews of a spec row, tv_spec_name and tv_spec_qty, under a LinearLayout root.
 * inflate creates the layout and hands its root to bind, which looks up the two views in that
 * order. Both must exist, or bind throws a NullPointerException naming the first absent one.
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

public final class ItemSpec3ViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSpecName;

    @NonNull
    public final TextView tvSpecQty;

    private ItemSpec3ViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpecName,
            @NonNull TextView tvSpecQty) {
        this.rootView = rootView;
        this.tvSpecName = tvSpecName;
        this.tvSpecQty = tvSpecQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpec3ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false so the inflated row, not the parent, reaches bind. Adding to the
     * parent happens separately and needs a non-null parent.
     */
    @NonNull
    public static ItemSpec3ViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spec3_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if tv_spec_name is found but tv_spec_qty is not, the first check passes, id is
     * overwritten with R.id.tv_spec_qty, and the break carries that id to the exception.
     */
    @NonNull
    public static ItemSpec3ViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_spec_name;
            TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecName == null) {
                break missingId;
            }

            id = R.id.tv_spec_qty;
            TextView tvSpecQty = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecQty == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose outer element is not a
            // LinearLayout fails here with ClassCastException.
            return new ItemSpec3ViewBinding((LinearLayout) rootView, tvSpecName, tvSpecQty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
