/*
 * Binds the activity_user_define layout, rooted at a RelativeLayout, to three required child
 * views: a RecyclerView, a SettingJumpItem and the top bar. inflate creates the tree and defers to
 * bind, which builds the object only after every view is found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityUserDefineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvUserDefine;

  @NonNull
  public final SettingJumpItem sjiCustomerDefaultPrice;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityUserDefineBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvUserDefine, @NonNull SettingJumpItem sjiCustomerDefaultPrice,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvUserDefine = rvUserDefine;
    this.sjiCustomerDefaultPrice = sjiCustomerDefaultPrice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent. The parent
    // still shapes the root's layout params, and addView below attaches it when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_define, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDefineBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to it, so the
    // exception below names that view, e.g. sji_customer_default_price when only it is absent.
    missingId: {
      id = R.id.rv_user_define;
      RecyclerView rvUserDefine = ViewBindings.findChildViewById(rootView, id);
      if (rvUserDefine == null) {
        break missingId;
      }

      id = R.id.sji_customer_default_price;
      SettingJumpItem sjiCustomerDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerDefaultPrice == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; it runs only after all three children
      // are found.
      return new ActivityUserDefineBinding((RelativeLayout) rootView, rvUserDefine,
          sjiCustomerDefaultPrice, topBar);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
