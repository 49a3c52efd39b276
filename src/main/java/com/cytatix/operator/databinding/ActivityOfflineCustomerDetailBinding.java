/*
 * Gives typed access to the views of the offline customer detail screen's layout. Each inflate
 * overload builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each required child by id in a fixed order, then passes them all, with the root cast to
 * LinearLayout, to the private constructor. Every field is final and set once there, so a binding
 * never changes which views it points to. If any lookup fails, bind throws, and no partial binding
 * is ever returned.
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

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityOfflineCustomerDetailBinding implements ViewBinding {
  /**
   * Holds the same view object that was given to bind. getRoot returns it, so callers can attach
   * or show the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloudChecked;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llCustomerDetail;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVisitNum;

  @NonNull
  public final RelativeLayout rlUserHead;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultCustomer;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final NumberTextView tvUserPhone;

  @NonNull
  public final TextView tvVisitNum;

  /**
   * The constructor is private, so bind is the only way to create an instance. bind calls it only
   * after every lookup has returned a view, which keeps all the NonNull fields non-null.
   */
  private ActivityOfflineCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloudChecked, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llCustomerDetail,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llVisitNum,
      @NonNull RelativeLayout rlUserHead, @NonNull SettingJumpItem sjiDefaultPrice,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddress,
      @NonNull TextView tvDefaultCustomer, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvRemark, @NonNull TextView tvUserName, @NonNull NumberTextView tvUserPhone,
      @NonNull TextView tvVisitNum) {
    this.rootView = rootView;
    this.ivCloudChecked = ivCloudChecked;
    this.ivUserHead = ivUserHead;
    this.llCustomer = llCustomer;
    this.llCustomerDetail = llCustomerDetail;
    this.llHandlerPerson = llHandlerPerson;
    this.llRemark = llRemark;
    this.llUserInfo = llUserInfo;
    this.llVisitNum = llVisitNum;
    this.rlUserHead = rlUserHead;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvDefaultCustomer = tvDefaultCustomer;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvRemark = tvRemark;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVisitNum = tvVisitNum;
  }

  /**
   * Returns the stored root rather than inflating again, so repeated calls give the same view
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The inflated root's layout parameters from the XML are
   * therefore not resolved against any container, and the caller must place getRoot() somewhere
   * themselves.
   */
  @NonNull
  public static ActivityOfflineCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. With attaching on,
    // LayoutInflater would return the parent instead of the new view, and bind would then search
    // the wrong tree. The parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_offline_customer_detail, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView by
   * id. Views are checked in a fixed order, so when several are absent, the error names the
   * earliest one. For example, if tv_address and tv_remark are both missing, tv_address is checked
   * first and is the one reported.
   */
  @NonNull
  public static ActivityOfflineCustomerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so whenever a break leaves the block, id already
      // names the view that could not be found.
      id = R.id.iv_cloud_checked;
      ImageView ivCloudChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudChecked == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_customer_detail;
      LinearLayout llCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_visit_num;
      LinearLayout llVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (llVisitNum == null) {
        break missingId;
      }

      id = R.id.rl_user_head;
      RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHead == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default_customer;
      TextView tvDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      NumberTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_visit_num;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. If every child is found but the root is
      // not a LinearLayout, the failure here is a ClassCastException rather than the missing-view
      // error below.
      return new ActivityOfflineCustomerDetailBinding((LinearLayout) rootView, ivCloudChecked,
          ivUserHead, llCustomer, llCustomerDetail, llHandlerPerson, llRemark, llUserInfo,
          llVisitNum, rlUserHead, sjiDefaultPrice, topBar, tvAddress, tvDefaultCustomer,
          tvHandlerPerson, tvRemark, tvUserName, tvUserPhone, tvVisitNum);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message shows which layout entry is absent rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an exception instead of a null return. A layout that lacks any
    // required view therefore fails at bind time, not later when one of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
