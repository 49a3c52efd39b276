/*
 * Turns a layout resource into typed view references: inflate builds the view tree and hands its
 * root to bind, which casts the root and then looks up the action bar, the text label and the web
 * view by id. If any of these is absent, bind throws. One binding belongs to one inflated tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityWeChatLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCorporationName;

  @NonNull
  public final WebView wvWechat;

  private ActivityWeChatLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCorporationName,
      @NonNull WebView wvWechat) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.topBar = topBar;
    this.tvCorporationName = tvCorporationName;
    this.wvWechat = wvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the return value is always the layout's own root, even when a
    // parent is given, so bind never receives the parent itself. The parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_we_chat_login, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below the view it is given, so the root is cast here
      // rather than looked up. The cast runs before any lookup, so a root of another type fails
      // with ClassCastException before a missing child is reported.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      id = R.id.wv_wechat;
      WebView wvWechat = ViewBindings.findChildViewById(rootView, id);
      if (wvWechat == null) {
        break missingId;
      }

      return new ActivityWeChatLoginBinding((LinearLayout) rootView, llRoot, topBar,
          tvCorporationName, wvWechat);
    }
    // Lookups run in field order. If both tv_corporation_name and wv_wechat are absent, the
    // message names only tv_corporation_name, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
