/*
 * Wraps the activity_deli_delivery_detail layout, whose root is a ConstraintLayout, with direct
 * references to its list, top bar and two text views. inflate creates the tree and hands it to
 * bind. bind looks up the four views in a fixed order and throws if any is missing, so a returned
 * binding holds only non-null views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityDeliDeliveryDetailBinding implements ViewBinding {
  /**
   * Returned through getRoot with its ConstraintLayout type, so callers can use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSure;

  private ActivityDeliDeliveryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull SimpleActionBar topBar, @NonNull TextView tvSave,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.listView = listView;
    this.topBar = topBar;
    this.tvSave = tvSave;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the parent gains the view through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deli_delivery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliDeliveryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup so the exception can name it. If both tv_save and tv_sure
      // were absent, only tv_save would be reported, because it is checked first.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new ActivityDeliDeliveryDetailBinding((ConstraintLayout) rootView, listView, topBar,
          tvSave, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
