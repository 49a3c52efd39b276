/*
 * Binds the activity_banner layout: a ConstraintLayout root with a ViewPager, a LinearLayout with
 * id ll_circleIndicator, and a tv_go TextView. inflate inflates the layout and delegates to bind,
 * which requires all three children or throws naming the first one missing. Nothing here sets an
 * adapter, adds indicator children or attaches click listeners.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.paifa.operator.R;

public final class ActivityBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCircleIndicator;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCircleIndicator, @NonNull TextView tvGo,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llCircleIndicator = llCircleIndicator;
    this.tvGo = tvGo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, reaches bind. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // ll_circleIndicator and viewPager keep mixed-case ids, so their R.id names differ in style
      // from tv_go.
      id = R.id.ll_circleIndicator;
      LinearLayout llCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llCircleIndicator == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityBannerBinding((ConstraintLayout) rootView, llCircleIndicator, tvGo,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
