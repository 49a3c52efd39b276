/*
 * Binds the adapter_order_detail_product_returns layout, a LinearLayout holding one
 * NumberTextView, tvTitle. inflate creates the row and hands its root to bind, which looks up that
 * single child or throws naming its id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterOrderDetailProductReturnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView tvTitle;

  private AdapterOrderDetailProductReturnsBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderDetailProductReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderDetailProductReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row itself, not the parent; when attaching is
    // requested it happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_detail_product_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderDetailProductReturnsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: if tv_title is missing, control breaks out with id still set, so the code
    // after the block can name that id.
    missingId: {
      id = R.id.tv_title;
      NumberTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterOrderDetailProductReturnsBinding((LinearLayout) rootView, tvTitle);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
