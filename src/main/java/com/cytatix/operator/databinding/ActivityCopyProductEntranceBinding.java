/*
 * Holds the eight views of the activity_copy_product_entrance layout under a RelativeLayout root:
 * two images, a tips container and its text, upper and lower text views, an action bar and a plain
 * view. inflate and bind create it. bind checks each ID against the root's descendants from
 * iv_bottom to v_top and stops with NullPointerException at the first missing one, naming it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCopyProductEntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout lyTips;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvLowerCorp;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUpperCorp;

  /**
   * Typed as plain View, so any view class under v_top satisfies the lookup.
   */
  @NonNull
  public final View vTop;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityCopyProductEntranceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBottom, @NonNull ImageView ivTop, @NonNull RelativeLayout lyTips,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvLowerCorp, @NonNull TextView tvTips,
      @NonNull TextView tvUpperCorp, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.lyTips = lyTips;
    this.topBar = topBar;
    this.tvLowerCorp = tvLowerCorp;
    this.tvTips = tvTips;
    this.tvUpperCorp = tvUpperCorp;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root itself; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_copy_product_entrance, parent, false);
    // Attaching after inflation means addView uses the layout parameters already built from
    // parent; a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this one exit. If ly_tips is missing, the first two lookups succeed, the
    // third returns null, and control jumps past the return with id set to R.id.ly_tips.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ly_tips;
      RelativeLayout lyTips = ViewBindings.findChildViewById(rootView, id);
      if (lyTips == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_lower_corp;
      TextView tvLowerCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerCorp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upper_corp;
      TextView tvUpperCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperCorp == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The RelativeLayout cast must agree with the layout's root element; otherwise construction
      // fails with ClassCastException after all lookups pass.
      return new ActivityCopyProductEntranceBinding((RelativeLayout) rootView, ivBottom, ivTop,
          lyTips, topBar, tvLowerCorp, tvTips, tvUpperCorp, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
