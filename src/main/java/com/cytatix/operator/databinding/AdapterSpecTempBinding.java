/*
 * Binds the adapter_spec_temp layout, a RelativeLayout root with the cb_check checkbox, the
 * ll_setting LinearLayout and the tv_content and tv_hint text views. Both inflate overloads end in
 * bind, which resolves the four children by id or throws. The public root field is not looked up:
 * it is the root view itself, so the binding exposes the same RelativeLayout through root and
 * getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterSpecTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * This is the same object as rootView. bind fills it by cast, not by id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  private AdapterSpecTempBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull LinearLayout llSetting, @NonNull RelativeLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.llSetting = llSetting;
    this.root = root;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecTempBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A true attachToParent adds the view afterwards and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_spec_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecTempBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Lookups run cb_check, ll_setting, tv_content, tv_hint. The root cast sets no id, so a
    // failure always reports one of these four.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // The cast happens before tv_content is checked. A root of another type throws
      // ClassCastException before the remaining text views are searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new AdapterSpecTempBinding((RelativeLayout) rootView, cbCheck, llSetting, root,
          tvContent, tvHint);
    }
    // After a break, id names the failed lookup; a missing tv_hint, for example, yields a message
    // ending in the package:id/tv_hint resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
