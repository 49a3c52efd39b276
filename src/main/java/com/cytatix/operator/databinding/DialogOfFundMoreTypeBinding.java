/*
 * Binds the dialog_of_fund_more_type layout, turning two RecyclerViews, three BoldTextViews, two
 * plain text views, a LinearLayout and three bare Views into public final fields. inflate builds
 * the root from the layout and passes it to bind. bind resolves all eleven children by id in a
 * fixed order and either constructs the binding or throws, naming the first child it could not
 * find. An instance holds only these references and keeps no other state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogOfFundMoreTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while every child reference is a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final BoldTextView tvPayWay;

  @NonNull
  public final TextView tvReceiptStatusConfirmed;

  @NonNull
  public final TextView tvReceiptStatusUnconfirmed;

  @NonNull
  public final BoldTextView tvStore;

  @NonNull
  public final View view;

  private DialogOfFundMoreTypeBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout llClear, @NonNull RecyclerView rvPayWay,
      @NonNull RecyclerView rvStore, @NonNull BoldTextView tvConfirm,
      @NonNull BoldTextView tvPayWay, @NonNull TextView tvReceiptStatusConfirmed,
      @NonNull TextView tvReceiptStatusUnconfirmed, @NonNull BoldTextView tvStore,
      @NonNull View view) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.llClear = llClear;
    this.rvPayWay = rvPayWay;
    this.rvStore = rvStore;
    this.tvConfirm = tvConfirm;
    this.tvPayWay = tvPayWay;
    this.tvReceiptStatusConfirmed = tvReceiptStatusConfirmed;
    this.tvReceiptStatusUnconfirmed = tvReceiptStatusUnconfirmed;
    this.tvStore = tvStore;
    this.view = view;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is never attached.
   */
  @NonNull
  public static DialogOfFundMoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to this method rather than the inflater, so parent only supplies layout
   * params; attachToParent true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static DialogOfFundMoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_of_fund_more_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before looking it up, so a break leaves id on the first view that was
   * not found; with rv_store and view both missing, only rv_store is reported.
   */
  @NonNull
  public static DialogOfFundMoreTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This id comes from androidx.media's R class instead of the app's R, so the constant
      // compared here is that library's line1 value.
      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      BoldTextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_receipt_status_confirmed;
      TextView tvReceiptStatusConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptStatusConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_receipt_status_unconfirmed;
      TextView tvReceiptStatusUnconfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptStatusUnconfirmed == null) {
        break missingId;
      }

      id = R.id.tv_store;
      BoldTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eleven children exist under the root.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new DialogOfFundMoreTypeBinding((LinearLayout) rootView, line, line1, llClear,
          rvPayWay, rvStore, tvConfirm, tvPayWay, tvReceiptStatusConfirmed,
          tvReceiptStatusUnconfirmed, tvStore, view);
    }
    // Only reachable by a break, so id is always the one that failed; its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
