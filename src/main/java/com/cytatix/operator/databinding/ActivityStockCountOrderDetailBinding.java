/*
 * Holds typed references to the views of the stock count order detail layout, so callers can reach
 * each widget without looking it up by id themselves. Control flows from either inflate overload,
 * which builds the view tree from the layout resource, into bind, which finds each required child
 * under the root and passes them all to the private constructor. Callers that already hold an
 * inflated root can call bind directly. bind throws when any required view is absent, so every
 * instance it returns has each looked-up view set. After construction the fields are final, and
 * the instance only passes on the views it was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Instances come only from bind, because the constructor is private, so each field has been
 * checked against the inflated tree before a caller can see it.
 */
public final class ActivityStockCountOrderDetailBinding implements ViewBinding {
    /**
     * The root kept for getRoot is private, while every child reference below is public final and
     * is read directly by callers.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ClassicsHeader classicsHeader;

    @NonNull
    public final ImageView ivItemFilter;

    @NonNull
    public final ImageView ivItemSort;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llHandlerName;

    @NonNull
    public final ConstraintLayout llItemFilter;

    @NonNull
    public final LinearLayout llOrderNo;

    @NonNull
    public final RelativeLayout llRemark;

    @NonNull
    public final LinearLayout llWarehouse;

    @NonNull
    public final LinearLayout lyAdd;

    @NonNull
    public final LinearLayout lyAddProdWrap;

    @NonNull
    public final ConstraintLayout lyBottomCount;

    @NonNull
    public final LinearLayout lyScan;

    @NonNull
    public final SmartRefreshLayout ptrLayout;

    @NonNull
    public final RecyclerView rvProduct;

    /**
     * Unlike its neighbours this field holds a second binding object rather than a view, so the
     * widgets inside the title section are reached through its own fields, not through this class.
     */
    @NonNull
    public final StockCountOrderDetailTitleBinding title;

    @NonNull
    public final SimpleActionBar topBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountQty;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateTitle;

    @NonNull
    public final TextView tvHandlerName;

    @NonNull
    public final TextView tvHandlerNameTitle;

    @NonNull
    public final TextView tvHaveCount;

    @NonNull
    public final TextView tvItemFilter;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvProfitCount;

    @NonNull
    public final TextView tvProfitCountQty;

    @NonNull
    public final TextView tvProfitHaveCount;

    @NonNull
    public final TextView tvProfitQty;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkTitle;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvWarehouse;

    @NonNull
    public final TextView tvWarehouseTitle;

    @NonNull
    public final View vPlaceholder;

    @NonNull
    public final View vStaticsLine;

    /**
     * Only stores what bind found, with no checks or lookups of its own; the argument order must
     * match the call at the end of bind exactly, since many parameters share a type and a swapped
     * pair would still compile.
     */
    private ActivityStockCountOrderDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ClassicsHeader classicsHeader,
            @NonNull ImageView ivItemFilter, @NonNull ImageView ivItemSort,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llDate,
            @NonNull LinearLayout llHandlerName, @NonNull ConstraintLayout llItemFilter,
            @NonNull LinearLayout llOrderNo, @NonNull RelativeLayout llRemark,
            @NonNull LinearLayout llWarehouse, @NonNull LinearLayout lyAdd,
            @NonNull LinearLayout lyAddProdWrap, @NonNull ConstraintLayout lyBottomCount,
            @NonNull LinearLayout lyScan, @NonNull SmartRefreshLayout ptrLayout,
            @NonNull RecyclerView rvProduct, @NonNull StockCountOrderDetailTitleBinding title,
            @NonNull SimpleActionBar topBar, @NonNull TextView tvConfirm, @NonNull TextView tvCount,
            @NonNull TextView tvCountQty, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
            @NonNull TextView tvHandlerName, @NonNull TextView tvHandlerNameTitle,
            @NonNull TextView tvHaveCount, @NonNull TextView tvItemFilter,
            @NonNull TextView tvOrderNo, @NonNull TextView tvProfitCount,
            @NonNull TextView tvProfitCountQty, @NonNull TextView tvProfitHaveCount,
            @NonNull TextView tvProfitQty, @NonNull TextView tvQty, @NonNull TextView tvRemark,
            @NonNull TextView tvRemarkTitle, @NonNull TextView tvUpdate,
            @NonNull TextView tvWarehouse, @NonNull TextView tvWarehouseTitle,
            @NonNull View vPlaceholder, @NonNull View vStaticsLine) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.classicsHeader = classicsHeader;
        this.ivItemFilter = ivItemFilter;
        this.ivItemSort = ivItemSort;
        this.llBottom = llBottom;
        this.llDate = llDate;
        this.llHandlerName = llHandlerName;
        this.llItemFilter = llItemFilter;
        this.llOrderNo = llOrderNo;
        this.llRemark = llRemark;
        this.llWarehouse = llWarehouse;
        this.lyAdd = lyAdd;
        this.lyAddProdWrap = lyAddProdWrap;
        this.lyBottomCount = lyBottomCount;
        this.lyScan = lyScan;
        this.ptrLayout = ptrLayout;
        this.rvProduct = rvProduct;
        this.title = title;
        this.topBar = topBar;
        this.tvConfirm = tvConfirm;
        this.tvCount = tvCount;
        this.tvCountQty = tvCountQty;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvHandlerName = tvHandlerName;
        this.tvHandlerNameTitle = tvHandlerNameTitle;
        this.tvHaveCount = tvHaveCount;
        this.tvItemFilter = tvItemFilter;
        this.tvOrderNo = tvOrderNo;
        this.tvProfitCount = tvProfitCount;
        this.tvProfitCountQty = tvProfitCountQty;
        this.tvProfitHaveCount = tvProfitHaveCount;
        this.tvProfitQty = tvProfitQty;
        this.tvQty = tvQty;
        this.tvRemark = tvRemark;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvUpdate = tvUpdate;
        this.tvWarehouse = tvWarehouse;
        this.tvWarehouseTitle = tvWarehouseTitle;
        this.vPlaceholder = vPlaceholder;
        this.vStaticsLine = vStaticsLine;
    }

    /**
     * Returns the RelativeLayout that bind cast the root to, so a caller can hand it to
     * setContentView or add it to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a detached tree: passing a null parent with attachToParent false
     * means the root gets no layout params from a container, which suits an activity that sets the
     * root as its content view.
     */
    @NonNull
    public static ActivityStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because the parent is then used
     * directly to add the new root.
     */
    @NonNull
    public static ActivityStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asks for it; a non-null
        // parent still lets the inflater build layout params for the root from the parent's type,
        // so they are in place before it is added.
        View root = inflater.inflate(R.layout.activity_stock_count_order_detail, parent, false);
        // Attaching by hand here, rather than by passing true to the inflater, keeps root pointing
        // at the layout's own top view, because an attaching inflate would return the parent
        // instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs only after any attachment, so a missing view throws after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, not only on one made by inflate, and throws
     * ClassCastException if the root itself is not a RelativeLayout.
     */
    @NonNull
    public static ActivityStockCountOrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // The labelled block gives every failed lookup one shared exit: a break skips the return
        // at the end of the block and falls through to the error code below, with id still holding
        // the id that failed.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in a fixed order and stop at the first null, so if several views are
            // absent only the earliest one in this sequence is reported; for example, if both the
            // classics header and the top bar are missing, the exception names only the classics
            // header.
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.classics_header;
            ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
            if (classicsHeader == null) {
                break missingId;
            }

            id = R.id.iv_item_filter;
            ImageView ivItemFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivItemFilter == null) {
                break missingId;
            }

            id = R.id.iv_item_sort;
            ImageView ivItemSort = ViewBindings.findChildViewById(rootView, id);
            if (ivItemSort == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_handler_name;
            LinearLayout llHandlerName = ViewBindings.findChildViewById(rootView, id);
            if (llHandlerName == null) {
                break missingId;
            }

            id = R.id.ll_item_filter;
            ConstraintLayout llItemFilter = ViewBindings.findChildViewById(rootView, id);
            if (llItemFilter == null) {
                break missingId;
            }

            id = R.id.ll_order_no;
            LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (llOrderNo == null) {
                break missingId;
            }

            id = R.id.ll_remark;
            RelativeLayout llRemark = ViewBindings.findChildViewById(rootView, id);
            if (llRemark == null) {
                break missingId;
            }

            id = R.id.ll_warehouse;
            LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (llWarehouse == null) {
                break missingId;
            }

            id = R.id.ly_add;
            LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
            if (lyAdd == null) {
                break missingId;
            }

            id = R.id.ly_add_prod_wrap;
            LinearLayout lyAddProdWrap = ViewBindings.findChildViewById(rootView, id);
            if (lyAddProdWrap == null) {
                break missingId;
            }

            id = R.id.ly_bottom_count;
            ConstraintLayout lyBottomCount = ViewBindings.findChildViewById(rootView, id);
            if (lyBottomCount == null) {
                break missingId;
            }

            id = R.id.ly_scan;
            LinearLayout lyScan = ViewBindings.findChildViewById(rootView, id);
            if (lyScan == null) {
                break missingId;
            }

            id = R.id.ptr_layout;
            SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
            if (ptrLayout == null) {
                break missingId;
            }

            id = R.id.rv_product;
            RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvProduct == null) {
                break missingId;
            }

            // This id comes from the androidx.media R class rather than the app's own R, so the
            // lookup depends on that library's id resource having the name title.
            id = androidx.media.R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Only the raw title view is checked for null here; building the nested binding from
            // it is left to StockCountOrderDetailTitleBinding.bind, so a problem inside the title
            // section surfaces from that call, not from this block.
            StockCountOrderDetailTitleBinding binding_title = StockCountOrderDetailTitleBinding.bind(title);

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_count_qty;
            TextView tvCountQty = ViewBindings.findChildViewById(rootView, id);
            if (tvCountQty == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_date_title;
            TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_handler_name;
            TextView tvHandlerName = ViewBindings.findChildViewById(rootView, id);
            if (tvHandlerName == null) {
                break missingId;
            }

            id = R.id.tv_handler_name_title;
            TextView tvHandlerNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHandlerNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_have_count;
            TextView tvHaveCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHaveCount == null) {
                break missingId;
            }

            id = R.id.tv_item_filter;
            TextView tvItemFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvItemFilter == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_profit_count;
            TextView tvProfitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitCount == null) {
                break missingId;
            }

            id = R.id.tv_profit_count_qty;
            TextView tvProfitCountQty = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitCountQty == null) {
                break missingId;
            }

            id = R.id.tv_profit_have_count;
            TextView tvProfitHaveCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitHaveCount == null) {
                break missingId;
            }

            id = R.id.tv_profit_qty;
            TextView tvProfitQty = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitQty == null) {
                break missingId;
            }

            id = R.id.tv_qty;
            TextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_remark_title;
            TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkTitle == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_warehouse;
            TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (tvWarehouse == null) {
                break missingId;
            }

            id = R.id.tv_warehouse_title;
            TextView tvWarehouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWarehouseTitle == null) {
                break missingId;
            }

            id = R.id.v_placeholder;
            View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (vPlaceholder == null) {
                break missingId;
            }

            // This is the last check, so reaching the constructor call below means every lookup in
            // the block found a non-null view.
            id = R.id.v_statics_line;
            View vStaticsLine = ViewBindings.findChildViewById(rootView, id);
            if (vStaticsLine == null) {
                break missingId;
            }

            // The root is cast only at this point, after every child lookup has passed; a root
            // that is not a RelativeLayout therefore fails here rather than at the start of bind.
            return new ActivityStockCountOrderDetailBinding((RelativeLayout) rootView, appBarLayout,
                    classicsHeader, ivItemFilter, ivItemSort, llBottom, llDate, llHandlerName,
                    llItemFilter, llOrderNo, llRemark, llWarehouse, lyAdd, lyAddProdWrap,
                    lyBottomCount, lyScan, ptrLayout, rvProduct, binding_title, topBar, tvConfirm,
                    tvCount, tvCountQty, tvDate, tvDateTitle, tvHandlerName, tvHandlerNameTitle,
                    tvHaveCount, tvItemFilter, tvOrderNo, tvProfitCount, tvProfitCountQty,
                    tvProfitHaveCount, tvProfitQty, tvQty, tvRemark, tvRemarkTitle, tvUpdate,
                    tvWarehouse, tvWarehouseTitle, vPlaceholder, vStaticsLine);
        }
        // Only reached through a break, so id is the one that failed and not a later one;
        // getResourceName turns the number into its full resource name, which tells a maintainer
        // which layout entry to look for.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, which keeps the NonNull
        // contract of bind and of both inflate overloads that return its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
