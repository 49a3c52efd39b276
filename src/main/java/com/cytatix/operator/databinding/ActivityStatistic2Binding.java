/*
 * Binds the activity_statistic2 layout, whose root is a RelativeLayout, to three child views found
 * by id. inflate builds the view tree and passes it to bind, which returns a filled instance or
 * throws on the first id it cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityStatistic2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBulletin;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlBanner;

  private ActivityStatistic2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBulletin, @NonNull RelativeLayout rlAd,
      @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.ivBulletin = ivBulletin;
    this.rlAd = rlAd;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatistic2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatistic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_statistic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatistic2Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The id is kept outside the block so that the throw below can name whichever of iv_bulletin,
    // rl_ad or rl_banner was missing first, in that order.
    missingId: {
      id = R.id.iv_bulletin;
      ImageView ivBulletin = ViewBindings.findChildViewById(rootView, id);
      if (ivBulletin == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the passed view's root is of
      // another class.
      return new ActivityStatistic2Binding((RelativeLayout) rootView, ivBulletin, rlAd, rlBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
