/*
 * Binds the layout_of_customer_tourist layout, holding a RelativeLayout root and one LinearLayout
 * child, llTourist. inflate builds the tree and hands it to bind. bind looks up ll_tourist and
 * either returns the binding or throws NullPointerException naming that id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfCustomerTouristBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llTourist;

    /**
     * Private; bind reaches it only after llTourist was found non-null.
     */
    private LayoutOfCustomerTouristBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llTourist) {
        this.rootView = rootView;
        this.llTourist = llTourist;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfCustomerTouristBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; adding it to a hierarchy is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfCustomerTouristBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent is used for layout params, and the attach
        // happens below only on request.
        View root = inflater.inflate(R.layout.layout_of_customer_tourist, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfCustomerTouristBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in id for the error below.
        int id;
        // Only one view is required, so any failure in this block reports ll_tourist.
        missingId: {
            id = R.id.ll_tourist;
            LinearLayout llTourist = ViewBindings.findChildViewById(rootView, id);
            if (llTourist == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new LayoutOfCustomerTouristBinding((RelativeLayout) rootView, llTourist);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
