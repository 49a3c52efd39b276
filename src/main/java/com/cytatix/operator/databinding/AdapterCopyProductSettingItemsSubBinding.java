/*
 * Binds a RelativeLayout-rooted sub-item row holding a selection image and two product-attribute
 * text views. The inflate overloads build the row and delegate to bind. bind searches below the
 * root for each id in a fixed order and throws at the first absent one. Only after all three are
 * found does it cast the root and construct an instance whose fields are non-null and final.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterCopyProductSettingItemsSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductAttrRemark;

  private AdapterCopyProductSettingItemsSubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductAttrRemark) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvProductAttr = tvProductAttr;
    this.tvProductAttrRemark = tvProductAttrRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductSettingItemsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout params and is told not to attach. The manual
   * addView follows when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static AdapterCopyProductSettingItemsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_product_setting_items_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductSettingItemsSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Lookups go iv_select, tv_product_attr, tv_product_attr_remark. If tv_product_attr and the
    // remark view are both missing, the block breaks at tv_product_attr, and that id is the one
    // reported.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_attr_remark;
      TextView tvProductAttrRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttrRemark == null) {
        break missingId;
      }

      return new AdapterCopyProductSettingItemsSubBinding((RelativeLayout) rootView, ivSelect,
          tvProductAttr, tvProductAttrRemark);
    }
    // id holds the lookup that failed; converting it to a resource name puts a readable id in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
