/*
 * Binds a LinearLayout-rooted layout that holds three SettingJumpItem views and a SimpleActionBar
 * to typed fields. Both inflate overloads end in bind. Bind finds the four views in the order the
 * fields are declared, throws on the first one that is absent, and only then calls the private
 * constructor, so every field of a built object is non-null.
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

public final class ActivityFeiEPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem rlOrderTemplate;

  @NonNull
  public final SettingJumpItem rlQrCode;

  @NonNull
  public final SettingJumpItem rlServicePrinter;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * Only bind calls this, after it has checked every argument against null.
   */
  private ActivityFeiEPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem rlOrderTemplate, @NonNull SettingJumpItem rlQrCode,
      @NonNull SettingJumpItem rlServicePrinter, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.rlOrderTemplate = rlOrderTemplate;
    this.rlQrCode = rlQrCode;
    this.rlServicePrinter = rlServicePrinter;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeiEPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeiEPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent; here
    // the parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_fei_e_print_setting, parent, false);
    // With attachToParent true, a null parent makes addView throw, so a caller that passes true
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeiEPrintSettingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    // Order matters only for the message: if rl_qr_code and simpleTextActionBar were both absent,
    // the break happens at rl_qr_code and that name is reported.
    missingId: {
      id = R.id.rl_order_template;
      SettingJumpItem rlOrderTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderTemplate == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      SettingJumpItem rlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.rl_service_printer;
      SettingJumpItem rlServicePrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlServicePrinter == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four views were
      // found.
      return new ActivityFeiEPrintSettingBinding((LinearLayout) rootView, rlOrderTemplate,
          rlQrCode, rlServicePrinter, simpleTextActionBar);
    }
    // The id still holds the lookup that failed, and getResourceName expands it into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
