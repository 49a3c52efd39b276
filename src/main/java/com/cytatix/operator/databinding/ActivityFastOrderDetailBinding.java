/*
 * Binds the fast order detail layout, a FrameLayout root over twenty-one named views: four
 * LinearLayouts, a SmartRefreshLayout, a RelativeLayout, a ScrollRecyclerView, a SimpleActionBar
 * and thirteen TextViews. inflate builds the tree, and bind fills every field in one pass,
 * checking the ids in the order they are declared and throwing for the first one absent. All
 * references are final and set once in the private constructor, so the binding reflects the tree
 * at bind time; views added or replaced later are not picked up.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFastOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are declared in the same order as the constructor parameters and the lookups in bind;
   * keeping the three in step matters because the constructor call in bind passes them by
   * position.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llStoreName;

  /**
   * Typed as the scwang SmartRefreshLayout, so the view under R.id.refreshLayout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvProduct;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSave1;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserNameAndPhone;

  /**
   * Private so that bind is the only way to build the binding, which guarantees non-null values
   * for all twenty-two parameters.
   */
  private ActivityFastOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llStoreName,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvProduct, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAddress, @NonNull TextView tvCompany, @NonNull TextView tvDelete,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvSave, @NonNull TextView tvSave1,
      @NonNull TextView tvStoreName, @NonNull TextView tvTime, @NonNull TextView tvUserNameAndPhone) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llHandlerPerson = llHandlerPerson;
    this.llOrderNumber = llOrderNumber;
    this.llStoreName = llStoreName;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rvProduct = rvProduct;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvDelete = tvDelete;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSave = tvSave;
    this.tvSave1 = tvSave1;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
    this.tvUserNameAndPhone = tvUserNameAndPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, the same object that was inflated and,
    // when requested, added to the parent.
    return rootView;
  }

  @NonNull
  public static ActivityFastOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the return value is the inflated FrameLayout; a true
    // attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fast_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was just attached, and searches only the views
    // beneath it.
    return bind(root);
  }

  @NonNull
  public static ActivityFastOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id first, then looks it up; breaking out leaves id at the failing
    // step, so the error below reports exactly one view, the first missing one in this order.
    missingId: {
      // ll_bottom is checked first, so its absence is reported even if many later ids are missing
      // too.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_store_name;
      LinearLayout llStoreName = ViewBindings.findChildViewById(rootView, id);
      if (llStoreName == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_product;
      ScrollRecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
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

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_title;
      TextView tvOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // tv_save and tv_save1 are distinct ids looked up one after the other; a layout that keeps
      // only one of them fails at the other.
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save1;
      TextView tvSave1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave1 == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name_and_phone;
      TextView tvUserNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAndPhone == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when every child was found.
      return new ActivityFastOrderDetailBinding((FrameLayout) rootView, llBottom, llHandlerPerson,
          llOrderNumber, llStoreName, refreshLayout, rlRemark, rvProduct, topBar, tvAddress,
          tvCompany, tvDelete, tvHandlerPerson, tvOrderNumber, tvOrderNumberTitle, tvRemark,
          tvRemarkTitle, tvSave, tvSave1, tvStoreName, tvTime, tvUserNameAndPhone);
    }
    // For example, if tv_remark is absent but every earlier id exists, the first fourteen lookups
    // succeed, the fifteenth breaks, and the message ends with the resource name for tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
