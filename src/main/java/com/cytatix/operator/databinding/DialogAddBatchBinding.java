/*
 * Binds the dialog_add_batch layout, a LinearLayout root, to typed fields for its thirteen child
 * views. These include a NewEditStockView, a SettingEditItem, an EditText and several image, text
 * and layout views. The inflate overloads pass the inflated root to bind, which finds every child
 * by id in constructor order. Each view is required, so the first missing one aborts binding with
 * a NullPointerException that carries its resource name. The private constructor runs only after
 * every lookup succeeds, so no field is null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NewEditStockView;
import com.cytatix.operator.widget.SettingEditItem;
import com.paifa.operator.R;

public final class DialogAddBatchBinding implements ViewBinding {
  /**
   * This is the top LinearLayout returned by getRoot, and bind stores the same view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewEditStockView editStockView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpireDateCalendar;

  @NonNull
  public final ImageView ivExpireDateClear;

  @NonNull
  public final ImageView ivProductionDateCalendar;

  @NonNull
  public final ImageView ivProductionDateClear;

  @NonNull
  public final LinearLayout llExpireDate;

  @NonNull
  public final LinearLayout llProductionDate;

  @NonNull
  public final SettingEditItem seiBatchNumber;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvSave;

  private DialogAddBatchBinding(@NonNull LinearLayout rootView,
      @NonNull NewEditStockView editStockView, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull ImageView ivExpireDateCalendar,
      @NonNull ImageView ivExpireDateClear, @NonNull ImageView ivProductionDateCalendar,
      @NonNull ImageView ivProductionDateClear, @NonNull LinearLayout llExpireDate,
      @NonNull LinearLayout llProductionDate, @NonNull SettingEditItem seiBatchNumber,
      @NonNull TextView tvExpireDate, @NonNull TextView tvProductionDate,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editStockView = editStockView;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.ivExpireDateCalendar = ivExpireDateCalendar;
    this.ivExpireDateClear = ivExpireDateClear;
    this.ivProductionDateCalendar = ivProductionDateCalendar;
    this.ivProductionDateClear = ivProductionDateClear;
    this.llExpireDate = llExpireDate;
    this.llProductionDate = llProductionDate;
    this.seiBatchNumber = seiBatchNumber;
    this.tvExpireDate = tvExpireDate;
    this.tvProductionDate = tvProductionDate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. parent only shapes layout parameters, and addView below does
    // the attaching. addView throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_add_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBatchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed check jumps past this block with id still set to the missing view's id, and all
    // later lookups are skipped.
    missingId: {
      // If no child carries this id, binding fails at the very first lookup and reports
      // editStockView.
      id = R.id.editStockView;
      NewEditStockView editStockView = ViewBindings.findChildViewById(rootView, id);
      if (editStockView == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // This id name is also used in DialogAdBinding, but the lookup searches only this root's
      // children, so the two layouts do not interfere.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expire_date_calendar;
      ImageView ivExpireDateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireDateCalendar == null) {
        break missingId;
      }

      id = R.id.iv_expire_date_clear;
      ImageView ivExpireDateClear = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireDateClear == null) {
        break missingId;
      }

      id = R.id.iv_production_date_calendar;
      ImageView ivProductionDateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivProductionDateCalendar == null) {
        break missingId;
      }

      id = R.id.iv_production_date_clear;
      ImageView ivProductionDateClear = ViewBindings.findChildViewById(rootView, id);
      if (ivProductionDateClear == null) {
        break missingId;
      }

      id = R.id.ll_expire_date;
      LinearLayout llExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpireDate == null) {
        break missingId;
      }

      id = R.id.ll_production_date;
      LinearLayout llProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (llProductionDate == null) {
        break missingId;
      }

      id = R.id.sei_batch_number;
      // The view is looked up as the custom SettingEditItem type. The generic findChildViewById
      // result is cast on assignment, so a view of another type under this id throws
      // ClassCastException.
      SettingEditItem seiBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (seiBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      TextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all thirteen views are found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogAddBatchBinding((LinearLayout) rootView, editStockView, etRemark, ivClose,
          ivExpireDateCalendar, ivExpireDateClear, ivProductionDateCalendar, ivProductionDateClear,
          llExpireDate, llProductionDate, seiBatchNumber, tvExpireDate, tvProductionDate, tvSave);
    }
    // Example: if the first five lookups succeed and iv_production_date_calendar is absent, id
    // holds R.id.iv_production_date_calendar. The message then ends with a name of the form
    // package:id/iv_production_date_calendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
