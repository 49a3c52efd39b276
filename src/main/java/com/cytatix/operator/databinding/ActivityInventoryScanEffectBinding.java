/*
 * Binds the activity_inventory_scan_effect layout, whose root is a LinearLayout, to five required
 * child views: two images, two rows and an action bar. Either inflate overload feeds the inflated
 * root into bind. bind resolves the children one by one and stops at the first id that is absent,
 * turning it into a NullPointerException that carries the id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityInventoryScanEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDirectAdd;

  @NonNull
  public final ImageView ivOpenInventoryDetail;

  @NonNull
  public final LinearLayout llDirectAdd;

  @NonNull
  public final LinearLayout llOpenInventoryDetail;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  /**
   * Only bind calls this, and only once all five children have been found.
   */
  private ActivityInventoryScanEffectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDirectAdd, @NonNull ImageView ivOpenInventoryDetail,
      @NonNull LinearLayout llDirectAdd, @NonNull LinearLayout llOpenInventoryDetail,
      @NonNull SimpleActionBar simpleActionbar) {
    this.rootView = rootView;
    this.ivDirectAdd = ivDirectAdd;
    this.ivOpenInventoryDetail = ivOpenInventoryDetail;
    this.llDirectAdd = llDirectAdd;
    this.llOpenInventoryDetail = llOpenInventoryDetail;
    this.simpleActionbar = simpleActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryScanEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryScanEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_inventory_scan_effect, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryScanEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. If both iv_direct_add and simple_actionbar are absent,
      // the exception names iv_direct_add.
      id = R.id.iv_direct_add;
      ImageView ivDirectAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectAdd == null) {
        break missingId;
      }

      id = R.id.iv_open_inventory_detail;
      ImageView ivOpenInventoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenInventoryDetail == null) {
        break missingId;
      }

      id = R.id.ll_direct_add;
      LinearLayout llDirectAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDirectAdd == null) {
        break missingId;
      }

      id = R.id.ll_open_inventory_detail;
      LinearLayout llOpenInventoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOpenInventoryDetail == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      // Every one of the five lookups returned a view by this point.
      return new ActivityInventoryScanEffectBinding((LinearLayout) rootView, ivDirectAdd,
          ivOpenInventoryDetail, llDirectAdd, llOpenInventoryDetail, simpleActionbar);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // gives it a readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
