/*
 * Gives typed access to the activity_edit_store layout. inflate builds the view tree from that
 * resource and passes the root to bind, which resolves every required child by id in a fixed
 * order. Only when all lookups succeed does bind construct the binding, so each public field holds
 * a non-null view; otherwise the first missing id ends bind with an exception naming it. Instances
 * only hold these references and do not change after creation.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * The constructor is private, so new instances come only from bind or the inflate overloads that
 * call it.
 */
public final class ActivityEditStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAcronym;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivWarehouseNext;

  @NonNull
  public final LinearLayout llEnable;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlWarehouse;

  @NonNull
  public final SettingEditItem seLocation;

  @NonNull
  public final SettingEditItem seStoreName;

  @NonNull
  public final SwitchCompat switchCompatEnable;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseTip;

  private ActivityEditStoreBinding(@NonNull LinearLayout rootView, @NonNull EditText etAcronym,
      @NonNull ImageView ivNext, @NonNull ImageView ivWarehouseNext,
      @NonNull LinearLayout llEnable, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlWarehouse, @NonNull SettingEditItem seLocation,
      @NonNull SettingEditItem seStoreName, @NonNull SwitchCompat switchCompatEnable,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvArea, @NonNull TextView tvWarehouse,
      @NonNull TextView tvWarehouseTip) {
    this.rootView = rootView;
    this.etAcronym = etAcronym;
    this.ivNext = ivNext;
    this.ivWarehouseNext = ivWarehouseNext;
    this.llEnable = llEnable;
    this.rlArea = rlArea;
    this.rlWarehouse = rlWarehouse;
    this.seLocation = seLocation;
    this.seStoreName = seStoreName;
    this.switchCompatEnable = switchCompatEnable;
    this.topBar = topBar;
    this.tvArea = tvArea;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseTip = tvWarehouseTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityEditStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout params are made for the root and placing
    // it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_store, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException; the root is
    // bound in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStoreBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      // The id is assigned before every lookup, so the reporting code after the block always sees
      // the id of the step that broke. For example, with ll_enable missing, et_acronym, iv_next
      // and iv_warehouse_next pass, id becomes ll_enable, and the break skips the rest.
      id = R.id.et_acronym;
      EditText etAcronym = ViewBindings.findChildViewById(rootView, id);
      if (etAcronym == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_warehouse_next;
      ImageView ivWarehouseNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouseNext == null) {
        break missingId;
      }

      id = R.id.ll_enable;
      LinearLayout llEnable = ViewBindings.findChildViewById(rootView, id);
      if (llEnable == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_warehouse;
      RelativeLayout rlWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rlWarehouse == null) {
        break missingId;
      }

      id = R.id.se_location;
      SettingEditItem seLocation = ViewBindings.findChildViewById(rootView, id);
      if (seLocation == null) {
        break missingId;
      }

      id = R.id.se_store_name;
      SettingEditItem seStoreName = ViewBindings.findChildViewById(rootView, id);
      if (seStoreName == null) {
        break missingId;
      }

      // The generic lookup result is cast on assignment, so a view of another class with this id
      // fails with ClassCastException instead of reaching the null check.
      id = R.id.switch_compat_enable;
      SwitchCompat switchCompatEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatEnable == null) {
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

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_tip;
      TextView tvWarehouseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseTip == null) {
        break missingId;
      }

      // All lookups passed; bind does not check the root's type first, so the cast throws if the
      // root is not a LinearLayout.
      return new ActivityEditStoreBinding((LinearLayout) rootView, etAcronym, ivNext, ivWarehouseNext,
          llEnable, rlArea, rlWarehouse, seLocation, seStoreName, switchCompatEnable, topBar,
          tvArea, tvWarehouse, tvWarehouseTip);
    }
    // Execution arrives here only via a break, with id naming the failed view; getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
