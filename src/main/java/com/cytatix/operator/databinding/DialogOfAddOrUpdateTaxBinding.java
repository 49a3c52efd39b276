/*
 * Wraps the add-or-update tax dialog layout so callers reach its eight child views as typed
 * fields. The inflate overloads build the layout and delegate to bind. bind looks up each child
 * below the given root and constructs the binding only when all are present. If any is missing,
 * the id recorded just before that lookup is turned into a readable resource name for the
 * exception.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogOfAddOrUpdateTaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTaxName;

  @NonNull
  public final EditText etTaxRate;

  /**
   * A close button kept alongside tvCancel; both are bound, and this class attaches no listeners
   * to either.
   */
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final BoldTextView tvTaxNameTitle;

  @NonNull
  public final BoldTextView tvTaxRateTitle;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Fields are assigned once here and are final, so a binding always refers to the views found
   * when it was made.
   */
  private DialogOfAddOrUpdateTaxBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etTaxName, @NonNull EditText etTaxRate, @NonNull ImageButton ibClose,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull BoldTextView tvTaxNameTitle,
      @NonNull BoldTextView tvTaxRateTitle, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etTaxName = etTaxName;
    this.etTaxRate = etTaxRate;
    this.ibClose = ibClose;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTaxNameTitle = tvTaxNameTitle;
    this.tvTaxRateTitle = tvTaxRateTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfAddOrUpdateTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfAddOrUpdateTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the dialog_of_add_or_update_tax layout; its root must be a RelativeLayout for the cast
    // in bind to succeed.
    View root = inflater.inflate(R.layout.dialog_of_add_or_update_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfAddOrUpdateTaxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in the listed order, so when several views are missing the exception names only
    // the earliest, e.g. et_tax_name before tv_title.
    missingId: {
      id = R.id.et_tax_name;
      EditText etTaxName = ViewBindings.findChildViewById(rootView, id);
      if (etTaxName == null) {
        break missingId;
      }

      id = R.id.et_tax_rate;
      EditText etTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (etTaxRate == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Declared as TextView here, while tv_cancel is a BoldTextView in the other dialogs, so the
      // view in this layout only needs to be a TextView.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tax_name_title;
      BoldTextView tvTaxNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_tax_rate_title;
      BoldTextView tvTaxRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new DialogOfAddOrUpdateTaxBinding((RelativeLayout) rootView, etTaxName, etTaxRate,
          ibClose, tvCancel, tvSave, tvTaxNameTitle, tvTaxRateTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
