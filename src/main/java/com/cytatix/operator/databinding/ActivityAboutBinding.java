/*
 * Wraps an inflated activity_about layout, whose root must be a LinearLayout, and holds direct
 * references to fourteen of its child views. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * every child by id and builds the instance through the private constructor. The binding keeps no
 * state beyond these final references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.paifa.operator.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed only through getRoot. bind casts it, so a
   * root of another type fails there with a ClassCastException rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. bind passes a value only
   * after checking it is non-null, so none of them is null on a built instance.
   */
  @NonNull
  public final RelativeLayout rlUpdateVersion;

  @NonNull
  public final SettingJumpItem sjiAccount;

  @NonNull
  public final SettingJumpItem sjiCurrentCorporation;

  @NonNull
  public final SettingJumpItem sjiCurrentUser;

  @NonNull
  public final SettingJumpItem sjiPort;

  @NonNull
  public final SettingJumpItem sjiRegisterNumber;

  @NonNull
  public final SettingJumpItem sjiVersionName;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlUpdateVersion, @NonNull SettingJumpItem sjiAccount,
      @NonNull SettingJumpItem sjiCurrentCorporation, @NonNull SettingJumpItem sjiCurrentUser,
      @NonNull SettingJumpItem sjiPort, @NonNull SettingJumpItem sjiRegisterNumber,
      @NonNull SettingJumpItem sjiVersionName, @NonNull TextView tvBuildName,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvNewVersion, @NonNull TextView tvTermsOfService,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.rlUpdateVersion = rlUpdateVersion;
    this.sjiAccount = sjiAccount;
    this.sjiCurrentCorporation = sjiCurrentCorporation;
    this.sjiCurrentUser = sjiCurrentUser;
    this.sjiPort = sjiPort;
    this.sjiRegisterNumber = sjiRegisterNumber;
    this.sjiVersionName = sjiVersionName;
    this.tvBuildName = tvBuildName;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceSn = tvDeviceSn;
    this.tvNewVersion = tvNewVersion;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the inflated layout root when the
    // binding was created through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself, which bind needs, while
    // parent, when given, still supplies layout parameters. If attachToParent is true, parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so the lookup rules are the same whichever way the binding
    // is made.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest. For example, if both sji_account and tv_device_id are missing, id still holds
      // sji_account when the block is left.
      id = R.id.rl_update_version;
      RelativeLayout rlUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateVersion == null) {
        break missingId;
      }

      id = R.id.sji_account;
      SettingJumpItem sjiAccount = ViewBindings.findChildViewById(rootView, id);
      if (sjiAccount == null) {
        break missingId;
      }

      id = R.id.sji_current_corporation;
      SettingJumpItem sjiCurrentCorporation = ViewBindings.findChildViewById(rootView, id);
      if (sjiCurrentCorporation == null) {
        break missingId;
      }

      id = R.id.sji_current_user;
      SettingJumpItem sjiCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (sjiCurrentUser == null) {
        break missingId;
      }

      id = R.id.sji_port;
      SettingJumpItem sjiPort = ViewBindings.findChildViewById(rootView, id);
      if (sjiPort == null) {
        break missingId;
      }

      id = R.id.sji_register_number;
      SettingJumpItem sjiRegisterNumber = ViewBindings.findChildViewById(rootView, id);
      if (sjiRegisterNumber == null) {
        break missingId;
      }

      id = R.id.sji_version_name;
      SettingJumpItem sjiVersionName = ViewBindings.findChildViewById(rootView, id);
      if (sjiVersionName == null) {
        break missingId;
      }

      id = R.id.tv_build_name;
      TextView tvBuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildName == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityAboutBinding((LinearLayout) rootView, rlUpdateVersion, sjiAccount,
          sjiCurrentCorporation, sjiCurrentUser, sjiPort, sjiRegisterNumber, sjiVersionName,
          tvBuildName, tvCheckUpdate, tvDeviceId, tvDeviceSn, tvNewVersion, tvTermsOfService,
          tvVersionName);
    }
    // id holds the resource id of the first failed lookup, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so a failed bind never
    // returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
