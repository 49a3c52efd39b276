/*
 * Binds the item_of_stock_manger layout: a SwipeMenuLayout root containing a LinearLayout and five
 * TextViews. The root doubles as the swipeLayout field, so swipeLayout and getRoot() return the
 * same object. inflate always routes through bind. bind resolves children one at a time in a fixed
 * order and, at the first absent ID, throws a NullPointerException naming that ID rather than
 * returning a partial binding.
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

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfStockMangerBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout rlRoot;

  /**
   * Same instance as rootView, because bind assigns both from the one argument.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvStartUse;

  @NonNull
  public final TextView tvStopUse;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemOfStockMangerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout rlRoot, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvEdit, @NonNull TextView tvStartUse, @NonNull TextView tvStopUse,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.swipeLayout = swipeLayout;
    this.tvEdit = tvEdit;
    this.tvStartUse = tvStartUse;
    this.tvStopUse = tvStopUse;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStockMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater returning the item root while parent still provides
    // layout params. addView then attaches the view only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_stock_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStockMangerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the missing view.
    // For example, a layout lacking tv_stop_use yields a message ending in id/tv_stop_use.
    missingId: {
      id = R.id.rl_root;
      LinearLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // swipeLayout needs no lookup because it is the root, so it cannot miss an ID. A root of
      // another type throws ClassCastException here.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_start_use;
      TextView tvStartUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUse == null) {
        break missingId;
      }

      id = R.id.tv_stop_use;
      TextView tvStopUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStopUse == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOfStockMangerBinding((SwipeMenuLayout) rootView, rlRoot, swipeLayout, tvEdit,
          tvStartUse, tvStopUse, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
