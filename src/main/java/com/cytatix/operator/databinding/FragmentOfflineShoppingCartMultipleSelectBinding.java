/*
 * Wraps the fragment_offline_shopping_cart_multiple_select layout so callers reach its twelve
 * child views through typed final fields instead of repeated lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and hands the root to bind, or by calling
 * bind on a view that was inflated elsewhere. bind resolves every child before the private
 * constructor runs, so an instance either holds all twelve views or is never created.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class FragmentOfflineShoppingCartMultipleSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final FragmentContainerView commonShoppingCartFragment;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvBatchDel;

  @NonNull
  public final TextView tvBatchUpdatePrice;

  @NonNull
  public final TextView tvBatchUpdateQty;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Private so the only way to build a binding is through bind, which has already null-checked
   * every argument.
   */
  private FragmentOfflineShoppingCartMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull FragmentContainerView commonShoppingCartFragment,
      @NonNull TextView hint, @NonNull ImageView ivEmptyImage, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvBatchDel,
      @NonNull TextView tvBatchUpdatePrice, @NonNull TextView tvBatchUpdateQty,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.commonShoppingCartFragment = commonShoppingCartFragment;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvBatchDel = tvBatchDel;
    this.tvBatchUpdatePrice = tvBatchUpdatePrice;
    this.tvBatchUpdateQty = tvBatchUpdateQty;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the inflater builds no layout params for the root
   * from a container.
   */
  @NonNull
  public static FragmentOfflineShoppingCartMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineShoppingCartMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes; attaching is always left false here and done separately below.
    View root = inflater.inflate(R.layout.fragment_offline_shopping_cart_multiple_select, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and null checks happen in bind, so both inflate paths fail the same way when a
    // view is missing.
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineShoppingCartMultipleSelectBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup breaks out of the block it still holds the id
    // that failed, and the error path below can name that view.
    int id;
    // Each break jumps past the return to the error path; reaching the return means every lookup
    // found its view.
    missingId: {
      id = R.id.cb_all_select;
      // Lookups run in a fixed order and stop at the first miss, so only the first missing view is
      // reported even when several are absent.
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.common_shopping_cart_fragment;
      FragmentContainerView commonShoppingCartFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonShoppingCartFragment == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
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

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_batch_del;
      TextView tvBatchDel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDel == null) {
        break missingId;
      }

      id = R.id.tv_batch_update_price;
      TextView tvBatchUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchUpdatePrice == null) {
        break missingId;
      }

      id = R.id.tv_batch_update_qty;
      TextView tvBatchUpdateQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchUpdateQty == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentOfflineShoppingCartMultipleSelectBinding((LinearLayout) rootView, cbAllSelect,
          commonShoppingCartFragment, hint, ivEmptyImage, llAllSelect, llBottom, llEmpty,
          simpleTextActionBar, tvBatchDel, tvBatchUpdatePrice, tvBatchUpdateQty, tvSelectCount);
    }
    // Example: if tv_batch_del were absent, id still equals R.id.tv_batch_del, getResourceName
    // turns it into a package:id/tv_batch_del string, and the exception message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
