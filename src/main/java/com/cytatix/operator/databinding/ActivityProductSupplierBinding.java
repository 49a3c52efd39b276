/*
 * Binds the views of the activity_product_supplier layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads end in bind, which resolves twelve child
 * ids in a fixed order. It builds the instance only when all twelve are found; otherwise it throws
 * with the resource name of the first missing id. The root is kept as a LinearLayout and exposed
 * through getRoot. The fields are assigned once in the private constructor, so each binding keeps
 * the view references found under the one root it was bound to.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityProductSupplierBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Barrier barrierLocation;

    @NonNull
    public final Barrier barrierPrice;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SimpleActionBar topBar;

    @NonNull
    public final TextView tvAttr;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceSymbol;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvUnitPriceSymbol;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLocation;

    private ActivityProductSupplierBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierLocation,
            @NonNull Barrier barrierPrice, @NonNull ImageView ivImg, @NonNull RecyclerView rvList,
            @NonNull SimpleActionBar topBar, @NonNull TextView tvAttr, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductName, @NonNull TextView tvUnitPriceSymbol,
            @NonNull View viewLine, @NonNull View viewLocation) {
        this.rootView = rootView;
        this.barrierLocation = barrierLocation;
        this.barrierPrice = barrierPrice;
        this.ivImg = ivImg;
        this.rvList = rvList;
        this.topBar = topBar;
        this.tvAttr = tvAttr;
        this.tvPrice = tvPrice;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvProductName = tvProductName;
        this.tvUnitPriceSymbol = tvUnitPriceSymbol;
        this.viewLine = viewLine;
        this.viewLocation = viewLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container; use the three-argument form when a parent is known.
     */
    @NonNull
    public static ActivityProductSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductSupplierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than the parent, and attaching is done by hand on the next lines. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_product_supplier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductSupplierBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every step writes id before it searches, so a break leaves the failing id in place for
        // the error path below; the order of the steps decides which id is reported when several
        // are missing.
        missingId: {
            id = R.id.barrier_location;
            // Searches the descendants of rootView, not rootView itself, and returns null when
            // none has this id.
            Barrier barrierLocation = ViewBindings.findChildViewById(rootView, id);
            if (barrierLocation == null) {
                break missingId;
            }

            id = R.id.barrier_price;
            Barrier barrierPrice = ViewBindings.findChildViewById(rootView, id);
            if (barrierPrice == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_attr;
            TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
            if (tvAttr == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_symbol;
            TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSymbol == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_unit_price_symbol;
            TextView tvUnitPriceSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitPriceSymbol == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_location;
            View viewLocation = ViewBindings.findChildViewById(rootView, id);
            if (viewLocation == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a root of another type fails
            // here with a ClassCastException even though every child was found.
            return new ActivityProductSupplierBinding((LinearLayout) rootView, barrierLocation, barrierPrice, ivImg,
                    rvList, topBar, tvAttr, tvPrice, tvPriceSymbol, tvProductName, tvUnitPriceSymbol, viewLine,
                    viewLocation);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so if iv_img is the first one missing, after both barriers are
        // found, the message ends in ":id/iv_img".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
