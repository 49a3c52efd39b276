/*
 * Holds typed references to the three SettingJumpItem rows and the SimpleActionBar of the
 * activity_show_price layout, whose root is a LinearLayout. Both inflate overloads create the view
 * tree and funnel into bind. bind looks each child up by id and either returns a fully populated
 * binding or throws, so every public field is non-null once an instance exists.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityShowPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem sjiLinePrice;

  @NonNull
  public final SettingJumpItem sjiSalePrice;

  @NonNull
  public final SettingJumpItem sjiTouristPrice;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityShowPriceBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem sjiLinePrice, @NonNull SettingJumpItem sjiSalePrice,
      @NonNull SettingJumpItem sjiTouristPrice, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.sjiLinePrice = sjiLinePrice;
    this.sjiSalePrice = sjiSalePrice;
    this.sjiTouristPrice = sjiTouristPrice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout parameters come from it. Attaching
    // is left to the explicit addView below, which throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_show_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPriceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.sji_line_price;
      SettingJumpItem sjiLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiLinePrice == null) {
        break missingId;
      }

      id = R.id.sji_sale_price;
      SettingJumpItem sjiSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiSalePrice == null) {
        break missingId;
      }

      id = R.id.sji_tourist_price;
      SettingJumpItem sjiTouristPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiTouristPrice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children are found.
      return new ActivityShowPriceBinding((LinearLayout) rootView, sjiLinePrice, sjiSalePrice,
          sjiTouristPrice, topBar);
    }
    // id still holds the value set just before the failed lookup. For example, with sji_line_price
    // present and sji_sale_price absent, the message names sji_sale_price, and sji_tourist_price
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
