/*
 * Binds eleven required views of the corp manager layout to public final fields: two ImageViews, a
 * LinearLayout, five SettingJumpItems, the top bar and two TextViews. Callers either inflate the
 * layout or pass an existing root to bind. bind finds every view by id in a fixed order, then
 * either builds the binding or throws, naming the first missing view. The fields are set once in
 * the private constructor and never change afterwards.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCorpMangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivOpened;

  @NonNull
  public final LinearLayout llOpen;

  /**
   * The five SettingJumpItem fields share one type, so each is found by its own id. A layout
   * element of another type under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SettingJumpItem sjiCorpInfo;

  @NonNull
  public final SettingJumpItem sjiPort;

  @NonNull
  public final SettingJumpItem sjiStoreCodeBind;

  @NonNull
  public final SettingJumpItem sjiStoreManger;

  @NonNull
  public final SettingJumpItem sjiWarehouseManger;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvOpened;

  @NonNull
  public final TextView tvPayState;

  /**
   * Private; bind is the only caller and passes views already proven non-null.
   */
  private ActivityCorpMangerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen,
      @NonNull ImageView ivOpened, @NonNull LinearLayout llOpen,
      @NonNull SettingJumpItem sjiCorpInfo, @NonNull SettingJumpItem sjiPort,
      @NonNull SettingJumpItem sjiStoreCodeBind, @NonNull SettingJumpItem sjiStoreManger,
      @NonNull SettingJumpItem sjiWarehouseManger, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvOpened, @NonNull TextView tvPayState) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.ivOpened = ivOpened;
    this.llOpen = llOpen;
    this.sjiCorpInfo = sjiCorpInfo;
    this.sjiPort = sjiPort;
    this.sjiStoreCodeBind = sjiStoreCodeBind;
    this.sjiStoreManger = sjiStoreManger;
    this.sjiWarehouseManger = sjiWarehouseManger;
    this.topBar = topBar;
    this.tvOpened = tvOpened;
    this.tvPayState = tvPayState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorpMangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container-derived layout
    // params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView after inflating, which keeps the returned
    // root the layout's own root. Calling with true and a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_corp_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorpMangerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom, and id is updated before each one so the exit path below knows
    // which view was missing.
    missingId: {
      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_opened;
      ImageView ivOpened = ViewBindings.findChildViewById(rootView, id);
      if (ivOpened == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.sji_corp_info;
      SettingJumpItem sjiCorpInfo = ViewBindings.findChildViewById(rootView, id);
      if (sjiCorpInfo == null) {
        break missingId;
      }

      id = R.id.sji_port;
      SettingJumpItem sjiPort = ViewBindings.findChildViewById(rootView, id);
      if (sjiPort == null) {
        break missingId;
      }

      id = R.id.sji_store_code_bind;
      SettingJumpItem sjiStoreCodeBind = ViewBindings.findChildViewById(rootView, id);
      if (sjiStoreCodeBind == null) {
        break missingId;
      }

      id = R.id.sji_store_manger;
      SettingJumpItem sjiStoreManger = ViewBindings.findChildViewById(rootView, id);
      if (sjiStoreManger == null) {
        break missingId;
      }

      id = R.id.sji_warehouse_manger;
      SettingJumpItem sjiWarehouseManger = ViewBindings.findChildViewById(rootView, id);
      if (sjiWarehouseManger == null) {
        break missingId;
      }

      // If both top_bar and tv_opened were absent, the exception would name top_bar, since the
      // first break wins.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_opened;
      TextView tvOpened = ViewBindings.findChildViewById(rootView, id);
      if (tvOpened == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // instead of the missing-view exception.
      return new ActivityCorpMangerBinding((LinearLayout) rootView, ivOpen, ivOpened, llOpen,
          sjiCorpInfo, sjiPort, sjiStoreCodeBind, sjiStoreManger, sjiWarehouseManger, topBar,
          tvOpened, tvPayState);
    }
    // Only reached via a break. The id left from the failed lookup is turned into its resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
