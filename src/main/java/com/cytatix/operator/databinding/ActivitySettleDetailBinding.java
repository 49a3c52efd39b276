/*
 * Binds the settle-detail layout's RecyclerView and SimpleActionBar to typed fields. Inflate
 * builds R.layout.activity_settle_detail and passes its root to bind, which finds both children or
 * throws, so a returned instance always holds non-null views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivitySettleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivitySettleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrder, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets its layout params; attaching is left to the next
    // step, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the layout's root element to be a
      // LinearLayout.
      return new ActivitySettleDetailBinding((LinearLayout) rootView, rvOrder, topBar);
    }
    // After a break, id names the missing child; rv_order is checked before top_bar, so if both
    // are absent the message names rv_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
