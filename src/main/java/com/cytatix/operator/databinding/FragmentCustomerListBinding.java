/*
 * Holds typed references to the views of the fragment_customer_list layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree from that layout and pass it to bind. bind
 * finds 24 required children by id in a fixed order and hands them, with the root, to the private
 * constructor. The fields are final and set once in that constructor. Any absent id makes bind
 * throw, so a binding is only created with every reference non-null.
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
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.summary.SummaryView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, so code written against that interface gets the RelativeLayout root
 * through getRoot.
 */
public final class FragmentCustomerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSort3;

  @NonNull
  public final LinearLayout llCurrentCustomer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * bind assigns the lookup for R.id.ll_price to this ConstraintLayout type. Changing the view's
   * class in the layout therefore requires changing this field, the constructor parameter and the
   * local in bind together, or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlFilterMore;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final ShadowLayout slAdd;

  @NonNull
  public final SummaryView summaryView;

  @NonNull
  public final TextView tvCancelChoose;

  @NonNull
  public final TextView tvCurrentCustomer;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSort;

  /**
   * Plain View with no subclass: bind checks only that a view with R.id.view exists, not its
   * class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller and passes arguments in field order. Adding a view means
   * updating the parameter list, the assignments and the call in bind in step.
   */
  private FragmentCustomerListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivAdd,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivEmptyImage,
      @NonNull ImageView ivPrice, @NonNull ImageView ivSort, @NonNull ImageView ivSort3,
      @NonNull LinearLayout llCurrentCustomer, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFilter, @NonNull ConstraintLayout llPrice,
      @NonNull ConstraintLayout llSort, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rlFilterMore, @NonNull RecyclerView rvCustomer,
      @NonNull ShadowLayout slAdd, @NonNull SummaryView summaryView,
      @NonNull TextView tvCancelChoose, @NonNull TextView tvCurrentCustomer,
      @NonNull TextView tvFilter, @NonNull TextView tvPrice, @NonNull TextView tvSort,
      @NonNull View view, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivEmptyImage = ivEmptyImage;
    this.ivPrice = ivPrice;
    this.ivSort = ivSort;
    this.ivSort3 = ivSort3;
    this.llCurrentCustomer = llCurrentCustomer;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llPrice = llPrice;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rlFilterMore = rlFilterMore;
    this.rvCustomer = rvCustomer;
    this.slAdd = slAdd;
    this.summaryView = summaryView;
    this.tvCancelChoose = tvCancelChoose;
    this.tvCurrentCustomer = tvCurrentCustomer;
    this.tvFilter = tvFilter;
    this.tvPrice = tvPrice;
    this.tvSort = tvSort;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent only supplies layout params. The
    // add is done below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is absent the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it on the first id not found. Example:
    // if the first four lookups succeed and R.id.iv_price is absent, the block exits with id equal
    // to R.id.iv_price and the message names that resource. Later ids are never checked.
    missingId: {
      id = R.id.app_bar_layout;
      // The lookup returns the type of the local, so a view of another class under this id throws
      // ClassCastException here rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_sort3;
      ImageView ivSort3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort3 == null) {
        break missingId;
      }

      id = R.id.ll_current_customer;
      LinearLayout llCurrentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentCustomer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_price;
      ConstraintLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_filter_more;
      ConstraintLayout rlFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterMore == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.sl_add;
      ShadowLayout slAdd = ViewBindings.findChildViewById(rootView, id);
      if (slAdd == null) {
        break missingId;
      }

      id = R.id.summaryView;
      SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_choose;
      TextView tvCancelChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChoose == null) {
        break missingId;
      }

      id = R.id.tv_current_customer;
      TextView tvCurrentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCustomer == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view;
      // Any View subclass satisfies this lookup, so only absence can fail it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The root is cast without a lookup, so
      // a root that is not a RelativeLayout throws ClassCastException here instead.
      return new FragmentCustomerListBinding((RelativeLayout) rootView, appBarLayout, ivAdd,
          ivAvatar, ivEmptyImage, ivPrice, ivSort, ivSort3, llCurrentCustomer, llEmpty, llFilter,
          llPrice, llSort, refreshLayout, rlFilterMore, rvCustomer, slAdd, summaryView,
          tvCancelChoose, tvCurrentCustomer, tvFilter, tvPrice, tvSort, view, viewLine);
    }
    // Outside the labeled block and reached only through a break; getResourceName maps the numeric
    // id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
