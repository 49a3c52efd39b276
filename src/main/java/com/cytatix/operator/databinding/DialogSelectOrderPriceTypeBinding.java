/*
 * Inflates dialog_select_order_price_type and exposes eight child views under a LinearLayout root.
 * These are a cancel image, a plain divider View, a RelativeLayout that holds the unit selector, a
 * price RecyclerView, a SelectUnitView, and cancel, confirm and unit-title texts. Both inflate
 * overloads hand the new root to bind. bind looks the views up in a fixed order and constructs the
 * binding only after all eight are found. Otherwise it throws NullPointerException with the
 * resource name of the first missing id. Because every lookup is mandatory, removing any of these
 * ids from the layout breaks bind at runtime.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.selectUnitView.SelectUnitView;
import com.paifa.operator.R;

public final class DialogSelectOrderPriceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed only as View, so callers can set visibility or background but need a cast for anything
   * more specific.
   */
  @NonNull
  public final View lineUnit;

  @NonNull
  public final RelativeLayout rlSelectUnit;

  @NonNull
  public final RecyclerView rvPriceRecycler;

  @NonNull
  public final SelectUnitView selectUnitView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUnitTitle;

  private DialogSelectOrderPriceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull View lineUnit, @NonNull RelativeLayout rlSelectUnit,
      @NonNull RecyclerView rvPriceRecycler, @NonNull SelectUnitView selectUnitView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvUnitTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.lineUnit = lineUnit;
    this.rlSelectUnit = rlSelectUnit;
    this.rvPriceRecycler = rvPriceRecycler;
    this.selectUnitView = selectUnitView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrderPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrderPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root for bind; the optional addView
    // below attaches it, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_select_order_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOrderPriceTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error message. For example, if iv_cancel and line_unit exist but
      // rl_select_unit does not, the exception names rl_select_unit and the remaining five ids are
      // never looked up.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.line_unit;
      View lineUnit = ViewBindings.findChildViewById(rootView, id);
      if (lineUnit == null) {
        break missingId;
      }

      id = R.id.rl_select_unit;
      RelativeLayout rlSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectUnit == null) {
        break missingId;
      }

      id = R.id.rv_price_recycler;
      RecyclerView rvPriceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceRecycler == null) {
        break missingId;
      }

      id = R.id.select_unit_view;
      // The lookup is generic, so the view with this id must actually be a SelectUnitView; a
      // different class fails with ClassCastException at this assignment.
      SelectUnitView selectUnitView = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the root is a
      // LinearLayout.
      return new DialogSelectOrderPriceTypeBinding((LinearLayout) rootView, ivCancel, lineUnit,
          rlSelectUnit, rvPriceRecycler, selectUnitView, tvCancel, tvSure, tvUnitTitle);
    }
    // id still holds the last id assigned before the break, so the message identifies precisely
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
