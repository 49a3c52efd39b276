/*
 * Wraps the views of the fragment_shopping_cart_multiple_select layout in one object with a typed
 * field per view, so callers reach them without their own lookups. Either inflate method inflates
 * the layout, optionally adds it to a parent, and hands the root to bind, which can also be called
 * directly on a root inflated elsewhere. bind looks up eleven child views by id in a fixed order
 * and either builds the binding with all of them or throws for the first one absent, so an
 * instance never holds a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class FragmentShoppingCartMultipleSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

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
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * declared non-null.
   */
  private FragmentShoppingCartMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull TextView hint, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEmpty, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvBatchDel, @NonNull TextView tvBatchUpdatePrice,
      @NonNull TextView tvBatchUpdateQty, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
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

  @NonNull
  public static FragmentShoppingCartMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated detached and its XML layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when requested, so the returned root is the inflated
    // layout rather than parent; the parent, when given, only supplies layout params, and the add
    // happens below.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_multiple_select, parent, false);
    if (attachToParent) {
      // parent is dereferenced when attachToParent is true, so that flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartMultipleSelectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break.
    int id;
    // Each lookup sets id first and breaks out on null; falling past the block means some view was
    // missing, and reaching the return means all eleven were found.
    missingId: {
      id = R.id.cb_all_select;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing with the id exists.
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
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

      // The root is cast to LinearLayout, so binding a root of another type fails here with a
      // ClassCastException even when every child was found.
      return new FragmentShoppingCartMultipleSelectBinding((LinearLayout) rootView, cbAllSelect,
          hint, ivEmptyImage, llAllSelect, llBottom, llEmpty, simpleTextActionBar, tvBatchDel,
          tvBatchUpdatePrice, tvBatchUpdateQty, tvSelectCount);
    }
    // Turns the int id into its full resource name, such as the package-qualified id/ll_bottom
    // when ll_bottom is the first missing view, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
