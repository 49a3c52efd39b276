/*
 * Holds direct references to the views of the fragment_transfer_order_list layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, and a caller with an already inflated
 * root can call bind directly. bind looks up twenty-three child views by id in a fixed order and
 * throws a NullPointerException naming the first absent id. Otherwise it passes them all to the
 * private constructor, which stores them in final fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTransferOrderListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout. getRoot returns it, and it is what a
   * caller adds to its own container when inflate was not asked to attach.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  /**
   * Typed as the ConstraintLayout Group helper, so the layout must declare group_in, and likewise
   * group_out, with that class. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Group groupIn;

  @NonNull
  public final Group groupOut;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ImageView ivOut;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOut;

  /**
   * The three line views are typed as plain View, so any view class with these ids is accepted,
   * and only their presence is checked.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so every instance comes from bind after all twenty-three lookups succeeded, and no
   * field is ever null.
   */
  private FragmentTransferOrderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull Group groupIn, @NonNull Group groupOut,
      @NonNull ImageView ivDate, @NonNull ImageView ivEmpty, @NonNull ImageView ivIn,
      @NonNull ImageView ivOperator, @NonNull ImageView ivOut, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTwoDate,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvEmpty, @NonNull TextView tvIn, @NonNull TextView tvOperator,
      @NonNull TextView tvOut, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.groupIn = groupIn;
    this.groupOut = groupOut;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivIn = ivIn;
    this.ivOperator = ivOperator;
    this.ivOut = ivOut;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llTwoDate = llTwoDate;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvEmpty = tvEmpty;
    this.tvIn = tvIn;
    this.tvOperator = tvOperator;
    this.tvOut = tvOut;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root's layout parameters to whatever
   * container the caller later adds it to.
   */
  @NonNull
  public static FragmentTransferOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build the root's layout parameters, and attaching
   * is always done separately with addView. This way bind receives the layout root rather than the
   * parent the inflater would return on attachment. parent must be non-null when attachToParent is
   * true, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentTransferOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order written, stopping at the first missing one. The final step casts
   * rootView, so it must be a CoordinatorLayout.
   */
  @NonNull
  public static FragmentTransferOrderListBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so it still names the failed view when a check breaks
    // out of the labelled block.
    int id;
    // Any failed lookup breaks out here, and all checks share the single error path after the
    // block. Finishing the block means all twenty-three views exist, and the method returns from
    // inside it.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.group_in;
      Group groupIn = ViewBindings.findChildViewById(rootView, id);
      if (groupIn == null) {
        break missingId;
      }

      id = R.id.group_out;
      Group groupOut = ViewBindings.findChildViewById(rootView, id);
      if (groupOut == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_in;
      ImageView ivIn = ViewBindings.findChildViewById(rootView, id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.iv_out;
      ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOut == null) {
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

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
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

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new FragmentTransferOrderListBinding((CoordinatorLayout) rootView, clBar, groupIn,
          groupOut, ivDate, ivEmpty, ivIn, ivOperator, ivOut, llDate, llEmpty, llTwoDate,
          ptrLayout, recyclerView, tvDate, tvDate1, tvDate2, tvEmpty, tvIn, tvOperator, tvOut,
          viewLine1, viewLine2, viewLine3);
    }
    // Worked case: if cl_bar is absent, the very first check breaks out with id equal to
    // R.id.cl_bar, and no other view is looked up. getResourceName gives the full
    // package:type/entry name ending in id/cl_bar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as an exception means callers get either a fully bound object or no
    // object. Both inflate overloads let this exception pass through unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
