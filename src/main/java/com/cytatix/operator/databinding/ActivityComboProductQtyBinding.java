/*
 * Turns the activity_combo_product_qty layout into an object with one typed, non-null field for
 * each of its 21 required views, plus the root. inflate creates the view tree without letting the
 * inflater attach it, adds it to the parent only on request, and then hands the root to bind. bind
 * resolves each id in a fixed order beneath the root. It then builds the immutable binding through
 * the private constructor or throws, naming the first id that is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.paifa.operator.R;

/**
 * Follows the same contract as the other bindings: getRoot and the public fields return the views
 * found once in bind, and no field is ever null.
 */
public final class ActivityComboProductQtyBinding implements ViewBinding {
    /**
     * Private root, exposed only by getRoot; bind's cast means the layout's root element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout clBody;

    @NonNull
    public final NumberEditTextView etQty;

    /**
     * ivDrop and ivDrop1 are separate views found under the distinct ids iv_drop and iv_drop1. The
     * same holds for llTotalStock and llTotalStock1, and for tvTotalStock and tvTotalStock1.
     */
    @NonNull
    public final ImageView ivDrop;

    @NonNull
    public final ImageView ivDrop1;

    @NonNull
    public final ImageView ivQtyUnit;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llQty;

    @NonNull
    public final LinearLayout llQtyUnit;

    @NonNull
    public final LinearLayout llTotalStock;

    @NonNull
    public final LinearLayout llTotalStock1;

    @NonNull
    public final ProductDetailView pdView;

    @NonNull
    public final RelativeLayout rlSpecStorage;

    @NonNull
    public final RelativeLayout rlStock;

    /**
     * spec has the custom type OrderPlacingSpecView. If the view with id spec is of another class,
     * bind throws ClassCastException at its lookup rather than the missing-view exception.
     */
    @NonNull
    public final OrderPlacingSpecView spec;

    @NonNull
    public final TextView tvQtyTitle;

    @NonNull
    public final TextView tvQtyTotal;

    @NonNull
    public final TextView tvQtyUnit;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTotalStock;

    @NonNull
    public final TextView tvTotalStock1;

    /**
     * Only bind calls this, so every instance holds all 21 views. The assignments do no checks and
     * rely on bind having rejected nulls.
     */
    private ActivityComboProductQtyBinding(@NonNull LinearLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
        @NonNull NumberEditTextView etQty, @NonNull ImageView ivDrop, @NonNull ImageView ivDrop1,
        @NonNull ImageView ivQtyUnit, @NonNull LinearLayout llBottom, @NonNull LinearLayout llQty,
        @NonNull LinearLayout llQtyUnit, @NonNull LinearLayout llTotalStock,
        @NonNull LinearLayout llTotalStock1, @NonNull ProductDetailView pdView,
        @NonNull RelativeLayout rlSpecStorage, @NonNull RelativeLayout rlStock,
        @NonNull OrderPlacingSpecView spec, @NonNull TextView tvQtyTitle,
        @NonNull TextView tvQtyTotal, @NonNull TextView tvQtyUnit, @NonNull TextView tvSave,
        @NonNull TextView tvTotalStock, @NonNull TextView tvTotalStock1) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clBody = clBody;
        this.etQty = etQty;
        this.ivDrop = ivDrop;
        this.ivDrop1 = ivDrop1;
        this.ivQtyUnit = ivQtyUnit;
        this.llBottom = llBottom;
        this.llQty = llQty;
        this.llQtyUnit = llQtyUnit;
        this.llTotalStock = llTotalStock;
        this.llTotalStock1 = llTotalStock1;
        this.pdView = pdView;
        this.rlSpecStorage = rlSpecStorage;
        this.rlStock = rlStock;
        this.spec = spec;
        this.tvQtyTitle = tvQtyTitle;
        this.tvQtyTotal = tvQtyTotal;
        this.tvQtyUnit = tvQtyUnit;
        this.tvSave = tvSave;
        this.tvTotalStock = tvTotalStock;
        this.tvTotalStock1 = tvTotalStock1;
    }

    /**
     * Returns the same LinearLayout on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater drops the root's layout_ attributes, so the caller must give
     * layout params when adding the root.
     */
    @NonNull
    public static ActivityComboProductQtyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComboProductQtyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's root while still letting a non-null
        // parent shape its layout params.
        View root = inflater.inflate(R.layout.activity_combo_product_qty, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise this addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind any view inflated from this layout; each call repeats the lookups and returns a new
     * binding over the same views.
     */
    @NonNull
    public static ActivityComboProductQtyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // A break jumps past the return to the throw, with id holding the failed lookup. Lookups
        // run in the order below, so if both ll_qty and tv_save are missing, only ll_qty is
        // reported.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.cl_body;
            CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.et_qty;
            NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
            if (etQty == null) {
                break missingId;
            }

            id = R.id.iv_drop;
            ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
            if (ivDrop == null) {
                break missingId;
            }

            id = R.id.iv_drop1;
            ImageView ivDrop1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDrop1 == null) {
                break missingId;
            }

            id = R.id.iv_qty_unit;
            ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivQtyUnit == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_qty;
            LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
            if (llQty == null) {
                break missingId;
            }

            id = R.id.ll_qty_unit;
            LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
            if (llQtyUnit == null) {
                break missingId;
            }

            id = R.id.ll_total_stock;
            LinearLayout llTotalStock = ViewBindings.findChildViewById(rootView, id);
            if (llTotalStock == null) {
                break missingId;
            }

            id = R.id.ll_total_stock1;
            LinearLayout llTotalStock1 = ViewBindings.findChildViewById(rootView, id);
            if (llTotalStock1 == null) {
                break missingId;
            }

            id = R.id.pd_view;
            ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
            if (pdView == null) {
                break missingId;
            }

            id = R.id.rl_spec_storage;
            RelativeLayout rlSpecStorage = ViewBindings.findChildViewById(rootView, id);
            if (rlSpecStorage == null) {
                break missingId;
            }

            id = R.id.rl_stock;
            RelativeLayout rlStock = ViewBindings.findChildViewById(rootView, id);
            if (rlStock == null) {
                break missingId;
            }

            id = R.id.spec;
            OrderPlacingSpecView spec = ViewBindings.findChildViewById(rootView, id);
            if (spec == null) {
                break missingId;
            }

            id = R.id.tv_qty_title;
            TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQtyTitle == null) {
                break missingId;
            }

            id = R.id.tv_qty_total;
            TextView tvQtyTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvQtyTotal == null) {
                break missingId;
            }

            id = R.id.tv_qty_unit;
            TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvQtyUnit == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_total_stock;
            TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStock == null) {
                break missingId;
            }

            id = R.id.tv_total_stock1;
            TextView tvTotalStock1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStock1 == null) {
                break missingId;
            }

            // Runs only after all 21 lookups succeed. The root cast and the argument order both
            // have to match the constructor, since the TextView and LinearLayout parameters could
            // be swapped without any compile error.
            return new ActivityComboProductQtyBinding((LinearLayout) rootView, appBarLayout,
                clBody, etQty, ivDrop, ivDrop1, ivQtyUnit, llBottom, llQty, llQtyUnit, llTotalStock,
                llTotalStock1, pdView, rlSpecStorage, rlStock, spec, tvQtyTitle, tvQtyTotal,
                tvQtyUnit, tvSave, tvTotalStock, tvTotalStock1);
        }
        // Converts the failed numeric id into its package:id/entry name for the message; a missing
        // tv_total_stock1, for example, is reported as :id/tv_total_stock1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
