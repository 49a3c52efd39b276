/*
 * Binds the popupwindow_order_type layout, a ConstraintLayout root holding an ImageView, a nested
 * ConstraintLayout and a RecyclerView. bind checks ivMoreTab, then lyTop, then rvOrderType, and
 * throws on the first one missing. The extra root field is the root view itself, taken by a cast
 * rather than a search. A returned instance therefore has every field set, with root and rootView
 * referring to one object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class PopupwindowOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreTab;

  @NonNull
  public final ConstraintLayout lyTop;

  /**
   * This is the same object as rootView, so root and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvOrderType;

  private PopupwindowOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMoreTab, @NonNull ConstraintLayout lyTop,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvOrderType) {
    this.rootView = rootView;
    this.ivMoreTab = ivMoreTab;
    this.lyTop = lyTop;
    this.root = root;
    this.rvOrderType = rvOrderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added to parent when attachToParent is true. A null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.popupwindow_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_more_tab and rv_order_type are both absent, the exception names iv_more_tab, since
      // lookups run top to bottom.
      id = R.id.iv_more_tab;
      ImageView ivMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTab == null) {
        break missingId;
      }

      id = R.id.ly_top;
      ConstraintLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById searches only below rootView and
      // could never return it. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before rv_order_type is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_order_type;
      RecyclerView rvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderType == null) {
        break missingId;
      }

      return new PopupwindowOrderTypeBinding((ConstraintLayout) rootView, ivMoreTab, lyTop, root,
          rvOrderType);
    }
    // Only reached through a break, so id always holds the identifier of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
