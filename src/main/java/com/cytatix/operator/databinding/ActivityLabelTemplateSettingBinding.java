/*
 * Wraps the activity_label_template_setting layout, rooted in a ConstraintLayout, and exposes its
 * three SettingJumpItem rows and its SimpleActionBar as final fields. inflate creates the views,
 * optionally adds them to a parent, and delegates to bind. bind resolves the four ids in
 * declaration order and either builds the binding or throws naming the first id it could not find.
 * Removing any of these four views from the layout makes every bind throw.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityLabelTemplateSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingJumpItem sjiCloudTemplate;

  @NonNull
  public final SettingJumpItem sjiLocalTemplate;

  @NonNull
  public final SettingJumpItem sjiPrice;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityLabelTemplateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingJumpItem sjiCloudTemplate, @NonNull SettingJumpItem sjiLocalTemplate,
      @NonNull SettingJumpItem sjiPrice, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.sjiCloudTemplate = sjiCloudTemplate;
    this.sjiLocalTemplate = sjiLocalTemplate;
    this.sjiPrice = sjiPrice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelTemplateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout parameters until
    // something later adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelTemplateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_label_template_setting, parent, false);
    // The root is attached only here; inflating with attachToRoot true would make inflate return
    // parent instead of the layout root, and bind would then receive parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelTemplateSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.sji_cloud_template;
      SettingJumpItem sjiCloudTemplate = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudTemplate == null) {
        break missingId;
      }

      id = R.id.sji_local_template;
      SettingJumpItem sjiLocalTemplate = ViewBindings.findChildViewById(rootView, id);
      if (sjiLocalTemplate == null) {
        break missingId;
      }

      id = R.id.sji_price;
      SettingJumpItem sjiPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiPrice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a rootView that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityLabelTemplateSettingBinding((ConstraintLayout) rootView, sjiCloudTemplate,
          sjiLocalTemplate, sjiPrice, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
