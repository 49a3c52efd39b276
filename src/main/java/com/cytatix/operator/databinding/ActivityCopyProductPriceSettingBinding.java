/*
 * Binds the views of the copy-product price-setting layout to typed fields, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up eleven required views by id and wraps the keyboard include in its own
 * binding. Only after all of that does it construct the holder. If any required view is absent,
 * bind throws instead of returning a partly filled binding, so every public field is non-null once
 * an instance exists.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCopyProductPriceSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  /**
   * Holds a nested binding for the included keyboard layout rather than a plain view, so the
   * include's own children are reached through this object.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout lyTips;

  @NonNull
  public final RecyclerView rvPriceSetting;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvNoSet;

  @NonNull
  public final TextView tvNumPrecision;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCopyProductPriceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull IncludeKeyboardViewBinding keyboardWrap, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout lyTips, @NonNull RecyclerView rvPriceSetting,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvNoSet, @NonNull TextView tvNumPrecision,
      @NonNull TextView tvOk, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.keyboardWrap = keyboardWrap;
    this.llBottom = llBottom;
    this.lyTips = lyTips;
    this.rvPriceSetting = rvPriceSetting;
    this.topBar = topBar;
    this.tvNoSet = tvNoSet;
    this.tvNumPrecision = tvNumPrecision;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, while parent still supplies layout params; attaching is
    // then done by hand below. parent must be non-null when attachToParent is true, otherwise
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_copy_product_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductPriceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break exits here with id naming exactly the view that
    // failed. Views are checked in this fixed order and the first missing one wins: with both
    // cl_body and tv_tips absent, cl_body is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.keyboard_wrap;
      View keyboardWrap = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // The include's root is handed to its own binding only after the null check above, so a
      // missing include is reported by its id here rather than failing inside that bind.
      IncludeKeyboardViewBinding binding_keyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ly_tips;
      RelativeLayout lyTips = ViewBindings.findChildViewById(rootView, id);
      if (lyTips == null) {
        break missingId;
      }

      id = R.id.rv_price_setting;
      RecyclerView rvPriceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceSetting == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_no_set;
      TextView tvNoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSet == null) {
        break missingId;
      }

      id = R.id.tv_num_precision;
      TextView tvNumPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPrecision == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type fails with ClassCastException
      // rather than the missing-view error.
      return new ActivityCopyProductPriceSettingBinding((LinearLayout) rootView, appBarLayout,
          clBody, binding_keyboardWrap, llBottom, lyTips, rvPriceSetting, topBar, tvNoSet,
          tvNumPrecision, tvOk, tvTips);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
