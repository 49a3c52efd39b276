/*
 * Gives typed access to the fragment_warehouse_order layout: a title, a search row with a
 * clearable input and enter and exit icons, a menu icon, a tab strip, and a pager. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves the nine child views in
 * field order and returns a binding only if every one is found; otherwise it throws, naming the
 * first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.paifa.operator.R;

/**
 * The constructor is private and reached only from bind, so each view field is non-null in every
 * instance.
 */
public final class FragmentWarehouseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.cet_search; the view with that id must be a ClearableEditText or a subclass,
   * or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up by R.id.view_pager; the layout must use CustomScrollViewPager or a subclass there,
   * for the same reason.
   */
  @NonNull
  public final CustomScrollViewPager viewPager;

  private FragmentWarehouseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivExitSearch, @NonNull ImageView ivMenu, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlTab, @NonNull TextView tvTitle,
      @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.ivExitSearch = ivExitSearch;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rlTab = rlTab;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarehouseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarehouseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attachToParent is handled below,
    // and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_warehouse_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after the optional attach, so a missing-view exception can leave the root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWarehouseOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Storing each id before its lookup lets the code after the block report exactly the first
      // view that came back null.
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.view_pager;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast then requires the root itself to be a
      // LinearLayout.
      return new FragmentWarehouseOrderBinding((LinearLayout) rootView, cetSearch, commonTabLayout,
          ivExitSearch, ivMenu, ivSearch, llSearch, rlTab, tvTitle, viewPager);
    }
    // getResourceName gives the symbolic name of the failing id, for example ending in id/iv_menu
    // if that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
