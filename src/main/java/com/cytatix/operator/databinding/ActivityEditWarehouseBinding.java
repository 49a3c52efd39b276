/*
 * Gives typed access to the three required views of the warehouse-editing layout. The inflate
 * methods inflate R.layout.activity_edit_warehouse and pass the root to bind. bind finds each
 * child, fails on the first missing one, and otherwise passes them all to the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityEditWarehouseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etWarehouseName;

    @NonNull
    public final RecyclerView rvStaff;

    @NonNull
    public final SimpleActionBar topBar;

    private ActivityEditWarehouseBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etWarehouseName, @NonNull RecyclerView rvStaff,
            @NonNull SimpleActionBar topBar) {
        this.rootView = rootView;
        this.etWarehouseName = etWarehouseName;
        this.rvStaff = rvStaff;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditWarehouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_edit_warehouse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditWarehouseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id keeps the value of the last lookup attempted. After a break, it identifies which of
        // et_warehouse_name, rv_staff or top_bar was missing.
        missingId: {
            id = R.id.et_warehouse_name;
            EditText etWarehouseName = ViewBindings.findChildViewById(rootView, id);
            if (etWarehouseName == null) {
                break missingId;
            }

            id = R.id.rv_staff;
            RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
            if (rvStaff == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityEditWarehouseBinding((LinearLayout) rootView, etWarehouseName,
                    rvStaff, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
