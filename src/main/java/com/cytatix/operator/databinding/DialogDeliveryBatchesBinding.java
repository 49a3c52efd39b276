/*
 * Binds the delivery-batches dialog layout and exposes fifteen public fields: thirteen views
 * looked up by ID, the root again as rlBody, and a nested ContentKeyboardBinding for the keyboard
 * part. inflate builds the tree detached, optionally adds it to a parent, and hands it to bind.
 * bind looks up the required IDs in a fixed order and stops at the first one absent. It builds the
 * binding only when all of them are found.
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

import com.paifa.operator.R;

public final class DialogDeliveryBatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Holds a binding for the keyboard container rather than a plain View, and that container's own
   * views are reached through it.
   */
  @NonNull
  public final ContentKeyboardBinding keyboardView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, so getRoot() and rlBody are interchangeable.
   */
  @NonNull
  public final LinearLayout rlBody;

  @NonNull
  public final RelativeLayout rlQty;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvSurplusQty;

  @NonNull
  public final TextView tvTitle;

  private DialogDeliveryBatchesBinding(@NonNull LinearLayout rootView, @NonNull View empty,
      @NonNull TextView hint, @NonNull ImageView ivCancel,
      @NonNull ContentKeyboardBinding keyboardView, @NonNull View line, @NonNull View lineBottom,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlBody, @NonNull RelativeLayout rlQty, @NonNull TextView tvClear,
      @NonNull TextView tvSave, @NonNull TextView tvSurplus, @NonNull TextView tvSurplusQty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.hint = hint;
    this.ivCancel = ivCancel;
    this.keyboardView = keyboardView;
    this.line = line;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rlBody = rlBody;
    this.rlQty = rlQty;
    this.tvClear = tvClear;
    this.tvSave = tvSave;
    this.tvSurplus = tvSurplus;
    this.tvSurplusQty = tvSurplusQty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root instead of the parent; attachment,
    // if requested, is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delivery_batches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryBatchesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view and no later ID
    // is tried.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so anything
      // ContentKeyboardBinding.bind throws is raised before line and the later IDs are checked.
      ContentKeyboardBinding binding_keyboardView = ContentKeyboardBinding.bind(keyboardView);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken by casting the root, so it needs no lookup and can never be reported missing; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rlBody = (LinearLayout) rootView;

      id = R.id.rl_qty;
      RelativeLayout rlQty = ViewBindings.findChildViewById(rootView, id);
      if (rlQty == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_surplus_qty;
      TextView tvSurplusQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusQty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlBody.
      return new DialogDeliveryBatchesBinding((LinearLayout) rootView, empty, hint, ivCancel,
          binding_keyboardView, line, lineBottom, llBottom, recyclerView, rlBody, rlQty, tvClear,
          tvSave, tvSurplus, tvSurplusQty, tvTitle);
    }
    // If every view through recyclerView is found but rl_qty is absent, id still holds R.id.rl_qty
    // and the message ends in id/rl_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
