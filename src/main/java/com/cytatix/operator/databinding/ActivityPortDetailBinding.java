/*
 * Wraps the inflated port-detail layout and holds final references to its root LinearLayout and
 * fourteen child views, so callers reach them without repeated lookups. Instances come only from
 * bind, and both inflate overloads end in it: inflate builds the view tree, then bind resolves
 * each child by id. An object therefore exists only when every listed view is present. A missing
 * child stops construction with a NullPointerException naming that view's resource, and a root
 * that is not a LinearLayout fails at the cast.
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

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityPortDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed through getRoot, unlike the child fields,
   * which are public final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPort;

  @NonNull
  public final LinearLayout llPortCode;

  @NonNull
  public final LinearLayout llStartUsingTime;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvNearUse;

  @NonNull
  public final TextView tvPortCode;

  @NonNull
  public final TextView tvPortStatus;

  @NonNull
  public final TextView tvRenewNow;

  @NonNull
  public final TextView tvStartUsingTime;

  @NonNull
  public final TextView tvUnBindDevice;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Private, so the only way in is bind, which passes every view already checked for null; the
   * parameter order must match the call in bind.
   */
  private ActivityPortDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPort,
      @NonNull LinearLayout llPortCode, @NonNull LinearLayout llStartUsingTime,
      @NonNull RelativeLayout rlBottom, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvBindDevice, @NonNull TextView tvExpireTime, @NonNull TextView tvNearUse,
      @NonNull TextView tvPortCode, @NonNull TextView tvPortStatus, @NonNull TextView tvRenewNow,
      @NonNull TextView tvStartUsingTime, @NonNull TextView tvUnBindDevice,
      @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.ivPort = ivPort;
    this.llPortCode = llPortCode;
    this.llStartUsingTime = llStartUsingTime;
    this.rlBottom = rlBottom;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvBindDevice = tvBindDevice;
    this.tvExpireTime = tvExpireTime;
    this.tvNearUse = tvNearUse;
    this.tvPortCode = tvPortCode;
    this.tvPortStatus = tvPortStatus;
    this.tvRenewNow = tvRenewNow;
    this.tvStartUsingTime = tvStartUsingTime;
    this.tvUnBindDevice = tvUnBindDevice;
    this.tvUseTime = tvUseTime;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, so this is the view to set as content
   * or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the root gets no layout params from
   * any container.
   */
  @NonNull
  public static ActivityPortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, so the inflater uses parent only to build layout
   * params; the view is then added by hand when attachToParent is true. A null parent with
   * attachToParent true throws a NullPointerException at addView, after the layout has already
   * been inflated.
   */
  @NonNull
  public static ActivityPortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_port_detail, parent, false);
    // Attaching happens before bind, so if bind throws for a missing view, the root stays added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order, one id at a time, keeping the id in a shared local; the
   * first lookup that returns null leaves the labeled block with id still holding that view's id.
   * Example: if tv_bind_device is missing, the first five lookups succeed, id equals
   * R.id.tv_bind_device at the break, and the message names that resource.
   */
  @NonNull
  public static ActivityPortDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Reaching the end of this block without a break means all fourteen views were found; falling
    // out of it always means one was not.
    missingId: {
      id = R.id.iv_port;
      ImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      id = R.id.ll_port_code;
      LinearLayout llPortCode = ViewBindings.findChildViewById(rootView, id);
      if (llPortCode == null) {
        break missingId;
      }

      id = R.id.ll_start_using_time;
      LinearLayout llStartUsingTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartUsingTime == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_near_use;
      TextView tvNearUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNearUse == null) {
        break missingId;
      }

      id = R.id.tv_port_code;
      TextView tvPortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPortCode == null) {
        break missingId;
      }

      id = R.id.tv_port_status;
      TextView tvPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPortStatus == null) {
        break missingId;
      }

      id = R.id.tv_renew_now;
      TextView tvRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewNow == null) {
        break missingId;
      }

      id = R.id.tv_start_using_time;
      TextView tvStartUsingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUsingTime == null) {
        break missingId;
      }

      id = R.id.tv_un_bind_device;
      TextView tvUnBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityPortDetailBinding((LinearLayout) rootView, ivPort, llPortCode,
          llStartUsingTime, rlBottom, simpleTextActionBar, tvBindDevice, tvExpireTime, tvNearUse,
          tvPortCode, tvPortStatus, tvRenewNow, tvStartUsingTime, tvUnBindDevice, tvUseTime);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the error
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
