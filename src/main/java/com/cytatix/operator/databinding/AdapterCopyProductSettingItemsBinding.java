/*
 * Binds a FrameLayout root that holds one RecyclerView for the setting items. The inflate
 * overloads build the layout and pass it to bind. bind finds the list below the root, or throws
 * naming its id, before building an instance that holds both views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterCopyProductSettingItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only locates this list; nothing here gives it an adapter or layout manager, so the
   * caller must set them before it shows items.
   */
  @NonNull
  public final RecyclerView rvSettingItems;

  private AdapterCopyProductSettingItemsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSettingItems) {
    this.rootView = rootView;
    this.rvSettingItems = rvSettingItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductSettingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater for layout params only; attaching is done by addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AdapterCopyProductSettingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_product_setting_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductSettingItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.rv_setting_items;
      RecyclerView rvSettingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingItems == null) {
        break missingId;
      }

      return new AdapterCopyProductSettingItemsBinding((FrameLayout) rootView, rvSettingItems);
    }
    // Reached only by breaking out of the block, so id is always rv_setting_items here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
