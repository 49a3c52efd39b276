/*
 * Wraps an inflated dialog layout in one object that exposes its root LinearLayout and 21 child
 * views as final fields. Both inflate overloads inflate the layout detached, add it to the given
 * parent only on request, and then hand the root to bind. bind looks up each required id beneath
 * the root in a fixed order and stops at the first one that is absent, turning that id into its
 * resource name for the exception. Callers read the views straight from the fields, and the class
 * holds no other state.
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

import com.paifa.operator.R;

/**
 * Instances can only be made through bind, so every field is non-null once a binding exists.
 */
public final class DialogDistributionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The after and before image fields come in numbered sets of three, and bind requires all six
   * ids as well as iv_cancel.
   */
  @NonNull
  public final ImageView ivAfter1;

  @NonNull
  public final ImageView ivAfter2;

  @NonNull
  public final ImageView ivAfter3;

  @NonNull
  public final ImageView ivBefore1;

  @NonNull
  public final ImageView ivBefore2;

  @NonNull
  public final ImageView ivBefore3;

  @NonNull
  public final ImageView ivCancel;

  /**
   * lineAddress and lineMode are typed as plain View, so any view class under those ids passes
   * bind, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View lineAddress;

  @NonNull
  public final View lineMode;

  @NonNull
  public final TextView tvAddressAfter;

  @NonNull
  public final TextView tvAddressBefore;

  @NonNull
  public final TextView tvAddressChange;

  @NonNull
  public final TextView tvChangeAddressTitle;

  @NonNull
  public final TextView tvChangeModeTitle;

  @NonNull
  public final TextView tvChangeRemarkTitle;

  @NonNull
  public final TextView tvModeAfter;

  @NonNull
  public final TextView tvModeBefore;

  @NonNull
  public final TextView tvModeChange;

  @NonNull
  public final TextView tvRemarkAfter;

  @NonNull
  public final TextView tvRemarkBefore;

  @NonNull
  public final TextView tvRemarkChange;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * it stores the references without checking them.
   */
  private DialogDistributionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAfter1,
      @NonNull ImageView ivAfter2, @NonNull ImageView ivAfter3, @NonNull ImageView ivBefore1,
      @NonNull ImageView ivBefore2, @NonNull ImageView ivBefore3, @NonNull ImageView ivCancel,
      @NonNull View lineAddress, @NonNull View lineMode, @NonNull TextView tvAddressAfter,
      @NonNull TextView tvAddressBefore, @NonNull TextView tvAddressChange,
      @NonNull TextView tvChangeAddressTitle, @NonNull TextView tvChangeModeTitle,
      @NonNull TextView tvChangeRemarkTitle, @NonNull TextView tvModeAfter,
      @NonNull TextView tvModeBefore, @NonNull TextView tvModeChange,
      @NonNull TextView tvRemarkAfter, @NonNull TextView tvRemarkBefore,
      @NonNull TextView tvRemarkChange) {
    this.rootView = rootView;
    this.ivAfter1 = ivAfter1;
    this.ivAfter2 = ivAfter2;
    this.ivAfter3 = ivAfter3;
    this.ivBefore1 = ivBefore1;
    this.ivBefore2 = ivBefore2;
    this.ivBefore3 = ivBefore3;
    this.ivCancel = ivCancel;
    this.lineAddress = lineAddress;
    this.lineMode = lineMode;
    this.tvAddressAfter = tvAddressAfter;
    this.tvAddressBefore = tvAddressBefore;
    this.tvAddressChange = tvAddressChange;
    this.tvChangeAddressTitle = tvChangeAddressTitle;
    this.tvChangeModeTitle = tvChangeModeTitle;
    this.tvChangeRemarkTitle = tvChangeRemarkTitle;
    this.tvModeAfter = tvModeAfter;
    this.tvModeBefore = tvModeBefore;
    this.tvModeChange = tvModeChange;
    this.tvRemarkAfter = tvRemarkAfter;
    this.tvRemarkBefore = tvRemarkBefore;
    this.tvRemarkChange = tvRemarkChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment, so the returned root is
   * not attached anywhere.
   */
  @NonNull
  public static DialogDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so the root View itself is
    // returned and parent serves only to build its layout params; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_distribution, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or just-attached root, so a missing child fails here before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Resolves all 21 child views under rootView and returns a binding, or throws if any is absent;
   * rootView must be a LinearLayout, because it is cast only after every lookup succeeds.
   */
  @NonNull
  public static DialogDistributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.iv_after1;
      ImageView ivAfter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter1 == null) {
        break missingId;
      }

      id = R.id.iv_after2;
      ImageView ivAfter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter2 == null) {
        break missingId;
      }

      id = R.id.iv_after3;
      ImageView ivAfter3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter3 == null) {
        break missingId;
      }

      id = R.id.iv_before1;
      ImageView ivBefore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore1 == null) {
        break missingId;
      }

      id = R.id.iv_before2;
      ImageView ivBefore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore2 == null) {
        break missingId;
      }

      id = R.id.iv_before3;
      ImageView ivBefore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore3 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.line_address;
      View lineAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.line_mode;
      View lineMode = ViewBindings.findChildViewById(rootView, id);
      if (lineMode == null) {
        break missingId;
      }

      id = R.id.tv_address_after;
      TextView tvAddressAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAfter == null) {
        break missingId;
      }

      id = R.id.tv_address_before;
      TextView tvAddressBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBefore == null) {
        break missingId;
      }

      id = R.id.tv_address_change;
      TextView tvAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressChange == null) {
        break missingId;
      }

      id = R.id.tv_change_address_title;
      TextView tvChangeAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_mode_title;
      TextView tvChangeModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_remark_title;
      TextView tvChangeRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_mode_after;
      TextView tvModeAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvModeAfter == null) {
        break missingId;
      }

      id = R.id.tv_mode_before;
      TextView tvModeBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvModeBefore == null) {
        break missingId;
      }

      id = R.id.tv_mode_change;
      TextView tvModeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvModeChange == null) {
        break missingId;
      }

      id = R.id.tv_remark_after;
      TextView tvRemarkAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkAfter == null) {
        break missingId;
      }

      id = R.id.tv_remark_before;
      TextView tvRemarkBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkBefore == null) {
        break missingId;
      }

      id = R.id.tv_remark_change;
      TextView tvRemarkChange = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkChange == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout would raise ClassCastException here rather than the
      // missing-view error.
      return new DialogDistributionBinding((LinearLayout) rootView, ivAfter1, ivAfter2, ivAfter3,
          ivBefore1, ivBefore2, ivBefore3, ivCancel, lineAddress, lineMode, tvAddressAfter,
          tvAddressBefore, tvAddressChange, tvChangeAddressTitle, tvChangeModeTitle,
          tvChangeRemarkTitle, tvModeAfter, tvModeBefore, tvModeChange, tvRemarkAfter,
          tvRemarkBefore, tvRemarkChange);
    }
    // For example, if tv_mode_change were the only absent view, the seventeen lookups before it
    // pass, id holds R.id.tv_mode_change, and getResourceName returns its full name in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause and a layout mismatch
    // surfaces as a runtime crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
