/*
 * Binds the data-crush layout, whose LinearLayout root holds two SettingJumpItem views. Callers
 * inflate through inflate, which delegates to bind, or call bind on an existing tree. bind
 * requires both ids and throws, naming the first missing one, instead of returning a partial
 * binding.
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
import com.paifa.operator.R;

public final class ActivityDataCrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem dataCrushType1;

  @NonNull
  public final SettingJumpItem dataCrushType2;

  /**
   * Private; instances come only from bind, once both items are found.
   */
  private ActivityDataCrushBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem dataCrushType1, @NonNull SettingJumpItem dataCrushType2) {
    this.rootView = rootView;
    this.dataCrushType1 = dataCrushType1;
    this.dataCrushType2 = dataCrushType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding to it is a separate step that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_crush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCrushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If data_crush_type1 is missing, id stays at that value and data_crush_type2 is never
      // looked up, so only the first absent item is reported.
      id = R.id.data_crush_type1;
      SettingJumpItem dataCrushType1 = ViewBindings.findChildViewById(rootView, id);
      if (dataCrushType1 == null) {
        break missingId;
      }

      id = R.id.data_crush_type2;
      SettingJumpItem dataCrushType2 = ViewBindings.findChildViewById(rootView, id);
      if (dataCrushType2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ActivityDataCrushBinding((LinearLayout) rootView, dataCrushType1, dataCrushType2);
    }
    // Only a failed lookup reaches here; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
