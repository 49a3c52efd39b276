/*
 * Binds a layout whose root is a LinearLayout holding a RoundedImageView from the rounded-image
 * library and a TextView. Both inflate overloads funnel into bind. bind resolves the image first
 * and then the text. If either is absent it throws a NullPointerException naming the resource.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemOfChooseCorporationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCorporationLogo;

  @NonNull
  public final TextView tvCorporationName;

  private ItemOfChooseCorporationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCorporationLogo, @NonNull TextView tvCorporationName) {
    this.rootView = rootView;
    this.ivCorporationLogo = ivCorporationLogo;
    this.tvCorporationName = tvCorporationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfChooseCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfChooseCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens on its own after inflation, so the parent only shapes layout params here.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_of_choose_corporation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfChooseCorporationBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for failed lookups: a break leaves id set to the ID being searched for at that
    // moment.
    missingId: {
      id = R.id.iv_corporation_logo;
      // findChildViewById returns its result already typed, so a view of another class under this
      // ID would fail at runtime rather than here.
      RoundedImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporationLogo == null) {
        break missingId;
      }

      // Reached only after the logo was found, so a failure at this point always reports
      // tv_corporation_name.
      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      return new ItemOfChooseCorporationBinding((LinearLayout) rootView, ivCorporationLogo, tvCorporationName);
    }
    // The numeric ID is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
