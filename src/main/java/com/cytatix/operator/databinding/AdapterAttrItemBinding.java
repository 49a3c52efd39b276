/*
 * Binds an attribute row layout rooted at a LinearLayout holding an edit field, a dropdown image,
 * a divider view, a spinner and two text labels. inflate creates the tree and passes its root to
 * bind. bind finds six children by id and casts the root for the root field, which fills seven
 * public fields. If a lookup fails, bind stops at once and throws with that view's resource name.
 * The root cast sits between lookups, so its failure mode depends on the earlier ones succeeding.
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

import com.cytatix.operator.widget.KpSpinner;
import com.paifa.operator.R;

public final class AdapterAttrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final ImageView ivDropdown;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Obtained by casting the root, not by an id lookup, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final KpSpinner spinner;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvCustomValue;

  private AdapterAttrItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etCustom,
      @NonNull ImageView ivDropdown, @NonNull View line, @NonNull LinearLayout root,
      @NonNull KpSpinner spinner, @NonNull TextView tvCustom, @NonNull TextView tvCustomValue) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.ivDropdown = ivDropdown;
    this.line = line;
    this.root = root;
    this.spinner = spinner;
    this.tvCustom = tvCustom;
    this.tvCustomValue = tvCustomValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the row comes back detached, with its root layout_ attributes
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's own root for bind. The parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_attr_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttrItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. With both iv_dropdown and tv_custom absent, the message names
    // iv_dropdown.
    missingId: {
      id = R.id.et_custom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById never returns the starting view, so the root is cast. This leaves id
      // unchanged, and a root that is not a LinearLayout throws ClassCastException after the first
      // three lookups pass.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.spinner;
      KpSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_custom_value;
      TextView tvCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomValue == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as root.
      return new AdapterAttrItemBinding((LinearLayout) rootView, etCustom, ivDropdown, line, root,
          spinner, tvCustom, tvCustomValue);
    }
    // getResourceName converts the id left by the failed lookup into the package:type/entry name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
