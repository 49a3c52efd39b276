/*
 * Inflates a LinearLayout-rooted layout and binds four required children into public final fields:
 * two LinearLayouts and two TextViews. Both inflate overloads end in bind. bind looks the children
 * up in declaration order and returns a filled holder or throws, naming the first id not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfflineHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNetworkHint;

  private LayoutOfflineHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetwork, @NonNull LinearLayout llOffline, @NonNull TextView tvHint,
      @NonNull TextView tvNetworkHint) {
    this.rootView = rootView;
    this.llNetwork = llNetwork;
    this.llOffline = llOffline;
    this.tvHint = tvHint;
    this.tvNetworkHint = tvNetworkHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. With attachToParent true,
    // addView below needs the parent to be non-null.
    View root = inflater.inflate(R.layout.layout_offline_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds all four ids, but it must itself be a
   * LinearLayout or the constructor cast throws ClassCastException.
   */
  @NonNull
  public static LayoutOfflineHintBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.ll_network;
      LinearLayout llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.ll_offline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      // findChildViewById casts to TextView on assignment, so a view of another type under tv_hint
      // throws ClassCastException and is not treated as missing.
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_network_hint;
      TextView tvNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkHint == null) {
        break missingId;
      }

      return new LayoutOfflineHintBinding((LinearLayout) rootView, llNetwork, llOffline, tvHint,
          tvNetworkHint);
    }
    // id is whichever lookup failed first. For example, with ll_network and ll_offline present but
    // tv_hint absent, the message names tv_hint even if tv_network_hint is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
