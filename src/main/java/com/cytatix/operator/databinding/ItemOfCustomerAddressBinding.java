/*
 * Binds a swipeable customer-address row whose root is a SwipeMenuLayout holding the address,
 * default-mark, delete and edit text views. The inflate overloads build the row and hand its root
 * to bind. bind reuses the root itself as swipeLayout, then looks up the four text views in order.
 * The first missing one stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfCustomerAddressBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    /**
     * Refers to the same object as rootView; this field is public while the root field stays
     * private behind getRoot.
     */
    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    private ItemOfCustomerAddressBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAddress,
            @NonNull TextView tvDefault, @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_of_customer_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfCustomerAddressBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // findChildViewById searches only below the root, so the swipe layout, being the root,
            // is taken by cast rather than by id. This cast runs first, so a root of any other
            // type throws ClassCastException before any child is checked.
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

            // Lookup order decides which id is reported: with tv_default and tv_edit both missing,
            // only tv_default appears in the message.
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_default;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            return new ItemOfCustomerAddressBinding((SwipeMenuLayout) rootView, swipeLayout,
                    tvAddress, tvDefault, tvDelete, tvEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
