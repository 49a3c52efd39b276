/*
 * Keeps typed references to the views of the adapter_product_filter_item2 layout so callers do not
 * have to look them up again. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind can also be called directly on a view inflated elsewhere: it finds each required
 * child by id and only then calls the private constructor. All fields are final, and getRoot
 * returns the same LinearLayout held in the root field.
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

public final class AdapterProductFilterItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final View lineStockLess;

  @NonNull
  public final View lineStockMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvStockLess;

  @NonNull
  public final TextView tvStockMore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterProductFilterItem2Binding(@NonNull LinearLayout rootView, @NonNull View bgTop,
      @NonNull View lineStockLess, @NonNull View lineStockMore, @NonNull LinearLayout llMore,
      @NonNull LinearLayout root, @NonNull TextView tvRecommend, @NonNull TextView tvStockLess,
      @NonNull TextView tvStockMore) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.lineStockLess = lineStockLess;
    this.lineStockMore = lineStockMore;
    this.llMore = llMore;
    this.root = root;
    this.tvRecommend = tvRecommend;
    this.tvStockLess = tvStockLess;
    this.tvStockMore = tvStockMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductFilterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // Attaching is done separately below, so false is always given here.
    View root = inflater.inflate(R.layout.adapter_product_filter_item2, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductFilterItem2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.line_stock_less;
      View lineStockLess = ViewBindings.findChildViewById(rootView, id);
      if (lineStockLess == null) {
        break missingId;
      }

      id = R.id.line_stock_more;
      View lineStockMore = ViewBindings.findChildViewById(rootView, id);
      if (lineStockMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // root needs no lookup because it is the bound view itself. The cast throws
      // ClassCastException if that view is not a LinearLayout, which can happen only after the
      // four lookups above have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_stock_less;
      TextView tvStockLess = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLess == null) {
        break missingId;
      }

      id = R.id.tv_stock_more;
      TextView tvStockMore = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMore == null) {
        break missingId;
      }

      return new AdapterProductFilterItem2Binding((LinearLayout) rootView, bgTop, lineStockLess,
          lineStockMore, llMore, root, tvRecommend, tvStockLess, tvStockMore);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null.
    // For example, a layout lacking tv_recommend is reported under that entry's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
