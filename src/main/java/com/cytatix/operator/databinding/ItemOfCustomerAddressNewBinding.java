/*
 * Binds the newer customer-address row: a ConstraintLayout root carrying delete and edit
 * containers, their icons, a selection icon and text views for address, default mark, name and
 * phone, and use. inflate creates the row and passes its root to bind. bind takes the root itself
 * as clAddress, then looks up the nine remaining children in a fixed order. The first missing
 * child aborts the lookup with a NullPointerException naming its resource; otherwise the holder is
 * built with every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfCustomerAddressNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; unlike that private field, this one is public.
     */
    @NonNull
    public final ConstraintLayout clAddress;

    /**
     * flDelete and flEdit are bound separately from the icons ivDelete and ivEdit, and both the
     * containers and the icons must be present for bind to succeed.
     */
    @NonNull
    public final FrameLayout flDelete;

    @NonNull
    public final FrameLayout flEdit;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvNamePhone;

    @NonNull
    public final TextView tvUse;

    private ItemOfCustomerAddressNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddress, @NonNull FrameLayout flDelete,
            @NonNull FrameLayout flEdit, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
            @NonNull ImageView ivSelect, @NonNull TextView tvAddress, @NonNull TextView tvDefault,
            @NonNull TextView tvNamePhone, @NonNull TextView tvUse) {
        this.rootView = rootView;
        this.clAddress = clAddress;
        this.flDelete = flDelete;
        this.flEdit = flEdit;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivSelect = ivSelect;
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvNamePhone = tvNamePhone;
        this.tvUse = tvUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfCustomerAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfCustomerAddressNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root; with attachToParent true, a null
        // parent would fail at addView.
        View root = inflater.inflate(R.layout.item_of_customer_address_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfCustomerAddressNewBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // findChildViewById looks only below the root, so the root is taken by cast. A root
            // that is not a ConstraintLayout throws ClassCastException here, before any child
            // lookup.
            ConstraintLayout clAddress = (ConstraintLayout) rootView;

            // Each id is stored before its lookup so the failure path reports the right view; a
            // layout lacking tv_name_phone passes the first six checks, breaks with id set to
            // tv_name_phone, and the message names that entry.
            id = R.id.fl_delete;
            FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.fl_edit;
            FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
            if (flEdit == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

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

            id = R.id.tv_name_phone;
            TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePhone == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so rootView and clAddress end up
            // holding the same object.
            return new ItemOfCustomerAddressNewBinding((ConstraintLayout) rootView, clAddress,
                    flDelete, flEdit, ivDelete, ivEdit, ivSelect, tvAddress, tvDefault, tvNamePhone,
                    tvUse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
