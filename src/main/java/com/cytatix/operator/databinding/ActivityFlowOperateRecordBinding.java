/*
 * Binds the activity_flow_operate_record layout, a LinearLayout root with four required children,
 * to typed fields. The inflate overloads build the tree and hand its root to bind, which looks the
 * four ids up in order. bind throws naming the first one not found, so a returned instance always
 * has every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityFlowOperateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Typed as plain View, so any view class under the line id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RecyclerView rvOperate;

  private ActivityFlowOperateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull View line, @NonNull RelativeLayout rlData,
      @NonNull RecyclerView rvOperate) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.line = line;
    this.rlData = rlData;
    this.rvOperate = rvOperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowOperateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowOperateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's root, which bind casts to
    // LinearLayout. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_flow_operate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowOperateRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No cast beyond View is applied, so this lookup fails only when the id is absent.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rv_operate;
      RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, id);
      if (rvOperate == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityFlowOperateRecordBinding((LinearLayout) rootView, ivEmpty, line, rlData,
          rvOperate);
    }
    // Reports the id left in place by the failing lookup, for example the resource name of rl_data
    // when iv_empty and line exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
