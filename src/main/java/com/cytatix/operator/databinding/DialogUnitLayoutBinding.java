/*
 * Gives direct access to the views of the dialog_unit_layout layout, rooted in a LinearLayout.
 * inflate creates the layout and bind finds eleven required children by id. These include the
 * title, the ok and cancel texts, two edit fields, a checkbox and their containers. Construction
 * happens only after all eleven lookups succeed. The first missing id ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogUnitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkbox is exposed directly, so its checked state is read from the view itself rather
   * than stored in this binding.
   */
  @NonNull
  public final CheckBox cbDefaultUnit;

  @NonNull
  public final TextView dialogCancelButton;

  @NonNull
  public final TextView dialogOkButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dialogVerticalSplit;

  /**
   * The two edit fields are exposed as plain EditText, so reading or validating their text is left
   * to the caller.
   */
  @NonNull
  public final EditText etNewUnit;

  @NonNull
  public final EditText etUnitCount;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llDefaultUnit;

  @NonNull
  public final TextView tvUnit;

  private DialogUnitLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDefaultUnit,
      @NonNull TextView dialogCancelButton, @NonNull TextView dialogOkButton,
      @NonNull TextView dialogTitle, @NonNull View dialogVerticalSplit, @NonNull EditText etNewUnit,
      @NonNull EditText etUnitCount, @NonNull ImageView ivDel, @NonNull LinearLayout llBody,
      @NonNull LinearLayout llDefaultUnit, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cbDefaultUnit = cbDefaultUnit;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitle = dialogTitle;
    this.dialogVerticalSplit = dialogVerticalSplit;
    this.etNewUnit = etNewUnit;
    this.etUnitCount = etUnitCount;
    this.ivDel = ivDel;
    this.llBody = llBody;
    this.llDefaultUnit = llDefaultUnit;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the returned root is free to be
    // handed to a dialog as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, even when attachToParent is true; the attach is done by
    // the explicit addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_unit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order shown. If both dialog_ok_button and et_unit_count are missing, the
    // error names dialog_ok_button, because binding stops at the first failure.
    missingId: {
      id = R.id.cb_default_unit;
      CheckBox cbDefaultUnit = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultUnit == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_button;
      TextView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      TextView dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_vertical_split;
      View dialogVerticalSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerticalSplit == null) {
        break missingId;
      }

      id = R.id.et_new_unit;
      EditText etNewUnit = ViewBindings.findChildViewById(rootView, id);
      if (etNewUnit == null) {
        break missingId;
      }

      id = R.id.et_unit_count;
      EditText etUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (etUnitCount == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_default_unit;
      LinearLayout llDefaultUnit = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a layout whose root was changed to another type
      // fails at this cast.
      return new DialogUnitLayoutBinding((LinearLayout) rootView, cbDefaultUnit, dialogCancelButton,
          dialogOkButton, dialogTitle, dialogVerticalSplit, etNewUnit, etUnitCount, ivDel, llBody,
          llDefaultUnit, tvUnit);
    }
    // getResourceName produces a readable name such as package:id/tv_unit, so the exception shows
    // which view the layout is lacking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
