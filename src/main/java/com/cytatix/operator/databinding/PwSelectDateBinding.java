/*
 * Binds the select date popup layout. Its FrameLayout root holds a radio group with start and end
 * date buttons, a date picker frame, a hint row, a RecyclerView, and cancel and confirm text
 * views. The static inflate overloads create the tree from the layout resource and route it
 * through bind, which fetches nine children by id and builds the binding only if none is missing.
 * Callers then reach each child through a public final field and the root through getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class PwSelectDateBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final RecyclerView rvDateRang;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PwSelectDateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDatePickerRoot, @NonNull FrameLayout flDatePicker,
      @NonNull LinearLayout llHint, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbEndDate, @NonNull RadioButton rbStartDate,
      @NonNull RecyclerView rvDateRang, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clDatePickerRoot = clDatePickerRoot;
    this.flDatePicker = flDatePicker;
    this.llHint = llHint;
    this.radioGroup = radioGroup;
    this.rbEndDate = rbEndDate;
    this.rbStartDate = rbStartDate;
    this.rvDateRang = rvDateRang;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root has no container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. With true, the inflater would return parent
    // instead of the layout root, so attaching happens in the next step and bind always receives
    // the root itself.
    View root = inflater.inflate(R.layout.pw_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwSelectDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // The radio group and its two buttons are resolved separately. Each must be found under
      // rootView, or bind throws for the first one absent.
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

      // The root type is not checked until here, so a root that is not a FrameLayout passes every
      // lookup and then fails with ClassCastException.
      return new PwSelectDateBinding((FrameLayout) rootView, clDatePickerRoot, flDatePicker,
          llHint, radioGroup, rbEndDate, rbStartDate, rvDateRang, tvCancel, tvConfirm);
    }
    // id still holds the value from the lookup that broke out. If ll_hint is the first null
    // result, for example, the message names ll_hint rather than the radio buttons checked later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
