/*
 * Binds the six child views of the dialog_stock_product_detail layout, including an included
 * keyboard layout, to final fields on a LinearLayout root. inflate produces the root and calls
 * bind. bind looks each child up in a fixed order, wraps the keyboard view in
 * IncludeKeyboardViewBinding, and throws naming the first missing id if any lookup returns null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogStockProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included layout's binding, not the raw view, so its inner views are reached through
   * it.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final View vEmpty;

  private DialogStockProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeKeyboardViewBinding keyboardWrap, @NonNull RelativeLayout llBottom,
      @NonNull RecyclerView rvContent, @NonNull TextView tvConfirm, @NonNull TextView tvTotalStock,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.keyboardWrap = keyboardWrap;
    this.llBottom = llBottom;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvTotalStock = tvTotalStock;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * caller places the root itself.
   */
  @NonNull
  public static DialogStockProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stock_product_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockProductDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.keyboard_wrap;
      View keyboardWrap = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // Bound right after its null check, so IncludeKeyboardViewBinding.bind only ever receives a
      // found view.
      IncludeKeyboardViewBinding binding_keyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another class fails with
      // ClassCastException instead of a missing-id error.
      return new DialogStockProductDetailBinding((LinearLayout) rootView, binding_keyboardWrap,
          llBottom, rvContent, tvConfirm, tvTotalStock, vEmpty);
    }
    // id is the first failing lookup in order; for example, with keyboard_wrap absent nothing else
    // is searched and keyboard_wrap is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
