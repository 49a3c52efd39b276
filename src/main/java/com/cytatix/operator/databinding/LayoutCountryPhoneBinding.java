/*
 * Holds typed references to the country phone layout: an EditText, a TextView and the LinearLayout
 * root, which is also exposed as llPhone. bind finds the two children by id and reuses the root
 * for llPhone.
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

public final class LayoutCountryPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCountry;

  private LayoutCountryPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull LinearLayout llPhone, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.llPhone = llPhone;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation so that bind always gets the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_country_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // et_phone is checked before tv_country, so that is the order in which missing views are
      // reported.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // llPhone is the root view itself, not a child. The cast runs before tv_country is looked
      // up, so a non-LinearLayout root throws ClassCastException even when tv_country is also
      // missing.
      LinearLayout llPhone = (LinearLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // rootView and llPhone are passed as the same object, so getRoot() and llPhone return one
      // view.
      return new LayoutCountryPhoneBinding((LinearLayout) rootView, etPhone, llPhone, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
