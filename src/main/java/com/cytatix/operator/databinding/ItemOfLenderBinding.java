/*
 * Binds the lender list item. The root LinearLayout is exposed twice, as getRoot() and as
 * swipeLayout, alongside two required text views. inflate builds the tree from the item_of_lender
 * resource and passes its root to bind. bind takes swipeLayout straight from the root, then looks
 * up the company and name views and throws on the first one missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfLenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id; bind assigns the root view here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final TextView tvCustomerCompany;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Receives the root twice, once as rootView and once as swipeLayout; both come from the same
   * cast in bind.
   */
  private ItemOfLenderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout swipeLayout,
      @NonNull TextView tvCustomerCompany, @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.tvCustomerCompany = tvCustomerCompany;
    this.tvCustomerName = tvCustomerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfLenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfLenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the item's own root, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_of_lender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfLenderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup skip the constructor call and reach the throw after the
    // block. Because swipeLayout needs no lookup, only the two text view ids can appear in the
    // message.
    missingId: {
      // The root view itself is the swipe layout.
      LinearLayout swipeLayout = (LinearLayout) rootView;

      // id is set only for lookups that can fail; the root cast above cannot produce a
      // missing-view error.
      id = R.id.tv_customer_company;
      TextView tvCustomerCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCompany == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      // Example: if tv_customer_company is found but tv_customer_name is not, control never gets
      // here and the exception names tv_customer_name.
      return new ItemOfLenderBinding((LinearLayout) rootView, swipeLayout, tvCustomerCompany,
          tvCustomerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
