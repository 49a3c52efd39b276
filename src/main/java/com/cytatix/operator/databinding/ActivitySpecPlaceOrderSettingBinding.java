/*
 * Gives typed access to two CheckBox and two LinearLayout views of the
 * activity_spec_place_order_setting layout. The inflate overloads build the view tree and pass the
 * root to bind, which looks up each view by id. bind either returns an instance with all four
 * fields set or throws, naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivitySpecPlaceOrderSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to LinearLayout, so the layout's root must be
   * of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGeneralStyle;

  @NonNull
  public final CheckBox cbTableStyle;

  @NonNull
  public final LinearLayout llGeneralStyle;

  @NonNull
  public final LinearLayout llTableStyle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySpecPlaceOrderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbGeneralStyle, @NonNull CheckBox cbTableStyle,
      @NonNull LinearLayout llGeneralStyle, @NonNull LinearLayout llTableStyle) {
    this.rootView = rootView;
    this.cbGeneralStyle = cbGeneralStyle;
    this.cbTableStyle = cbTableStyle;
    this.llGeneralStyle = llGeneralStyle;
    this.llTableStyle = llTableStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecPlaceOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecPlaceOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached to here. A true attachToParent with a
    // null parent makes addView run on null.
    View root = inflater.inflate(R.layout.activity_spec_place_order_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecPlaceOrderSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run from cb_general_style to ll_table_style. If cb_table_style and ll_general_style
    // are both missing, the message names cb_table_style.
    missingId: {
      id = R.id.cb_general_style;
      CheckBox cbGeneralStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbGeneralStyle == null) {
        break missingId;
      }

      id = R.id.cb_table_style;
      CheckBox cbTableStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbTableStyle == null) {
        break missingId;
      }

      id = R.id.ll_general_style;
      LinearLayout llGeneralStyle = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralStyle == null) {
        break missingId;
      }

      id = R.id.ll_table_style;
      LinearLayout llTableStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTableStyle == null) {
        break missingId;
      }

      return new ActivitySpecPlaceOrderSettingBinding((LinearLayout) rootView, cbGeneralStyle,
          cbTableStyle, llGeneralStyle, llTableStyle);
    }
    // The int still held in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
