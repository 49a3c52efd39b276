/*
 * Wraps a view tree whose root is a LinearLayout and exposes its title TextView and its
 * TagFlowLayout as final fields, resolved once so callers do not repeat lookups. Both inflate
 * overloads end in bind, which checks that each required child exists and throws if one is
 * missing. getRoot and the public root field return the same LinearLayout.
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

import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

public final class AdapterStockProductDetailTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TagFlowLayout tfSpec2;

  @NonNull
  public final TextView tvSpecTitle;

  private AdapterStockProductDetailTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TagFlowLayout tfSpec2, @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.root = root;
    this.tfSpec2 = tfSpec2;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the call return the layout's own root instead of parent,
    // which is the view bind needs; parent is still passed so the root's layout params are
    // resolved against it.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_tag, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child is reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tf_spec2;
      TagFlowLayout tfSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tfSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      return new AdapterStockProductDetailTagBinding((LinearLayout) rootView, root, tfSpec2,
          tvSpecTitle);
    }
    // id still holds the value that came back null, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
