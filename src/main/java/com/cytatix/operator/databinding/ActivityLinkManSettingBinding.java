/*
 * Binds the activity_link_man_setting layout, a LinearLayout root holding eleven required views:
 * three ImageViews, three RelativeLayouts, two SettingEditItems, a SimpleActionBar and two
 * TextViews. The inflate overloads create the tree and hand it to bind. bind checks the ids one by
 * one in alphabetical field order and stops at the first one that is absent. Only when all eleven
 * resolve does bind call the private constructor, so code holding an instance can use every field
 * without null checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityLinkManSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivLinkmanAdmin, ivLinkmanDefine and ivLinkmanStaff are separate ImageView instances found
   * under separate ids; nothing here ties one to the RelativeLayout or TextView with a matching
   * suffix.
   */
  @NonNull
  public final ImageView ivLinkmanAdmin;

  @NonNull
  public final ImageView ivLinkmanDefine;

  @NonNull
  public final ImageView ivLinkmanStaff;

  @NonNull
  public final RelativeLayout rlLinkmanAdmin;

  @NonNull
  public final RelativeLayout rlLinkmanDefine;

  @NonNull
  public final RelativeLayout rlLinkmanStaff;

  @NonNull
  public final SettingEditItem seiName;

  @NonNull
  public final SettingEditItem seiPhone;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Only the admin and staff entries have a TextView field; the define entry has an ImageView and
   * a RelativeLayout but no TextView.
   */
  @NonNull
  public final TextView tvLinkmanAdmin;

  @NonNull
  public final TextView tvLinkmanStaff;

  /**
   * Takes the root plus eleven views in the same order bind finds them; swapping two arguments of
   * the same type, such as the three ImageViews, would still compile but would bind the wrong
   * views.
   */
  private ActivityLinkManSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLinkmanAdmin, @NonNull ImageView ivLinkmanDefine,
      @NonNull ImageView ivLinkmanStaff, @NonNull RelativeLayout rlLinkmanAdmin,
      @NonNull RelativeLayout rlLinkmanDefine, @NonNull RelativeLayout rlLinkmanStaff,
      @NonNull SettingEditItem seiName, @NonNull SettingEditItem seiPhone,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvLinkmanAdmin,
      @NonNull TextView tvLinkmanStaff) {
    this.rootView = rootView;
    this.ivLinkmanAdmin = ivLinkmanAdmin;
    this.ivLinkmanDefine = ivLinkmanDefine;
    this.ivLinkmanStaff = ivLinkmanStaff;
    this.rlLinkmanAdmin = rlLinkmanAdmin;
    this.rlLinkmanDefine = rlLinkmanDefine;
    this.rlLinkmanStaff = rlLinkmanStaff;
    this.seiName = seiName;
    this.seiPhone = seiPhone;
    this.topBar = topBar;
    this.tvLinkmanAdmin = tvLinkmanAdmin;
    this.tvLinkmanStaff = tvLinkmanStaff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkManSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkManSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the XML layout attributes resolve against
    // parent while bind still gets the layout root; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_link_man_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkManSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Example: if only sei_phone is missing, the seven checks before it pass, id is left at
      // R.id.sei_phone, and the error message carries that resource's full name.
      id = R.id.iv_linkman_admin;
      ImageView ivLinkmanAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanAdmin == null) {
        break missingId;
      }

      id = R.id.iv_linkman_define;
      ImageView ivLinkmanDefine = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanDefine == null) {
        break missingId;
      }

      id = R.id.iv_linkman_staff;
      ImageView ivLinkmanStaff = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanStaff == null) {
        break missingId;
      }

      id = R.id.rl_linkman_admin;
      RelativeLayout rlLinkmanAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkmanAdmin == null) {
        break missingId;
      }

      id = R.id.rl_linkman_define;
      RelativeLayout rlLinkmanDefine = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkmanDefine == null) {
        break missingId;
      }

      id = R.id.rl_linkman_staff;
      RelativeLayout rlLinkmanStaff = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkmanStaff == null) {
        break missingId;
      }

      id = R.id.sei_name;
      SettingEditItem seiName = ViewBindings.findChildViewById(rootView, id);
      if (seiName == null) {
        break missingId;
      }

      id = R.id.sei_phone;
      SettingEditItem seiPhone = ViewBindings.findChildViewById(rootView, id);
      if (seiPhone == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_linkman_admin;
      TextView tvLinkmanAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkmanAdmin == null) {
        break missingId;
      }

      id = R.id.tv_linkman_staff;
      TextView tvLinkmanStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkmanStaff == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new ActivityLinkManSettingBinding((LinearLayout) rootView, ivLinkmanAdmin,
          ivLinkmanDefine, ivLinkmanStaff, rlLinkmanAdmin, rlLinkmanDefine, rlLinkmanStaff, seiName,
          seiPhone, topBar, tvLinkmanAdmin, tvLinkmanStaff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
