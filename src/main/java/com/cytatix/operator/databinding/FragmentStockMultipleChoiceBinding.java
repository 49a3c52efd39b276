/*
 * Holds the views of the fragment_stock_multiple_choice layout, whose root is a LinearLayout. The
 * bound views are a select-all CheckBox inside llAllSelect, a FrameLayout container, an
 * empty-state group (llEmpty, image, hint) and a bottom bar llBottom with three TextViews. inflate
 * builds the tree and hands its root to bind, which finds the ten children in a fixed order. The
 * private constructor runs only once all ten are found, so no instance holds a null view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentStockMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  /**
   * Held only as a reference; whatever is placed inside it is added and managed by the caller, not
   * by this class.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The ids hint, iv_empty_image and ll_empty also appear in the search product list layout.
   * Lookups are scoped to this rootView, so only views under this root are found.
   */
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
  public final TextView tvChangeNum;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Private; bind supplies the arguments positionally. tvChangeNum, tvDel and tvSelectCount are
   * adjacent TextViews, and llAllSelect, llBottom and llEmpty are adjacent LinearLayouts, so
   * reordering them here or in bind would compile and silently mix them up.
   */
  private FragmentStockMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView hint, @NonNull ImageView ivEmptyImage, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty, @NonNull TextView tvChangeNum,
      @NonNull TextView tvDel, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.fragmentContainer = fragmentContainer;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.tvChangeNum = tvChangeNum;
    this.tvDel = tvDel;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, while the parent still shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_stock_multiple_choice, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a LinearLayout holding all ten ids.
   */
  @NonNull
  public static FragmentStockMultipleChoiceBinding bind(@NonNull View rootView) {
    // Any missing child view leaves this block and is reported by its resource name below.
    int id;
    // The first failed lookup ends the block. For example, if hint and tv_del are both absent, id
    // holds hint's id, since hint is checked earlier, and only hint is reported.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.tv_change_num;
      TextView tvChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNum == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups; a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentStockMultipleChoiceBinding((LinearLayout) rootView, cbAllSelect,
          fragmentContainer, hint, ivEmptyImage, llAllSelect, llBottom, llEmpty, tvChangeNum, tvDel,
          tvSelectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing view, e.g. id/tv_select_count
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
