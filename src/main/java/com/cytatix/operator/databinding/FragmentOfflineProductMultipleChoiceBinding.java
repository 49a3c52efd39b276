/*
 * Binds the offline multiple-choice product layout to six typed view fields. inflate builds the
 * tree from R.layout.fragment_offline_product_multiple_choice without attaching it, optionally
 * adds it to the given parent, then hands it to bind; bind can also be called on a tree inflated
 * elsewhere. bind either returns an instance with every field set or throws, naming the first
 * missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentOfflineProductMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FragmentContainerView productListFragment;

  @NonNull
  public final TextView tvOrderPlacing;

  @NonNull
  public final TextView tvSelectCount;

  private FragmentOfflineProductMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull FragmentContainerView productListFragment,
      @NonNull TextView tvOrderPlacing, @NonNull TextView tvSelectCount) {
    // Arguments arrive already null-checked by bind, which is the only caller since the
    // constructor is private.
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.productListFragment = productListFragment;
    this.tvOrderPlacing = tvOrderPlacing;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineProductMultipleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root comes back unattached with no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineProductMultipleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; attaching, when
    // asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offline_product_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineProductMultipleChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null breaks to the throw after this block, so later
    // views are never searched.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.product_list_fragment;
      // The fragment container is checked only for presence; bind does nothing with any fragment
      // it may host.
      FragmentContainerView productListFragment = ViewBindings.findChildViewById(rootView, id);
      if (productListFragment == null) {
        break missingId;
      }

      id = R.id.tv_order_placing;
      TextView tvOrderPlacing = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlacing == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentOfflineProductMultipleChoiceBinding((LinearLayout) rootView, cbAllSelect,
          llAllSelect, llBottom, productListFragment, tvOrderPlacing, tvSelectCount);
    }
    // Converts the id recorded before the failing lookup into its resource name, for example one
    // ending in id/tv_order_placing when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
