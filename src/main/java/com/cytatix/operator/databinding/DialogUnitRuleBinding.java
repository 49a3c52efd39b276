/*
 * Binds the views of the dialog_unit_rule layout: two edit fields, cancel and save texts, and a
 * title, under a LinearLayout root. inflate builds the layout and bind checks all five ids in turn
 * before calling the private constructor. A missing view throws a NullPointerException naming its
 * id, so the fields are always non-null on a built instance.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogUnitRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOfferUnit;

  @NonNull
  public final EditText etOrderUnit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogUnitRuleBinding(@NonNull LinearLayout rootView, @NonNull EditText etOfferUnit,
      @NonNull EditText etOrderUnit, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etOfferUnit = etOfferUnit;
    this.etOrderUnit = etOrderUnit;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unit_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before the search, so breaking out leaves it set to the view that was
    // not found.
    missingId: {
      id = R.id.et_offer_unit;
      EditText etOfferUnit = ViewBindings.findChildViewById(rootView, id);
      if (etOfferUnit == null) {
        break missingId;
      }

      id = R.id.et_order_unit;
      EditText etOrderUnit = ViewBindings.findChildViewById(rootView, id);
      if (etOrderUnit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogUnitRuleBinding((LinearLayout) rootView, etOfferUnit, etOrderUnit, tvCancel,
          tvSave, tvTitle);
    }
    // Reports only the first missing view; later ids in the sequence are never checked once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
