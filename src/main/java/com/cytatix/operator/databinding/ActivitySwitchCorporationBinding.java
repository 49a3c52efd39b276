/*
 * Inflates the activity_switch_corporation layout and binds its root LinearLayout together with
 * three descendants: rlNormal, the RecyclerView rvCorporation and tvRight. inflate leads into
 * bind, and bind calls the private constructor only after all three lookups succeed, so each
 * public field is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivitySwitchCorporationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RecyclerView rvCorporation;

  @NonNull
  public final TextView tvRight;

  private ActivitySwitchCorporationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlNormal, @NonNull RecyclerView rvCorporation,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.rlNormal = rlNormal;
    this.rvCorporation = rvCorporation;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below attaches the root when asked, and
    // fails with a null parent.
    View root = inflater.inflate(R.layout.activity_switch_corporation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchCorporationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run rl_normal, rv_corporation, tv_right, and id keeps the last one tried. So a
      // missing rv_corporation is reported even if tv_right is also absent.
      id = R.id.rl_normal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rv_corporation;
      RecyclerView rvCorporation = ViewBindings.findChildViewById(rootView, id);
      if (rvCorporation == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even with all
      // three children found.
      return new ActivitySwitchCorporationBinding((LinearLayout) rootView, rlNormal, rvCorporation,
          tvRight);
    }
    // Converts the failing id into its resource name so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
