/*
 * Binds the item_of_stock_order_opera_list layout: a RelativeLayout root holding an ImageView, a
 * ConstraintLayout and five TextViews. Callers can inflate through either overload or wrap an
 * existing view with bind. Every path produces an instance only after all seven children have been
 * found. The constructor is private, so bind is the sole way in, and the final fields never change
 * after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfStockOrderOperaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final ConstraintLayout llOperaName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvOperaName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvTime;

  private ItemOfStockOrderOperaListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOval, @NonNull ConstraintLayout llOperaName, @NonNull TextView tvDate,
      @NonNull TextView tvLookDetail, @NonNull TextView tvOperaName,
      @NonNull TextView tvPersonName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOval = ivOval;
    this.llOperaName = llOperaName;
    this.tvDate = tvDate;
    this.tvLookDetail = tvLookDetail;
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
  public static ItemOfStockOrderOperaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockOrderOperaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, but attachToParent false keeps
    // inflate returning the root itself. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.item_of_stock_order_opera_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStockOrderOperaListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id is set before each search so
    // the exception can name it. For example, a layout missing both tv_date and tv_time reports
    // only tv_date, since it is checked first.
    missingId: {
      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.ll_opera_name;
      ConstraintLayout llOperaName = ViewBindings.findChildViewById(rootView, id);
      if (llOperaName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_look_detail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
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

      // The root cast expects the layout's top element to be a RelativeLayout. Otherwise
      // ClassCastException is thrown, after all lookups have already succeeded.
      return new ItemOfStockOrderOperaListBinding((RelativeLayout) rootView, ivOval, llOperaName,
          tvDate, tvLookDetail, tvOperaName, tvPersonName, tvTime);
    }
    // Reached only via break. getResourceName resolves the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
