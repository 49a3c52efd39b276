/*
 * Binds the activity_have_corporation_login layout, exposing a RoundedImageView and a TextView
 * under a LinearLayout root. Inflation routes through bind, which checks iv_corporation_logo
 * before tv_corporation_name. If either is absent it throws a NullPointerException carrying that
 * id's resource name, so a returned binding has both fields set.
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

public final class ActivityHaveCorporationLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored. This class loads no image and sets no text, so the holder of the
   * binding fills both views.
   */
  @NonNull
  public final RoundedImageView ivCorporationLogo;

  @NonNull
  public final TextView tvCorporationName;

  private ActivityHaveCorporationLoginBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHaveCorporationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the XML until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveCorporationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_have_corporation_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveCorporationLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If both ids are missing, the first lookup already breaks out, so the message names
    // iv_corporation_logo.
    missingId: {
      id = R.id.iv_corporation_logo;
      RoundedImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporationLogo == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      return new ActivityHaveCorporationLoginBinding((LinearLayout) rootView, ivCorporationLogo,
          tvCorporationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
