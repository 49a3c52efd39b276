/*
 * Binds the customer editing layout, rooted at a LinearLayout, to typed fields: a delete icon,
 * four container layouts, an area row and its text, four switches, nine edit items, four jump
 * items, the top bar, delete and merge labels, and a nested binding for the included
 * repayment-reminder section. Callers get an instance through either inflate overload or by
 * passing an existing root to bind. bind runs its 28 lookups in a fixed order, stops at the first
 * missing ID and throws with its resource name. It calls the private constructor only when every
 * lookup succeeds.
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

public final class ActivityEditCustomerBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckStatus;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llInit;

  /**
   * Holds the included repayment-reminder section as its own binding, so its child views are read
   * through this field instead of being searched for again.
   */
  @NonNull
  public final EditCustomerRemindRepaymentBinding remindRepayment;

  @NonNull
  public final RelativeLayout rlArea;

  /**
   * The four switches and the items below are plain references. This class sets no listeners or
   * state on any of them.
   */
  @NonNull
  public final SwitchCompat scAllowsCopySyncProd;

  @NonNull
  public final SwitchCompat scCloudOpen;

  @NonNull
  public final SwitchCompat scMustPay;

  @NonNull
  public final SwitchCompat scRemindRepayment;

  @NonNull
  public final SettingEditItem seiAddress;

  @NonNull
  public final SettingEditItem seiCode;

  @NonNull
  public final SettingEditItem seiCompanyName;

  @NonNull
  public final SettingEditItem seiEmail;

  @NonNull
  public final SettingEditItem seiInitBalance;

  @NonNull
  public final SettingEditItem seiInitDebt;

  @NonNull
  public final SettingEditItem seiName;

  @NonNull
  public final SettingEditItem seiPhone;

  @NonNull
  public final SettingEditItem seiRemark;

  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiCustomerCategory;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SettingJumpItem sjiHandlerPerson;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final BoldTextView tvDelete;

  @NonNull
  public final BoldTextView tvMerge;

  /**
   * Private and called only from bind, so all 28 references are non-null once the object exists.
   * The argument order must match the call in bind exactly, because several neighbouring
   * parameters share a type.
   */
  private ActivityEditCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheckStatus,
      @NonNull LinearLayout llCloud, @NonNull LinearLayout llInit,
      @NonNull EditCustomerRemindRepaymentBinding remindRepayment,
      @NonNull RelativeLayout rlArea, @NonNull SwitchCompat scAllowsCopySyncProd,
      @NonNull SwitchCompat scCloudOpen, @NonNull SwitchCompat scMustPay,
      @NonNull SwitchCompat scRemindRepayment, @NonNull SettingEditItem seiAddress,
      @NonNull SettingEditItem seiCode, @NonNull SettingEditItem seiCompanyName,
      @NonNull SettingEditItem seiEmail, @NonNull SettingEditItem seiInitBalance,
      @NonNull SettingEditItem seiInitDebt, @NonNull SettingEditItem seiName,
      @NonNull SettingEditItem seiPhone, @NonNull SettingEditItem seiRemark,
      @NonNull SettingJumpItem sjiCloudOrderAddress,
      @NonNull SettingJumpItem sjiCustomerCategory, @NonNull SettingJumpItem sjiDefaultPrice,
      @NonNull SettingJumpItem sjiHandlerPerson, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvArea, @NonNull BoldTextView tvDelete, @NonNull BoldTextView tvMerge) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llBottom = llBottom;
    this.llCheckStatus = llCheckStatus;
    this.llCloud = llCloud;
    this.llInit = llInit;
    this.remindRepayment = remindRepayment;
    this.rlArea = rlArea;
    this.scAllowsCopySyncProd = scAllowsCopySyncProd;
    this.scCloudOpen = scCloudOpen;
    this.scMustPay = scMustPay;
    this.scRemindRepayment = scRemindRepayment;
    this.seiAddress = seiAddress;
    this.seiCode = seiCode;
    this.seiCompanyName = seiCompanyName;
    this.seiEmail = seiEmail;
    this.seiInitBalance = seiInitBalance;
    this.seiInitDebt = seiInitDebt;
    this.seiName = seiName;
    this.seiPhone = seiPhone;
    this.seiRemark = seiRemark;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiCustomerCategory = sjiCustomerCategory;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.sjiHandlerPerson = sjiHandlerPerson;
    this.topBar = topBar;
    this.tvArea = tvArea;
    this.tvDelete = tvDelete;
    this.tvMerge = tvMerge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a root that has no parent layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a parent still lets the inflater build layout
    // params from that parent. The explicit addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes lead into bind, so a layout missing any required ID fails the same way
    // whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static ActivityEditCustomerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each search, so after a break it names the missing view. For example, if ll_cloud is
    // absent, the first four lookups succeed, id is left at R.id.ll_cloud, and the message reports
    // that ID.
    missingId: {
      id = R.id.iv_delete;
      // findChildViewById searches the root's descendants, so a view with a matching ID anywhere
      // under the root satisfies the check.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check_status;
      LinearLayout llCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCheckStatus == null) {
        break missingId;
      }

      id = R.id.ll_cloud;
      LinearLayout llCloud = ViewBindings.findChildViewById(rootView, id);
      if (llCloud == null) {
        break missingId;
      }

      id = R.id.ll_init;
      LinearLayout llInit = ViewBindings.findChildViewById(rootView, id);
      if (llInit == null) {
        break missingId;
      }

      id = R.id.remind_repayment;
      // The include is looked up as a generic View, so a missing include is reported here by its
      // own ID before the nested bind looks up the views inside it.
      View remindRepayment = ViewBindings.findChildViewById(rootView, id);
      if (remindRepayment == null) {
        break missingId;
      }
      // The nested binding is built partway through the sequence, so it is created even if a later
      // lookup in this method then fails.
      EditCustomerRemindRepaymentBinding remindRepaymentBinding = EditCustomerRemindRepaymentBinding.bind(remindRepayment);

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.sc_allows_copy_sync_prod;
      SwitchCompat scAllowsCopySyncProd = ViewBindings.findChildViewById(rootView, id);
      if (scAllowsCopySyncProd == null) {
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

      id = R.id.sc_remind_repayment;
      SwitchCompat scRemindRepayment = ViewBindings.findChildViewById(rootView, id);
      if (scRemindRepayment == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of their resource names, which is also the order of the
      // constructor's parameters. A new view must be added in step in bind, the constructor and
      // the fields.
      id = R.id.sei_address;
      SettingEditItem seiAddress = ViewBindings.findChildViewById(rootView, id);
      if (seiAddress == null) {
        break missingId;
      }

      id = R.id.sei_code;
      SettingEditItem seiCode = ViewBindings.findChildViewById(rootView, id);
      if (seiCode == null) {
        break missingId;
      }

      id = R.id.sei_company_name;
      SettingEditItem seiCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (seiCompanyName == null) {
        break missingId;
      }

      id = R.id.sei_email;
      SettingEditItem seiEmail = ViewBindings.findChildViewById(rootView, id);
      if (seiEmail == null) {
        break missingId;
      }

      id = R.id.sei_init_balance;
      SettingEditItem seiInitBalance = ViewBindings.findChildViewById(rootView, id);
      if (seiInitBalance == null) {
        break missingId;
      }

      id = R.id.sei_init_debt;
      SettingEditItem seiInitDebt = ViewBindings.findChildViewById(rootView, id);
      if (seiInitDebt == null) {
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

      id = R.id.sei_remark;
      SettingEditItem seiRemark = ViewBindings.findChildViewById(rootView, id);
      if (seiRemark == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_customer_category;
      SettingJumpItem sjiCustomerCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerCategory == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.sji_handler_person;
      SettingJumpItem sjiHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (sjiHandlerPerson == null) {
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

      id = R.id.tv_merge;
      BoldTextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a root of any other type fails with
      // ClassCastException even when every child was found.
      return new ActivityEditCustomerBinding((LinearLayout) rootView, ivDelete, llBottom,
          llCheckStatus, llCloud, llInit, remindRepaymentBinding, rlArea, scAllowsCopySyncProd,
          scCloudOpen, scMustPay, scRemindRepayment, seiAddress, seiCode, seiCompanyName, seiEmail,
          seiInitBalance, seiInitDebt, seiName, seiPhone, seiRemark, sjiCloudOrderAddress,
          sjiCustomerCategory, sjiDefaultPrice, sjiHandlerPerson, topBar, tvArea, tvDelete, tvMerge);
    }
    // getResourceName converts the numeric ID held in id into its full package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
