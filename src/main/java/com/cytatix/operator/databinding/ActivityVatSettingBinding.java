/*
 * Keeps typed references to the activity_vat_setting layout: two SettingJumpItem rows and the top
 * bar, all held under a LinearLayout root. inflate builds the layout and hands its root to bind.
 * bind finds the three children by id and builds the object only when every one is found.
 * Otherwise it throws NullPointerException with the missing view's resource name.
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

public final class ActivityVatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem sjiTaxRates;

  @NonNull
  public final SettingJumpItem sjiTaxSetting;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityVatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem sjiTaxRates, @NonNull SettingJumpItem sjiTaxSetting,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.sjiTaxRates = sjiTaxRates;
    this.sjiTaxSetting = sjiTaxSetting;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The explicit addView attaches
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_vat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVatSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the constructor call to the throw, so no object is built with a
    // missing view.
    missingId: {
      id = R.id.sji_tax_rates;
      SettingJumpItem sjiTaxRates = ViewBindings.findChildViewById(rootView, id);
      if (sjiTaxRates == null) {
        break missingId;
      }

      id = R.id.sji_tax_setting;
      SettingJumpItem sjiTaxSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiTaxSetting == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityVatSettingBinding((LinearLayout) rootView, sjiTaxRates, sjiTaxSetting,
          topBar);
    }
    // Reached only by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
