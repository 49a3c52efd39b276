/*
 * Binds the dialog_of_ai_add_product_list layout to typed references for its close image, product
 * RecyclerView and two text views. Callers either inflate the layout, which hands the new root to
 * bind, or pass an already inflated root to bind directly. bind resolves every child by id and
 * throws instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogOfAiAddProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvProductNotMatch;

  @NonNull
  public final TextView tvTitle;

  private DialogOfAiAddProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvProductNotMatch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvProducts = rvProducts;
    this.tvProductNotMatch = tvProductNotMatch;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its concrete LinearLayout type, which bind obtained by casting the view
   * it was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfAiAddProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; the root is
   * added by hand when asked, so attachToParent true needs a non-null parent or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogOfAiAddProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_of_ai_add_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and id is set before each one, so after a break it still holds the
   * first missing view; if iv_close and tv_title were both absent, the message would name
   * iv_close.
   */
  @NonNull
  public static DialogOfAiAddProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_product_not_match;
      TextView tvProductNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNotMatch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all four
      // children were found.
      return new DialogOfAiAddProductListBinding((LinearLayout) rootView, ivClose, rvProducts,
          tvProductNotMatch, tvTitle);
    }
    // Reached only through a break; the failing id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
