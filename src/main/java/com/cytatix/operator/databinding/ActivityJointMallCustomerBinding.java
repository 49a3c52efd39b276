/*
 * Holds the ConstraintLayout root of the activity_joint_mall_customer layout and four required
 * children: a clearable search field, a back image, the search row and a top action bar. inflate
 * builds the view tree and delegates to bind. bind finds the children by id in a set order. It
 * returns the holder only if none is missing, else it throws naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityJointMallCustomerBinding implements ViewBinding {
  /**
   * getRoot returns this same object, the view that was passed to bind after its cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Private; bind is the only caller and has already null-checked every child it passes in.
   */
  private ActivityJointMallCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivBack, @NonNull LinearLayout llSearch,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJointMallCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointMallCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the new root instead of the parent, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_joint_mall_customer, parent, false);
    // The parent must be non-null whenever this flag is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointMallCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the view that could not
      // be found.
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All four lookups succeeded; a root of a type other than ConstraintLayout would still throw
      // ClassCastException on this cast.
      return new ActivityJointMallCustomerBinding((ConstraintLayout) rootView, cetSearch, ivBack,
          llSearch, topBar);
    }
    // Resolves the failed id to its package:id/entry name, e.g. one ending in id/top_bar if only
    // the last lookup failed, and uses it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
