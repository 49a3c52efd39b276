/*
 * Gives typed access to the views of the activity_edit_customter_company layout. Either inflate
 * overload builds the view tree from that layout and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up each required child by resource id in a fixed
 * order. It constructs the binding only when all of them are present; otherwise it throws, naming
 * the first id it could not find. The result holds final references to the root LinearLayout and
 * each child, so it does not change after creation.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Instances come only from bind, through the private constructor, so every public field has passed
 * a null check and can be used without one.
 */
public final class ActivityEditCustomterCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlMustPay;

  @NonNull
  public final SwitchCompat scCloudOpen;

  @NonNull
  public final SwitchCompat scMustPay;

  @NonNull
  public final SettingEditItem seiAddress;

  @NonNull
  public final SettingEditItem seiPhone;

  @NonNull
  public final SettingEditItem setAdmin;

  @NonNull
  public final SettingEditItem setName;

  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final BoldTextView tvDelete;

  @NonNull
  public final TextView tvMustPay;

  /**
   * Stores the references unchanged and performs no checks of its own, relying on bind having
   * already verified each argument.
   */
  private ActivityEditCustomterCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlMustPay, @NonNull SwitchCompat scCloudOpen,
      @NonNull SwitchCompat scMustPay, @NonNull SettingEditItem seiAddress,
      @NonNull SettingEditItem seiPhone, @NonNull SettingEditItem setAdmin,
      @NonNull SettingEditItem setName, @NonNull SettingJumpItem sjiCloudOrderAddress,
      @NonNull SettingJumpItem sjiDefaultPrice, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvArea, @NonNull BoldTextView tvDelete, @NonNull TextView tvMustPay) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rlArea = rlArea;
    this.rlMustPay = rlMustPay;
    this.scCloudOpen = scCloudOpen;
    this.scMustPay = scMustPay;
    this.seiAddress = seiAddress;
    this.seiPhone = seiPhone;
    this.setAdmin = setAdmin;
    this.setName = setName;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.topBar = topBar;
    this.tvArea = tvArea;
    this.tvDelete = tvDelete;
    this.tvMustPay = tvMustPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view of the layout, the same object bind received, cast to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEditCustomterCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCustomterCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // deferred here (false), so the addView below is the single place where the root joins the
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_customter_company, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it;
    // the root is bound whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCustomterCompanyBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      // Each lookup records its id first, so when a later null check breaks out, id already names
      // the view that failed. For example, if rl_must_pay is absent, iv_delete and rl_area pass,
      // id is set to rl_must_pay, and the break skips every later lookup.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_must_pay;
      RelativeLayout rlMustPay = ViewBindings.findChildViewById(rootView, id);
      if (rlMustPay == null) {
        break missingId;
      }

      id = R.id.sc_cloud_open;
      SwitchCompat scCloudOpen = ViewBindings.findChildViewById(rootView, id);
      if (scCloudOpen == null) {
        break missingId;
      }

      id = R.id.sc_must_pay;
      SwitchCompat scMustPay = ViewBindings.findChildViewById(rootView, id);
      if (scMustPay == null) {
        break missingId;
      }

      id = R.id.sei_address;
      SettingEditItem seiAddress = ViewBindings.findChildViewById(rootView, id);
      if (seiAddress == null) {
        break missingId;
      }

      id = R.id.sei_phone;
      SettingEditItem seiPhone = ViewBindings.findChildViewById(rootView, id);
      if (seiPhone == null) {
        break missingId;
      }

      id = R.id.set_admin;
      SettingEditItem setAdmin = ViewBindings.findChildViewById(rootView, id);
      if (setAdmin == null) {
        break missingId;
      }

      id = R.id.set_name;
      SettingEditItem setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BoldTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_must_pay;
      TextView tvMustPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMustPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, which bind
      // does not check beforehand.
      return new ActivityEditCustomterCompanyBinding((LinearLayout) rootView, ivDelete, rlArea,
          rlMustPay, scCloudOpen, scMustPay, seiAddress, seiPhone, setAdmin, setName,
          sjiCloudOrderAddress, sjiDefaultPrice, topBar, tvArea, tvDelete, tvMustPay);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message, and the local may reuse the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning a partly filled binding, so
    // callers never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
