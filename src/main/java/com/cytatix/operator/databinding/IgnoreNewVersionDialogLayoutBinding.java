/*
 * Binds ignore_new_version_dialog_layout into one object whose CheckBox, Button and TextView
 * fields are ready for listeners. Callers either inflate it here, optionally attaching it to a
 * parent, or pass an existing root to bind. In both cases all three children must be present, or
 * construction stops with an exception naming the absent ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class IgnoreNewVersionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIgnoreNewVersion;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogTitle;

  private IgnoreNewVersionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbIgnoreNewVersion, @NonNull Button dialogOkButton,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.cbIgnoreNewVersion = cbIgnoreNewVersion;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IgnoreNewVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IgnoreNewVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout params, and the explicit
    // addView below does the attaching. A null parent is therefore acceptable only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.ignore_new_version_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IgnoreNewVersionDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Lookups run checkbox, button, title. Only the first absent ID is reported even when several
    // are missing, so restoring one may expose the next on the following run.
    missingId: {
      id = R.id.cb_ignore_new_version;
      CheckBox cbIgnoreNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreNewVersion == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new IgnoreNewVersionDialogLayoutBinding((LinearLayout) rootView, cbIgnoreNewVersion,
          dialogOkButton, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
