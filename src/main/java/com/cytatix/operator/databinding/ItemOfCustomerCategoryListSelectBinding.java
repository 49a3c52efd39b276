/*
 * Binds a swipeable customer-category row whose root is a SwipeMenuLayout with delete and edit
 * text views and an embedded list-select layout. bind finds the embedded layout by id and hands it
 * to ItemOfSimpleListSelectBinding.bind, so that layout's own children are resolved there. It then
 * takes the root as swipeLayout and looks up the two text views. A missing id stops the lookup
 * with a NullPointerException naming that id.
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

public final class ItemOfCustomerCategoryListSelectBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    /**
     * Holds a binding for the included layout rather than the raw View found under
     * ly_customer_wrap.
     */
    @NonNull
    public final ItemOfSimpleListSelectBinding lyCustomerWrap;

    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    private ItemOfCustomerCategoryListSelectBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull ItemOfSimpleListSelectBinding lyCustomerWrap,
            @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDelete,
            @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.lyCustomerWrap = lyCustomerWrap;
        this.swipeLayout = swipeLayout;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfCustomerCategoryListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfCustomerCategoryListSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_of_customer_category_list_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfCustomerCategoryListSelectBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ly_customer_wrap;
            View lyCustomerWrap = ViewBindings.findChildViewById(rootView, id);
            if (lyCustomerWrap == null) {
                break missingId;
            }
            // The nested bind runs before tv_delete and tv_edit are looked up, so anything it
            // throws surfaces ahead of this method's own checks.
            ItemOfSimpleListSelectBinding binding_lyCustomerWrap = ItemOfSimpleListSelectBinding.bind(lyCustomerWrap);

            // The root is the swipe layout itself, so it is cast instead of searched for. A root
            // of another type throws ClassCastException here, after the embedded layout has
            // already been bound.
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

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

            return new ItemOfCustomerCategoryListSelectBinding((SwipeMenuLayout) rootView,
                    binding_lyCustomerWrap, swipeLayout, tvDelete, tvEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
