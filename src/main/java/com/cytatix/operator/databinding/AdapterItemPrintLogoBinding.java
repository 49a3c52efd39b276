/*
 * Holds typed references to the views of the adapter_item_print_logo layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each required child by ID,
 * stops at the first one it cannot find, and throws with that ID's resource name. Otherwise it
 * builds an instance whose fields are all non-null and fixed at construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterItemPrintLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View linePrint;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Not a child lookup: bind assigns the inflated root itself here, so root and getRoot() refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvRecommendSize;

  private AdapterItemPrintLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull CheckBox cbCheck, @NonNull ImageView ivLogo, @NonNull View linePrint,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout root,
      @NonNull TextView tvRecommendSize) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cbCheck = cbCheck;
    this.ivLogo = ivLogo;
    this.linePrint = linePrint;
    this.rlContent = rlContent;
    this.root = root;
    this.tvRecommendSize = tvRecommendSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPrintLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPrintLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attaching is left to
    // addView below so the root can still go to bind. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_item_print_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPrintLogoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so if arrow and cb_check are
    // both missing only arrow is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line_print;
      View linePrint = ViewBindings.findChildViewById(rootView, id);
      if (linePrint == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // This cast runs before tv_recommend_size is checked, so a root that is not a RelativeLayout
      // throws ClassCastException even if that view is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_recommend_size;
      TextView tvRecommendSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSize == null) {
        break missingId;
      }

      return new AdapterItemPrintLogoBinding((RelativeLayout) rootView, arrow, cbCheck, ivLogo,
          linePrint, rlContent, root, tvRecommendSize);
    }
    // Reached only through a break, with id still holding the failed ID; getResourceName gives the
    // package-qualified form, ending in id/cb_check when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
