/*
 * Binds the date picker popup layout. Its FrameLayout root holds two ConstraintLayout containers,
 * start and end time frames and labels, a RecyclerView, and cancel and confirm text views.
 * Construction goes through inflate or bind. bind resolves each child by id and stops at the first
 * absent one, throwing with its resource name; otherwise it passes every reference to the private
 * constructor. The root field is the same object as rootView, exposed publicly as a FrameLayout,
 * while getRoot serves the ViewBinding contract.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class PwDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDatePicker;

  @NonNull
  public final ConstraintLayout clRang;

  @NonNull
  public final FrameLayout flEndTime;

  @NonNull
  public final FrameLayout flStartTime;

  /**
   * Holds the same FrameLayout as rootView, since bind fills both from the one view it was given.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvRang;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so every instance comes through bind and has each looked-up child checked for null
   * first.
   */
  private PwDatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDatePicker, @NonNull ConstraintLayout clRang,
      @NonNull FrameLayout flEndTime, @NonNull FrameLayout flStartTime, @NonNull FrameLayout root,
      @NonNull RecyclerView rvRang, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.clDatePicker = clDatePicker;
    this.clRang = clRang;
    this.flEndTime = flEndTime;
    this.flStartTime = flStartTime;
    this.root = root;
    this.rvRang = rvRang;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the root take parent's layout params
    // without being added. addView then attaches it only on request, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pw_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips construction and falls through
    // to the throw below.
    missingId: {
      id = R.id.cl_date_picker;
      ConstraintLayout clDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (clDatePicker == null) {
        break missingId;
      }

      id = R.id.cl_rang;
      ConstraintLayout clRang = ViewBindings.findChildViewById(rootView, id);
      if (clRang == null) {
        break missingId;
      }

      id = R.id.fl_end_time;
      FrameLayout flEndTime = ViewBindings.findChildViewById(rootView, id);
      if (flEndTime == null) {
        break missingId;
      }

      id = R.id.fl_start_time;
      FrameLayout flStartTime = ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      // The root needs no lookup because it is the passed view itself. This cast throws
      // ClassCastException before the remaining lookups if that view is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rv_rang;
      RecyclerView rvRang = ViewBindings.findChildViewById(rootView, id);
      if (rvRang == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new PwDatePickerBinding((FrameLayout) rootView, clDatePicker, clRang, flEndTime,
          flStartTime, root, rvRang, tvCancel, tvConfirm, tvEndTime, tvStartTime);
    }
    // getResourceName turns the integer id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
