/*
 * Binds the activity_receive_money_way layout: inflate builds it, and bind finds its two required
 * children, a SwipeRecyclerView and a SimpleActionBar, before storing them with the LinearLayout
 * root. Binding either fills both fields or throws a NullPointerException naming the first missing
 * id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityReceiveMoneyWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvReceiveWay;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityReceiveMoneyWayBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvReceiveWay, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvReceiveWay = rvReceiveWay;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveMoneyWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveMoneyWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. It is added to parent afterwards
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_receive_money_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveMoneyWayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is rv_receive_way, then top_bar, so if both are missing the message names
    // rv_receive_way.
    missingId: {
      id = R.id.rv_receive_way;
      SwipeRecyclerView rvReceiveWay = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveWay == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout.
      return new ActivityReceiveMoneyWayBinding((LinearLayout) rootView, rvReceiveWay, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
