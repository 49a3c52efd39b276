/*
 * Binds the item_stock_spec_flow_tag layout, a FrameLayout holding a selection icon and a spec
 * name label. Inflation passes the new root to bind, which finds the two children by ID and aborts
 * with a named error if either is missing. The root is exposed both through getRoot and through
 * the root field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemStockSpecFlowTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same instance as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvSpecName;

  private ItemStockSpecFlowTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull FrameLayout root, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.root = root;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockSpecFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockSpecFlowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only informs the layout params of the new view. The view is added to
    // parent afterwards only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_stock_spec_flow_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockSpecFlowTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If ivSelected is missing, the block ends before the root is cast, so the
    // NullPointerException below is raised. A missing tv_spec_name is reported the same way, by
    // name.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, between the two lookups.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      return new ItemStockSpecFlowTagBinding((FrameLayout) rootView, ivSelected, root, tvSpecName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
