/*
 * Looks up the five views of dialog_part_clear_debt under a root LinearLayout and holds them in
 * final fields for the caller. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind tries each id in a fixed order and throws on the first one not found, so
 * a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class DialogPartClearDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvSave;

  /**
   * Reachable only from bind, which passes the references after checking that none of them is
   * null.
   */
  private DialogPartClearDebtBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull ImageView ivClose,
      @NonNull View keyboardBottomLine, @NonNull NumberTextView tvDebt, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keyboardBottomLine = keyboardBottomLine;
    this.tvDebt = tvDebt;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, with no lookup or copying.
    return rootView;
  }

  @NonNull
  public static DialogPartClearDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartClearDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. If the inflater attached the root
    // itself, it would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_part_clear_debt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartClearDebtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.et_price;
      // Example: if et_price is found but iv_close is not, the block exits after the second lookup
      // with id equal to R.id.iv_close, and the three later ids are never searched.
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogPartClearDebtBinding((LinearLayout) rootView, etPrice, ivClose,
          keyboardBottomLine, tvDebt, tvSave);
    }
    // getResourceName turns the int id back into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
