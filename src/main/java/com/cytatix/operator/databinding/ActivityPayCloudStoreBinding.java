/*
 * Exposes the list, top bar and three text views of the activity_pay_cloud_store layout through
 * final fields. inflate produces the view tree and passes its root to bind. bind looks up the five
 * required ids in sequence and builds the binding only if none is missing; otherwise it throws
 * with the first missing id's name.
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

public final class ActivityPayCloudStoreBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the layout root must be a ConstraintLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSelectHint;

  private ActivityPayCloudStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SimpleActionBar topBar, @NonNull TextView tvCorpName,
      @NonNull TextView tvPay, @NonNull TextView tvSelectHint) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvCorpName = tvCorpName;
    this.tvPay = tvPay;
    this.tvSelectHint = tvSelectHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCloudStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent supplies layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCloudStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_pay_cloud_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCloudStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out with id set to that lookup's id. For example, if
    // rv_list and top_bar resolve but tv_corp_name does not, the exception names tv_corp_name.
    missingId: {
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

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      TextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // Every one of the five lookups has succeeded here, so no field of the new binding is null.
      return new ActivityPayCloudStoreBinding((ConstraintLayout) rootView, rvList, topBar,
          tvCorpName, tvPay, tvSelectHint);
    }
    // Looks up the readable resource name for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
