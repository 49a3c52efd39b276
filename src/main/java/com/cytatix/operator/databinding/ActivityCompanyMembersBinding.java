/*
 * Binds the activity_company_members layout, whose LinearLayout root contains an app bar, two
 * ScrollRecyclerView lists, a top action bar, a bold hint label and a total-count label. inflate
 * creates the view tree, and bind looks up the six views by ID, returning a binding only when
 * every one exists. The two lists share one type, so only their field names tell them apart.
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

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCompanyMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Both this and rvRecommend are ScrollRecyclerView. Swapping their IDs in the layout would still
   * bind without error but put each list in the other's field.
   */
  @NonNull
  public final ScrollRecyclerView rvMembers;

  @NonNull
  public final ScrollRecyclerView rvRecommend;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final BoldTextView tvRecommendHint;

  @NonNull
  public final TextView tvTotal;

  private ActivityCompanyMembersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ScrollRecyclerView rvMembers,
      @NonNull ScrollRecyclerView rvRecommend, @NonNull SimpleActionBar topBar,
      @NonNull BoldTextView tvRecommendHint, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvMembers = rvMembers;
    this.rvRecommend = rvRecommend;
    this.topBar = topBar;
    this.tvRecommendHint = tvRecommendHint;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation. bind still
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_company_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyMembersBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the missing view.
    // For example, a layout lacking tv_total passes five checks and then reports tv_total.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_members;
      ScrollRecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      ScrollRecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_recommend_hint;
      BoldTextView tvRecommendHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendHint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityCompanyMembersBinding((LinearLayout) rootView, appBarLayout, rvMembers,
          rvRecommend, topBar, tvRecommendHint, tvTotal);
    }
    // The failure is reported as a NullPointerException with the resource name appended, so
    // callers that want to recover must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
