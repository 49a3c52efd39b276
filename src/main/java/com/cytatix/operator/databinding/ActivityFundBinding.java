/*
 * Gives typed access to the views of the activity_fund layout: a search field with its exit icon,
 * a tab bar, two frame containers, menu and more icons, and a title. Both inflate methods build
 * the tree and then defer to bind, which looks up each id in turn. bind returns a binding only
 * when every view is present; otherwise it throws, naming the first missing id. Fields are final
 * and assigned once, so the binding always refers to the same views it was built with.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.paifa.operator.R;

public final class ActivityFundBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ClearableEditText and CommonTabLayout are custom view types, so the layout has to declare
   * these exact classes for their ids, or the typed lookups below would not match.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final FrameLayout flFund;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvTitle;

  private ActivityFundBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText cetSearch,
      @NonNull CommonTabLayout commonTabLayout, @NonNull FrameLayout flFund,
      @NonNull FrameLayout flTop, @NonNull ImageView ivExitSearch, @NonNull ImageView ivMenu,
      @NonNull ImageView ivMore, @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlTab,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.flFund = flFund;
    this.flTop = flTop;
    this.ivExitSearch = ivExitSearch;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.llSearch = llSearch;
    this.rlTab = rlTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, which leaves adding the root
    // to a window or container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, never by the inflater, so the view handed to
    // bind is the layout root itself.
    View root = inflater.inflate(R.layout.activity_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others; the lookup depends on the layout
      // declaring it under exactly this name.
      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.fl_fund;
      FrameLayout flFund = ViewBindings.findChildViewById(rootView, id);
      if (flFund == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten views have been found by now. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException if it is not.
      return new ActivityFundBinding((LinearLayout) rootView, cetSearch, commonTabLayout, flFund,
          flTop, ivExitSearch, ivMenu, ivMore, llSearch, rlTab, tvTitle);
    }
    // Resolves the recorded id to its resource name, so the message reads like <package>:id/rl_tab
    // when the tab row is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
