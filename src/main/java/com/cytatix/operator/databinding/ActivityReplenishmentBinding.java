/*
 * Wraps the inflated activity_replenishment layout so callers get typed references to its root
 * ConstraintLayout and 26 child views instead of looking each one up themselves. Callers normally
 * go through inflate, which inflates the layout, optionally adds it to a parent, and hands the
 * root to bind; bind can also wrap a view that is already inflated. bind looks up every child by
 * id, stops at the first one that is absent and throws a NullPointerException naming it; otherwise
 * it builds the binding through the private constructor. A binding holds nothing beyond these
 * final references, all fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, which gives the constructor a non-null view for every field, so a
 * caller holding a binding can use each field without null checks.
 */
public final class ActivityReplenishmentBinding implements ViewBinding {
  /**
   * The exact object passed to bind, kept under the ConstraintLayout type so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first view bind looks up; if no descendant has the hint id, the thrown message names that
   * id and no later lookup runs.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivFiltrate;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Found by id top_bar, the same id name ActivityResultExpressListBinding and ActivitySafeBinding
   * look up, each only below its own root.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvFiltrate;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewFiltrate;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewRank;

  @NonNull
  public final View viewSort;

  /**
   * Only stores references; all lookup and checking happens in bind, which passes the arguments in
   * field order, root first.
   */
  private ActivityReplenishmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull ImageView ivAll, @NonNull ImageView ivEmptyImage,
      @NonNull ImageView ivFiltrate, @NonNull ImageView ivRank, @NonNull ImageView ivTime,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTime,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull TextView tvFiltrate,
      @NonNull TextView tvRank, @NonNull TextView tvSelectNum, @NonNull TextView tvTime,
      @NonNull View viewBottom, @NonNull View viewFiltrate, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewRank, @NonNull View viewSort) {
    this.rootView = rootView;
    this.hint = hint;
    this.ivAll = ivAll;
    this.ivEmptyImage = ivEmptyImage;
    this.ivFiltrate = ivFiltrate;
    this.ivRank = ivRank;
    this.ivTime = ivTime;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llTime = llTime;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvFiltrate = tvFiltrate;
    this.tvRank = tvRank;
    this.tvSelectNum = tvSelectNum;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
    this.viewFiltrate = viewFiltrate;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewRank = viewRank;
    this.viewSort = viewSort;
  }

  /**
   * Returns the view given to bind, so the fields all point into the hierarchy below this object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the root gets no layout
   * params from any parent.
   */
  @NonNull
  public static ActivityReplenishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from parent's type;
   * attachToParent true with a null parent reaches addView on null and throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityReplenishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, so the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_replenishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 26 ids in the order below and reports only the first missing one; for example, if
   * both tv_cancel and view_sort are absent, the message names tv_cancel. Lookups search
   * rootView's descendants, so the root's own id plays no part.
   */
  @NonNull
  public static ActivityReplenishmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.hint;
      // findChildViewById is generic in its return type, so each assignment casts to the declared
      // field type; a view with a matching id but a different class throws ClassCastException here
      // rather than reaching the missing-view message.
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_filtrate;
      ImageView ivFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltrate == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_filtrate;
      TextView tvFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltrate == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_filtrate;
      View viewFiltrate = ViewBindings.findChildViewById(rootView, id);
      if (viewFiltrate == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_rank;
      View viewRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRank == null) {
        break missingId;
      }

      id = R.id.view_sort;
      View viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the cast to ConstraintLayout comes after them,
      // so a missing child is reported before a root of the wrong class fails with
      // ClassCastException.
      return new ActivityReplenishmentBinding((ConstraintLayout) rootView, hint, ivAll,
          ivEmptyImage, ivFiltrate, ivRank, ivTime, llDate, llEmpty, llTime, refreshLayout, rvList,
          topBar, tvCancel, tvConfirm, tvDateEnd, tvDateStart, tvFiltrate, tvRank, tvSelectNum,
          tvTime, viewBottom, viewFiltrate, viewLine1, viewLine2, viewRank, viewSort);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // a readable name such as id/tv_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see for any missing view, including callers of inflate,
    // since inflate ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
