/*
 * Binds a list item layout whose root is itself the single SettingJumpItem, so bind makes no child
 * lookups: it checks the root for null, casts it and stores it twice, as rootView for getRoot and
 * as sjiTemplate.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SettingJumpItem;
import com.paifa.operator.R;

public final class AdapterItemFinanceTemplateBinding implements ViewBinding {
  @NonNull
  private final SettingJumpItem rootView;

  @NonNull
  public final SettingJumpItem sjiTemplate;

  private AdapterItemFinanceTemplateBinding(@NonNull SettingJumpItem rootView,
      @NonNull SettingJumpItem sjiTemplate) {
    this.rootView = rootView;
    this.sjiTemplate = sjiTemplate;
  }

  @Override
  @NonNull
  public SettingJumpItem getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemFinanceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemFinanceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_finance_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemFinanceTemplateBinding bind(@NonNull View rootView) {
    // With no child id to look up, a null root is the only failure reported by name; a root of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SettingJumpItem sjiTemplate = (SettingJumpItem) rootView;

    return new AdapterItemFinanceTemplateBinding((SettingJumpItem) rootView, sjiTemplate);
  }
}
