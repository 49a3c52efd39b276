/*
 * Wraps the product attribute settings layout: a LinearLayout root holding a ScrollRecyclerView
 * and a SimpleActionBar. inflate builds the tree and hands its root to bind, which looks up both
 * children by ID. bind returns a binding only when both are present and otherwise throws with the
 * missing ID's name.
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

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityProductAttrSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.list_view; the lookup's cast means a view of another type under that ID
     * throws ClassCastException in bind.
     */
    @NonNull
    public final ScrollRecyclerView listView;

    @NonNull
    public final SimpleActionBar topBar;

    private ActivityProductAttrSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollRecyclerView listView, @NonNull SimpleActionBar topBar) {
        this.rootView = rootView;
        this.listView = listView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductAttrSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductAttrSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the view is added afterwards,
        // so bind gets the layout's own root.
        View root = inflater.inflate(R.layout.activity_product_attr_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductAttrSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_view;
            ScrollRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when list_view and top_bar were both found; the cast requires the root
            // to be a LinearLayout.
            return new ActivityProductAttrSettingBinding((LinearLayout) rootView, listView, topBar);
        }
        // id still holds whichever of the two lookups failed, list_view being checked first, so
        // the message names that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
