/*
 * Turns the activity_combo_delivery_operation layout into an object with one typed, non-null field
 * per required view. The inflate overloads create the view tree and always pass the root to bind.
 * bind looks up every required id beneath that root in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. A
 * binding never changes after it is built: getRoot and the public fields keep returning the views
 * found at bind time, and nothing here listens to or updates them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * 组合产品出货
 */
public final class ActivityComboDeliveryOperationBinding implements ViewBinding {
    /**
     * Outermost view of the layout, reachable only through getRoot. bind casts the view it is
     * given to LinearLayout, so the layout's root element must be a LinearLayout or bind fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once from a lookup in bind, which either finds the view
     * or throws. Callers can therefore use the fields without null checks. Each refers to a view
     * inside rootView's hierarchy, not a copy.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout clBody;

    /**
     * The lookup in bind is generic and takes its type from the local variable, so if the view
     * with id et_product_number is not a NumberEditTextView, the assignment throws
     * ClassCastException rather than the missing-view exception; the same holds for every typed
     * field.
     */
    @NonNull
    public final NumberEditTextView etProductNumber;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final ImageView ivSubduction;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineRemark;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llQty;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final ContentLoadingProgressBar pbAdd;

    @NonNull
    public final ContentLoadingProgressBar pbSub;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final SimpleActionBar simpleTextActionBar;

    @NonNull
    public final SettingJumpItem sjComboDetail;

    @NonNull
    public final TextView tvCannotShipped;

    @NonNull
    public final TextView tvClearAll;

    @NonNull
    public final TextView tvCombo;

    @NonNull
    public final TextView tvExcludeStock;

    @NonNull
    public final TextView tvOverhang;

    @NonNull
    public final TextView tvOverhangTitle;

    @NonNull
    public final TextView tvProductAttr;

    @NonNull
    public final TextView tvProductHint;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvStock;

    /**
     * Private, so bind is the only way to get an instance, and every instance has passed all
     * thirty lookups.
     */
    private ActivityComboDeliveryOperationBinding(@NonNull LinearLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
        @NonNull NumberEditTextView etProductNumber, @NonNull FrameLayout flImage,
        @NonNull ImageView ivAdd, @NonNull ImageView ivProductImage,
        @NonNull ImageView ivSubduction, @NonNull View lineBottom, @NonNull View lineRemark,
        @NonNull LinearLayout llBottom, @NonNull LinearLayout llQty, @NonNull LinearLayout llTitle,
        @NonNull ContentLoadingProgressBar pbAdd, @NonNull ContentLoadingProgressBar pbSub,
        @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHeader,
        @NonNull SimpleActionBar simpleTextActionBar, @NonNull SettingJumpItem sjComboDetail,
        @NonNull TextView tvCannotShipped, @NonNull TextView tvClearAll, @NonNull TextView tvCombo,
        @NonNull TextView tvExcludeStock, @NonNull TextView tvOverhang,
        @NonNull TextView tvOverhangTitle, @NonNull TextView tvProductAttr,
        @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
        @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull TextView tvStock) {
        // Assigns without any checks, because bind has already rejected null views; the parameter
        // order here must stay in step with the argument order in bind.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clBody = clBody;
        this.etProductNumber = etProductNumber;
        this.flImage = flImage;
        this.ivAdd = ivAdd;
        this.ivProductImage = ivProductImage;
        this.ivSubduction = ivSubduction;
        this.lineBottom = lineBottom;
        this.lineRemark = lineRemark;
        this.llBottom = llBottom;
        this.llQty = llQty;
        this.llTitle = llTitle;
        this.pbAdd = pbAdd;
        this.pbSub = pbSub;
        this.recyclerView = recyclerView;
        this.rlHeader = rlHeader;
        this.simpleTextActionBar = simpleTextActionBar;
        this.sjComboDetail = sjComboDetail;
        this.tvCannotShipped = tvCannotShipped;
        this.tvClearAll = tvClearAll;
        this.tvCombo = tvCombo;
        this.tvExcludeStock = tvExcludeStock;
        this.tvOverhang = tvOverhang;
        this.tvOverhangTitle = tvOverhangTitle;
        this.tvProductAttr = tvProductAttr;
        this.tvProductHint = tvProductHint;
        this.tvProductName = tvProductName;
        this.tvRemark = tvRemark;
        this.tvSave = tvSave;
        this.tvStock = tvStock;
    }

    /**
     * Returns the same root on every call; an Activity can hand it to setContentView, which makes
     * all the public fields live on screen.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach. With a null parent, LayoutInflater ignores the
     * root's layout_ attributes, so whoever adds the root later must supply layout params.
     */
    @NonNull
    public static ActivityComboDeliveryOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComboDeliveryOperationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the inflater returns the layout's own root rather than the
        // parent. The parent is still used to build layout params from the root's layout_
        // attributes.
        View root = inflater.inflate(R.layout.activity_combo_delivery_operation, parent, false);
        // attachToParent set to true needs a non-null parent; with a null parent, this addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing id in the inflated layout surfaces here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere from the same layout; each call runs all lookups
     * again and returns a new binding over the same views.
     */
    @NonNull
    public static ActivityComboDeliveryOperationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Any break leaves this block, skips the return and falls through to the throw, with id
        // still holding the id that failed. The lookups run in this fixed order, so only the first
        // missing view is reported: if both tv_save and tv_stock are absent, the message names
        // tv_save.
        missingId: {
            id = R.id.app_bar_layout;
            // ViewBindings.findChildViewById searches the views below rootView and returns null
            // when none has the id.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.cl_body;
            CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.et_product_number;
            NumberEditTextView etProductNumber = ViewBindings.findChildViewById(rootView, id);
            if (etProductNumber == null) {
                break missingId;
            }

            id = R.id.fl_image;
            FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
            if (flImage == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_product_image;
            ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.iv_subduction;
            ImageView ivSubduction = ViewBindings.findChildViewById(rootView, id);
            if (ivSubduction == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_remark;
            View lineRemark = ViewBindings.findChildViewById(rootView, id);
            if (lineRemark == null) {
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

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.pb_add;
            ContentLoadingProgressBar pbAdd = ViewBindings.findChildViewById(rootView, id);
            if (pbAdd == null) {
                break missingId;
            }

            id = R.id.pb_sub;
            ContentLoadingProgressBar pbSub = ViewBindings.findChildViewById(rootView, id);
            if (pbSub == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.simple_text_actionBar;
            SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleTextActionBar == null) {
                break missingId;
            }

            id = R.id.sj_combo_detail;
            SettingJumpItem sjComboDetail = ViewBindings.findChildViewById(rootView, id);
            if (sjComboDetail == null) {
                break missingId;
            }

            id = R.id.tv_cannot_shipped;
            TextView tvCannotShipped = ViewBindings.findChildViewById(rootView, id);
            if (tvCannotShipped == null) {
                break missingId;
            }

            id = R.id.tv_clear_all;
            TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
            if (tvClearAll == null) {
                break missingId;
            }

            id = R.id.tv_combo;
            TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
            if (tvCombo == null) {
                break missingId;
            }

            id = R.id.tv_exclude_stock;
            TextView tvExcludeStock = ViewBindings.findChildViewById(rootView, id);
            if (tvExcludeStock == null) {
                break missingId;
            }

            id = R.id.tv_overhang;
            TextView tvOverhang = ViewBindings.findChildViewById(rootView, id);
            if (tvOverhang == null) {
                break missingId;
            }

            id = R.id.tv_overhang_title;
            TextView tvOverhangTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOverhangTitle == null) {
                break missingId;
            }

            id = R.id.tv_product_attr;
            TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
            if (tvProductAttr == null) {
                break missingId;
            }

            id = R.id.tv_product_hint;
            TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
            if (tvProductHint == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_stock;
            TextView tvStock = ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned a view. The arguments must match the
            // constructor's parameter order. Swapping two of the same type, such as tvSave and
            // tvStock, would still compile but would bind each field to the other's view.
            return new ActivityComboDeliveryOperationBinding((LinearLayout) rootView, appBarLayout,
                clBody, etProductNumber, flImage, ivAdd, ivProductImage, ivSubduction, lineBottom,
                lineRemark, llBottom, llQty, llTitle, pbAdd, pbSub, recyclerView, rlHeader,
                simpleTextActionBar, sjComboDetail, tvCannotShipped, tvClearAll, tvCombo,
                tvExcludeStock, tvOverhang, tvOverhangTitle, tvProductAttr, tvProductHint,
                tvProductName, tvRemark, tvSave, tvStock);
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:id/entry. For example, a missing tv_stock gives a message ending in
        // :id/tv_stock.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with the view's name, instead of leaving a null field to fail later
        // at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
