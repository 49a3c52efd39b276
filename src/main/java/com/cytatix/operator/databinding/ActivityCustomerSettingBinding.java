/*
 * Wraps the customer-settings layout so callers reach its child views as typed fields instead of
 * looking each one up by id. Both inflate methods end in bind, and a caller can also call bind
 * directly on a view tree that already exists. bind resolves every required view once, in a fixed
 * order, and passes them all to the private constructor, so a binding exists only when the whole
 * set was found. After construction the fields are final and point into the same tree that getRoot
 * returns.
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

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCustomerSettingBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout, kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds a view that bind found under the root. None can be null once the
   * constructor runs, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RelativeLayout rlCustomerBalance;

  @NonNull
  public final RelativeLayout rlHighSeas;

  /**
   * The three SwitchCompat fields are plain references. This class never reads or changes their
   * checked state or attaches listeners; that is left to the caller.
   */
  @NonNull
  public final SwitchCompat scCustomerBalance;

  @NonNull
  public final SwitchCompat scCustomerClearDebt;

  @NonNull
  public final SwitchCompat scCustomerFinance;

  /**
   * The five SettingJumpItem fields store the instances bind found for the sji ids, with no
   * configuration applied here.
   */
  @NonNull
  public final SettingJumpItem sjiAddCustomer;

  @NonNull
  public final SettingJumpItem sjiCustomerIndustry;

  @NonNull
  public final SettingJumpItem sjiCustomerTag;

  @NonNull
  public final SettingJumpItem sjiDebtCalculate;

  @NonNull
  public final SettingJumpItem sjiDefaultCustomer;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCustomerBalance;

  @NonNull
  public final TextView tvCustomerClearDebt;

  @NonNull
  public final TextView tvCustomerFinance;

  @NonNull
  public final TextView tvCustomerIndustry;

  @NonNull
  public final TextView tvHighSeas;

  @NonNull
  public final TextView tvHighSeasHeader;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against the tree.
   */
  private ActivityCustomerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull RelativeLayout rlCustomerBalance,
      @NonNull RelativeLayout rlHighSeas, @NonNull SwitchCompat scCustomerBalance,
      @NonNull SwitchCompat scCustomerClearDebt, @NonNull SwitchCompat scCustomerFinance,
      @NonNull SettingJumpItem sjiAddCustomer, @NonNull SettingJumpItem sjiCustomerIndustry,
      @NonNull SettingJumpItem sjiCustomerTag, @NonNull SettingJumpItem sjiDebtCalculate,
      @NonNull SettingJumpItem sjiDefaultCustomer, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCustomerBalance, @NonNull TextView tvCustomerClearDebt,
      @NonNull TextView tvCustomerFinance, @NonNull TextView tvCustomerIndustry,
      @NonNull TextView tvHighSeas, @NonNull TextView tvHighSeasHeader) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.rlCustomerBalance = rlCustomerBalance;
    this.rlHighSeas = rlHighSeas;
    this.scCustomerBalance = scCustomerBalance;
    this.scCustomerClearDebt = scCustomerClearDebt;
    this.scCustomerFinance = scCustomerFinance;
    this.sjiAddCustomer = sjiAddCustomer;
    this.sjiCustomerIndustry = sjiCustomerIndustry;
    this.sjiCustomerTag = sjiCustomerTag;
    this.sjiDebtCalculate = sjiDebtCalculate;
    this.sjiDefaultCustomer = sjiDefaultCustomer;
    this.topBar = topBar;
    this.tvCustomerBalance = tvCustomerBalance;
    this.tvCustomerClearDebt = tvCustomerClearDebt;
    this.tvCustomerFinance = tvCustomerFinance;
    this.tvCustomerIndustry = tvCustomerIndustry;
    this.tvHighSeas = tvHighSeas;
    this.tvHighSeasHeader = tvHighSeasHeader;
  }

  /**
   * Returns the same view bind received, so every field's view is a descendant of what this
   * returns.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static ActivityCustomerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true. The parent is used only to
    // build layout params for the root, and attaching is done by addView afterwards. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_customer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate adds no checks of its own; every missing-view failure comes from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written. Only the earliest missing id in this order is reported:
      // if both rl_high_seas and top_bar are absent, the message names rl_high_seas and top_bar is
      // never looked up.
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.rl_customer_balance;
      RelativeLayout rlCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerBalance == null) {
        break missingId;
      }

      id = R.id.rl_high_seas;
      RelativeLayout rlHighSeas = ViewBindings.findChildViewById(rootView, id);
      if (rlHighSeas == null) {
        break missingId;
      }

      id = R.id.sc_customer_balance;
      SwitchCompat scCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerBalance == null) {
        break missingId;
      }

      id = R.id.sc_customer_clear_debt;
      SwitchCompat scCustomerClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerClearDebt == null) {
        break missingId;
      }

      id = R.id.sc_customer_finance;
      SwitchCompat scCustomerFinance = ViewBindings.findChildViewById(rootView, id);
      if (scCustomerFinance == null) {
        break missingId;
      }

      id = R.id.sji_add_customer;
      SettingJumpItem sjiAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sjiAddCustomer == null) {
        break missingId;
      }

      id = R.id.sji_customer_industry;
      SettingJumpItem sjiCustomerIndustry = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerIndustry == null) {
        break missingId;
      }

      id = R.id.sji_customer_tag;
      SettingJumpItem sjiCustomerTag = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerTag == null) {
        break missingId;
      }

      id = R.id.sji_debt_calculate;
      SettingJumpItem sjiDebtCalculate = ViewBindings.findChildViewById(rootView, id);
      if (sjiDebtCalculate == null) {
        break missingId;
      }

      id = R.id.sji_default_customer;
      SettingJumpItem sjiDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_customer_balance;
      TextView tvCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_clear_debt;
      TextView tvCustomerClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerClearDebt == null) {
        break missingId;
      }

      id = R.id.tv_customer_finance;
      TextView tvCustomerFinance = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerFinance == null) {
        break missingId;
      }

      id = R.id.tv_customer_industry;
      TextView tvCustomerIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIndustry == null) {
        break missingId;
      }

      id = R.id.tv_high_seas;
      TextView tvHighSeas = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSeas == null) {
        break missingId;
      }

      id = R.id.tv_high_seas_header;
      TextView tvHighSeasHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSeasHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. If it is another type,
      // ClassCastException is thrown here, and only after all child lookups have succeeded.
      return new ActivityCustomerSettingBinding((LinearLayout) rootView, ivRightIcon,
          rlCustomerBalance, rlHighSeas, scCustomerBalance, scCustomerClearDebt, scCustomerFinance,
          sjiAddCustomer, sjiCustomerIndustry, sjiCustomerTag, sjiDebtCalculate, sjiDefaultCustomer,
          topBar, tvCustomerBalance, tvCustomerClearDebt, tvCustomerFinance, tvCustomerIndustry,
          tvHighSeas, tvHighSeasHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
