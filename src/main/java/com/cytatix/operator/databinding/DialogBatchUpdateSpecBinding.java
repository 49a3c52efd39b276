/*
 * Gives typed access to the views of the dialog_batch_update_spec layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up every required child by id in a fixed order and calls the private
 * constructor only after all of them are found. If any lookup comes back null, bind stops at that
 * view and throws a NullPointerException naming its resource, so a caller gets either a fully
 * populated binding or an exception. The binding holds no state beyond these final references,
 * which are set once at construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class DialogBatchUpdateSpecBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. It is kept private and exposed only through getRoot,
   * as the same LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is assigned once from bind after a non-null check, so
   * callers can read it without testing for null.
   */
  @NonNull
  public final View batchEmpty;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final EditText etBatch;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final NumberTextView tvInvalidDate;

  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectBatch;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores each
   * argument unchanged and does no checking of its own, because bind has already rejected any null
   * view.
   */
  private DialogBatchUpdateSpecBinding(@NonNull LinearLayout rootView, @NonNull View batchEmpty,
      @NonNull NumberEditTextView etAuxQty, @NonNull EditText etBatch,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivClose, @NonNull ImageView ivInvalid,
      @NonNull ImageView ivProduction, @NonNull View keyboardBottomLine,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llQty, @NonNull RelativeLayout rlAuxQty, @NonNull RelativeLayout rlBatch,
      @NonNull TextView tvAuxQtyTitle, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvBatchTitle, @NonNull NumberTextView tvInvalidDate,
      @NonNull NumberTextView tvProductionDate, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvSave, @NonNull TextView tvSelectBatch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etQty = etQty;
    this.ivClose = ivClose;
    this.ivInvalid = ivInvalid;
    this.ivProduction = ivProduction;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBatchDate = llBatchDate;
    this.llBottom = llBottom;
    this.llQty = llQty;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvInvalidDate = tvInvalidDate;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvSelectBatch = tvSelectBatch;
    this.tvTitle = tvTitle;
  }

  /**
   * This satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast
   * when they use the root as a layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached for the
   * caller to place.
   */
  @NonNull
  public static DialogBatchUpdateSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdateSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // layout params for the root's layout attributes, and LayoutInflater then returns the layout
    // root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_batch_update_spec, parent, false);
    // Attachment is done by hand here. attachToParent true needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also wrap a view tree inflated elsewhere. Its root must be a LinearLayout that
   * carries every id below; otherwise the cast at construction fails with ClassCastException.
   */
  @NonNull
  public static DialogBatchUpdateSpecBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // Lookups run in the order written, so the first missing view in that order is the one
    // reported. For example, if batch_empty and et_aux_qty are found but et_batch is not, the
    // block exits at et_batch and the later ids are never searched.
    missingId: {
      id = R.id.batch_empty;
      // findChildViewById searches the descendants of rootView and returns null instead of
      // throwing when no view has the id.
      View batchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (batchEmpty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // an incompatible class fails here with ClassCastException.
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_batch;
      EditText etBatch = ViewBindings.findChildViewById(rootView, id);
      if (etBatch == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_production;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.rl_aux_qty;
      RelativeLayout rlAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxQty == null) {
        break missingId;
      }

      id = R.id.rl_batch;
      RelativeLayout rlBatch = ViewBindings.findChildViewById(rootView, id);
      if (rlBatch == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_title;
      TextView tvAuxQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_invalid_date;
      NumberTextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      NumberTextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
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

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when every lookup above succeeded. The cast requires the layout
      // root to be a LinearLayout.
      return new DialogBatchUpdateSpecBinding((LinearLayout) rootView, batchEmpty, etAuxQty,
          etBatch, etQty, ivClose, ivInvalid, ivProduction, keyboardBottomLine, llBatchDate,
          llBottom, llQty, rlAuxQty, rlBatch, tvAuxQtyTitle, tvAuxQtyUnit, tvBatchTitle,
          tvInvalidDate, tvProductionDate, tvQtyTitle, tvQtyUnit, tvSave, tvSelectBatch, tvTitle);
    }
    // Only a break reaches this line, with id still holding the missing view. getResourceName
    // turns it into its full package, type and entry name, and itself throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate see this failure as a NullPointerException, whose message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
