/*
 * Binds a RelativeLayout-rooted layout holding an action bar, a text view and a WebView. inflate
 * passes the inflated root to bind, which requires all three ids and throws an error naming the
 * first one missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityWeChatBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final WebView wvWechat;

  /**
   * Private, so only bind builds instances, passing the three views in field order.
   */
  private ActivityWeChatBindBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvStart, @NonNull WebView wvWechat) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvStart = tvStart;
    this.wvWechat = wvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeChatBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeChatBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind and its
    // RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_we_chat_bind, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeChatBindBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // If tv_start is absent while top_bar is found, id is left as R.id.tv_start, the break skips
      // the WebView lookup, and the message names tv_start.
      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.wv_wechat;
      WebView wvWechat = ViewBindings.findChildViewById(rootView, id);
      if (wvWechat == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only when all three lookups succeed.
      return new ActivityWeChatBindBinding((RelativeLayout) rootView, topBar, tvStart, wvWechat);
    }
    // getResourceName yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
