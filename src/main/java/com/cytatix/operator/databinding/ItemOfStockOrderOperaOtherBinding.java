/*
 * Binds the item_of_stock_order_opera_other layout: a RelativeLayout root with an ImageView, a
 * ScrollRecyclerView and four TextViews. Instances are built only in bind. inflate produces the
 * root and hands it over. bind resolves the six children by ID in declared order, so it either
 * returns a complete binding or throws naming the first ID the layout lacks.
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

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

public final class ItemOfStockOrderOperaOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOval;

  /**
   * Looked up by ID like the plain views. findChildViewById is generic, so its result is typed as
   * ScrollRecyclerView without an explicit cast, and a view of another type with this ID fails at
   * assignment with ClassCastException.
   */
  @NonNull
  public final ScrollRecyclerView rvList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOperaName;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvTime;

  private ItemOfStockOrderOperaOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOval, @NonNull ScrollRecyclerView rvList, @NonNull TextView tvDate,
      @NonNull TextView tvOperaName, @NonNull TextView tvPersonName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOval = ivOval;
    this.rvList = rvList;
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
  public static ItemOfStockOrderOperaOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfStockOrderOperaOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView only when asked keeps the returned
    // view as the item root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_of_stock_order_opera_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfStockOrderOperaOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below, with id still holding the ID that was
    // not found, e.g. rv_list if only iv_oval was present.
    missingId: {
      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.rv_list;
      ScrollRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      return new ItemOfStockOrderOperaOtherBinding((RelativeLayout) rootView, ivOval, rvList,
          tvDate, tvOperaName, tvPersonName, tvTime);
    }
    // Converts the stored id to a resource name so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
