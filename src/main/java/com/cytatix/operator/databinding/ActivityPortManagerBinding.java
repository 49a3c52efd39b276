/*
 * Binds the port-manager layout: inflate builds the tree from its layout resource, and bind
 * collects seven required children into public final fields. These are a bottom frame, an image, a
 * SmartRefreshLayout, a RecyclerView, the top bar and two text views. An object exists only once
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first missing id.
 * The root must be a LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPortManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPort;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvBuyPort;

  @NonNull
  public final TextView tvNeedRenew;

  /**
   * Private; called only by bind after each argument has been checked for null.
   */
  private ActivityPortManagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPort, @NonNull SimpleActionBar topBar, @NonNull TextView tvBuyPort,
      @NonNull TextView tvNeedRenew) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvPort = rvPort;
    this.topBar = topBar;
    this.tvBuyPort = tvBuyPort;
    this.tvNeedRenew = tvNeedRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container.
   */
  @NonNull
  public static ActivityPortManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added to parent afterwards only if
   * attachToParent is true; parent must be non-null in that case or addView throws.
   */
  @NonNull
  public static ActivityPortManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_port_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fl_bottom through tv_need_renew in order, and id always holds the id being tried, so a
   * break leaves it pointing at the first view not found. Example: with rv_port absent, three
   * lookups pass and the fourth break reports rv_port.
   */
  @NonNull
  public static ActivityPortManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_port;
      RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
      if (rvPort == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_buy_port;
      TextView tvBuyPort = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPort == null) {
        break missingId;
      }

      id = R.id.tv_need_renew;
      TextView tvNeedRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRenew == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityPortManagerBinding((LinearLayout) rootView, flBottom, ivEmpty,
          refreshLayout, rvPort, topBar, tvBuyPort, tvNeedRenew);
    }
    // Only reached through a break, so id is the missing view's id; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
