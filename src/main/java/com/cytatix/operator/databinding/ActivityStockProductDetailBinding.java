/*
 * Binds the views of the activity_stock_product_detail layout, rooted at a LinearLayout, to typed
 * fields, including a nested binding for an included keyboard layout. inflate inflates the layout
 * and hands the root to bind, which finds six children by id in a fixed order and either builds
 * the binding or throws, naming the first missing id. The keyboard part is found as a plain View
 * and then wrapped by IncludeKeyboardViewBinding.bind, so its inner views are reached through
 * keyboardWrap rather than through fields here.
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

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityStockProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view; it is built from the view whose id is keyboard_wrap.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final RecyclerView rvProductAttr;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTotalStock;

  private ActivityStockProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeKeyboardViewBinding keyboardWrap, @NonNull RelativeLayout llBottom,
      @NonNull RecyclerView rvProductAttr, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.keyboardWrap = keyboardWrap;
    this.llBottom = llBottom;
    this.rvProductAttr = rvProductAttr;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvTotalStock = tvTotalStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root, while parent still supplies LayoutParams;
    // parent is added to by hand below, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.keyboard_wrap;
      // The included layout is first located as a plain View, because only its id is known at this
      // level.
      View keyboardWrap = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested bind is attempted even when a later
      // view such as ll_bottom turns out to be missing.
      IncludeKeyboardViewBinding binding_keyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_product_attr;
      RecyclerView rvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (rvProductAttr == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityStockProductDetailBinding((LinearLayout) rootView, binding_keyboardWrap,
          llBottom, rvProductAttr, topBar, tvConfirm, tvTotalStock);
    }
    // id still holds the last id tried, which is the missing one, because every lookup assigns id
    // before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
