/*
 * Holds typed references to the views of the adapter_productlist_item_aux layout, whose root is a
 * SwipeMenuLayout, so item code can reach them without repeated lookups. Callers get an instance
 * from one of the inflate methods, or from bind for a tree that is already inflated. Both paths
 * end in bind, the only place the private constructor is called. bind resolves each required ID
 * beneath the root in a fixed order and stops at the first one it cannot find, putting that ID's
 * resource name into a NullPointerException. Once built, an instance never changes: every
 * reference is final and was checked non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.TriangleView;
import com.paifa.operator.R;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing the concrete type.
 * Each instance is tied to the one view tree it was bound to; binding the same tree twice gives
 * two objects that point at the same views.
 */
public final class AdapterProductlistItemAuxBinding implements
        ViewBinding {
    /**
     * The root of the bound tree, returned by getRoot(). It is the same object that is stored in
     * swipeLayout.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final AddSubView addSubView;

    @NonNull
    public final AddSubView addSubViewAux;

    /**
     * A ConstraintLayout helper that positions other views; it draws nothing itself and has no
     * content to set.
     */
    @NonNull
    public final Barrier barrierImg;

    @NonNull
    public final TextView empty;

    @NonNull
    public final TriangleView ivArrow;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivJointMallIcon;

    @NonNull
    public final ImageView ivMultiple;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout llMultipleChoice;

    @NonNull
    public final LinearLayout llPriceChangeHint;

    @NonNull
    public final LinearLayout llRootPrice;

    @NonNull
    public final LinearLayout llStock;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * The inner ConstraintLayout found under the ID root. It is a different view from the outer
     * SwipeMenuLayout that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled by casting the root view rather than by an ID lookup, so it always refers to the same
     * object as rootView.
     */
    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView tvAuxUnit;

    @NonNull
    public final TextView tvAvailableStock;

    @NonNull
    public final TextView tvCombo;

    /**
     * Typed as LinearLayout, like the other tv fields below that hold layouts. TextView methods
     * such as setText are therefore not available on it without a cast.
     */
    @NonNull
    public final LinearLayout tvCopy;

    @NonNull
    public final LinearLayout tvDownload;

    @NonNull
    public final LinearLayout tvEdit;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvJointMall;

    @NonNull
    public final LinearLayout tvLabelPrint;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvLastPriceType;

    @NonNull
    public final TextView tvOrderQty;

    /**
     * Declared as NumberTextView rather than TextView, so any methods specific to that widget can
     * be reached without a cast.
     */
    @NonNull
    public final NumberTextView tvPrice;

    @NonNull
    public final TextView tvPriceChangeHint;

    @NonNull
    public final TextView tvPriceSymbol;

    @NonNull
    public final TextView tvPriceType;

    @NonNull
    public final TextView tvProductAttr;

    @NonNull
    public final TextView tvProductUnit;

    @NonNull
    public final TextView tvSalesOff;

    @NonNull
    public final LinearLayout tvSameProductOrder;

    @NonNull
    public final LinearLayout tvShare;

    @NonNull
    public final TextView tvShippingType;

    @NonNull
    public final TextView tvSpecial;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvStoreOffline;

    @NonNull
    public final LinearLayout tvSupplier;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout tvTranErrorCorrection;

    @NonNull
    public final TextView tvUploadingImager;

    @NonNull
    public final LinearLayout tvWechatShare;

    /**
     * Declared as plain View, so only View methods such as visibility or background apply to it
     * without a cast.
     */
    @NonNull
    public final View vJointMallBorder;

    /**
     * Private, so every instance comes from bind after all references have been checked non-null.
     * The parameters are positional and many share a type. Their order must match the call in bind
     * exactly, because swapping two TextView arguments would still compile and store the wrong
     * views in the fields.
     */
    private AdapterProductlistItemAuxBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux,
            @NonNull Barrier barrierImg, @NonNull TextView empty, @NonNull TriangleView ivArrow,
            @NonNull ImageView ivImage, @NonNull ImageView ivJointMallIcon,
            @NonNull ImageView ivMultiple, @NonNull ImageView ivVideo,
            @NonNull LinearLayout llMultipleChoice, @NonNull LinearLayout llPriceChangeHint,
            @NonNull LinearLayout llRootPrice, @NonNull LinearLayout llStock,
            @NonNull RelativeLayout rlTitle, @NonNull ConstraintLayout root,
            @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAuxUnit,
            @NonNull TextView tvAvailableStock, @NonNull TextView tvCombo,
            @NonNull LinearLayout tvCopy, @NonNull LinearLayout tvDownload,
            @NonNull LinearLayout tvEdit, @NonNull TextView tvGift,
            @NonNull TextView tvJointMall, @NonNull LinearLayout tvLabelPrint,
            @NonNull TextView tvLast, @NonNull TextView tvLastPriceType,
            @NonNull TextView tvOrderQty, @NonNull NumberTextView tvPrice,
            @NonNull TextView tvPriceChangeHint, @NonNull TextView tvPriceSymbol,
            @NonNull TextView tvPriceType, @NonNull TextView tvProductAttr,
            @NonNull TextView tvProductUnit, @NonNull TextView tvSalesOff,
            @NonNull LinearLayout tvSameProductOrder, @NonNull LinearLayout tvShare,
            @NonNull TextView tvShippingType, @NonNull TextView tvSpecial,
            @NonNull TextView tvStock, @NonNull TextView tvStoreOffline,
            @NonNull LinearLayout tvSupplier, @NonNull TextView tvTitle,
            @NonNull LinearLayout tvTranErrorCorrection, @NonNull TextView tvUploadingImager,
            @NonNull LinearLayout tvWechatShare, @NonNull View vJointMallBorder) {
        // Each assignment stores the reference as given; nothing is validated here, because bind
        // has already done it.
        this.rootView = rootView;
        this.addSubView = addSubView;
        this.addSubViewAux = addSubViewAux;
        this.barrierImg = barrierImg;
        this.empty = empty;
        this.ivArrow = ivArrow;
        this.ivImage = ivImage;
        this.ivJointMallIcon = ivJointMallIcon;
        this.ivMultiple = ivMultiple;
        this.ivVideo = ivVideo;
        this.llMultipleChoice = llMultipleChoice;
        this.llPriceChangeHint = llPriceChangeHint;
        this.llRootPrice = llRootPrice;
        this.llStock = llStock;
        this.rlTitle = rlTitle;
        this.root = root;
        this.swipeLayout = swipeLayout;
        this.tvAuxUnit = tvAuxUnit;
        this.tvAvailableStock = tvAvailableStock;
        this.tvCombo = tvCombo;
        this.tvCopy = tvCopy;
        this.tvDownload = tvDownload;
        this.tvEdit = tvEdit;
        this.tvGift = tvGift;
        this.tvJointMall = tvJointMall;
        this.tvLabelPrint = tvLabelPrint;
        this.tvLast = tvLast;
        this.tvLastPriceType = tvLastPriceType;
        this.tvOrderQty = tvOrderQty;
        this.tvPrice = tvPrice;
        this.tvPriceChangeHint = tvPriceChangeHint;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvPriceType = tvPriceType;
        this.tvProductAttr = tvProductAttr;
        this.tvProductUnit = tvProductUnit;
        this.tvSalesOff = tvSalesOff;
        this.tvSameProductOrder = tvSameProductOrder;
        this.tvShare = tvShare;
        this.tvShippingType = tvShippingType;
        this.tvSpecial = tvSpecial;
        this.tvStock = tvStock;
        this.tvStoreOffline = tvStoreOffline;
        this.tvSupplier = tvSupplier;
        this.tvTitle = tvTitle;
        this.tvTranErrorCorrection = tvTranErrorCorrection;
        this.tvUploadingImager = tvUploadingImager;
        this.tvWechatShare = tvWechatShare;
        this.vJointMallBorder = vJointMallBorder;
    }

    /**
     * Returns the outer SwipeMenuLayout, which is the view to attach to a parent, not the inner
     * ConstraintLayout held in root.
     */
    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, the layout attributes on the root
     * element are not turned into layout parameters.
     */
    @NonNull
    public static AdapterProductlistItemAuxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachment off and passes parent only so that the root's layout
     * attributes become layout parameters of the parent's type. It then attaches the root itself
     * when asked. If attachToParent is true, parent must be non-null; otherwise the addView call
     * fails with a NullPointerException.
     */
    @NonNull
    public static AdapterProductlistItemAuxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and bind
        // needs that root.
        View root = inflater.inflate(R.layout.adapter_productlist_item_aux, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment. If an ID is missing, the root has already been added
        // to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts a tree already inflated from this layout. Every listed ID must exist beneath the
     * root, or the method throws. The root must be a SwipeMenuLayout, or the cast below fails.
     * Lookups run in the order shown, so only the first missing ID is reported, even when several
     * are absent.
     */
    @NonNull
    public static AdapterProductlistItemAuxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labelled block: a failed lookup breaks out past the return to the code after the block,
        // and all later lookups are skipped.
        missingId: {
            id = R.id.add_sub_view;
            // findChildViewById searches the views under rootView, and null means no view with
            // this ID was found there. If a view with this ID exists but is not an AddSubView, the
            // assignment throws ClassCastException and the null check is never reached.
            AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
            if (addSubView == null) {
                break missingId;
            }

            id = R.id.add_sub_view_aux;
            AddSubView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
            if (addSubViewAux == null) {
                break missingId;
            }

            id = R.id.barrier_img;
            Barrier barrierImg = ViewBindings.findChildViewById(rootView, id);
            if (barrierImg == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            TriangleView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_joint_mall_icon;
            ImageView ivJointMallIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivJointMallIcon == null) {
                break missingId;
            }

            id = R.id.iv_multiple;
            ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
            if (ivMultiple == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.ll_multiple_choice;
            LinearLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
            if (llMultipleChoice == null) {
                break missingId;
            }

            id = R.id.ll_price_change_hint;
            LinearLayout llPriceChangeHint = ViewBindings.findChildViewById(rootView, id);
            if (llPriceChangeHint == null) {
                break missingId;
            }

            id = R.id.ll_root_price;
            LinearLayout llRootPrice = ViewBindings.findChildViewById(rootView, id);
            if (llRootPrice == null) {
                break missingId;
            }

            id = R.id.ll_stock;
            LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
            if (llStock == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.root;
            // Looked up under the ID root. This inner ConstraintLayout is a separate view from
            // rootView, which is the swipe layout.
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            // The swipe layout is the root itself, so it is taken by a cast instead of a lookup,
            // and id is not changed here. A root of the wrong type throws ClassCastException, not
            // the missing-view error.
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

            id = R.id.tv_aux_unit;
            TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAuxUnit == null) {
                break missingId;
            }

            id = R.id.tv_available_stock;
            TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableStock == null) {
                break missingId;
            }

            id = R.id.tv_combo;
            TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
            if (tvCombo == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            LinearLayout tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_download;
            LinearLayout tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            LinearLayout tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            TextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tv_joint_mall;
            TextView tvJointMall = ViewBindings.findChildViewById(rootView, id);
            if (tvJointMall == null) {
                break missingId;
            }

            id = R.id.tv_label_print;
            LinearLayout tvLabelPrint = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPrint == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_last_price_type;
            TextView tvLastPriceType = ViewBindings.findChildViewById(rootView, id);
            if (tvLastPriceType == null) {
                break missingId;
            }

            id = R.id.tv_order_qty;
            TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderQty == null) {
                break missingId;
            }

            id = R.id.tv_price;
            // Same rule as the other lookups: a view with this ID that is not a NumberTextView
            // fails at the assignment with ClassCastException.
            NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_change_hint;
            TextView tvPriceChangeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceChangeHint == null) {
                break missingId;
            }

            id = R.id.tv_price_symbol;
            TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSymbol == null) {
                break missingId;
            }

            id = R.id.tv_price_type;
            TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceType == null) {
                break missingId;
            }

            id = R.id.tv_product_attr;
            TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
            if (tvProductAttr == null) {
                break missingId;
            }

            id = R.id.tv_product_unit;
            TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvProductUnit == null) {
                break missingId;
            }

            id = R.id.tv_sales_off;
            TextView tvSalesOff = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesOff == null) {
                break missingId;
            }

            id = R.id.tv_same_product_order;
            LinearLayout tvSameProductOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvSameProductOrder == null) {
                break missingId;
            }

            id = R.id.tv_share;
            LinearLayout tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_shipping_type;
            TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingType == null) {
                break missingId;
            }

            id = R.id.tv_special;
            TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecial == null) {
                break missingId;
            }

            id = R.id.tv_stock;
            TextView tvStock = ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            id = R.id.tv_store_offline;
            TextView tvStoreOffline = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreOffline == null) {
                break missingId;
            }

            id = R.id.tv_supplier;
            LinearLayout tvSupplier = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplier == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tran_error_correction;
            LinearLayout tvTranErrorCorrection = ViewBindings.findChildViewById(rootView, id);
            if (tvTranErrorCorrection == null) {
                break missingId;
            }

            id = R.id.tv_uploading_imager;
            TextView tvUploadingImager = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadingImager == null) {
                break missingId;
            }

            id = R.id.tv_wechat_share;
            LinearLayout tvWechatShare = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatShare == null) {
                break missingId;
            }

            id = R.id.v_joint_mall_border;
            View vJointMallBorder = ViewBindings.findChildViewById(rootView, id);
            if (vJointMallBorder == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. rootView is cast again for the first
            // argument, which gives the same object as swipeLayout.
            return new AdapterProductlistItemAuxBinding((SwipeMenuLayout) rootView, addSubView,
                    addSubViewAux, barrierImg, empty, ivArrow, ivImage, ivJointMallIcon, ivMultiple,
                    ivVideo, llMultipleChoice, llPriceChangeHint, llRootPrice, llStock, rlTitle,
                    root, swipeLayout, tvAuxUnit, tvAvailableStock, tvCombo, tvCopy, tvDownload,
                    tvEdit, tvGift, tvJointMall, tvLabelPrint, tvLast, tvLastPriceType, tvOrderQty,
                    tvPrice, tvPriceChangeHint, tvPriceSymbol, tvPriceType, tvProductAttr,
                    tvProductUnit, tvSalesOff, tvSameProductOrder, tvShare, tvShippingType,
                    tvSpecial, tvStock, tvStoreOffline, tvSupplier, tvTitle, tvTranErrorCorrection,
                    tvUploadingImager, tvWechatShare, vJointMallBorder);
        }
        // id still holds the last value assigned before the break. Example: if tv_combo is absent,
        // every lookup up to tv_available_stock has succeeded, id equals R.id.tv_combo, and
        // getResourceName returns the full name in the package:id/tv_combo form.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers need no try block, and a layout that
        // lacks a required view fails at the first bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
