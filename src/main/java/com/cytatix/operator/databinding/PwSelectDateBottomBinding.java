/*
 * Binds the bottom select date layout, whose RelativeLayout root holds a title RelativeLayout.
 * Alongside it are a radio group with start and end date buttons, a picker frame, a hint row, a
 * RecyclerView, and cancel and confirm text views. inflate builds the tree and passes it to bind.
 * bind walks ten ids in a fixed order and either builds the instance with every child set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class PwSelectDateBottomBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout, unlike the FrameLayout roots of the other date popups, so
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clDatePickerRoot;

  @NonNull
  public final FrameLayout flDatePicker;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbEndDate;

  @NonNull
  public final RadioButton rbStartDate;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDateRang;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PwSelectDateBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDatePickerRoot, @NonNull FrameLayout flDatePicker,
      @NonNull LinearLayout llHint, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbEndDate, @NonNull RadioButton rbStartDate,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvDateRang, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clDatePickerRoot = clDatePickerRoot;
    this.flDatePicker = flDatePicker;
    this.llHint = llHint;
    this.radioGroup = radioGroup;
    this.rbEndDate = rbEndDate;
    this.rbStartDate = rbStartDate;
    this.rlTitle = rlTitle;
    this.rvDateRang = rvDateRang;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwSelectDateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwSelectDateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pw_select_date_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwSelectDateBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, so the constructor call at its end runs only when
    // all ten children were found.
    missingId: {
      id = R.id.cl_date_picker_root;
      ConstraintLayout clDatePickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (clDatePickerRoot == null) {
        break missingId;
      }

      id = R.id.fl_date_picker;
      FrameLayout flDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (flDatePicker == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_end_date;
      RadioButton rbEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rbEndDate == null) {
        break missingId;
      }

      id = R.id.rb_start_date;
      RadioButton rbStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rbStartDate == null) {
        break missingId;
      }

      // rl_title is looked up after the radio buttons and before the RecyclerView, so a layout
      // missing both rl_title and rv_date_rang reports rl_title.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_date_rang;
      RecyclerView rvDateRang = ViewBindings.findChildViewById(rootView, id);
      if (rvDateRang == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // When the views exist but the root is not a RelativeLayout, this cast throws
      // ClassCastException, not the missing-view NullPointerException.
      return new PwSelectDateBottomBinding((RelativeLayout) rootView, clDatePickerRoot,
          flDatePicker, llHint, radioGroup, rbEndDate, rbStartDate, rlTitle, rvDateRang, tvCancel,
          tvConfirm);
    }
    // Resolves the id of the failed lookup to its resource name, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
