/*
 * Gives typed fields for the eleven required views in the activity_live_open layout under its
 * LinearLayout root: a LinearLayout, two RecyclerViews, five TextViews and three BoldTextViews.
 * inflate builds the tree and passes the root to bind. bind resolves each id in turn and throws at
 * the first miss, so a returned binding has no null fields. getRoot returns the same LinearLayout
 * that bind received.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class ActivityLiveOpenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvLiveAdvantage;

  @NonNull
  public final RecyclerView rvLiveProduct;

  @NonNull
  public final TextView tvContract;

  /**
   * tvCorpName, tvLiveOpen and tvLiveRenew are declared as BoldTextView, so the layout must use
   * that class for these ids; findChildViewById's result is assigned to that type, and a different
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final BoldTextView tvCorpName;

  @NonNull
  public final TextView tvExpireHint;

  @NonNull
  public final TextView tvLiveIntroduce;

  @NonNull
  public final BoldTextView tvLiveOpen;

  @NonNull
  public final BoldTextView tvLiveRenew;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTrial;

  /**
   * Private, so only bind constructs instances; the parameter order follows bind's lookups, which
   * matters because several arguments share the TextView or BoldTextView type.
   */
  private ActivityLiveOpenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTime,
      @NonNull RecyclerView rvLiveAdvantage, @NonNull RecyclerView rvLiveProduct,
      @NonNull TextView tvContract, @NonNull BoldTextView tvCorpName,
      @NonNull TextView tvExpireHint, @NonNull TextView tvLiveIntroduce,
      @NonNull BoldTextView tvLiveOpen, @NonNull BoldTextView tvLiveRenew,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTrial) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.rvLiveAdvantage = rvLiveAdvantage;
    this.rvLiveProduct = rvLiveProduct;
    this.tvContract = tvContract;
    this.tvCorpName = tvCorpName;
    this.tvExpireHint = tvExpireHint;
    this.tvLiveIntroduce = tvLiveIntroduce;
    this.tvLiveOpen = tvLiveOpen;
    this.tvLiveRenew = tvLiveRenew;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTrial = tvLiveTrial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its XML layout parameters are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent; attaching is then
    // done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveOpenBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both tv_contract and tv_live_trial absent, the
      // first three succeed and the exception names tv_contract.
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv_live_advantage;
      RecyclerView rvLiveAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveAdvantage == null) {
        break missingId;
      }

      id = R.id.rv_live_product;
      RecyclerView rvLiveProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveProduct == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      BoldTextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_expire_hint;
      TextView tvExpireHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireHint == null) {
        break missingId;
      }

      id = R.id.tv_live_introduce;
      TextView tvLiveIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_live_open;
      BoldTextView tvLiveOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOpen == null) {
        break missingId;
      }

      id = R.id.tv_live_renew;
      BoldTextView tvLiveRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRenew == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_trial;
      TextView tvLiveTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTrial == null) {
        break missingId;
      }

      // Every view here has passed its null check; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLiveOpenBinding((LinearLayout) rootView, llTime, rvLiveAdvantage,
          rvLiveProduct, tvContract, tvCorpName, tvExpireHint, tvLiveIntroduce, tvLiveOpen,
          tvLiveRenew, tvLiveTime, tvLiveTrial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
