/*
 * Gives typed access to the views of the fragment_offline_customer_list layout, so callers can
 * reach the search field, empty state, current-customer row, customer list and action bar without
 * repeated lookups. Both inflate overloads end in bind. bind finds each required child by id in a
 * fixed order and builds the holder only when every lookup succeeds. Otherwise it throws with the
 * readable name of the first id it could not find. Each reference is final, so one instance stays
 * tied to the single view tree it was bound from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Instances come only from bind, because the constructor is private, and they hold the root plus
 * ten public child references.
 */
public final class FragmentOfflineCustomerListBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot, which keeps the declared type RelativeLayout instead of
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout llCurrentCustomer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final TextView tvCancelChoose;

  @NonNull
  public final TextView tvCurrentCustomer;

  private FragmentOfflineCustomerListBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmptyImage, @NonNull LinearLayout llCurrentCustomer,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvCustomer, @NonNull SimpleActionBar simpleActionbar,
      @NonNull TextView tvCancelChoose, @NonNull TextView tvCurrentCustomer) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivBack = ivBack;
    this.ivEmptyImage = ivEmptyImage;
    this.llCurrentCustomer = llCurrentCustomer;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.rvCustomer = rvCustomer;
    this.simpleActionbar = simpleActionbar;
    this.tvCancelChoose = tvCancelChoose;
    this.tvCurrentCustomer = tvCurrentCustomer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false, so the returned view is the layout root and
    // not the parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_offline_customer_list, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation, and bind then works on the already attached
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineCustomerListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.cet_search;
      // findChildViewById searches the descendants of rootView for this id. A null result means
      // the layout lacks the view and ends the lookup at once.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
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

      // This line is reached only when all ten lookups succeeded. The cast assumes the layout root
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentOfflineCustomerListBinding((RelativeLayout) rootView, cetSearch, ivBack,
          ivEmptyImage, llCurrentCustomer, llEmpty, llSearch, rvCustomer, simpleActionbar,
          tvCancelChoose, tvCurrentCustomer);
    }
    // id still holds the lookup that failed, for example R.id.rv_customer when the first six views
    // were found. getResourceName turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
