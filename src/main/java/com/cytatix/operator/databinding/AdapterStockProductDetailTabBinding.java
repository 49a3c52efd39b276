/*
 * Binds the adapter_stock_product_detail_tab layout: a LinearLayout root holding a
 * HorizontalScrollView hs_spec3 and a LinearLayout ll_spec3. inflate builds the tree and passes it
 * to bind. bind finds hs_spec3 and then ll_spec3 and throws, naming the first one missing. The
 * root field and getRoot both return the top LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterStockProductDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are required. bind throws before the constructor if either is absent, so these
   * fields are never null.
   */
  @NonNull
  public final HorizontalScrollView hsSpec3;

  @NonNull
  public final LinearLayout llSpec3;

  /**
   * Same object as rootView, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  private AdapterStockProductDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsSpec3, @NonNull LinearLayout llSpec3,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.hsSpec3 = hsSpec3;
    this.llSpec3 = llSpec3;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView is done here only for attachToParent true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order. If hs_spec3 and ll_spec3 are both missing, id still holds
    // hs_spec3 when the block breaks, so that is the id reported.
    missingId: {
      id = R.id.hs_spec3;
      HorizontalScrollView hsSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (hsSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so missing children are reported before
      // a wrong root type raises ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new AdapterStockProductDetailTabBinding((LinearLayout) rootView, hsSpec3, llSpec3,
          root);
    }
    // Reached only by a break. The resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
