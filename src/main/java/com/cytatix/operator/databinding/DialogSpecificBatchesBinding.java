/*
 * Binds the views of the dialog_specific_batches layout to typed fields so callers reach them
 * without their own lookups. Callers start at either inflate overload, which inflates the layout
 * and hands its root to bind; bind can also be called directly on a root that is already inflated.
 * bind looks up every required child in a fixed order and binds the included keyboard through
 * ContentKeyboardBinding. It builds the instance only when every lookup succeeds, and otherwise
 * throws naming the first missing id. Each field is final and set once, so an instance reflects
 * the view tree as it was at bind time.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class DialogSpecificBatchesBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind takes it from the view passed in rather than looking it up
   * by id, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Holds the binding of the included keyboard layout, not a raw view, so its own child views are
   * reached through this object.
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
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, since bind casts the root itself into this field instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout rlBody;

  @NonNull
  public final TextView tvAllocated;

  @NonNull
  public final TextView tvAllocatedQty;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatchFilter;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogSpecificBatchesBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classicsHeader, @NonNull View empty, @NonNull TextView hint,
      @NonNull ImageView ivCancel, @NonNull ContentKeyboardBinding keyboardView,
      @NonNull View line, @NonNull View lineBottom, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlBody,
      @NonNull TextView tvAllocated, @NonNull TextView tvAllocatedQty, @NonNull TextView tvAuxUnit,
      @NonNull TextView tvBatchFilter, @NonNull TextView tvClear, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTotalQty,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.classicsHeader = classicsHeader;
    this.empty = empty;
    this.hint = hint;
    this.ivCancel = ivCancel;
    this.keyboardView = keyboardView;
    this.line = line;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBody = rlBody;
    this.tvAllocated = tvAllocated;
    this.tvAllocatedQty = tvAllocatedQty;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatchFilter = tvBatchFilter;
    this.tvClear = tvClear;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotalQty = tvTotalQty;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Returns the LinearLayout the layout was inflated into; this is the view to hand to a dialog or
   * add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to be resolved
   * against and the result is not attached anywhere.
   */
  @NonNull
  public static DialogSpecificBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecificBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent and bind would then run on the parent instead of the layout root; parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_specific_batches, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecificBatchesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.classics_header;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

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
      // The found view is handed to ContentKeyboardBinding.bind, which maps the included layout's
      // own children; the field stores that binding rather than the raw view.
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

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException here rather than being reported as a missing id.
      LinearLayout rlBody = (LinearLayout) rootView;

      id = R.id.tv_allocated;
      TextView tvAllocated = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocated == null) {
        break missingId;
      }

      id = R.id.tv_allocated_qty;
      TextView tvAllocatedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedQty == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_filter;
      TextView tvBatchFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchFilter == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the same root is passed both as
      // rootView and, through rlBody, as a public field.
      return new DialogSpecificBatchesBinding((LinearLayout) rootView, classicsHeader, empty, hint,
          ivCancel, binding_keyboardView, line, lineBottom, llBottom, llFilter, recyclerView,
          refreshLayout, rlBody, tvAllocated, tvAllocatedQty, tvAuxUnit, tvBatchFilter, tvClear,
          tvQtyUnit, tvSave, tvTitle, tvTotalQty, tvWarehouse);
    }
    // id still holds the first id that failed, because the checks run in order; for example, if
    // tv_save and tv_title are both absent, tv_save is reported since it is checked first.
    // getResourceName turns it into the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
