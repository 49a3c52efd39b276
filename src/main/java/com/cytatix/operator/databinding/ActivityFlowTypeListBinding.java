/*
 * Binds the activity_flow_type_list layout, a ConstraintLayout root holding a tab layout, a list
 * and a top bar, to typed fields. inflate builds the tree and passes its root to bind. bind checks
 * the three ids in order and returns an instance only if all are present. Otherwise it throws
 * naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityFlowTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CommonTabLayout comes from the com.flyco.tablayout library, so the layout must declare that
   * exact class under common_tab_layout or the lookup's cast fails.
   */
  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityFlowTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull RecyclerView rvList,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.rvList = rvList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach is always off so the returned view is the layout root. bind needs
    // that root as a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_flow_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowTypeListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Order decides which missing id is reported: if common_tab_layout is absent, rv_list and
      // top_bar are never looked up.
      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast matches getRoot's ConstraintLayout type. A root of any other class throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFlowTypeListBinding((ConstraintLayout) rootView, commonTabLayout, rvList,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
