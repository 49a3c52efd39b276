/*
 * Binds the fragment_main_customers layout, a LinearLayout root holding a ClearableEditText search
 * field, a CommonTabLayout, a back ImageView, a search LinearLayout, a SimpleActionBar stored as
 * rlTab, and a CustomScrollViewPager. inflate builds the tree and passes its root to bind, which
 * resolves all six children by id. It returns a binding with every field non-null, or throws
 * naming the first view it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class FragmentMainCustomersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SimpleActionBar rlTab;

  @NonNull
  public final CustomScrollViewPager viewPager;

  private FragmentMainCustomersBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull CommonTabLayout commonTabLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSearch,
      @NonNull SimpleActionBar rlTab, @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.rlTab = rlTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is handled by hand below so that bind
    // sees the inflated root. attachToParent set to true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCustomersBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order, each storing its id first. If, say, ll_search is
    // absent, cet_search, commonTabLayout and iv_back are found, then the break leaves id set to
    // ll_search and the later views are never searched.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      // The view with id rl_tab must be a SimpleActionBar. The inferred cast throws
      // ClassCastException for any other class before the null check runs.
      SimpleActionBar rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws after all lookups succeed.
      return new FragmentMainCustomersBinding((LinearLayout) rootView, cetSearch, commonTabLayout,
          ivBack, llSearch, rlTab, viewPager);
    }
    // Reached only through a break, so id always holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
