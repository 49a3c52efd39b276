/*
 * Binds the customer-tag layout: a RecyclerView, a SwitchCompat, an action bar and two text views
 * under a LinearLayout root. The inflate methods create the tree and hand it to bind. bind finds
 * each required child by id and only then builds the binding; a missing child ends with an
 * exception that names it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCustomerTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCustomerTag;

  @NonNull
  public final SwitchCompat scCustomerTag;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Bound from R.id.tv. It is required like every other field, so a layout without that id fails
   * in bind.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private ActivityCustomerTagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCustomerTag, @NonNull SwitchCompat scCustomerTag,
      @NonNull SimpleActionBar topBar, @NonNull TextView tv, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvCustomerTag = rvCustomerTag;
    this.scCustomerTag = scCustomerTag;
    this.topBar = topBar;
    this.tv = tv;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run rv_customer_tag, sc_customer_tag, top_bar, tv, tv_no_data. The first one that
      // returns null ends the block with id still set to it.
      id = R.id.rv_customer_tag;
      RecyclerView rvCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerTag == null) {
        break missingId;
      }

      id = R.id.sc_customer_tag;
      SwitchCompat scCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerTag == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityCustomerTagBinding((LinearLayout) rootView, rvCustomerTag, scCustomerTag,
          topBar, tv, tvNoData);
    }
    // Reached only when a lookup failed; id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
