/*
 * Binds the views of the activity_label_print_setting layout into one object, so callers reach
 * them through fields instead of lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up five required child views in a fixed order and only then calls
 * the private constructor. An instance therefore exists only when all five were found, and getRoot
 * returns the same LinearLayout that bind was given.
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

public final class ActivityLabelPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem rlLabelPrintType;

  @NonNull
  public final SettingJumpItem rlLabelTemplate;

  @NonNull
  public final SettingJumpItem rlPrinter;

  @NonNull
  public final SettingJumpItem rlType;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * Private, so bind is the only way to make an instance; it stores the views it is handed without
   * any checks of its own.
   */
  private ActivityLabelPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem rlLabelPrintType, @NonNull SettingJumpItem rlLabelTemplate,
      @NonNull SettingJumpItem rlPrinter, @NonNull SettingJumpItem rlType,
      @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.rlLabelPrintType = rlLabelPrintType;
    this.rlLabelTemplate = rlLabelTemplate;
    this.rlPrinter = rlPrinter;
    this.rlType = rlType;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the root is added by hand below; a null parent with attachToParent true fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_label_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelPrintSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.rl_label_print_type;
      SettingJumpItem rlLabelPrintType = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelPrintType == null) {
        break missingId;
      }

      id = R.id.rl_label_template;
      SettingJumpItem rlLabelTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelTemplate == null) {
        break missingId;
      }

      id = R.id.rl_printer;
      SettingJumpItem rlPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinter == null) {
        break missingId;
      }

      id = R.id.rl_type;
      SettingJumpItem rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityLabelPrintSettingBinding((LinearLayout) rootView, rlLabelPrintType,
          rlLabelTemplate, rlPrinter, rlType, simpleTextActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
