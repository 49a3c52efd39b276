/*
 * Maps the fragment_order_send layout, rooted in a FrameLayout, to three typed views: ll_data,
 * rv_operate and tv_no_data. The inflate overloads build the view tree and hand its root to bind,
 * which checks the three ids in that order and constructs the binding only when every one
 * resolves. The first missing view stops the checks and is reported in a NullPointerException.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentOrderSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rvOperate;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; bind supplies views that are already known to be non-null.
   */
  private FragmentOrderSendBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llData,
      @NonNull RecyclerView rvOperate, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llData = llData;
    this.rvOperate = rvOperate;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root is returned; the optional addView follows
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rv_operate;
      RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so the layout must use that type as its root.
      return new FragmentOrderSendBinding((FrameLayout) rootView, llData, rvOperate, tvNoData);
    }
    // For instance, if ll_data is absent, id is still R.id.ll_data and its resource name completes
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
