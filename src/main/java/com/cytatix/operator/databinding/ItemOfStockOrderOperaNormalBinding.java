/*
 * Binds the item_of_stock_order_opera_normal layout: a RelativeLayout root with an ImageView and
 * four TextViews. This is the same set as the opera list item without llOperaName and
 * tvLookDetail. bind looks up each child by ID, and inflate only adds parent handling in front of
 * it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfStockOrderOperaNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperaName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvTime;

  private ItemOfStockOrderOperaNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOval, @NonNull TextView tvDate, @NonNull TextView tvOperaName,
      @NonNull TextView tvPersonName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOval = ivOval;
    this.tvDate = tvDate;
    this.tvOperaName = tvOperaName;
    this.tvPersonName = tvPersonName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfStockOrderOperaNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockOrderOperaNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned view as the item root, with
    // layout params taken from parent when one is given.
    View root = inflater.inflate(R.layout.item_of_stock_order_opera_normal, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStockOrderOperaNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the five lookups, so after a break it names the first absent
    // child. For example, if iv_oval and tv_date are present but tv_opera_name is not, the
    // exception names tv_opera_name and later views are never searched.
    missingId: {
      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_opera_name;
      TextView tvOperaName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaName == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws ClassCastException for
      // a root that is not a RelativeLayout.
      return new ItemOfStockOrderOperaNormalBinding((RelativeLayout) rootView, ivOval, tvDate,
          tvOperaName, tvPersonName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
