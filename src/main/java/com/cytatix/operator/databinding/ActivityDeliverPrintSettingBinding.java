/*
 * Gives typed access to the activity_deliver_print_setting layout: three SettingJumpItem rows and
 * a SimpleActionBar under a LinearLayout root. Instances come from inflate, which inflates the
 * tree, optionally attaches it and then calls bind. They can also come from bind called directly
 * on a tree that is already inflated. bind checks the four views in order and stops at the first
 * absent one with an exception naming its id.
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

public final class ActivityDeliverPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three rows share the SettingJumpItem type, so the field is what tells them apart; bind
   * assigns each one from its own id.
   */
  @NonNull
  public final SettingJumpItem rlPrinter;

  @NonNull
  public final SettingJumpItem rlTemplate;

  @NonNull
  public final SettingJumpItem rlType;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivityDeliverPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem rlPrinter, @NonNull SettingJumpItem rlTemplate,
      @NonNull SettingJumpItem rlType, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.rlPrinter = rlPrinter;
    this.rlTemplate = rlTemplate;
    this.rlType = rlType;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the root stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deliver_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverPrintSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A null from findChildViewById means no view with this id was found under rootView. The
      // break leaves id set to that id for the error message.
      id = R.id.rl_printer;
      SettingJumpItem rlPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlPrinter == null) {
        break missingId;
      }

      id = R.id.rl_template;
      SettingJumpItem rlTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlTemplate == null) {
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

      return new ActivityDeliverPrintSettingBinding((LinearLayout) rootView, rlPrinter, rlTemplate,
          rlType, simpleTextActionBar);
    }
    // Runs only when a lookup broke out of the block, because a successful pass returns from
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
