/*
 * Builds typed references to the views of the fragment_allot_shopping_cart layout, whose root must
 * be a ConstraintLayout. inflate creates the tree, attaches it to a parent only when asked, and
 * passes the root to bind. bind fetches each child by id in field order: the action bar, the app
 * bar, the refresh layout and its header, the list, text and image views, and the ConstraintLayout
 * helpers Barrier, Group and Guideline. It then hands them all to the private constructor.
 * clContent is not searched for, because it is the root itself, so it and getRoot() give one
 * object. A missing id stops binding with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Only bind creates instances, directly or via inflate, so each public field is non-null and fixed
 * once the holder exists.
 */
public final class FragmentAllotShoppingCartBinding implements ViewBinding {
    /**
     * Exposed through getRoot(), and the very object also stored in clContent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleActionBar actionBar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView btnNext;

    /**
     * Holds the root view, not a child found by id. Any change made through this field also
     * changes what getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout clContent;

    /**
     * A separate CoordinatorLayout found by its own id; apart from the name it has no link to
     * clContent.
     */
    @NonNull
    public final CoordinatorLayout clContent2;

    @NonNull
    public final ClassicsHeader classicsHeader;

    /**
     * Group and the other ConstraintLayout helpers are ordinary views in the tree and are found by
     * id like any other. Setting visibility on a Group applies it to the views it references.
     */
    @NonNull
    public final Group groupBottom;

    @NonNull
    public final Group groupSort;

    @NonNull
    public final Guideline guide2;

    @NonNull
    public final ImageView ivIn;

    @NonNull
    public final ImageView ivOut;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final ImageView ivSwap;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final LinearLayout llOrderState;

    @NonNull
    public final SmartRefreshLayout ptrLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAddProductToShopping;

    @NonNull
    public final TextView tvCancelOrder;

    @NonNull
    public final TextView tvIn;

    @NonNull
    public final TextView tvItemTotal;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvOut;

    @NonNull
    public final TextView tvProduct;

    @NonNull
    public final TextView tvProductText;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalText;

    /**
     * Declared as plain View, so any view class placed under these ids passes the lookup without a
     * cast failure.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewBgTop;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewSort;

    @NonNull
    public final View viewSortLine;

    /**
     * Only assigns; bind has already checked every argument for null, and the first two arguments
     * are the same object.
     */
    private FragmentAllotShoppingCartBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleActionBar actionBar,
            @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier, @NonNull TextView btnNext,
            @NonNull ConstraintLayout clContent, @NonNull CoordinatorLayout clContent2,
            @NonNull ClassicsHeader classicsHeader, @NonNull Group groupBottom, @NonNull Group groupSort,
            @NonNull Guideline guide2, @NonNull ImageView ivIn, @NonNull ImageView ivOut, @NonNull ImageView ivSearch,
            @NonNull ImageView ivSort, @NonNull ImageView ivSwap, @NonNull LinearLayout llAdd,
            @NonNull LinearLayout llOrderState, @NonNull SmartRefreshLayout ptrLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvAddProductToShopping,
            @NonNull TextView tvCancelOrder, @NonNull TextView tvIn, @NonNull TextView tvItemTotal,
            @NonNull TextView tvOrderState, @NonNull TextView tvOut, @NonNull TextView tvProduct,
            @NonNull TextView tvProductText, @NonNull TextView tvSort, @NonNull TextView tvTotal,
            @NonNull TextView tvTotalText, @NonNull View viewBg, @NonNull View viewBgTop, @NonNull View viewLine,
            @NonNull View viewSort, @NonNull View viewSortLine) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.appBarLayout = appBarLayout;
        this.barrier = barrier;
        this.btnNext = btnNext;
        this.clContent = clContent;
        this.clContent2 = clContent2;
        this.classicsHeader = classicsHeader;
        this.groupBottom = groupBottom;
        this.groupSort = groupSort;
        this.guide2 = guide2;
        this.ivIn = ivIn;
        this.ivOut = ivOut;
        this.ivSearch = ivSearch;
        this.ivSort = ivSort;
        this.ivSwap = ivSwap;
        this.llAdd = llAdd;
        this.llOrderState = llOrderState;
        this.ptrLayout = ptrLayout;
        this.recyclerView = recyclerView;
        this.tvAddProductToShopping = tvAddProductToShopping;
        this.tvCancelOrder = tvCancelOrder;
        this.tvIn = tvIn;
        this.tvItemTotal = tvItemTotal;
        this.tvOrderState = tvOrderState;
        this.tvOut = tvOut;
        this.tvProduct = tvProduct;
        this.tvProductText = tvProductText;
        this.tvSort = tvSort;
        this.tvTotal = tvTotal;
        this.tvTotalText = tvTotalText;
        this.viewBg = viewBg;
        this.viewBgTop = viewBgTop;
        this.viewLine = viewLine;
        this.viewSort = viewSort;
        this.viewSortLine = viewSortLine;
    }

    /**
     * Returns the ConstraintLayout that bind received, which is also the value of clContent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root gets no layout params from a container and comes back
     * unattached.
     */
    @NonNull
    public static FragmentAllotShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllotShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater would return the
        // parent, while bind needs this layout's own root. A non-null parent still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.fragment_allot_shopping_cart, parent, false);
        // If attachToParent is true while parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllotShoppingCartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this labeled block, which skips the constructor and
        // reaches the throw below. The id variable then still holds the id that failed, so only
        // the first missing view in field order is named.
        missingId: {
            id = R.id.action_bar;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. Its result is cast to the declared type, so a view of a different class
            // under this id raises a ClassCastException, not the missing-view error.
            SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.barrier;
            // Barrier is a view in the tree like any other, so a missing one stops binding just as
            // a missing text view would.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The root is used directly instead of searched for, since findChildViewById looks
            // only below it. If the root is not a ConstraintLayout, this cast throws a
            // ClassCastException after the first four lookups have already succeeded.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.cl_content2;
            CoordinatorLayout clContent2 = ViewBindings.findChildViewById(rootView, id);
            if (clContent2 == null) {
                break missingId;
            }

            // The header is held separately from ptrLayout, so both are looked up by their own
            // ids, and either being absent fails the bind.
            id = R.id.classics_header;
            ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
            if (classicsHeader == null) {
                break missingId;
            }

            id = R.id.group_bottom;
            Group groupBottom = ViewBindings.findChildViewById(rootView, id);
            if (groupBottom == null) {
                break missingId;
            }

            id = R.id.group_sort;
            Group groupSort = ViewBindings.findChildViewById(rootView, id);
            if (groupSort == null) {
                break missingId;
            }

            id = R.id.guide2;
            Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
            if (guide2 == null) {
                break missingId;
            }

            id = R.id.iv_in;
            ImageView ivIn = ViewBindings.findChildViewById(rootView, id);
            if (ivIn == null) {
                break missingId;
            }

            id = R.id.iv_out;
            ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
            if (ivOut == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.iv_swap;
            ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
            if (ivSwap == null) {
                break missingId;
            }

            id = R.id.ll_add;
            LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.ll_order_state;
            LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
            if (llOrderState == null) {
                break missingId;
            }

            id = R.id.ptr_layout;
            // The refresh layout is found by id like the other views; its type must match
            // SmartRefreshLayout, or the cast fails here.
            SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
            if (ptrLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_add_product_to_shopping;
            TextView tvAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
            if (tvAddProductToShopping == null) {
                break missingId;
            }

            id = R.id.tv_cancel_order;
            TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelOrder == null) {
                break missingId;
            }

            id = R.id.tv_in;
            TextView tvIn = ViewBindings.findChildViewById(rootView, id);
            if (tvIn == null) {
                break missingId;
            }

            id = R.id.tv_item_total;
            TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTotal == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = R.id.tv_out;
            TextView tvOut = ViewBindings.findChildViewById(rootView, id);
            if (tvOut == null) {
                break missingId;
            }

            id = R.id.tv_product;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tv_product_text;
            TextView tvProductText = ViewBindings.findChildViewById(rootView, id);
            if (tvProductText == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_text;
            TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalText == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_bg_top;
            View viewBgTop = ViewBindings.findChildViewById(rootView, id);
            if (viewBgTop == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_sort;
            View viewSort = ViewBindings.findChildViewById(rootView, id);
            if (viewSort == null) {
                break missingId;
            }

            id = R.id.view_sort_line;
            View viewSortLine = ViewBindings.findChildViewById(rootView, id);
            if (viewSortLine == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root cast repeats the one made
            // for clContent and yields the same object.
            return new FragmentAllotShoppingCartBinding((ConstraintLayout) rootView, actionBar, appBarLayout, barrier,
                    btnNext, clContent, clContent2, classicsHeader, groupBottom, groupSort, guide2, ivIn, ivOut,
                    ivSearch, ivSort, ivSwap, llAdd, llOrderState, ptrLayout, recyclerView, tvAddProductToShopping,
                    tvCancelOrder, tvIn, tvItemTotal, tvOrderState, tvOut, tvProduct, tvProductText, tvSort, tvTotal,
                    tvTotalText, viewBg, viewBgTop, viewLine, viewSort, viewSortLine);
        }
        // getResourceName converts the numeric id into its full resource name. For example, a
        // missing view_sort_line yields a message ending in ":id/view_sort_line".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
